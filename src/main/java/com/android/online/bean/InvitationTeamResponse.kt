/*
 * Combines the team totals with a page of members; both are required and non-null.
 */
package com.android.online.bean

data class InvitationTeamResponse(
    val overview: InvitationTeamOverview,
    val members: InvitationTeamMembers
)
