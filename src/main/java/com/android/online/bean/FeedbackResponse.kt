package com.android.online.bean

/**
 * 外层结构：分页
 */
data class FeedbackResponse(
    val total: Int? = null,
    val records: List<FeedbackMessage>? = null
)
