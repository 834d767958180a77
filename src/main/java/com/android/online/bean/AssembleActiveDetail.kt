/*
 * Describes one assemble activity: its title, image, time window, status, sort order and deletion
 * flag.
 */
package com.android.online.bean

/**
 * productList is typed Any?, so readers must check its type before use.
 */
data class AssembleActiveDetail(
    val assembleActivityId: Int? = null,
    val title: String? = null,
    val imageId: Int? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val togetherTime: Int? = null,
    val status: Int? = null,
    val failType: Int? = null,
    val isSingle: Int? = null,
    val sort: Int? = null,
    val isDelete: Boolean? = null,
    val filePath: String? = null,
    val productList: Any? = null,
)
