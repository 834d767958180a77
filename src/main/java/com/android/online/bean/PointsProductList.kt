/*
 * One page of points products plus paging counters; every field may be null.
 */
package com.android.online.bean

data class PointsProductList(
    val total: Int? = null,
    val records: List<PointsProduct>? = null,
    val pageIndex: Int? = null,
    val pageSize: Int? = null,
    val lastPage: Int? = null
)
