/*
 * Shows a single-field text dialog and hands the entered text to the listener on confirm. Its
 * title, initial text, hint and button labels come from fragment arguments. These are read in
 * initView and applied only when non-empty, so otherwise the layout's defaults remain. Confirm
 * validates first: when the title is exactly "请输入昵称", the text must be a non-empty nickname of
 * allowed characters, at most six characters long; otherwise it only needs to be non-empty. Any
 * failure shows a toast and keeps the dialog open.
 */
package com.android.online.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.online.R
import com.android.online.base.BaseDialogFragment
import com.android.online.databinding.DialogEditBinding
import com.android.online.interfaces.OnConfirmCancelListener

class EditDialog : BaseDialogFragment<DialogEditBinding>() {
    private var listener: OnConfirmCancelListener? = null
    private var title: String? = null
    private var content: String? = null
    private var hint: String? = null
    private var confirmText: String? = null
    private var cancelText: String? = null

    override fun initListener() {}

    override fun initData() {
        binding.txtConfirm.setOnClickListener(this)
        binding.txtCancel.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
    }

    override fun initView() {
        title = getStringArg("title")
        content = getStringArg("content")
        hint = getStringArg("etContentHint")
        cancelText = getStringArg("cancelText")
        confirmText = getStringArg("confirmText")

        init()
    }

    private fun init() {
        // TextUtils.isEmpty treats null as empty, so a missing argument is skipped without a
        // separate null check.
        title.let {
            if (!TextUtils.isEmpty(it)) {
                binding.txtTitle.text = it
            }
        }
        content.let {
            if (!TextUtils.isEmpty(it)) {
                binding.etContent.setText(it)
            }
        }
        hint.let {
            if (!TextUtils.isEmpty(it)) {
                binding.etContent.hint = it
            }
        }
        cancelText.let {
            if (!TextUtils.isEmpty(it)) {
                binding.txtCancel.text = it
            }
        }
        confirmText.let {
            if (!TextUtils.isEmpty(it)) {
                binding.txtConfirm.text = it
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogEditBinding {
        return DialogEditBinding.inflate(inflater, container, false)
    }

    /**
     * Matches the whole string, so a single character outside the set fails: "abc123" passes, and
     * "ab c" fails on the space. Length is checked separately by the caller.
     */
    fun isValidNickname(input: String): Boolean {
        // 检查字符串是否为空
        if (input.isEmpty()) return false

        // 定义昵称的允许字符集（汉字、大小写英文、数字）
        val allowedChars =
            "^[\\u4e00-\\u9fa5A-Za-z0-9]+\$" // \u4e00-\u9fa5 表示中文字符范围；A-Za-z 表示小写和大写英文；0-9 表示数字

        // 使用正则表达式来检查
        return input.matches(allowedChars.toRegex())
    }

    fun setListener(onConfirmCancelListener: OnConfirmCancelListener) {
        this.listener = onConfirmCancelListener
    }

    override fun handleViewClick(view: View) {
        when (view.id) {
            R.id.txt_confirm -> {
                content = binding.etContent.text.toString()

                if (title == "请输入昵称") {
                    if (TextUtils.isEmpty(content)) {
                        createLongToast("请输入昵称!")
                        return
                    }

                    if (!isValidNickname(content!!)) {
                        createLongToast("请输入汉字、大小写英文、数字的昵称!")
                        return
                    }

                    // Runs after the character check. For example, "abcdefg" passes the pattern,
                    // but its 7 characters exceed the limit.
                    if (content!!.length > 6) {
                        createLongToast("请输入长度不超过6的昵称!")
                        return
                    }
                } else {
                    if (TextUtils.isEmpty(content)) {
                        // The fallback is stored in hint itself, so later empty confirms reuse it.
                        if (hint.isNullOrEmpty()) {
                            hint = "请输入内容!"
                        }
                        createLongToast(hint)
                        return
                    }
                }

                // Reached only after validation passes. The listener gets the raw text before the
                // dialog closes.
                listener?.onConfirm(content)
                dismiss()
            }

            R.id.txt_cancel -> {
                dismiss()
            }

            R.id.iv_close -> {
                dismiss()
            }
        }
    }

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }
}
