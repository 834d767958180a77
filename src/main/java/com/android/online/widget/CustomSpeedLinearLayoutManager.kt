package com.android.online.widget

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical LinearLayoutManager whose smoothScrollToPosition scrolls at a set speed: 1 is the
 * normal smooth-scroll speed, 2 twice as fast, 0.5 half as fast.
 */
class CustomSpeedLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    private var speed = 1f

    fun setSpeed(speed: Float) {
        // A zero or negative speed would never arrive; it falls back to the normal speed.
        this.speed = if (speed > 0f) speed else 1f
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                super.calculateSpeedPerPixel(displayMetrics) / speed
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
