/*
 * Carries one spec's image, prices kept as strings, stock, weight, product number and optional
 * card details with their type.
 */
package com.android.online.bean

data class SpecForm(
    val imageId: Int,
    val imagePath: String,
    val linePrice: String,
    val stockNum: Int,
    val productWeight: Double,
    val productNo: String,
    val productPrice: String,
    // 卡密
    val cardInfo: String? = null,
    val cardType: Int? = null       // 卡密类型
)
