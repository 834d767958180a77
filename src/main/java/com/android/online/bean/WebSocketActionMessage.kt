/*
 * Carries a WebSocket action name; roomId defaults to null when it is omitted.
 */
package com.android.online.bean

data class WebSocketActionMessage(
    val action: String,
    val roomId: String? = null
)
