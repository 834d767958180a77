/*
 * Holds one SKU's identifiers, prices, stock, sales and image path as an immutable data class.
 */
package com.android.online.bean

/**
 * productPrice, linePrice and lowPrice are strings, not numbers; updateTime and productAttr are
 * typed Any? and may be null.
 */
data class Sku(
    val productSkuId: Int,
    val productId: Int,
    val specSkuId: String,
    val imageId: Int,
    val productNo: String,
    val productPrice: String,
    val linePrice: String,
    val lowPrice: String,
    val stockNum: Int,
    val productSales: Int,
    val productWeight: Double,
    val appId: Int,
    val createTime: String,
    val updateTime: Any?,
    val imagePath: String,
    val productAttr: Any?
)
