/*
 * A flat category record that refers to its parent only by parentId, with no nested children.
 */
package com.android.online.bean

data class CategoryItem(
    val categoryId: Int? = null,
    val name: String? = null,
    val imageId: Int? = null,
    val imagePath: String? = null,
    val parentId: Int? = null,
    val sort: Int? = null
)
