/*
 * Holds one invited user's entry; every field has a default, so the constructor can be called with
 * no arguments.
 */
package com.android.online.bean

data class InvitationRecord(
    val invitedUserId: Long = 0,
    val avatarUrl: String = "",
    val nickname: String = "",
    val bindTime: String = "",
    val totalIncome: String? = null,
    val totalUsers: String? = null,
    val invitationLink: String? = null
)
