/*
 * Describes one media material; every field defaults to null, so it can be built with no
 * arguments, and only materialType can be reassigned.
 */
package com.android.online.bean

data class MediaMaterial(
    val materialId: Int? =null,
    val title: String?  =null,
    val mediaUrl: String?  =null,
    val mediaName: String?  =null,
    val duration: Int? =null,
    val durationFormat: String? =null,
    var materialType: Int? =null
)
