/*
 * Turns off the overscroll effect on the given RecyclerView.
 */
package com.android.online.utils

import androidx.recyclerview.widget.RecyclerView

object ScrollViewUtils {
    fun disableOverScroll(recyclerView: RecyclerView) {
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER)
    }
}
