/*
 * Holds team totals as nullable strings, each defaulting to null when not given.
 */
package com.android.online.bean

data class InvitationTeamOverview(
    val teamIncome: String? = null,
    val teamOrders: String? = null,
    val teamUsers: String? = null
)
