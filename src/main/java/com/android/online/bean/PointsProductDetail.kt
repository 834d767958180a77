/*
 * Holds a points product's detail with a nested ProductInfo and a PointProductSku list, and all
 * properties default to null.
 */
package com.android.online.bean

data class PointsProductDetail(
    val pointProductId: Int? = null,
    val productId: Int? = null,
    val limitNum: Int? = null,
    val stock: Int? = null,
    val totalSales: Int? = null,
    val salesInitial: Int? = null,
    val sort: Int? = null,
    val status: Int? = null,
    val createTime: String? = null,
    val imagePath: String? = null,
    val sku: List<PointProductSku>? = null,
    val specType: String? = null,
    val productName: String? = null,
    val product: ProductInfo? = null,
    val isJoinPushThreeReturn: String? = null
)
