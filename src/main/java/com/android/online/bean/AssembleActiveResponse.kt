package com.android.online.bean

/**
 * 拼团活动响应数据模型。
 */
data class AssembleActiveResponse(
    val detail: AssembleActiveDetail? = null,
    val list: List<AssembleProductItem>? = null
)
