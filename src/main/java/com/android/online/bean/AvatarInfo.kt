/*
 * Pairs a file path with its file id; both are required and non-null.
 */
package com.android.online.bean

data class AvatarInfo(
    val filePath: String,
    val fileId: String,
)
