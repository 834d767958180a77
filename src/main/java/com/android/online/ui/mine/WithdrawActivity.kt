/*
 * Shows a withdrawal form that sends part of the cached balance to either an Alipay account or a
 * bank card, with the account fields prefilled from App.userResponse. A click on a payout row sets
 * payType and which row is selected. The withdraw button validates the amount and the chosen
 * type's fields, then asks for the pay password before submitWithdraw hands the form to
 * cashSubmit. Each message the view model posts is toasted and triggers getUserInfo. The refreshed
 * userResponse replaces App.userResponse, clears the amount, posts a MessageEvent and redraws the
 * frozen amount, so the next balance check uses fresh numbers.
 */
package com.android.online.ui.mine

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.android.online.App
import com.android.online.R
import com.android.online.base.BaseActivity
import com.android.online.databinding.ActivityWithdrawBinding
import com.android.online.dialog.InputPayPasswordDialog
import com.android.online.event.MessageEvent
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.UserViewModel
import org.greenrobot.eventbus.EventBus

class WithdrawActivity : BaseActivity<ActivityWithdrawBinding>() {
    lateinit var viewModel: UserViewModel
    /**
     * Starts at 20 to match llAlipay being preselected in initView.
     */
    var payType = 20


    override fun createBinding(): ActivityWithdrawBinding = ActivityWithdrawBinding.inflate(layoutInflater)

    override fun initView() {
        viewModel = ViewModelProvider(this)[UserViewModel::class.java]
        observeViewModel(viewModel)

        binding.llAlipay.isSelected = true
        // The prefilled values come from the last cached user info, and whatever the user edits
        // here is what submitWithdraw sends.
        binding.etAlipayAccount.setText(App.userResponse.userInfo.alipayAccount)
        binding.etAlipayName.setText(App.userResponse.userInfo.alipayName)
        binding.etBankName.setText(App.userResponse.userInfo.bankName)
        binding.etBankCard.setText(App.userResponse.userInfo.bankCard)
        binding.etBankOfDeposit.setText(App.userResponse.userInfo.bankAccount)

        binding.txtFrozenAmount.text = String.format("临时冻结：¥%s", App.userResponse.userInfo.freezeMoney)

        // Every string posted here is toasted and then reloads user info, so a submit's result
        // message also refreshes the balance and frozen amount.
        viewModel.currentString.observe(this) {
            createLongToast(it)
            viewModel.getUserInfo()

        }



        viewModel.userResponse.observe(this) {
            // Replacing the global response is what makes the balance check in handleViewClick see
            // the new balance; the !! throws if a null response is posted.
            App.userResponse = it!!
            // The amount is cleared after each refresh so a just-withdrawn sum is not left in the
            // field.
            binding.etWithdrawMoney.setText("")

            EventBus.getDefault().post(MessageEvent(24))

            binding.txtFrozenAmount.text = String.format("临时冻结：¥%s", App.userResponse.userInfo.freezeMoney)


        }

    }


    override fun initListener() {
        binding.llAlipay.setOnClickListener(this)
        binding.llBankCard.setOnClickListener(this)
        binding.txtWithdraw.setOnClickListener(this)
        binding.txtWithdrawAll.setOnClickListener(this)
        binding.titleBar.back.setOnClickListener {
            finish()
        }
    }

    private fun submitWithdraw() {
        // All account fields are sent whatever payType is, so the server receives both the Alipay
        // and the bank values and tells them apart by payType.
        val params: MutableMap<String, String> = HashMap()
        params["alipayAccount"] = binding.etAlipayAccount.text.toString()
        params["alipayName"] = binding.etAlipayName.text.toString()
        params["bankName"] = binding.etBankName.text.toString()
        params["payType"] = payType.toString()
        params["bankCard"] = binding.etBankCard.text.toString()
        params["money"] = binding.etWithdrawMoney.text.toString()
        params["bankAccount"] = binding.etBankOfDeposit.text.toString()
        params["source"] = "Android"
        viewModel.cashSubmit(params)
    }

    override fun initData() {

    }


    override fun handleViewClick(view: View) {
        when (view.id) {
            R.id.ll_alipay -> {
                payType = 20
                binding.llAlipay.isSelected = true
                binding.llBankCard.isSelected = false
            }


            R.id.ll_bank_card -> {
                payType = 30
                binding.llBankCard.isSelected = true
                binding.llAlipay.isSelected = false
            }


            // Checks run in order and the first failure toasts and returns: empty, not a number,
            // not positive, above balance, then the chosen type's account fields; for example
            // "0.00" parses to 0.0 and stops at the positive check.
            R.id.txt_withdraw -> {
                val withdrawMoney = binding.etWithdrawMoney.text.toString()

                if (TextUtils.isEmpty(withdrawMoney)) {
                    createLongToast("请输入提现金额")
                    return
                }
                val wd = withdrawMoney.toDoubleOrNull() ?: run { createLongToast("请输入提现金额"); return }
                if (wd <= 0) {
                    createLongToast("提现金额不能小于等于0")
                    return
                }

                // Both sides are compared as doubles; with a balance of "100.5", an input of
                // "100.6" is rejected and "100.5" passes.
                if (withdrawMoney.toDouble() > App.userResponse.userInfo.balance.toDouble()) {
                    createLongToast("提现金额不能大于余额")
                    return
                }



                // Only the fields of the selected payout type are required; the other type's
                // fields may stay empty.
                if (payType == 20) {
                    val acc = binding.etAlipayAccount.text.toString()
                    if (TextUtils.isEmpty(binding.etAlipayName.text.toString())) {
                        createLongToast("请输入收款人姓名")
                        return
                    }
                    if (TextUtils.isEmpty(acc)) {
                        createLongToast("请输入收款人账号")
                        return
                    }
                } else if (payType == 30) {
                    val bankName = binding.etBankName.text.toString()
                    val bankCard = binding.etBankCard.text.toString()
                    val bankOfDeposit = binding.etBankOfDeposit.text.toString()
                    if (TextUtils.isEmpty(bankName)) {
                        createLongToast("请输入开户人姓名")
                        return
                    }
                    if (TextUtils.isEmpty(bankCard)) {
                        createLongToast("请输入银行卡号")
                        return
                    }
                    if (TextUtils.isEmpty(bankOfDeposit)) {
                        createLongToast("请输入开户行名称")
                        return
                    }
                }

                // The withdrawal is submitted only from the dialog's confirm callback; a user
                // without a pay password is sent to set one, and nothing is submitted.
                if (App.userResponse.hasPayPassword) {
                    val dialog = InputPayPasswordDialog()
                    dialog.setOnConfirmCancelListener(object : OnConfirmCancelListener {
                        override fun onConfirm(data: Any?) {
                            submitWithdraw()
                        }

                        override fun onCancel() {

                        }
                    })
                    dialog.show(supportFragmentManager, "inputPayPasswordDialog")
                } else {
                    navigateTo(SettingPaymentPasswordActivity::class.java)
                }



            }

            R.id.txt_withdraw_all -> {
                // The balance string is copied verbatim, so pressing withdraw next compares it
                // with itself and passes the balance check; the cursor is moved to its end.
                binding.etWithdrawMoney.setText(App.userResponse.userInfo.balance)
                binding.etWithdrawMoney.setSelection(App.userResponse.userInfo.balance.length)
                binding.etWithdrawMoney.requestFocus()
            }
        }
    }


}
