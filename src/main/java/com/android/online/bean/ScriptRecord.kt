/*
 * Holds one script record: name and description, linked music, video and copywriting ids, an
 * account id and account object, status, sort and timestamps, event toggles and text display
 * settings.
 */
package com.android.online.bean

/**
 * Every property is nullable with a default, so it can be built with no arguments; equality and
 * copy cover all properties, including the mutable ones.
 */
data class ScriptRecord(
    val scriptId: Int? = 0,
    var scriptName: String? = null,
    var scriptDesc: String? = null,
    val musicId: Int? = null,
    val videoId: Int? = null,
    val copywritingId: Int? = null,
    var douyinAccountId: String? = "",
    val douyinAccount: DouyinResponse? = null,
    val status: Int? = null,
    val liveStatus: Int? = null,
    val sort: Int? = null,
    val createTime: String? = null,
    val updateTime: String? = null,
    var likeEnabled: Int? = null,
    var followEnabled: Int? = null,
    var giftEnabled: Int? = null,
    var enterRoomEnabled: Int? = null,
    var fontSize: String? = null,
    var scrollSpeed: String? = null,
    var bgColor: String? = null,
    var textColor1: String? = null,
    var textColor2: String? = null,
    var bgImage: String? = null,
    var alignment: String? = null
)
