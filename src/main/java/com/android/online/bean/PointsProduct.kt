/*
 * Holds one points product as a data class, and every property is nullable and defaults to null,
 * so fields left unset stay null.
 */
package com.android.online.bean

data class PointsProduct(
    val pointProductId: Int? = null,
    val productId: Int? = null,
    val limitNum: Int? = null,
    val stock: Int? = null,
    val totalSales: String? = null,
    val salesInitial: Int? = null,
    val sort: Int? = null,
    val status: Int? = null,
    val createTime: String? = null,
    val imagePath: String? = null,
    val sku: List<PointProductSku>? = null,
    val specType: Int? = null,
    val productName: String? = null
)
