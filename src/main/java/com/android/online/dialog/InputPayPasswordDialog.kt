/*
 * Collects a payment password in a code input view and has UserViewModel verify it. initView gets
 * the view model and observes currentString. Each onInput callback from the code view passes its
 * code to verifyPayPassword, and when currentString emits a value the dialog calls onConfirm with
 * an empty string and dismisses. Cancel closes the dialog, and the forgot-password link opens
 * SettingPaymentPasswordActivity with type 1 before closing.
 */
package com.android.online.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.android.online.R
import com.android.online.base.BaseDialogFragment
import com.android.online.databinding.DialogInputPayPasswordBinding
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.UserViewModel
import com.android.online.ui.mine.SettingPaymentPasswordActivity
import com.android.online.widget.vciv.VerificationCodeInputView

class InputPayPasswordDialog:BaseDialogFragment<DialogInputPayPasswordBinding>() {

    /**
     * Assigned in initView, so verifyPayPassword must not run before initView has run.
     */
    lateinit var userViewModel :UserViewModel;
    var listener: OnConfirmCancelListener? = null;

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogInputPayPasswordBinding = DialogInputPayPasswordBinding.inflate(inflater, container, false)

    fun setOnConfirmCancelListener(onConfirmCancelListener: OnConfirmCancelListener?) {
        listener = onConfirmCancelListener
    }

    fun verifyPayPassword(payPassword: String?) {
        userViewModel.verifyPayPassword(mutableMapOf("payPassword" to payPassword!!))
    }

    override fun onStart() {
        super.onStart()
        // This forces the soft keyboard to show. Posting requestFocus runs it later from the
        // view's message queue, after the input view is attached.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        binding.etPassword.post {
            binding.etPassword.requestFocus()
        }
    }

    override fun handleViewClick(view: View) {
        super.handleViewClick(view)
        when(view.id){
            R.id.txt_cancel -> {
               dismiss()
            }
            R.id.txt_forgot_password -> {
                navigateWithExtra(SettingPaymentPasswordActivity::class.java,"type",1)
                dismiss()
            }
        }
    }

    override fun initListener() {

    }

    override fun initData() {
        binding.etPassword.setOnInputListener(object :
            VerificationCodeInputView.OnInputListener {
            override fun onInput(code: String) {
                verifyPayPassword(code)
            }

            override fun onClear() {

            }
        })
    }

    override fun initView() {
        binding.txtCancel.setOnClickListener(this)
        binding.txtForgotPassword.setOnClickListener(this)
        userViewModel = ViewModelProvider(this)[UserViewModel::class.java]
        observeViewModel(userViewModel)
        // Any emitted value counts as success; the value itself is ignored and onConfirm always
        // receives an empty string.
        userViewModel.currentString.observe(this) {
            listener?.onConfirm("")
            dismiss()
        }
    }
}
