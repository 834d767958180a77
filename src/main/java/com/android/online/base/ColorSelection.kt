/*
 * Pairs a color string and source with a mutable selection flag.
 */
package com.android.online.base

data class ColorSelection(
    val color: String,
    var isSelected: Boolean,
    val source: String
)
