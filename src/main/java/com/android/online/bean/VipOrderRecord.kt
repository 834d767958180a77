/*
 * Describes one VIP order entry, the element type of the records list in VipOrderResponse.
 */
package com.android.online.bean

/**
 * Only the last four fields are nullable; every other field must be supplied when constructing a
 * record.
 */
data class VipOrderRecord(
    val orderId: Int,
    val orderNo: String,
    val gradeName: String,
    val cardName: String,
    val title: String,
    val payPrice: String,
    val payMethodName: String,
    val payTime: String,
    val payMethod: Int?,
    val message: String?,
    val payStatus: String?,
    val payment: String?
)
