/*
 * Generic envelope for an API reply in which only errCode 200 counts as success. error() always
 * leaves data null, while success() fills msg from a localized string resource.
 */
package com.android.online.network

import com.android.online.App
import com.android.online.R

/**
 * 通用 API 响应封装类
 */
data class ApiResponse<T>(
    val errCode: Int,
    val msg: String,
    val data: T?
) {
    val isSuccess: Boolean
        get() = errCode == 200

    companion object {
        fun <T> success(data: T): ApiResponse<T> {
            val msg = App.instance.getString(R.string.request_successful)
            return ApiResponse(200, msg, data)
        }

        fun <T> error(errCode: Int, message: String): ApiResponse<T> {
            return ApiResponse(errCode, message, null)
        }
    }
}
