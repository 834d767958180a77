/*
 * Immutable holder for an order list with counts, total amount and time.
 */
package com.android.online.bean

data class OrderListResponse(
    val list: ListData,
    val isSendWx: Boolean,
    val time: String,
    val unpaidAdvanceFinalCount: Int,
    val totalOrderCount: Int,
    val totalAmount: Int
)
