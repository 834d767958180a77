/*
 * Holds one bill: its ids, people counts, status, end time, creator nickname and avatar, and the
 * BillUserData entries under it.
 */
package com.android.online.bean

/**
 * Every field is nullable and defaults to null.
 */
data class BillData(

	val assembleBillId: Int?=null,
	val assembleProductId: Int?=null,
	val actualPeople: Int?=null,
	val creatorId: Int?=null,
	val status: String?=null,
	val assembleActivityId: Int?=null,
	val endTime: Long?=null,
	val difPeople: Int?=null,
	val nickName: String?=null,
	val avatarUrl: String?=null,
	val billUser: List<BillUserData>?=null
)
