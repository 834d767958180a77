/*
 * Describes a category that can nest: children hold subcategories, parent points upward, and every
 * field defaults to null.
 */
package com.android.online.bean

data class Category(
    val categoryId: Int? = null,
    val name: String? = null,
    val parentId: Int? = null,
    val imageId: Int? = null,
    val sort: Int? = null,
    val appId: Int? = null,
    val createTime: String? = null,
    val updateTime: String? = null,
    val imagePath: String? = null,
    val children: List<Category>? = null,
    val parent: Category? = null,
)
