package com.android.online.bean

/**
 * 订单收货地址类
 */
data class OrderAddress(
    val orderAddressId: Int,  // 收货地址id
    val name: String,    // 收货人
    val phone: String,   // 联系方式
    val provinceId: Int, // 地区id
    val cityId: Int,     // 地区id
    val regionId: Int,   // 地区id
    val detail: String,  // 详细地址
    val orderId: Int,    // 订单id
    val userId: Int,     // 用户id
    val region: Region  // 区
)
