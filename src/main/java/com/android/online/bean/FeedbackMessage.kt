package com.android.online.bean

/**
 * 单条反馈及回复
 */
data class FeedbackMessage(
    val feedbackId: Int? = null,
    val feedbackType: String? = null,
    val content: String? = null,
    val images: String? = null,
    val auditStatus: Int? = null,
    val auditStatusName: String? = null,
    val replyContent: String? = null,
    val replyTime: String? = null,
    val createTime: String? = null
)
