package com.android.online.widget

/**
 * Told when a CircularCountdownView runs down to zero (not when it is stopped).
 */
interface OnCountdownListener {
    fun onFinish()
}
