/*
 * Holds a supplier's address and name with two non-null Int identifiers.
 */
package com.android.online.bean

data class Supplier(
    val address: String,
    val name: String,
    val shopSupplierId: Int,
    val logoId: Int
)
