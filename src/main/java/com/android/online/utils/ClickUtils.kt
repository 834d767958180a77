/*
 * Debounces taps app-wide: isFastClick returns true within 500 ms of the last accepted tap, and
 * only accepted taps move that time.
 */
package com.android.online.utils

object ClickUtils {
    private var lastClickTime: Long = 0

    @JvmStatic
    fun isFastClick(): Boolean {
        val curClickTime = System.currentTimeMillis()
        return if ((curClickTime - lastClickTime) > 500) {
            lastClickTime = curClickTime
            false
        } else {
            true
        }
    }
}
