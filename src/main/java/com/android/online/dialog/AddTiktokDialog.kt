/*
 * A centred dialog that collects a nickname and an account, prefilled from the arguments when they
 * are given. Confirm reads both fields, checks that neither is empty, passes them to the listener
 * under the keys douyinAccount and douyinNickname, and closes. Close and cancel only dismiss.
 */
package com.android.online.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.online.R
import com.android.online.base.BaseDialogFragment
import com.android.online.databinding.DialogAddTiktokBinding
import com.android.online.interfaces.OnConfirmCancelListener

class AddTiktokDialog : BaseDialogFragment<DialogAddTiktokBinding>() {

    private var confirmListener: OnConfirmCancelListener? = null
    private var title: String? = null
    /**
     * Holds the argument value until confirm overwrites it with the typed text.
     */
    private var douyinAccount: String? = ""
    private var douyinNickname: String? = ""

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogAddTiktokBinding {
        return DialogAddTiktokBinding.inflate(inflater, container, false)
    }

    fun setConfirmListener(listener: OnConfirmCancelListener) {
        this.confirmListener = listener
    }

    override fun handleViewClick(view: View) {
        when (view.id) {
            R.id.iv_close -> dismiss()

            R.id.txt_cancel -> dismiss()

            R.id.txt_confirm -> {

                // Both fields are read before any check. The nickname is tested first, so when
                // both are empty only the name field shows an error, and the dialog stays open.
                douyinAccount = binding.etRoomNumber.text.toString()
                douyinNickname = binding.etRoomName.text.toString()

                if (TextUtils.isEmpty(douyinNickname)) {
                    binding.etRoomName.error = "请输入名称"
                    return
                }

                if (TextUtils.isEmpty(douyinAccount)) {
                    binding.etRoomNumber.error = "请输入抖音号"
                    return
                }

                // With no listener set, the input is dropped but dismiss() still runs.
                confirmListener?.onConfirm(mapOf(
                    "douyinAccount" to douyinAccount,
                    "douyinNickname" to douyinNickname
                ))
                dismiss()
            }
        }
    }

    override fun initListener() {}

    override fun initData() {
        binding.ivClose.setOnClickListener(this)
        binding.txtCancel.setOnClickListener(this)
        binding.txtConfirm.setOnClickListener(this)
    }

    /**
     * A missing or empty title or field argument leaves the layout's own text in place.
     */
    override fun initView() {
        title = this.getStringArg("title")
        douyinAccount = this.getStringArg("douyinAccount")
        douyinNickname = this.getStringArg("douyinNickname")

        if (!TextUtils.isEmpty(title)) {
            binding.txtTitle.text = title
        }

        if (!TextUtils.isEmpty(douyinNickname)) {
            binding.etRoomName.setText(douyinNickname)
        }

        if (!TextUtils.isEmpty(douyinAccount)) {
            binding.etRoomNumber.setText(douyinAccount)
        }

    }
}
