/*
 * Holds product records with a total count; records may be null, and cartTotalNum defaults to zero
 * when omitted.
 */
package com.android.online.bean

data class ProductResponse(
    val total: Int,
    val records: List<Product>?,
    val cartTotalNum: Int=0
)
