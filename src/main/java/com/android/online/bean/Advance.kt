/*
 * Holds one advance-sale product record as plain data: ids, stock and sales counts, time strings,
 * money amounts kept as strings, status flags and its AdvanceSku list.
 */
package com.android.online.bean

/**
 * Every property is non-null and has no default, so each value must be supplied on construction.
 */
data class Advance(
    val advanceProductId: Int,
    val productId: Int,
    val limitNum: Int,
    val stock: Int,
    val sort: Int,
    val totalSales: Int,
    val salesInitial: Int,
    val joinNum: Int,
    val startTime: String,
    val endTime: String,
    val finalEndTime: String,
    val money: String,
    val status: Int,
    val reduceMoney: String,
    val auditStatus: Int,
    val shopSupplierId: Int,
    val appId: Int,
    val isDelete: Int,
    val createTime: String,
    val updateTime: String,
    val imagePath: String,
    val sku: List<AdvanceSku>,
    val payStatus: String
)
