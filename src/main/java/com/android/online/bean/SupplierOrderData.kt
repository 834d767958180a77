/*
 * Carries one read-only order record: delivery, address, price totals, points, coupons and
 * separate supplier and system money amounts.
 */
package com.android.online.bean

/**
 * Money values are Strings, and extractStore, lastExtract and reduce are Any?, so callers must
 * parse or cast them themselves.
 */
data class SupplierOrderData(
    val delivery: Int,
    val address: Address,
    val existAddress: Boolean,
    val expressPrice: String,
    val intraRegion: Boolean,
    val extractStore: Any?,
    val isAllowPoints: Boolean,
    val isUsePoints: Boolean,
    val lastExtract: Any?,
    val deliverySetting: List<Int>,
    val orderPrice: String,
    val orderPayPrice: String,
    val orderTotalPrice: String,
    val pointsBonus: Int,
    val pointsMoney: String,
    val pointsNum: Int,
    val couponId: Int,
    val couponMoney: String,
    val couponList: List<Coupon>,
    val reduce: Any?,
    val productReduceMoney: String,
    val storeId: Int,
    val couponIdSys: Int?,
    val couponMoneySys: String?,
    val supplierMoney: String,
    val sysMoney: String
)
