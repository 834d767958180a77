package com.android.online.bean

/**
 * Supplier information
 */
data class CartSupplier(
    val shopSupplierId: Int? = null,    // 供应商店铺ID
    val name: String? = null            // 供应商名称
)
