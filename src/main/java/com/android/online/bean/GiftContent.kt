/*
 * Holds a mutable gift name and content-string list; both may be null.
 */
package com.android.online.bean

data class GiftContent(
    var giftName: String? = null,
    var contents: List<String>? = null
)
