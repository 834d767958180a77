/*
 * Mutable refund payload; every field is nullable and starts as null.
 */
package com.android.online.bean

data  class RefundRequest (
    var orderProductId: String? = null,
    var images: MutableList<AvatarInfo>? = null,
    var content: String? = null,
    var type:String?=null
)
