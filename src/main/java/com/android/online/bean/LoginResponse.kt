/*
 * Pairs the session token with the logged-in user's identity.
 */
package com.android.online.bean

data class LoginResponse(
    val token: String,
    val loginUserVo: LoginUserVo
)
