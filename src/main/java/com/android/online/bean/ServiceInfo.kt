/*
 * Pairs an optional name and description, both null unless supplied.
 */
package com.android.online.bean

data class ServiceInfo(
    val name: String? = null,
    val description: String? = null
)
