/*
 * Holds one team member's details; every field is nullable but has no default, so each must be
 * passed.
 */
package com.android.online.bean

data class InvitationTeamMember(
    val userId: String?,
    val nickname: String?,
    val avatarUrl: String?,
    val teamIncome: String?,
    val teamOrders: String?,
    val teamUsers: String?,
    val joinTime: String?
)
