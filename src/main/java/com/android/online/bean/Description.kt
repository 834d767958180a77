/*
 * Holds three optional strings, privacy, service and member, each defaulting to null when omitted.
 */
package com.android.online.bean

data class Description(

    val privacy: String? = null,

    val service: String? = null,

    val member: String? = null

)
