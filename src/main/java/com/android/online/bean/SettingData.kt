/*
 * Carries setting flags; null flags mean the value was never supplied, not false.
 */
package com.android.online.bean

data class SettingData(
    val bargainRules: String? = null,
    val isPoint: Boolean? = null, //是否开启积分
    val isAgent: Boolean? = null //是否开启代理
)
