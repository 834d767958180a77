/*
 * Holds one supplier shop's profile and counters as an immutable value with generated equality,
 * hashing and copy.
 */
package com.android.online.bean

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields, even none.
 */
data class SupplierInfo (
    val shopSupplierId: Int? = null,
    val name: String? = null,
    val favCount: Int? = null,
    val logoId: Int? = null,
    val categoryId: Int? = null,
    val serverScore: String? = null,
    val productSales: Int? = null,
    val logoFilePath: String? = null,
    val categoryName: String? = null,
    val storeType: Int? = null,
    val supplierUserId: Int? = null,
    val serviceUserId: Int? = null,
    val nickName: String? = null,

    )
