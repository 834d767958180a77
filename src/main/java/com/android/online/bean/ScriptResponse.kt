/*
 * Carries a script list response; every field is nullable and defaults to null when omitted.
 */
package com.android.online.bean

data class ScriptResponse(
    val canAddCategory: Boolean? = null,
    val list: ScriptListData? = null,
    val bulletScreenAddress: String? = null
)
