package com.android.online.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.online.R

/**
 * Draws a vertical time axis left of a list: a dot beside the top of each item joined by a line.
 * The first item (the newest entry) has a larger, highlighted dot.
 */
class TimeAxisItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val density = context.resources.displayMetrics.density
    private val axisWidth = (28 * density).toInt()
    private val dotRadius = 4 * density
    private val dotTop = 16 * density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.rgb_E6E6E6)
        strokeWidth = 1 * density
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.rgb_CCCCCC)
    }
    private val firstDotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.rgb_F23827)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(axisWidth, 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: 0
        val x = parent.paddingLeft + axisWidth / 2f
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val dotY = child.top + dotTop
            // The line runs through the item, but not above the first dot or below the last.
            val lineTop = if (position == 0) dotY else child.top.toFloat()
            val lineBottom = if (position == itemCount - 1) dotY else child.bottom.toFloat()
            c.drawLine(x, lineTop, x, lineBottom, linePaint)
            if (position == 0) {
                c.drawCircle(x, dotY, dotRadius * 1.5f, firstDotPaint)
            } else {
                c.drawCircle(x, dotY, dotRadius, dotPaint)
            }
        }
    }
}
