/*
 * Groups copywriting, video and music material lists; any list may be null.
 */
package com.android.online.bean

data class ScriptMaterialsResponse(
    val copywritings: List<CopywritingMaterial>? = null,
    val videos: List<MediaMaterial>? = null,
    val musics: List<MediaMaterial>? = null
)
