/*
 * Holds three nullable payment result strings.
 */
package com.android.online.bean

data class PayResult(
    val resultStatus: String? = null,
    val result: String? = null,
    val memo: String? = null
) {
    /**
     * Copies each field by its map key; a null map or missing key gives null.
     */
    constructor(rawResult: Map<String, String>?) : this(
        resultStatus = rawResult?.get("resultStatus"),
        result = rawResult?.get("result"),
        memo = rawResult?.get("memo")
    )
}
