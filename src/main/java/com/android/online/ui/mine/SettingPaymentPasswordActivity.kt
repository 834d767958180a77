/*
 * Lets the user set, change or recover a six-digit payment password, choosing among three modes
 * from the "type" extra and the cached App.userResponse.hasPayPassword flag. initView picks the
 * title, hints and get-code button visibility for the mode and wires the observers.
 * handleViewClick validates the three text inputs and calls one of three submit methods, each
 * building a parameter map for UserViewModel. When currentString emits, the screen waits 300 ms
 * and reloads user info; the reloaded UserResponse replaces App.userResponse, posts
 * MessageEvent(24) and closes the screen, while each messageString emission from LoginViewModel
 * starts a 60-second countdown on the get-code button.
 */
package com.android.online.ui.mine

import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.android.online.App
import com.android.online.R
import com.android.online.base.BaseActivity
import com.android.online.bean.UserResponse
import com.android.online.databinding.ActivitySettingPaymentPasswordBinding
import com.android.online.event.MessageEvent
import com.android.online.model.LoginViewModel
import com.android.online.model.UserViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SettingPaymentPasswordActivity :
    BaseActivity<ActivitySettingPaymentPasswordBinding>() {
    lateinit var userViewModel: UserViewModel
    lateinit var viewModel: LoginViewModel
    /**
     * Any value other than 1 falls through to change or first-time set, decided by hasPayPassword.
     */
    private var pageType = 0 //页面类型 1：忘记密码
    /**
     * These three fields are snapshots of the inputs taken on each confirm click and are read by
     * the submit methods, which assume they are non-null.
     */
    private var payPassword: String? = null
    private var confirmPayPassword: String? = null
    /**
     * In change mode this holds the repeated new password from the third input, not a code, and is
     * only compared against confirmPayPassword.
     */
    private var verifyCode:String?=null
    /**
     * Counts 60 s down in 1 s steps; it is started from the messageString observer and cancelled
     * in onDestroy.
     */
    private var countDownTimer = object : CountDownTimer((1000 * 60).toLong(), 1000) {
        override fun onTick(l: Long) {
            // Integer division truncates, so a tick at 59,990 ms shows "59S" and any tick under
            // 1,000 ms yields 0.
            val secondsRemaining = (l / 1000).toInt()
            // The button is re-enabled on a tick reporting under one second left, and again in
            // onFinish.
            if (secondsRemaining > 0) {
                binding.getCodeText.text = secondsRemaining.toString() + "S"
                binding.getCodeText.isEnabled = false
                binding.getCodeText.setTextColor(getColor(R.color.rgb_999))
            } else {
                binding.getCodeText.text = "获取验证码"
                binding.getCodeText.setTextColor(getColor(R.color.rgb_333))
                binding.getCodeText.isEnabled = true
            }
        }

        // Restores the label, colour and enabled state so a new code can be requested.
        override fun onFinish() {
            binding.getCodeText.text = "获取验证码"
            binding.getCodeText.setTextColor(getColor(R.color.rgb_333))
            binding.getCodeText.isEnabled = true
        }
    }


    override fun initData() {


    }
    override fun createBinding(): ActivitySettingPaymentPasswordBinding {
        return ActivitySettingPaymentPasswordBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        // Leaves without submitting anything.
        binding.titleBar.back.setOnClickListener{view->
            finish()
        }
        // Both buttons go through handleViewClick, which dispatches on the clicked view's id.
        binding.confirmText.setOnClickListener(this)
        binding.getCodeText.setOnClickListener(this)

    }

    override fun initView() {
        // Read once here; every later branch relies on this value.
        pageType = getIntExtra("type")
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        observeViewModel(viewModel)
        observeViewModel(userViewModel)
        if (pageType == 1) {
            //忘记密码
            binding.getCodeText.visibility = View.VISIBLE
            binding.titleBar.title.text = "设置支付密码"
            binding.payPasswordInput.setHint("请输入6位数的支付密码")
            binding.confirmPayPasswordInput.setHint("请输入确认支付密码")
            binding.codeInput.setHint("请输入验证码")
        } else {
            // handleViewClick re-reads this flag on every click, so the hints and the validation
            // stay paired only while App.userResponse keeps the same value.
            if (App.userResponse.hasPayPassword) {
                binding.titleBar.title.text = "修改支付密码"
                binding.payPasswordInput.setHint("请输入原始支付密码")
                binding.confirmPayPasswordInput.setHint("请输入新的6位数的支付密码")
                binding.codeInput.setHint("请输入新的确认支付密码")
                // Change mode checks the old password instead of a code, so no code can be
                // requested.
                binding.getCodeText.visibility = View.GONE
            } else {
                binding.getCodeText.visibility = View.VISIBLE
                binding.titleBar.title.text = "设置支付密码"
                binding.payPasswordInput.setHint("请输入6位数的支付密码")
                binding.confirmPayPasswordInput.setHint("请输入确认支付密码")
                binding.codeInput.setHint("请输入验证码")
            }
        }
        // Each emission waits 300 ms on the main thread before asking for fresh user info, whose
        // result arrives through the userResponse observer below.
        userViewModel.currentString.observe(this, Observer<String?>() {
            CoroutineScope(Dispatchers.Main).launch {
                delay(300)
                refreshUserInfo()
            }

        })
        // The emitted value must be non-null, since !! throws otherwise; the cached user is
        // replaced before other screens are notified and this one closes.
        userViewModel.userResponse.observe(this, Observer<UserResponse?>() {
            App.userResponse = it!!
            EventBus.getDefault().post(MessageEvent(24))
            finish()
        })
        // Every emission restarts the countdown, whatever text it carries.
        viewModel.messageString.observe(this, Observer<String?>() {
            countDownTimer.start()
        })



    }

    private fun refreshUserInfo() {
        userViewModel.getUserInfo()
    }

    /**
     * The "payPassword" type is sent with the mobile number so the code is requested through
     * LoginViewModel.sendCode.
     */
    private fun sendVerifyCode(phone :String) {
        val parame = mutableMapOf<String, String>()
        parame["mobile"] = phone
        parame["type"] = "payPassword"
        viewModel.sendCode(parame)
    }

    /**
     * First-time set sends the code with the password under "payPassword".
     */
    fun submitSetPassword(){
        val parame = mutableMapOf<String, String>()
        parame["code"] = verifyCode!!
        parame["payPassword"] = payPassword!!
        userViewModel.setPayPassword(parame)
    }

    /**
     * Recovery sends the same two values but names the password "newPayPassword".
     */
    fun submitForgotPassword(){
        val parame = mutableMapOf<String, String>()
        parame["code"] = verifyCode!!
        parame["newPayPassword"] = payPassword!!
        userViewModel.forgotPayPassword(parame)
    }


    /**
     * The repeated new password is only checked locally and is not sent.
     */
    fun submitChangePassword(){
        val parame = mutableMapOf<String, String>()
        parame["oldPayPassword"] = payPassword!!
        parame["newPayPassword"] = confirmPayPassword!!
        userViewModel.changePayPassword(parame)
    }

    override fun handleViewClick(view: View) {
        var id = view.id
        // Each branch checks in order and stops at the first failure with a toast; only the length
        // is checked, so "12345" fails with the six-digit message.
        if(id == R.id.txt_confirm){
            if (pageType == 1) {
                //忘记密码
                payPassword = binding.payPasswordInput.text.toString()
                confirmPayPassword = binding.confirmPayPasswordInput.text.toString()
                verifyCode = binding.codeInput.text.toString()
                if (payPassword.isNullOrEmpty()) {
                    createLongToast("请输入支付密码")
                    return
                }
                if (payPassword!!.length != 6) {
                    createLongToast("请输入6位数的支付密码")
                    return
                }

                if (confirmPayPassword.isNullOrEmpty()) {
                    createLongToast("请输入确认支付密码")
                    return
                }

                // For example "123456" and "123465" both pass the length check but stop here.
                if (payPassword != confirmPayPassword) {
                    createLongToast("两次输入的支付密码不一致")
                    return
                }

                if (verifyCode.isNullOrEmpty()) {
                    createLongToast("请输入验证码")
                    return
                }
                submitForgotPassword()
            } else {
                // Change mode: the three inputs are old password, new password and repeated new
                // password. The hints set in initView follow the same order.
                if (App.userResponse.hasPayPassword) {
                    payPassword = binding.payPasswordInput.text.toString()
                    confirmPayPassword = binding.confirmPayPasswordInput.text.toString()
                    verifyCode = binding.codeInput.text.toString()
                    if (payPassword.isNullOrEmpty()) {
                        createLongToast("请输入原始支付密码")
                        return
                    }
                    if (payPassword!!.length != 6) {
                        createLongToast("请输入6位数的原始支付密码")
                        return
                    }

                    if (confirmPayPassword.isNullOrEmpty()) {
                        createLongToast("请输入新的支付密码")
                        return
                    }

                    // Only the old and new passwords are length-checked; the repeated value must
                    // then equal the new one, so it is six characters too.
                    if (confirmPayPassword!!.length != 6) {
                        createLongToast("请输入6位数的支付密码")
                        return
                    }
                    if (verifyCode.isNullOrEmpty()) {
                        createLongToast("请输入确认支付密码")
                        return
                    }

                    // Compares the new password with its repeat; the old password is never
                    // compared with them.
                    if (confirmPayPassword != verifyCode) {
                        createLongToast("两次输入的支付密码不一致")
                        return
                    }

                    submitChangePassword()
                } else {
                    payPassword = binding.payPasswordInput.text.toString()
                    confirmPayPassword = binding.confirmPayPasswordInput.text.toString()
                    verifyCode = binding.codeInput.text.toString()
                    if (payPassword.isNullOrEmpty()) {
                        createLongToast("请输入支付密码")
                        return
                    }
                    if (payPassword!!.length != 6) {
                        createLongToast("请输入6位数的支付密码")
                        return
                    }

                    if (confirmPayPassword.isNullOrEmpty()) {
                        createLongToast("请输入确认支付密码")
                        return
                    }

                    if (payPassword != confirmPayPassword) {
                        createLongToast("两次输入的支付密码不一致")
                        return
                    }

                    if (verifyCode.isNullOrEmpty()) {
                        createLongToast("请输入验证码")
                        return
                    }
                    submitSetPassword()
                }


            }
        }else if(id == R.id.txt_get_code){
            // The phone number comes from the cached user, not from an input on this screen.
            sendVerifyCode(App.userResponse.userInfo.mobile)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from updating the binding after the activity is gone.
        countDownTimer.cancel()
    }
}
