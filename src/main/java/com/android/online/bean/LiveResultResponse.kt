package com.android.online.bean

/**
 * 结束本次直播返回
 */
data class LiveResultResponse(
    val earnedPoints: Int = 0,
    val duration: String = "",
    var historyId: String? = null
)
