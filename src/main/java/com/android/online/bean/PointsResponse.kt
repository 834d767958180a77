/*
 * One points configuration entry; unlike the other beans here, no field has a default, so each
 * must be supplied.
 */
package com.android.online.bean

data class PointsResponse(
    val configType: String, // 配置类型
    val configName: String, // 配置名称
    val configDesc: String, // 配置描述
    val minDuration: Int,
    val points: String,
    val status: Int,
    val hasConfig: Boolean,
    val isCheckIn: Int,   // 是否已签到
    val liveDuration: Int
)
