/*
 * Builds styled SpannableStrings. applyStyles walks a list of StyleConfig entries and attaches one
 * span per entry over its start–end range, while the single-purpose helpers and their extension
 * forms add a strikethrough or a text color. Every method changes the passed SpannableString in
 * place and returns that same object, which allows chaining.
 */
package com.android.online.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

object SpannableStringHelper {

    fun create(text: String): SpannableString {
        return SpannableString(text)
    }

    // 应用多种样式
    fun applyStyles(
        spannable: SpannableString,
        styles: List<StyleConfig>
    ): SpannableString {
        // Entries are applied in list order. SIZE, COLOR, STYLE and BACKGROUND_COLOR are skipped
        // when their value is null, while UNDERLINE and STRIKETHROUGH need only the range. setSpan
        // throws IndexOutOfBoundsException when start or end lies outside the text or end comes
        // before start.
        for (style in styles) {
            when (style.type) {
                StyleType.SIZE -> style.size?.let {
                    // The true flag makes the size read as dip rather than pixels, e.g. a size of
                    // 16 gives 16dp.
                    spannable.setSpan(
                        AbsoluteSizeSpan(it, true),
                        style.start,
                        style.end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                StyleType.COLOR -> style.color?.let {
                    spannable.setSpan(
                        ForegroundColorSpan(it),
                        style.start,
                        style.end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                StyleType.STYLE -> style.style?.let {
                    spannable.setSpan(
                        StyleSpan(it),
                        style.start,
                        style.end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                StyleType.UNDERLINE -> spannable.setSpan(
                    UnderlineSpan(),
                    style.start,
                    style.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                StyleType.STRIKETHROUGH -> spannable.setSpan(
                    StrikethroughSpan(),
                    style.start,
                    style.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Reads the same color field as COLOR but paints it behind the text instead of on
                // the glyphs.
                StyleType.BACKGROUND_COLOR -> style.color?.let {
                    spannable.setSpan(
                        BackgroundColorSpan(it),
                        style.start,
                        style.end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return spannable
    }

    // 删除线
    fun applyStrikethrough(
        spannable: SpannableString,
        start: Int,
        end: Int
    ): SpannableString {
        spannable.setSpan(StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    // 设置文字颜色
    fun applyForegroundColor(
        spannable: SpannableString,
        color: Int,
        start: Int,
        end: Int
    ): SpannableString {
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    // 链式调用扩展函数
    fun SpannableString.strikethrough(start: Int, end: Int): SpannableString {
        // These are member extensions of the object, so they can be called only where
        // SpannableStringHelper is a receiver, e.g. inside with(SpannableStringHelper) { ... }.
        return applyStrikethrough(this, start, end)
    }

    fun SpannableString.foregroundColor(color: Int, start: Int, end: Int): SpannableString {
        return applyForegroundColor(this, color, start, end)
    }
}
