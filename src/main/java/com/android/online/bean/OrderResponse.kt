/*
 * Immutable holder pairing order data with a settled rule, suppliers and untyped templates.
 */
package com.android.online.bean

data class OrderResponse(
    val settledRule: SettledRule,
    val orderData: OrderData,
    val supplierList: List<SupplierItem>,
    val templateArr: List<Any>,
    val time: String
)
