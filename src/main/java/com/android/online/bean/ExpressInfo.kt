/*
 * Pairs an id with a name, both required and non-null, unlike Express.
 */
package com.android.online.bean

data class ExpressInfo(
    val expressId: Int,
    val expressName: String
)
