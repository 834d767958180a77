/*
 * One page of RechargeRecord entries with total and paging values, all nullable.
 */
package com.android.online.bean

data class RechargeListData(
    val total: Int? = null,
    val records: List<RechargeRecord>? = null,
    val pageIndex: Int? = null,
    val pageSize: Int? = null,
    val lastPage: Int? = null
)
