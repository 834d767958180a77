/*
 * Shows a centered message dialog whose title, content and button labels come from arguments, and
 * reports the user's choice to an optional OnConfirmCancelListener. initView reads the arguments
 * and replaces the layout's texts only with non-empty values. handleViewClick maps cancel to
 * onCancel and confirm to onConfirm with an empty string, while close simply dismisses.
 */
package com.android.online.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.online.R
import com.android.online.base.BaseDialogFragment
import com.android.online.databinding.DialogTipsBinding
import com.android.online.interfaces.OnConfirmCancelListener

class TipsDialog : BaseDialogFragment<DialogTipsBinding>() {

    private var confirmCancelListener: OnConfirmCancelListener? = null

    var title: String? = null
    var content: String? = null
    var cancelText: String? = null
    var confirmText: String? = null
    private var showClose = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogTipsBinding.inflate(inflater, container, false)

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun initListener() {

    }

    override fun initData() {
        binding.txtCancel.setOnClickListener(this)
        binding.txtConfirm.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
    }

    override fun initView() {
        title = getStringArg("title")
        content = getStringArg("content")
        cancelText = getStringArg("cancelText")
        confirmText = getStringArg("confirmText")
        // A missing key and missing arguments both yield true, so the close icon is shown unless
        // the caller passes false explicitly.
        showClose = arguments?.getBoolean("isShowClose", true) ?: true

        // Empty or missing values keep whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            binding.txtTitle.setText(title)
        }
        if (!TextUtils.isEmpty(content)) {
            binding.txtContent.setText(content)
        }
        if (!TextUtils.isEmpty(cancelText)) {
            binding.txtCancel.setText(cancelText)
        }
        if (!TextUtils.isEmpty(confirmText)) {
            binding.txtConfirm.setText(confirmText)
        }
        // The close icon is hidden unless "isShowClose" is true.
        if (!showClose) {
            binding.ivClose.visibility = View.GONE
        }
    }

    override fun handleViewClick(view: View) {
        // Every branch dismisses the dialog. Only the close icon does so without notifying the
        // listener.
        when(view.id) {
            R.id.txt_cancel -> {
                confirmCancelListener?.onCancel()
                dismiss()
            }
            R.id.txt_confirm -> {
                confirmCancelListener?.onConfirm("")
                dismiss()
            }
            R.id.iv_close -> {
                dismiss()
            }
        }
    }

    /**
     * Accepts null, which clears the listener so the buttons only dismiss.
     */
    fun setConfirmCancelListener(listener: OnConfirmCancelListener?){
        this.confirmCancelListener = listener
    }
}
