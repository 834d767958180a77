/*
 * Holds one page of order records together with the overall total count and paging positions.
 */
package com.android.online.bean

data class ListData(
    val total: Int,
    val records: List<OrderInfo>,
    val pageIndex: Int,
    val pageSize: Int,
    val lastPage: Int
)
