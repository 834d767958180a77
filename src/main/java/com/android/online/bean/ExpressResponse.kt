/*
 * Bundles an id, name and number with a required nested ExpressInfoItem.
 */
package com.android.online.bean

data class ExpressResponse (
    val expressId: Int,
    val expressName: String,
    val expressNo: String,
    val express: ExpressInfoItem
)
