/*
 * Holds a named, numbered group of spec options, each an item id with its value.
 */
package com.android.online.bean

data class SpecAttribute(
    val groupName: String,
    val specItems: List<SpecItemOption>,
    val groupId: Int
)
