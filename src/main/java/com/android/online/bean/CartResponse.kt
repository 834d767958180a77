/*
 * Carries a cart's id, optional count and store flag, and items grouped by supplier.
 */
package com.android.online.bean

data class CartResponse(
    val cartId: Int,                          // 购物车ID
    val totalNum: Int? = null,
    val storeOpen: Int? = null,
    val productList: List<CartSupplierItem>? = null
)
