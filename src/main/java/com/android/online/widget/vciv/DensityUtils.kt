/*
 * Converts dp and sp sizes to whole pixels using the display metrics from the given context's
 * resources.
 */
package com.android.online.widget.vciv

import android.content.Context
import android.util.TypedValue

/**
 * 尺寸换算工具
 */
object DensityUtils {

    /*
     根据手机的分辨率从 dp 的单位转成为 px(像素)
     */
    fun dpToPx(context: Context, dpVal: Float): Int {
        // applyDimension returns a float and toInt() truncates toward zero, so 1.5 dp at density
        // 2.625 gives 3.9375 and becomes 3 px.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpVal,
                context.resources.displayMetrics
        ).toInt()
    }

    /*
     根据手机的分辨率从 sp 的单位转成为 px
     */
    fun spToPx(context: Context, spVal: Float): Int {
        // The sp unit also follows the user's font scale, so it can give more pixels than dpToPx.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                spVal,
                context.resources.displayMetrics
        ).toInt()
    }

}
