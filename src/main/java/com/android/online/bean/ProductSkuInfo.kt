/*
 * Holds one product SKU's ids, prices (as strings), stock, sales, weight, card details and
 * timestamps.
 */
package com.android.online.bean

/**
 * Every property defaults to null, so any subset may be supplied; the Any? fields take values of
 * any type.
 */
data class ProductSkuInfo(
    val productSkuId: Int? = null,
    val productId: Int? = null,
    val specSkuId: String? = null,
    val imageId: Int? = null,
    val productNo: String? = null,
    val productPrice: String? = null,
    val linePrice: String? = null,
    val lowPrice: String? = null,
    val stockNum: Int? = null,
    val productSales: Int? = null,
    val productWeight: Double? = null,
    val cardType: Int? = null,
    val cardInfo: String? = null,
    val virtualInfo: Any? = null,
    val appId: Int? = null,
    val createTime: String? = null,
    val updateTime: Any? = null,
    val imagePath: Any? = null,
    val productAttr: Any? = null
)
