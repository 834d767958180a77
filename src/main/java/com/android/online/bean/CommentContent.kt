/*
 * Pairs an optional keywords string with an optional list of content strings.
 */
package com.android.online.bean

data class CommentContent(
    val keywords: String? = null,
    val contents: List<String>? = null
)
