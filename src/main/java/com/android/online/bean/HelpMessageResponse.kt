/*
 * Pairs a nullable total with a nullable list of help entries.
 */
package com.android.online.bean

data class HelpMessageResponse(
    val total: Int? = null,

    val records: List<HelpMessage>? = null
)
