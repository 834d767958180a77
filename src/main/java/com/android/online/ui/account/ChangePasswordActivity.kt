/*
 * Changes the account password using an SMS code sent to a known mobile number. The number comes
 * from the "mobile" intent extra when the "type" extra is 1, and from the stored user info
 * otherwise. It is shown partly masked on screen. The get-code button sends that number to
 * LoginViewModel, and the messageString reply starts a 60-second countdown. Submitting checks the
 * three inputs locally before calling changePassword. Any currentString reply counts as success
 * and closes the screen.
 */
package com.android.online.ui.account

import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.android.online.App
import com.android.online.R
import com.android.online.base.BaseActivity
import com.android.online.databinding.ActivityChangePasswordBinding
import com.android.online.model.LoginViewModel
import com.blankj.utilcode.util.KeyboardUtils

class ChangePasswordActivity : BaseActivity<ActivityChangePasswordBinding>() {

    override fun initListener() {
        binding.titleBar.back.setOnClickListener {
            finish()
        }
        binding.txtSubmit.setOnClickListener(this)
        binding.txtGetCode.setOnClickListener(this)
    }

    var type=0

    var mobile=""
    override fun initView() {
        // mobile must be set before initViewModelObservers runs, because that method builds the
        // masked text from it right away.
        type=getIntExtra("type")
        if (type==1){
            mobile=  getStringExtra("mobile")?:""
        }else{
            // Reads the number from App.userResponse, so this path depends on user info having
            // been stored earlier, for example by the bind screen.
            mobile=App.userResponse.userInfo.mobile
        }
        viewModel= ViewModelProvider(this)[LoginViewModel::class.java]
        observeViewModel(viewModel)
        initViewModelObservers()
    }

    override fun initData() {

    }

    /**
     * 初始化ViewModel观察者
     */
    private fun initViewModelObservers() {
        // Keeps the first 3 and last 4 characters: "13812345678" becomes "138****5678". A
        // 7-character number such as "1234567" becomes "123****4567", which shows all of its
        // digits. Shorter numbers appear unmasked.
        val mobile2 = if (mobile.length >= 7) {
            val start = mobile.substring(0, 3)
            val end = mobile.substring(mobile.length - 4)
            "$start****$end"
        } else {
            mobile
        }
        
        binding.txtPhone.text = "验证码将发送您尾号 %s 的手机".format(mobile2)

        viewModel.messageString.observe(this) { message ->
            startCountDown(message)
        }


        // Reaching this observer is treated as success; the posted string is ignored and the
        // screen closes.
        viewModel.currentString.observe(this) { message ->
            createLongToast("修改成功")
            finish()
        }
    }

    lateinit var viewModel:LoginViewModel

    override fun createBinding(): ActivityChangePasswordBinding {
        return ActivityChangePasswordBinding.inflate(layoutInflater)
    }

    /**
     * 启动倒计时
     * @param message 提示消息
     */
    private fun startCountDown(message: String) {
        countDownTimer.start()
    }

    /**
     * 发送验证码到账户手机
     */
    fun sendCodeToAccountMobile() {
        // Uses the stored mobile rather than any field on screen, so the code always goes to the
        // number found in initView.
        val params = mutableMapOf(
            "mobile" to mobile
        )
        viewModel.sendCode(params)
    }

    /**
     * 提交修改密码
     */
    fun submitChangePassword() {
        val params = mutableMapOf(
            "password" to binding.etPassword.text.toString().trim(),
            "repassword" to binding.etConfirmPassword.text.toString().trim(),
            "code" to binding.etCode.text.toString().trim(),
            "mobile" to mobile
        )
        viewModel.changePassword(params)
    }


    override fun handleViewClick(view: View) {
        super.handleViewClick(view)

        when(view.id){
            R.id.txt_get_code->{
                // Sends with no local checks; a repeat tap during the countdown is blocked only
                // because the tick disables the button.
                sendCodeToAccountMobile()
            }
            R.id.txt_submit->{

                // The keyboard is hidden before validation, so the error toasts are not covered by
                // it.
                KeyboardUtils.hideSoftInput(this)
                val code = binding.etCode.text.toString().trim()
                val pass = binding.etPassword.text.toString().trim()
                val passconfirm = binding.etConfirmPassword.text.toString().trim()

                // Checks run in order: code, password, length, confirmation, match. The first
                // failure shows a toast and returns, so only one message appears per tap.
                if (code.isEmpty()) {
                    createLongToast("请输入验证码")
                    return
                }

                if (pass.isEmpty()) {
                    createLongToast("请输入密码")
                    return
                }

                if (pass.length < 6) {
                    createLongToast("密码长度不能小于6位")
                    return
                }


                if (passconfirm.isEmpty()) {
                    createLongToast("请输入确认密码")
                    return
                }

                // The comparison uses the trimmed texts, so "abc123 " and "abc123" count as
                // matching.
                if (pass!=passconfirm) {
                    createLongToast("密码不一致")
                    return
                }

                submitChangePassword()
            }
        }
    }

    // 倒计时管理
    private var countDownTimer = object : CountDownTimer(60000, 1000) {
        // Same 60-second countdown as the bind screen. The button is reset from a tick whose
        // remaining time truncates to 0 seconds, or when the countdown finishes.
        override fun onTick(millisUntilFinished: Long) {
            val seconds = (millisUntilFinished / 1000).toInt()
            if (seconds > 0) {
                binding.txtGetCode.text = "${seconds}S"
                binding.txtGetCode.isEnabled = false
                binding.txtGetCode.setTextColor(getColor(R.color.rgb_999))
            } else {
                resetGetCodeButton()
            }
        }

        override fun onFinish() {
            // Restores the button when the full 60 seconds have passed, in case no tick reached 0.
            resetGetCodeButton()
        }
    }

    /**
     * 重置获取验证码按钮状态
     */
    private fun resetGetCodeButton() {
        binding.txtGetCode.text = "获取验证码"
        binding.txtGetCode.setTextColor(getColor(R.color.rgb_333))
        binding.txtGetCode.isEnabled = true
    }



    /**
     * Cancels the countdown so a pending tick cannot update views after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 清理倒计时
        countDownTimer.cancel()
    }
}
