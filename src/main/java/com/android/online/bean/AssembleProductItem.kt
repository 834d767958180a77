/*
 * Holds one product record of an assemble activity as an immutable data class, giving value
 * equality, hashing and copy.
 */
package com.android.online.bean

/**
 * Every property is nullable with a null default, so an instance can be built from any subset of
 * fields; prices are a mix of String and Any? types.
 */
data class AssembleProductItem(
    val assembleProductId: Int? = null,
    val productId: Int? = null,
    val limitNum: Int? = null,
    val stock: Int? = null,

    val assembleActivityId: Int? = null,
    val totalSales: Int? = null,
    val salesInitial: Int? = null,
    val assembleNum: Int? = null,

    val joinNum: Int? = null,
    val sort: Int? = null,
    val isDelete: Any? = null,
    val productName: String? = null,

    val content: String? = null,
    val filePath: String? = null,
    val sellingPoint: String? = null,
    val assembleSku: Any? = null,

    val specType: Any? = null,
    val assemblePrice: String? = null,
    val linePrice: Any? = null,
    val assembleHighPrice: Any? = null,

    val lineHighPrice: Any? = null,
    val productPrice: String? = null,
    val image: Any? = null,
)
