/*
 * Immutable record of one order product's delivery count, with an optional image path and name.
 */
package com.android.online.bean

data class DeliverProductInfo(
    val orderProductId: Int,
    val deliveryNum: Int,
    val imagePath: String?,
    val productName: String?,
)
