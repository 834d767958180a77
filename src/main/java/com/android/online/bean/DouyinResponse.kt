/*
 * Holds one account record; every field is optional except the mutable selection flag.
 */
package com.android.online.bean

data class DouyinResponse(
    val douyinId: Int? = null,
    val douyinAccount: String? = null,
    val douyinNickname: String? = null,
    val remark: String? = null,
    val createTime: String? = null,
    var isSelected: Boolean = false // 选中状态
)
