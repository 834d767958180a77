/*
 * Adds clickable, underlined ranges to a SpannableString, with setClickable as the extension form
 * of applyClickableSpan. The JvmName annotation exposes both to Java as static methods of
 * SpannableStringHelperKt.
 */
@file:JvmName("SpannableStringHelperKt")

package com.android.online.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

fun SpannableString.setClickable(
    start: Int,
    end: Int,
    clickAction: () -> Unit
): SpannableString {
    return applyClickableSpan(this, start, end, clickAction)
}

fun applyClickableSpan(
    spannable: SpannableString,
    start: Int,
    end: Int,
    clickAction: () -> Unit
): SpannableString {
    // The click fires only when the TextView showing the text has a movement method such as
    // LinkMovementMethod.
    spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            clickAction()
        }

        // super.updateDrawState colors the text with the paint's link color before the underline
        // is set.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
        }
    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    return spannable
}
