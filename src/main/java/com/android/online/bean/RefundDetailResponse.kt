/*
 * Carries one refund's fields as immutable values, along with nested order, address, image and
 * express objects; as a data class it adds only derived equality, hashing, copy and toString.
 */
package com.android.online.bean

/**
 * Only sendTime, deliverTime, productImage, expressName and sendExpressName accept null;
 * refundMoney is text, so it must be parsed before arithmetic.
 */
data class RefundDetailResponse(
    val orderRefundId: Int,
    val orderId: Int,
    val orderProductId: Int,
    val userId: Int,
    val type: Int,
    val applyDesc: String,
    val isAgree: Int,
    val refuseDesc: String,
    val refundMoney: String,
    val isUserSend: Int,
    val sendTime: String?,
    val expressId: String,
    val expressNo: String,
    val isReceipt: Int,
    val status: Int,
    val deliverTime: String?,
    val sendExpressId: String,
    val sendExpressNo: String,
    val isPlateSend: Int,
    val orderProduct: OrderProduct,
    val plateDesc: String,
    val createTime: String,
    val stateText: String,
    val productImage: String?,
    val images: List<Image>,
    val orderM: OrderM,
    val address: Address,
    val expressList: List<Express>,
    val typeText: String,
    val expressName: String?,
    val sendExpressName: String?
)
