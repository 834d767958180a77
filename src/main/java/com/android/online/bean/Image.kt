/*
 * Describes an image or video item by id and its two nullable paths.
 */
package com.android.online.bean

/**
 * isVideo defaults to false when not given.
 */
data class Image(
    val imageId: Int,
    val filePath: String?,
    val videoPath: String?,
    val isVideo: Boolean = false
)
