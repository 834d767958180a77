/*
 * Pairs a list of material records with a total count, both nullable.
 */
package com.android.online.bean

data class InteractionMaterialResponse(
    val total: Int? = null,
    val records: List<InteractionMaterialRecord>? = null
)
