package com.android.online.bean

/**
 * update is true when a newer version than the one sent exists; isForced is 1 for a forced
 * update.
 */
data class UpdateResponse(
    val update: Boolean = false,
    val version: String? = null,
    val pkgUrl: String? = null,
    val content: String? = null,
    val isForced: Int = 0
)
