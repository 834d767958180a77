/*
 * Holds one recharge log entry; money, value and createTime stay strings, with currency and
 * moneyType kept beside them.
 */
package com.android.online.bean

data class RechargeRecord(
    val logId: Long,
    val userId: Int,
    val scene: Int,
    val sceneText: String,
    val money: String,
    val description: String,
    val value: String,
    val remark: String,
    val createTime: String,
    val currency: String,
    val moneyType: String
)
