/*
 * Holds one card's grade, name, prices, duration and description, plus a mutable, nullable
 * selection flag that starts false.
 */
package com.android.online.bean

data class Card(
    val vipGradeId:Int,
    val cardName: String?,
    val price: String?,
    val originalPrice: String?,
    val durationType: Int,
    val durationValue: Int,
    val description: String?,
    var isSelected:Boolean? = false
)
