/*
 * Holds the string constants for WebSocket message types and control actions. Because they are
 * const vals, they are inlined at compile time and can serve as when-branch labels.
 */
package com.android.online.network

object WebSocketMessage {
    // 消息类型
    const val TYPE_ENTER = "enter"
    const val TYPE_CHAT = "chat"
    const val TYPE_GIFT = "gift"
    const val TYPE_FOLLOW = "follow"
    const val TYPE_LIKE = "like"
    const val TYPE_STATS = "room_stats"
    const val TYPE_INFO = "info"
    const val TYPE_TIMEOUT = "timeout"
    const val TYPE_ERROR = "error"

    const val TYPE_ROOM_INFO = "room_info"
    // 控制动作
    const val ACTION_START = "start"
    const val ACTION_STOP = "stop"
    const val ACTION_PING = "ping"

    const val TYPE_PONG = "pong"
    const val TYPE_LIVE_START = "live_start" // 主播开启直播
    const val TYPE_LIVE_END = "live_end" // 主播关闭直播
}
