/*
 * Pairs a total count with a list of records, defaulting to zero and an empty list.
 */
package com.android.online.bean

data class InvitationRecordResponse(
    val total: Int = 0,
    val records: List<InvitationRecord> = emptyList()
)
