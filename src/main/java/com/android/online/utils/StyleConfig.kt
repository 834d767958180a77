/*
 * Holds one styling rule: a StyleType applied from start to end, with optional size, color and
 * style.
 */
package com.android.online.utils

data class StyleConfig(
    val type: StyleType,
    val start: Int,
    val end: Int,
    val size: Int? = null,
    val color: Int? = null,
    val style: Int? = null
)
