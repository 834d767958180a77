/*
 * Immutable holder for a payment result; every property is nullable and defaults to null, so a
 * record can be built with any subset of them.
 */
package com.android.online.bean

import java.math.BigDecimal

/**
 * amount is a BigDecimal, which keeps decimal values exact instead of rounding them as a Double
 * would.
 */
data class PaymentResultsResponse (
    val payType: String? = null,
    val orderNo: String? = null,
    val type: Int? = null,
    val status: String? = null,
    val amount: BigDecimal? = null,
    val partnerid: String? = null,
    val prepayid: String? = null,
    val noncestr: String? = null,
    val timestamp: String? = null,
    val sign: String? = null,
    val payInfo:String? = null
    )
