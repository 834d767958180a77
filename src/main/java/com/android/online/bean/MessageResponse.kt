package com.android.online.bean

/**
 * 消息响应数据
 */
data class MessageResponse(
    val total: Int? = null,
    val records: List<Message>? = null
)
