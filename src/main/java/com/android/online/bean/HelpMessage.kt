/*
 * Holds one help entry with nullable fields.
 */
package com.android.online.bean

/**
 * Only isOpen is mutable, and it defaults to true rather than null.
 */
data class HelpMessage(
    val helpId: Int?=null,
    val title: String?=null,
    val content: String?=null,
    val createTime: String?=null,
    val updateTime: String?=null,
    var isOpen: Boolean? = true
)
