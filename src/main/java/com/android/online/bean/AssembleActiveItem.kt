package com.android.online.bean

/**
 * 拼团活动数据模型。
 */
data class AssembleActiveItem(
    val assembleActivityId: String? = null,
    val title: String? = null,
    val imageId: Int? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val togetherTime: Int? = null,
    val status: Int? = null,
    val failType: Int? = null,
    val isSingle: Int? = null,
    val sort: Int? = null,
    val isDelete: Boolean? = null
)
