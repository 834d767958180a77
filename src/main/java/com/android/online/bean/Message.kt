/*
 * Holds one message; every field defaults to null, so a missing value stays null rather than
 * becoming zero or empty.
 */
package com.android.online.bean

data class Message(
    val messageId: Int? = null,
    val title: String? = null,
    val content: String? = null,
    val readStatus: Int? = null,  // 0:未读 1:已读
    val createTime: String? = null,
    val updateTime: String? = null
)
