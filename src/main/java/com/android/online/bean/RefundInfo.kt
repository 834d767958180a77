/*
 * Holds one refund record. Every constructor parameter has a default, so Kotlin also gives the
 * class a no-argument constructor.
 */
package com.android.online.bean

data class RefundInfo(
    val isAgree: Int = 0,
    val isAgreeText: String? = null,
    val createTime: String? = null,
    val statusText: String? = null,
    val refundMoney: String? = null,
    val orderProductId: Int = 0,
    val type: Int = 0,
    val orderRefundId: String? = null,
    val status: Int = 0
)
