package com.android.online.bean

/**
 * Grouped by supplier
 */
data class CartSupplierItem(
    val supplier: CartSupplier? = null,                                 // 供应商信息
    val shopSupplierId: Int? = null,                                    // 供应商店铺ID
    val productList: List<CartItem>? = null                             // 该供应商下的商品列表
)
