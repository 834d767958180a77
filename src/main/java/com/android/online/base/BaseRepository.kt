/*
 * Runs suspend API calls on Dispatchers.IO and turns the outcome into Result, mapping any thrown
 * Exception to a readable message through handleException. safeApiResponse also unwraps an
 * ApiResponse envelope by its isSuccess flag. handleResponse turns a raw Retrofit Response into an
 * ApiResponse: it unwraps envelope bodies and posts EventBus events for some error codes. For HTTP
 * 500 it reads errCode and msg from a JSON error body.
 */
package com.android.online.base

import com.android.online.App
import com.android.online.R
import com.android.online.event.MessageEvent
import com.android.online.network.ApiResponse
import com.android.online.network.Result
import java.net.ConnectException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

/**
 * 仓库基类
 */
abstract class BaseRepository {

    /**
     * 安全API调用
     */
    suspend fun <T> safeApiCall(
        apiCall: suspend () -> T
    ): Result<T> {
        return try {
            // withContext runs the block on the IO dispatcher and suspends the caller. Anything
            // the block throws comes back out here and is caught below.
            val response = withContext(Dispatchers.IO) {
                apiCall()
            }
            Result.success(response)
        } catch (e: Exception) {
            Result.error(handleException(e))
        }
    }

    suspend fun <T> safeApiResponse(apiCall: suspend () -> ApiResponse<out T?>): Result<T> {
        return try {
            val response = withContext(Dispatchers.IO) {
                apiCall()
            }

            // A failed envelope becomes Result.error with the server's msg and errCode instead of
            // throwing.
            if (response.isSuccess) {
                val data = response.data
                if (data != null) {
                    Result.success(data)
                } else {
                    // 成功但无数据
                    @Suppress("UNCHECKED_CAST")
                    Result.success(data as T)
                }
            } else {
                Result.error(response.msg, response.errCode)
            }

        } catch (e: Exception) {
            Result.error(handleException(e))
        }
    }

    /**
     * 异常处理
     */
    fun handleException(exception: Exception): String {
        // Picks the message by exception type. HTTP codes 401, 403 and 404 get their own strings,
        // and any other HTTP code, such as 500, gets the same string as 404.
        return when (exception) {
            is HttpException -> {
                when (exception.code()) {
                    401 -> App.instance.getString(R.string.login_expired_please_log_in_again)
                    403 -> App.instance.getString(R.string.insufficient_permissions)
                    404 -> App.instance.getString(R.string.the_requested_resource_does_not_exist)
                    else -> App.instance.getString(R.string.the_requested_resource_does_not_exist)
                }
            }

            is SocketTimeoutException -> App.instance.getString(R.string.network_connection_error)
            is ConnectException -> App.instance.getString(R.string.network_connection_exception)
            else -> exception.message ?: App.instance.getString(R.string.unknown_error)
        }
    }


    /**
     * 处理API响应（统一处理返回码）
     */
    @JvmName("handleResponseOf")
    fun Response<*>.handleResponse(): ApiResponse<Any?> = handleResponse(this)

    fun handleResponse(response: Response<*>): ApiResponse<Any?> {
        // isSuccessful covers status codes 200 to 299. Bodies that are not an ApiResponse are
        // returned wrapped as success at the end of this branch.
        if (response.isSuccessful) {
            val body = response.body()
            if (body is ApiResponse<*>) {
                val apiResponse = body as ApiResponse<*>
                if (apiResponse.isSuccess) {
                    // 如果有数据，返回数据；否则返回成功消息
                    return if (apiResponse.data != null) {
                        ApiResponse.success(apiResponse.data)
                    } else {
                        ApiResponse.success("操作成功")
                    }
                }
                // errCode -1 posts MessageEvent(1) before returning. errCode 5101 posts
                // MessageEvent(25) only when msg contains that text. Every branch returns the same
                // error with the envelope's code and msg.
                if (apiResponse.errCode == -1) {
                    EventBus.getDefault().post(MessageEvent(1))
                    return ApiResponse.error(apiResponse.errCode, apiResponse.msg)
                } else if (apiResponse.errCode == 5101) {
                    if (apiResponse.msg.contains("积分不足")) {
                        EventBus.getDefault().post(MessageEvent(25))
                    }
                    return ApiResponse.error(apiResponse.errCode, apiResponse.msg)
                } else {
                    return ApiResponse.error(apiResponse.errCode, apiResponse.msg)
                }
            }
            return ApiResponse.success(body)
        } else {
            // 处理HTTP 500错误
            if (response.code() == 500) {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    try {
                        // string() consumes the error body, so it can be read only once.
                        val errorString = errorBody.string()
                        val jsonObject = JSONObject(errorString)

                        // 提取服务器返回的错误信息
                        val errCode = jsonObject.optInt("errCode", -1)
                        val msg = jsonObject.optString(
                            "msg",
                            App.instance.getString(R.string.operation_failed)
                        )

                        return ApiResponse.error(errCode, msg)
                    } catch (e: Exception) {
                        return ApiResponse.error(500, App.instance.getString(R.string.operation_failed))
                    }
                }
                return ApiResponse.error(500, App.instance.getString(R.string.operation_failed))
            }
            return ApiResponse.error(response.code(), response.message())
        }
    }
}
