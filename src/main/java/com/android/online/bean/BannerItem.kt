/*
 * Holds one banner's fields; all are nullable and default to null, so missing values still build
 * an instance.
 */
package com.android.online.bean

data class BannerItem(
    val adId: Int? = null,
    val title: String? = null,
    val imageId: Int? = null,
    val imageUrl: String? = null,
    val linkUrl: String? = null,
    val name: String? = null,
    val sort: Int? = null
)
