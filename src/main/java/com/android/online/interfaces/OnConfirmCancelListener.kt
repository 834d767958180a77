/*
 * Callback pair for confirming with optional data, or cancelling.
 */
package com.android.online.interfaces

interface OnConfirmCancelListener {
    fun onConfirm(data: Any?)
    fun onCancel()
}
