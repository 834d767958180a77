package com.android.online.bean

/**
 * An Alipay authorization result. rawResult is the map AuthTask.authV2 returns; its "result"
 * entry is a query string such as success=true&auth_code=...&result_code=200&alipay_open_id=...,
 * whose values may be wrapped in double quotes, which removeBrackets strips.
 */
data class AuthResult(
    val resultStatus: String? = null,
    val result: String? = null,
    val memo: String? = null,
    val resultCode: String? = null,
    val authCode: String? = null,
    val alipayOpenId: String? = null
) {
    constructor(rawResult: Map<String, String>?, removeBrackets: Boolean) : this(
        resultStatus = rawResult?.get("resultStatus"),
        result = rawResult?.get("result"),
        memo = rawResult?.get("memo"),
        resultCode = field(rawResult?.get("result"), "result_code", removeBrackets),
        authCode = field(rawResult?.get("result"), "auth_code", removeBrackets),
        alipayOpenId = field(rawResult?.get("result"), "alipay_open_id", removeBrackets)
    )

    companion object {
        private fun field(result: String?, key: String, removeBrackets: Boolean): String? {
            val value = result?.split("&")
                ?.firstOrNull { it.startsWith("$key=") }
                ?.substringAfter("=")
                ?: return null
            return if (removeBrackets) value.removeSurrounding("\"") else value
        }
    }
}
