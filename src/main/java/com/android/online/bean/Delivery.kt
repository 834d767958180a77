package com.android.online.bean

/**
 * @param deliveryId ID
 * @param name 名称
 * @param method 计费方式
 * @param appId 小程序ID
 * @param sort 排序
 * @param createTime 创建时间
 * @param updateTime 更新时间
 * @param shopSupplierId 供应商id
 * */
data class Delivery(
    val deliveryId: Int,
    val name: String,
    val method: Int,
    val appId: Int,
    val sort: Int,
    val createTime: String,
    val updateTime: String?,
    val shopSupplierId: Int
)
