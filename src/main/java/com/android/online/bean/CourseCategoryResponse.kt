/*
 * Holds one course category: its id, name and sort value.
 */
package com.android.online.bean

data class CourseCategoryResponse(
    val categoryId: Int? = null,
    val categoryName: String? = null,
    val sort: Int? = null
)
