/*
 * Holds a start–end character range and the action to run when it is clicked.
 */
package com.android.online.utils

class ClickableStyleConfig(
    val start: Int,
    val end: Int,
    val clickAction: () -> Unit
)
