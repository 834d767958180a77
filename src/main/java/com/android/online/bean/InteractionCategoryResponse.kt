/*
 * Pairs a total count with category records; both fields default to null.
 */
package com.android.online.bean

data class InteractionCategoryResponse(
    val total: Int? = null,
    val records: List<InteractionCategoryRecord>? = null
)
