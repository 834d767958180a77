/*
 * Asks for a logistics tracking number and shows the express company name passed as the
 * "expressName" argument. Save reads the number field and, if it holds text, sends it to the
 * listener's onConfirm and closes. The close icon and the cancel button only dismiss, without
 * calling the listener.
 */
package com.android.online.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.online.R
import com.android.online.base.BaseDialogFragment
import com.android.online.databinding.DialogInputLogisticsNumberBinding
import com.android.online.interfaces.OnConfirmCancelListener

class InputLogisticsNumberDialog:BaseDialogFragment<DialogInputLogisticsNumberBinding>() {

    var listener: OnConfirmCancelListener? = null
    var expressName: String? = null
    var inputText:String? = null

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogInputLogisticsNumberBinding = DialogInputLogisticsNumberBinding.inflate(inflater,container,false)

    fun setOnConfirmCancelListener(onConfirmCancelListener: OnConfirmCancelListener?) {
        listener = onConfirmCancelListener
    }

    override fun handleViewClick(view: View) {
        when(view.id){
            R.id.txt_save ->{
                inputText = binding.etExpressNumber.text.toString()
                // TextUtils.isEmpty treats both null and zero length as empty, so the non-null
                // assertion below cannot throw; an empty field shows a toast and keeps the dialog
                // open.
                if(TextUtils.isEmpty(inputText)){
                    createLongToast("请输入物流单号")
                    return
                }
                listener?.onConfirm(inputText!!)
                dismiss()
            }
            R.id.iv_close -> {
                dismiss()
            }

            R.id.txt_cancel -> {
                dismiss()
            }
        }
    }

    override fun initListener() {

    }

    override fun initData() {
        // The fragment itself is the click listener for these three views, and handleViewClick
        // above switches on their ids.
        binding.txtSave.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.txtCancel.setOnClickListener(this)
    }

    override fun initView() {
        expressName = getStringArg("expressName")
        binding.txtExpressName.text = expressName
    }
}
