package com.android.online.bean

/**
 * No field is nullable or defaulted, so each must be given when constructing.
 */
data class ExpressData(
    val ftime: String, // 当前货物状态时间
    val areaCode: String, // 当前状态地址区域号码
    val areaName: String, // 当前状态地址区域名称
    val context: String, // 当前货物状态描述信息
    val time: String, // 当前货物状态时间标准时间格式
    val status: String // 当前货物状态码
)
