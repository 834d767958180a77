package com.android.online.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.android.online.R

/**
 * An image clipped to rounded corners, with an optional border. XML attributes (styleable
 * RoundedCornerImageView): corner_radius for all four corners, corner_radius_top_left /
 * _top_right / _bottom_right / _bottom_left to set one corner, border_width and border_color.
 */
class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** top-left, top-right, bottom-right, bottom-left, each as an x/y pair for Path.addRoundRect. */
    private val radii = FloatArray(8)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val clipPath = Path()
    private val rect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerImageView)
        val radius = a.getDimension(R.styleable.RoundedCornerImageView_corner_radius, 0f)
        val corners = floatArrayOf(
            a.getDimension(R.styleable.RoundedCornerImageView_corner_radius_top_left, radius),
            a.getDimension(R.styleable.RoundedCornerImageView_corner_radius_top_right, radius),
            a.getDimension(R.styleable.RoundedCornerImageView_corner_radius_bottom_right, radius),
            a.getDimension(R.styleable.RoundedCornerImageView_corner_radius_bottom_left, radius)
        )
        corners.forEachIndexed { i, r ->
            radii[i * 2] = r
            radii[i * 2 + 1] = r
        }
        borderPaint.strokeWidth = a.getDimension(R.styleable.RoundedCornerImageView_border_width, 0f)
        borderPaint.color = a.getColor(R.styleable.RoundedCornerImageView_border_color, 0)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
        if (borderPaint.strokeWidth > 0f) {
            // The stroke is drawn inside the edge, so none of it is clipped away.
            val half = borderPaint.strokeWidth / 2
            rect.inset(half, half)
            clipPath.reset()
            clipPath.addRoundRect(rect, radii, Path.Direction.CW)
            canvas.drawPath(clipPath, borderPaint)
        }
    }
}
