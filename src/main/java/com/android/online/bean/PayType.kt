/*
 * Payment option entry; only isSelect is mutable, so selection can change in place.
 */
package com.android.online.bean

data class PayType(
    val name: String? = null,
    val type: String? = null,
    val icon: Int? = null,
    var isSelect: Boolean = false
)
