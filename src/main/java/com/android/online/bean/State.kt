package com.android.online.bean

/**
 * 状态实体
 */
data class State(
    val text: String,
    val value: Int
)
