package com.android.online.bean

/**
 * 规格项
 */
data class SpecItemOption(
    val itemId: Int,
    val specValue: String
)
