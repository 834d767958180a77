package com.android.online.bean

/**
 * @param keyword  关键词
 * @param reply 回复内容
 * @param success 是否回复成功
 * */

data class DeepSeekResponse(
    val keyword: String? = null,
    val reply: String? = null,
    val success: Boolean? = null,
    val errorMessage: String? = null
)
