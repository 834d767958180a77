/*
 * Holds a coupon id, count and name, all non-null without defaults, so each must be supplied.
 */
package com.android.online.bean

data class CouponData(
    val couponId: Int,
    val couponNum: Int,
    val name: String
)
