/*
 * Groups two untyped lists, productReduce and productCoupon, with an integer givePoints and a
 * showDiscount flag.
 */
package com.android.online.bean

data class Discount(
    val productReduce: List<Any>,
    val productCoupon: List<Any>,
    val givePoints: Int,
    val showDiscount: Boolean
)
