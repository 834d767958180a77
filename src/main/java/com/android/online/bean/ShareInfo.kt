/*
 * Has the same nullable shape as ShareData: untyped sign package and share parameter map.
 */
package com.android.online.bean

data class ShareInfo(
    val signPackage: Any? = null,
    val shareParams: Map<String, Any>? = null
)
