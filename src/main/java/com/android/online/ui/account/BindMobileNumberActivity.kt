/*
 * Runs the screen where a user signs in by SMS code and binds a mobile number. Typing in the phone
 * or code fields, or ticking the agreement, re-evaluates whether the login button is usable. The
 * get-code button asks LoginViewModel for a code; its messageString reply starts a 60-second
 * countdown on that button. A login reply stores the token and, after a short delay, requests user
 * info from UserViewModel. When that info arrives it is stored, every open activity is closed and
 * MainActivity is opened.
 */
package com.android.online.ui.account

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.android.online.App
import com.android.online.R
import com.android.online.base.BaseActivity
import com.android.online.bean.LoginResponse
import com.android.online.bean.UserResponse
import com.android.online.config.BaseConfig
import com.android.online.databinding.ActivityBindMobileNumberBinding
import com.android.online.model.LoginViewModel
import com.android.online.model.UserViewModel
import com.android.online.ui.MainActivity
import com.android.online.utils.ActivityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BindMobileNumberActivity : BaseActivity<ActivityBindMobileNumberBinding>() {

/**
 * Both text fields use the same watcher logic, so any edit to either one re-runs the full button
 * check through onInputChanged.
 */
override fun initListener() {
    binding.ivCheck.setOnClickListener(this)
    binding.txtLogin.setOnClickListener(this)
    binding.txtLogin.isEnabled = false
    binding.txtGetCode.setOnClickListener(this)

    // 验证码输入监听
    binding.etCode.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            onInputChanged()
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, count: Int, before: Int) {}
    })

    // 手机号输入监听
    binding.etPhone.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            onInputChanged()
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, count: Int, before: Int) {}
    })
}

    override fun initView() {
        // Turns the login button on here, although initListener turns it off; which state holds at
        // first depends on the order the base class calls these hooks, and the first input change
        // or tick then recomputes it.
        binding.txtLogin.isEnabled = true
        viewModel= ViewModelProvider(this)[LoginViewModel::class.java]
        userViewModel= ViewModelProvider(this)[UserViewModel::class.java]
        observeViewModel(viewModel)
        initViewModelObservers()
    }

    override fun initData() {

    }

    /**
     * 初始化ViewModel观察者
     */
    private fun initViewModelObservers() {
        // Any value posted to messageString starts the countdown; the message text itself is not
        // shown.
        viewModel.messageString.observe(this) { message ->
            startCountDown(message)
        }


        viewModel.loginResponse.observe(this) { response ->
            onLoginSuccess(response)
        }


        // The `!!` means a null user response throws instead of being ignored.
        userViewModel.userResponse.observe(this) { response ->
            onUserInfoLoaded(response!!)
        }
    }

    lateinit var viewModel:LoginViewModel
    lateinit var userViewModel:UserViewModel

    override fun createBinding(): ActivityBindMobileNumberBinding {
        return ActivityBindMobileNumberBinding.inflate(layoutInflater)
    }

    /**
     * 启动倒计时
     * @param message 提示消息
     */
    private fun startCountDown(message: String) {
        // Calling start again while a countdown is running restarts it from 60 seconds.
        countDownTimer.start()
    }


    /**
     * 登录成功处理
     * @param response 登录响应
     */
    private fun onLoginSuccess(response: LoginResponse) {
        // 保存登录令牌
        BaseConfig.getInstance().setLoginToken(response.token)

        // 延迟请求用户信息
        CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            refreshUserInfo()
        }
    }

    /**
     * 用户信息加载成功处理
     * @param response 用户信息响应
     */
    private fun onUserInfoLoaded(response: UserResponse) {
        // 保存用户信息
        App.userResponse = response

        // 关闭所有活动
        ActivityUtils.finishAllActivities()

        // 跳转到主页
        navigateTo(MainActivity::class.java)
    }


    /**
     * 刷新用户信息
     */
    private fun refreshUserInfo() {
        requestUserInfo()
    }


    /**
     * 请求用户信息
     */
    private fun requestUserInfo() {
        userViewModel.getUserInfo()
    }



    /**
     * 发送验证码
     */
    fun sendVerificationCode(phoneNumber: String) {
        val params = mutableMapOf(
            "mobile" to phoneNumber
        )
        viewModel.sendCode(params)
    }


    /**
     * 更新按钮状态
     */
    fun updateSubmitButton() {
        // Both fields are trimmed, so spaces before or after the text do not count toward the
        // length limits.
        val phone = binding.etPhone.text.toString().trim()
        val password = binding.etCode.text.toString().trim()
        
        // With the agreement unticked the button stays off whatever the input. With it ticked, an
        // 11-character phone and a 6-character code enable the button and hide the mask. A
        // 5-character code keeps the button off.
        if (binding.ivCheck.isSelected){

        // Only character counts are checked; letters in either field would still pass.
        val isEnabled = phone.length == 11 && password.length >= 6

        binding.txtLogin.isEnabled = isEnabled
        binding.txtLoginMask.visibility = if (isEnabled) {
            View.GONE
        } else {
            View.VISIBLE
        }
        }
        else{
            binding.txtLogin.isEnabled = false
            binding.txtLoginMask.visibility =  View.VISIBLE
        }

    }


    /**
     * 输入变化处理
     */
    private fun onInputChanged() {
        updateSubmitButton()
    }

    override fun getSizeInDp(): Float {
        return 812.0f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    // 倒计时管理
    private var countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the value, so 59,990 ms left shows "59S". A final tick with
            // under 1,000 ms left gives 0 and resets the button early.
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
            resetGetCodeButton()
        }
    }

    override fun handleViewClick(view: View) {
        super.handleViewClick(view)

        when(view.id){
            R.id.iv_check->{
                binding.ivCheck.isSelected=!binding.ivCheck.isSelected
                updateSubmitButton()
            }
            // The agreement is checked before the phone, so an empty phone with the box unticked
            // only shows the agreement toast. Any non-empty phone is sent; its length is not
            // checked here.
            R.id.txt_get_code->{
                val phone = binding.etPhone.text.toString().trim()

                if (!binding.ivCheck.isSelected){
                    createToast("请同意协议")
                    return
                }
                if (phone.isEmpty()) {
                    createToast("请输入手机号")
                    return
                }

                sendVerificationCode(phone)
            }
            R.id.txt_login->{
                // The button is enabled only with the agreement ticked, an 11-digit phone and a code.
                viewModel.smsLogin(mapOf(
                    "code" to binding.etCode.text.toString().trim(),
                    "mobile" to binding.etPhone.text.toString().trim(),
                    "invitationId" to "0",
                    "refereeId" to "0",
                    "mobilePrefix" to "86",
                    "invitationCode" to binding.etInvitationCode.text.toString().trim()
                ))
            }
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



    override fun onDestroy() {
        super.onDestroy()
        // 清理倒计时
        countDownTimer.cancel()
    }
}
