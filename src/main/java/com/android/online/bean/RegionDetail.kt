/*
 * Same three names as Region, but each is nullable and defaults to null.
 */
package com.android.online.bean

data class RegionDetail(
    val province: String? = null,
    val city: String? = null,
    val region: String? = null
)
