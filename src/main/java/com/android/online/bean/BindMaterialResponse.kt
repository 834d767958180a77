/*
 * Holds one material-binding result: an optional script id, copywriting, video and music items,
 * and string lists of material ids, types and categories.
 */
package com.android.online.bean

/**
 * Only scriptId may be null; every list defaults to empty and cannot be null.
 */
data class BindMaterialResponse(
    var scriptId: String? = null,
    var copywritings : List<MaterialItem> = emptyList(),
    var videos : List<MaterialItem> = emptyList(),
    var musics : List<MaterialItem> = emptyList(),
    var materialIds : List<String> = emptyList(),
    var materialTypes : List<String> = emptyList(),
    var categoryIds : List<String> = emptyList(),
)
