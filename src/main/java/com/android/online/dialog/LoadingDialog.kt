package com.android.online.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.android.online.R

/**
 * The progress box the base classes show while a ViewModel reports loading. The callers make it
 * non-cancelable and dismiss it when loading ends.
 */
class LoadingDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.base_dialog_style).apply {
            window?.setBackgroundDrawableResource(R.color.transparent)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.layout_loading_dialog, container, false)
}
