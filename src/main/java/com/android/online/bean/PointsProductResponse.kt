/*
 * Pairs a page of points products with a points count; both are nullable.
 */
package com.android.online.bean

data class PointsProductResponse(
    val list: PointsProductList? = null,
    val points: Int? = null
)
