/*
 * One page of commission records plus paging counts; every field is nullable.
 */
package com.android.online.bean

data class CommissionLogsResponse(
    val total: Int? = null,
    val records: List<CommissionRecord>? = null,
    val pageIndex: Int? = null,
    val pageSize: Int? = null,
    val lastPage: Int? = null
)
