/*
 * Groups a date string, an untyped coupon list and three integer fields.
 */
package com.android.online.bean

data class WeekData(
    val date: String,
    val coupon: List<Any>,
    val nextMont: Int,
    val rank: Int,
    val isSign: Int
)
