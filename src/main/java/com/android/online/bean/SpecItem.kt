package com.android.online.bean

/**
 * 规格信息
 */
data class SpecItem(
    val specForm: SpecForm,
    val productSkuId: Int,
    val specName: String,
    val specSkuId: String,
    val productStock: Int,
    val rows: List<Any>,
    val itemId: Int? = null,
    val specValue: String? = null
)
