/*
 * Edits a script's name and content in a centered dialog, prefilled from the "title", "scriptName"
 * and "scriptContent" arguments. Confirm reads both fields back and, if the name is not empty,
 * passes a map with the keys scriptName and scriptContent to onConfirm and dismisses. Close and
 * cancel just dismiss.
 */
package com.android.online.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.online.R
import com.android.online.base.BaseDialogFragment
import com.android.online.databinding.DialogNewScriptBinding
import com.android.online.interfaces.OnConfirmCancelListener

class NewScriptDialog : BaseDialogFragment<DialogNewScriptBinding>() {

    var listener: OnConfirmCancelListener? = null
    var title: String? = null
    var scriptName: String? = ""
    var scriptContent: String? = ""

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogNewScriptBinding =
        DialogNewScriptBinding.inflate(inflater, container, false)

    fun setOnConfirmCancelListener(onConfirmCancelListener: OnConfirmCancelListener) {
        listener = onConfirmCancelListener
    }

    override fun initListener() {

    }

    override fun initData() {
        binding.close.setOnClickListener(this)
        binding.cancel.setOnClickListener(this)
        binding.confirm.setOnClickListener(this)
    }

    override fun initView() {
        title = getStringArg("title")
        scriptName = getStringArg("scriptName")
        scriptContent = getStringArg("scriptContent")

        // Each argument is applied only when it is non-empty, so a missing argument keeps the
        // title or text the layout already has.
        if (!TextUtils.isEmpty(title)) {
            binding.title.text = title
        }

        if (!TextUtils.isEmpty(scriptName)) {
            binding.nameInput.setText(scriptName)
        }

        if (!TextUtils.isEmpty(scriptContent)) {
            binding.descriptionInput.setText(scriptContent)
        }
    }

    override fun handleViewClick(view: View) {
        when (view.id) {
            R.id.iv_close -> {
                dismiss()
            }

             R.id.txt_cancel -> {
                dismiss()
            }

            R.id.txt_confirm -> {
                scriptName = binding.nameInput.text.toString()
                scriptContent = binding.descriptionInput.text.toString()

                // The name is required but the content is not; an empty name sets an error on the
                // field and keeps the dialog open.
                if (TextUtils.isEmpty(scriptName)) {
                    binding.nameInput.error = "请输入直播工具名称"
                    return
                }

                // The content may be an empty string here, but the map always carries both keys.
                listener?.onConfirm(mapOf("scriptName" to scriptName, "scriptContent" to scriptContent))
                dismiss()
            }
        }
    }
}
