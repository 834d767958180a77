/*
 * Describes a service user; only serviceUserId is a required non-null Int, while every other field
 * is typed Any? and may hold any value or null.
 */
package com.android.online.bean

data class ServiceUser(
    val serviceUserId: Int,
    val userId: Any?,
    val userName: Any?,
    val salt: Any?,
    val password: Any?,
    val nickName: Any?,
    val headPortrait: Any?,
    val shopSupplierId: Any?,
    val type: Any?,
    val sort: Any?,
    val statu: Any?,
    val isDelete: Any?,
    val appId: Any?,
    val createTime: Any?,
    val updateTime: Any?
)
