package com.android.online.bean

/**
 * The signed-in user as getUserInfo returns it. Every field has a default, so UserResponse() is
 * the empty signed-out value App.userResponse starts with. isVip is "1" for a member.
 */
data class UserResponse(
    val userInfo: UserInfo = UserInfo(),
    val isVip: String = "0",
    val vipExpireTime: String = "",
    val hasPayPassword: Boolean = false,
    val hasBindReferee: Boolean = false,
    val hasSystemNotice: Boolean = false,
    val teamData: TeamData? = null
)
