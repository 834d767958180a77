/*
 * Every field is nullable with a null default, so SupplierData() builds an empty instance.
 */
package com.android.online.bean

/**
 * Three fields are typed Any?, so reading them needs a cast.
 */
data class SupplierData(
    val shopSupplierId: Int? = null,
    val name: String? = null,
    val favCount: String? = null,
    val logoId: String? = null,
    val categoryId: Int? = null,
    val serverScore: String? = null,
    val productSales: Int? = null,
    val logoFilePath: String? = null,
    val categoryName: String? = null,
    val storeType: String? = null,
    val supplierUserId: Any? = null,
    val serviceUserId: Any? = null,
    val nickName: Any? = null
)
