package com.android.online.bean

/**
 * 商品数据
 */
data class SpecData(
    val specAttr: List<SpecAttribute>? = null,
    val specList: List<SpecItem>? = null
)
