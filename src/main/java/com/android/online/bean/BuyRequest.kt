/*
 * Carries the fields of a purchase request, almost all as nullable strings, with StoreData entries
 * held in a string-keyed supplier map.
 */
package com.android.online.bean

/**
 * All seventeen fields default to null, so an instance can be built by naming any subset of them
 * and leaving the rest null.
 */
data class BuyRequest(
    val cartIds: String? = null,
    val couponId: String? = null,
    val customForm: String? = null,
    val productId: String? = null,
    val specSkuId: String? = null,
    val productNum: String? = null,
    val isUsePoints: String? = null,
    val delivery: String? = null,
    val storeId: String? = null,
    val roomId: String? = null,
    val supplier: Map<String, StoreData>? = null,
    val assembleBillId: String? = null,
    val assembleProductId: String? = null,
    val assembleProductSkuId: String? = null,
    val productSkuId: String? = null,
    val pointProductSkuId: String? = null,
    val pointProductId: String? = null

)
