/*
 * Gift id, name and icon, plus a mutable selection flag defaulting to false.
 */
package com.android.online.bean

data class GiftResponse(
    val giftId: Int? = null,
    val giftName: String? = null,
    val giftIcon: String? = null,
    var isSelected: Boolean? = false
)
