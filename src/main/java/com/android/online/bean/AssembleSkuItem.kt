/*
 * Data holder for one group-buy SKU entry, linking activity price and stock to a product SKU;
 * every field is nullable and defaults to null, so partial data still builds an instance.
 */
package com.android.online.bean

/**
 * Stock and prices are strings, so they must be parsed before any arithmetic.
 */
data class AssembleSkuItem (
    val assembleProductSkuId: String? = null,
    val assembleProductId: String? = null,
// 商品id
    val productId: String? = null,
// sku商品id
    val productSkuId: String? = null,
// 拼团活动id
    val assembleActivityId: String? = null,
// 拼团活动库存
    val assembleStock: String? = null,
// 拼团活动销售价格
    val assemblePrice: String? = null,

    val productAttr: String? = null,
    val productPrice: String? = null,
    val specSkuId: String? = null,

    val productSku: ProductSkuData? = null

)
