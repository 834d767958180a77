/*
 * Holds one product detail as an immutable value: prices, stock, sales counts, images, supplier,
 * services and a nested product item.
 */
package com.android.online.bean

/**
 * Every parameter is nullable and defaults to null, so an instance can be built with any subset of
 * fields. Counts and prices are kept as strings, and isDelete and filePath as Any?, so callers
 * must convert or cast them before arithmetic or typed use.
 */
data class DetailData(
    val assembleProductId: String? = null,
    val productId: String? = null,
    val limitNum: String? = null,
    val stock: String? = null,
    val assembleActivityId: String? = null,
    val totalSales: String? = null,
    val salesInitial: String? = null,
    val assembleNum: String? = null,
    val joinNum: String? = null,
    val sort: String? = null,
    val isDelete: Any? = null,
    val productName: String? = null,
    val isPicture: String? = null,
    val content: String? = null,
    val filePath: Any? = null,
    val sellingPoint: String? = null,
    val assembleSku: List<AssembleSkuItem>? = null,
    val specType: String? = null,
    val assemblePrice: String? = null,
    val linePrice: String? = null,
    val assembleHighPrice: String? = null,
    val lineHighPrice: String? = null,
    val productPrice: String? = null,
    val image: List<Image>? = null,
    val shopSupplierId: String? = null,
    val supplier: SupplierData? = null,
    val server: List<ServiceInfo>? = null,
    val product: ProductItem? = null,
    val isJoinPushThreeReturn: String? = null,
    val contentImage: List<Image>? = null
)
