/*
 * Pairs a string label with an integer value; both are required and have no defaults.
 */
package com.android.online.bean

data class District(
    val label: String,
    val value: Int
)
