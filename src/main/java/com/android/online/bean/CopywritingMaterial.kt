package com.android.online.bean

/**
 * 文案素材
 */
data class CopywritingMaterial(
    val materialId: Int? = null,
    val title: String? = null,
    val commentContents: List<CommentContent>? = null,
    val giftContents: List<GiftContent>? = null,
    val followContents: List<String>? = null
)
