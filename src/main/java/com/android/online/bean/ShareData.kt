/*
 * Holds an untyped sign package and a string-keyed map of arbitrary share parameters.
 */
package com.android.online.bean

data class ShareData(
    val signPackage: Any? = null,
    val shareParams: Map<String, Any>? = null
)
