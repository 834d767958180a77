/*
 * Describes one product comment: product details, author, score, images and creation time; every
 * field has a non-null default except users.
 */
package com.android.online.bean

data class CommentData(
    val commentId: Int = 0,
    val productName: String = "",
    val productAttr: String = "",
    val productImage: String = "",
    val content: String = "",
    val userId: Int = 0,
    val avatarUrl: String = "",
    val score: Int = 0,
    val nickName: String = "",
    val image: List<String> = emptyList(),
    val createTime: String = "",
    val users: Any? = null,
    val supplierName: String = ""
)
