/*
 * Centred notice with a close icon and a membership-benefits button, both wired in initData to
 * handleViewClick through this fragment.
 */
package com.android.online.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.online.R
import com.android.online.base.BaseDialogFragment
import com.android.online.databinding.DialogQuantityOnlineBinding
import com.android.online.interfaces.OnConfirmCancelListener

/**
 * 数量已达上线
 */
class QuantityOnlineDialog : BaseDialogFragment<DialogQuantityOnlineBinding>() {

    private var confirmCancelListener: OnConfirmCancelListener? = null

    /**
     * Returns Gravity.CENTER so this dialog is placed in the middle of the window.
     */
    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogQuantityOnlineBinding {
        return DialogQuantityOnlineBinding.inflate(inflater, container, false)
    }

    fun setConfirmCancelListener(confirmCancelListener: OnConfirmCancelListener?) {
        this.confirmCancelListener = confirmCancelListener
    }

    /**
     * Unlike the other dialogs here, this override does not call super.handleViewClick, so
     * whatever the base class does on a click is skipped.
     */
    override fun handleViewClick(view: View) {
        when (view.id) {
            // The close icon calls dismiss() without notifying the listener.
            R.id.iv_close -> dismiss()
            R.id.txt_membership_benefits -> {
                // Only the benefits button calls onConfirm, and it does so before dismiss(); the string
                // argument carries no data.
                confirmCancelListener?.onConfirm("")
                dismiss()
            }
        }
    }

    override fun initListener() {}

    override fun initData() {
        binding.close.setOnClickListener(this)
        binding.membershipBenefits.setOnClickListener(this)
    }

    /**
     * Nothing to set up in initView; both buttons are wired in initData.
     */
    override fun initView() {}

}
