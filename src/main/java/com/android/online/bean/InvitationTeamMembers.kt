/*
 * Holds one page of team members with its total, page index, page size and last page; no field has
 * a default.
 */
package com.android.online.bean

data class InvitationTeamMembers(
    val total: Int,
    val records: List<InvitationTeamMember>,
    val pageIndex: Int,
    val pageSize: Int,
    val lastPage: Int
)
