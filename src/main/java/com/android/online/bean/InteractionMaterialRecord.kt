/*
 * Holds one interaction material entry: numeric codes paired with display names, media details,
 * trigger settings and nested content items.
 */
package com.android.online.bean

/**
 * Every property is nullable and defaults to null except isBound, which defaults to false; only
 * sort, status and createTime are read-only.
 */
data class InteractionMaterialRecord(
    var materialId: Int? = null,
    var materialType: Int? = null,
    var materialTypeName: String? = null,
    var categoryId: Int? = null,
    var categoryName: String? = null,
    var source: Int? = null,
    var sourceName: String? = null,
    var title: String? = null,
    var mediaUrl: String? = null,
    var mediaName: String? = null,
    var duration: Int? = null,
    var durationFormat: String? = null,
    var triggerType: Int? = null,
    var triggerTypeName: String? = null,
    var keywords: String? = null,
    var contents: List<InteractionContent>? = null,
    var contentCount: Int? = null,
    val sort: Int? = null,
    val status: Int? = null,
    val createTime: String? = null,
    var isBound: Boolean? = false
)
