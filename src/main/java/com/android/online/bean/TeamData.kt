package com.android.online.bean

/**
 * This month's promotion figures shown on the mine page, as text.
 */
data class TeamData(
    val monthPromotionIncome: String? = null,
    val monthPromotionOrders: String? = null,
    val monthPromotionUsers: String? = null
)
