/*
 * Holds one coupon's data. Every field is nullable and defaults to null except the selection flag,
 * so a record with only some fields set still constructs.
 */
package com.android.online.bean

/**
 * Only isSelect is a var, defaulting to false, so selection can change on an instance, and equals
 * and copy take it into account.
 */
data class Coupon(
    val couponId: Int? = null,
    val name: String? = null,
    val color: Int? = null,
    val colorText: String? = null,
    val couponType: Int? = null,
    val couponTypeText: String? = null,
    val reducePrice: String? = null,
    val reducePriceStr: String? = null,
    val discount: Int? = null,
    val minPrice: String? = null,
    val minPriceStr: String? = null,
    val bigPrice: String? = null,
    val expireType: Int? = null,
    val expireDay: Int? = null,
    val isGet: Int? = null,
    val state: State? = null,
    var isSelect:Boolean=false,
    val userCouponId: String? = null,
    )
