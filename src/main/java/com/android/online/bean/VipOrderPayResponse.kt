package com.android.online.bean

/**
 * 开通VIP响应信息
 */
data class VipOrderPayResponse(
    val orderNo: String,
    val orderId: Int,
    val payPrice: String,
    val payMethod: Int,
    val message: String,
    val payStatus: String,
)
