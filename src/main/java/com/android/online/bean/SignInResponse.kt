/*
 * Holds the fields of a sign-in status result as an immutable data class, with value equality and
 * copy generated by Kotlin.
 */
package com.android.online.bean

/**
 * Only coupon may be null; arr, list, signList and the values of point are typed Any, so readers
 * must cast them.
 */
data class SignInResponse(
    val couponNum: String,
    val arr: List<Any>,
    val userPoint: Int,
    val period: String,
    val week: List<WeekData>,
    val indexToday: Int,
    val canSign: Boolean,
    val list: List<Any>,
    val continuousDays: Int,
    val point: Map<String, Any>,
    val liveStatusText: String,
    val points: String,
    val isSign: Int,
    val signList: List<Any>,
    val maxDays: Int,
    val today: String,
    val days: Int,
    val coupon: List<CouponData>?
)
