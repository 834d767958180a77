/*
 * Immutable record for one SKU of a point product; every property is nullable and defaults to
 * null, and productSku nests a ProductSkuInfo.
 */
package com.android.online.bean

/**
 * pointStock, pointNum, pointMoney and productPrice are strings, so callers must parse them before
 * doing arithmetic.
 */
data class PointProductSku (
    val pointProductSkuId: Int? = null,
    val pointProductId: Int? = null,
    val productId: Int? = null,
    val productSkuId: Int? = null,
    val pointStock: String? = null,
    val totalSales: Int? = null,
    val pointNum: String? = null,
    val pointMoney: String? = null,
    val productAttr: String? = null,
    val productPrice: String? = null,
    val filePath: String? = null,
    val productSku: ProductSkuInfo? = null
    )
