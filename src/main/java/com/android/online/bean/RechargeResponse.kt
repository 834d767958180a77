/*
 * Pairs a total with a list of RechargeRecord; both default to null when not given.
 */
package com.android.online.bean

data class RechargeResponse(
    val total: Int? = null,
    val records: List<RechargeRecord>? = null
)
