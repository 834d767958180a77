/*
 * Immutable rule linked to a delivery by deliveryId, holding a region string, Double first and
 * additional amounts, and their fees as strings.
 */
package com.android.online.bean

data class DeliveryRule(
    val id: Int,
    val deliveryId: Int,
    val region: String,
    val first: Double,
    val firstFee: String,
    val additional: Double,
    val additionalFee: String,
    val appId: Int,
    val createTime: String
)
