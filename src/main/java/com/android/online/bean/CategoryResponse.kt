/*
 * Holds an optional template and category list, both defaulting to null.
 */
package com.android.online.bean

data class CategoryResponse(
    val template: Template? = null,
    val list: List<Category>? = null
)
