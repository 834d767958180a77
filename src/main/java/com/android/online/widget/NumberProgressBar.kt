package com.android.online.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.android.online.R

/**
 * A thin horizontal progress bar with the percentage written at the progress point: the reached
 * part left of the text, the unreached part right of it. Attributes (styleable NumberProgressBar,
 * defaults in style NumberProgressBar_Default): max1, progress1, progress_reached_color,
 * progress_unreached_color, progress_reached_bar_height, progress_unreached_bar_height,
 * progress_text_size, progress_text_color, progress_text_offset, progress_text_visibility.
 */
class NumberProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var max = 100
        set(value) {
            if (value > 0) {
                field = value
                // A lower max takes the progress down with it.
                if (progress > value) progress = value
                invalidate()
            }
        }

    /** The progress, kept between 0 and max. */
    var progress = 0
        set(value) {
            field = value.coerceIn(0, max)
            invalidate()
        }

    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val unreachedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textOffset: Float
    private val textVisible: Boolean

    init {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.NumberProgressBar, defStyleAttr, R.style.NumberProgressBar_Default
        )
        max = a.getInt(R.styleable.NumberProgressBar_max1, 100)
        progress = a.getInt(R.styleable.NumberProgressBar_progress1, 0)
        reachedPaint.color = a.getColor(R.styleable.NumberProgressBar_progress_reached_color, 0)
        reachedPaint.strokeWidth =
            a.getDimension(R.styleable.NumberProgressBar_progress_reached_bar_height, 0f)
        unreachedPaint.color = a.getColor(R.styleable.NumberProgressBar_progress_unreached_color, 0)
        unreachedPaint.strokeWidth =
            a.getDimension(R.styleable.NumberProgressBar_progress_unreached_bar_height, 0f)
        textPaint.color = a.getColor(R.styleable.NumberProgressBar_progress_text_color, 0)
        textPaint.textSize = a.getDimension(R.styleable.NumberProgressBar_progress_text_size, 0f)
        textOffset = a.getDimension(R.styleable.NumberProgressBar_progress_text_offset, 0f)
        // The enum value 0 is "visible", 1 "invisible".
        textVisible = a.getInt(R.styleable.NumberProgressBar_progress_text_visibility, 0) == 0
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The bar takes all the width it is given; the height fits the text and the bars.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val content = maxOf(
            if (textVisible) textPaint.descent() - textPaint.ascent() else 0f,
            reachedPaint.strokeWidth,
            unreachedPaint.strokeWidth
        )
        val height = resolveSize((content + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val centerY = height / 2f
        val text = String.format("%d%%", progress * 100 / max)
        val textWidth = if (textVisible) textPaint.measureText(text) else 0f
        val gap = if (textVisible) textOffset else 0f
        // The text never runs past the right edge.
        val reachedEnd = minOf(left + (right - left) * progress / max, right - textWidth - gap * 2)
        if (progress > 0) {
            canvas.drawLine(left, centerY, reachedEnd, centerY, reachedPaint)
        }
        val textStart = if (progress > 0) reachedEnd + gap else left
        if (textVisible) {
            val baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(text, textStart, baseline, textPaint)
        }
        val unreachedStart = textStart + textWidth + gap
        if (unreachedStart < right) {
            canvas.drawLine(unreachedStart, centerY, right, centerY, unreachedPaint)
        }
    }
}
