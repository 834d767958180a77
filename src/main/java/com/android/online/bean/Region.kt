/*
 * Three region names, all non-null, so each must be given when constructed.
 */
package com.android.online.bean

data class Region(
    val province: String,
    val city: String,
    val region: String
)
