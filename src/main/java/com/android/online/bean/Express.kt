/*
 * Pairs a numeric id with an optional name; the id defaults to zero.
 */
package com.android.online.bean

data class Express (
    val expressId: Int = 0,
    val expressName: String? = null
)
