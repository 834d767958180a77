/*
 * Holds one service user's account record as read-only values; every property is nullable and
 * defaults to null, so an instance can be built with any fields missing.
 */
package com.android.online.bean

data class ServiceUserData(
    val serviceUserId: Int? = null,
    val userId: Int? = null,
    val userName: String? = null,
    val salt: String? = null,
    val password: String? = null,
    val nickName: String? = null,
    val headPortrait: String? = null,
    val shopSupplierId: Int? = null,
    val type: Int? = null,
    val sort: Int? = null,
    val statu: Int? = null,
    val isDelete: Int? = null,
    val appId: Int? = null,
    val createTime: String? = null,
    val updateTime: Any? = null
)
