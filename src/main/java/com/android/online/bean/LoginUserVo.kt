/*
 * Identifies the logged-in user by numeric id and mobile number; neither may be null.
 */
package com.android.online.bean

data class LoginUserVo(
    val userId: Long,
    val mobile: String
)
