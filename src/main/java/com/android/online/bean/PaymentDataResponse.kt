/*
 * Payment details with pay types as integers and amounts as strings.
 */
package com.android.online.bean

data class PaymentDataResponse(
    val payTypes: List<Int>,
    val balance: String,
    val payPrice: String,
    val time: String,
    val orderNo:String
)
