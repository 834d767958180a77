package com.android.online.bean

/**
 * The whole order's figures in an OrderResponse (each supplier's own are in SupplierOrderData).
 * Amounts are text.
 */
data class OrderData(
    val address: Address? = null,
    val orderTotalPrice: String? = null,
    val orderPayPrice: String? = null
)
