/*
 * One commission entry: a string amount, a numeric source with its description, and a creation
 * time.
 */
package com.android.online.bean

data class CommissionRecord(
    val amount: String? = null,
    val commissionSource: Int? = null,
    val sourceDesc: String? = null,
    val createTime: String? = null
)
