/*
 * Groups five required Boolean flags with no defaults, so each must be given.
 */
package com.android.online.bean

data class SettledRule(
    val isCoupon: Boolean,
    val isUsePoints: Boolean,
    val forcePoints: Boolean,
    val isUserGrade: Boolean,
    val isAgent: Boolean
)
