package com.android.online.utils

/**
 * The kinds of span SpannableStringHelper.applyStyles can set from a StyleConfig.
 */
enum class StyleType {
    SIZE,
    COLOR,
    STYLE,
    UNDERLINE,
    STRIKETHROUGH,
    BACKGROUND_COLOR
}
