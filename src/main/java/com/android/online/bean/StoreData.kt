/*
 * Groups five required strings: coupon, supplier, delivery, store and remark values.
 */
package com.android.online.bean

data class StoreData(
    val couponId: String,
    val supplierId: String,
    val delivery: String,
    val storeId: String,
    val remark: String,
)
