/*
 * Holds a tab's name and type; both are mutable and default to null.
 */
package com.android.online.bean

data class TabBean(
    var name: String? = null,
    var type: String?= null
)
