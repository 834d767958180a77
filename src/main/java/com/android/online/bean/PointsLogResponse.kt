/*
 * Immutable record holding a points total, a discountRatio and a nested RechargeListData; every
 * property may be null.
 */
package com.android.online.bean

data class PointsLogResponse (
    val isOpen: Boolean? = null,
    val isTransBalance: Boolean? = null,
    val list: RechargeListData? = null,
    val discountRatio: Double? = null,
    val points: Long? = null
    )
