/*
 * Holds a script entry's text, AI text, linked music or video, and media fields.
 */
package com.android.online.bean

/**
 * All fields are mutable and nullable; only playState defaults to 0, the others to null.
 */
data class ScriptItem(
    var keywords: String? = null,
    var content: String? = null,
    var aiContent: String? = null,
    var musicId: Int? = null,
    var videoId: Int? = null,
    var mediaUrl: String? = null,
    var mediaName: String? = null,
    var durationFormat: String? = null,
    var createTime: String? = null,
    var type: String? = null,
    var playState: Int? = 0,
    var gender: String? = null
)
