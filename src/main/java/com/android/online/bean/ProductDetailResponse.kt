/*
 * Holds a product detail reply: counts, comments, discount, share and spec data, service and store
 * flags, favourite state, service user, and time and shipping price as strings. Every field has a
 * default, so it can be built with no arguments.
 */
package com.android.online.bean

data class ProductDetailResponse(
    val serviceType: Int=0,
    val cartTotalNum: Int=0,
    val commentData: List<CommentData>?=null,
    val serviceOpen: Boolean=false,
    val commentDataCount: Int=0,
    val discount: Discount?=null,
    val share: ShareInfo?=null,
    val detail: ProductDetail?=null,
    val specData: SpecData?=null,
    val storeOpen: Int?=null,
    val isFav: Boolean?=null,
    val serviceUser: ServiceUser?=null,
    val time: String?=null,
    val expressPrice: String?=null
)
