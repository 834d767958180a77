/*
 * One banner's id, image and link URLs, position and sort value, all defaulting to null.
 */
package com.android.online.bean

data class BannerResponse(
    var bannerId: Int? = null,
    var imageUrl: String? = null,
    var linkUrl: String? = null,
    var position: String? = null,
    var sort: Int? = null,
)
