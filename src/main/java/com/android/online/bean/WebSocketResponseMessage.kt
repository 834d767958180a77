/*
 * Describes one WebSocket message: a required type string plus optional string fields, of which
 * only status can be reassigned.
 */
package com.android.online.bean

data class WebSocketResponseMessage(
    val type: String,
    val user: String? = null,
    val message: String? = null,
    val count: String? = null,
    val gift: String? = null,
    val data: String? = null,
    val title: String? = null,
    val online: String? = null,
    val gender: String? = null,
    var status: String? = null
)
