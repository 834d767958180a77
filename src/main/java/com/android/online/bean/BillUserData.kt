/*
 * One bill user: bill id, user id, avatar and nickname, all defaulting to null.
 */
package com.android.online.bean

data class BillUserData(

	val assembleBillId: Int?=null,
	val userId: Int?=null,
	val avatarUrl: String?=null,
	val nickName: String?=null
)
