/*
 * Wraps one page of VIP order records together with their paging values.
 */
package com.android.online.bean

data class VipOrderResponse(
    val total: Int,
    val records: List<VipOrderRecord>,
    val pageIndex: Int,
    val pageSize: Int,
    val lastPage: Int
)
