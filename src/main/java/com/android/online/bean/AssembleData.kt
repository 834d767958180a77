/*
 * Holds one activity's id, title, file path and product list, each defaulting to null.
 */
package com.android.online.bean

data class AssembleData(
    val assembleActivityId: Int? = null,
    val title: String? = null,
    val filePath: String? = null,
    val productList: List<AssembleProductItem>? = null
)
