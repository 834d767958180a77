/*
 * Holds one SKU row of an advance product, pairing its advance price and stock with the ordinary
 * product's price and its nested Sku.
 */
package com.android.online.bean

/**
 * Every field is nullable and defaults to null, so any subset may be given.
 */
data class AdvanceSku(
    val advanceProductSkuId: Int? = null,
    val advanceProductId: Int? = null,
    val productId: Int? = null,
    val productSkuId: Int? = null,
    val productAttr: String? = null,
    val advancePrice: String? = null,
    val advanceStock: Int? = null,
    val productPrice: String? = null,
    val appId: Int? = null,
    val createTime: String? = null,
    val updateTime: Any? = null,
    val specSkuId: String? = null,
    val productSku: Sku? = null,
)
