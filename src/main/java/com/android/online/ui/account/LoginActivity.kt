/*
 * Drives a phone sign-in screen with two modes, SMS code and password, plus Alipay and WeChat
 * entry points. Clicks arrive in handleViewClick. A click either switches mode, changing loginType
 * and the shared etCode field's input type, length and hint, or builds a request map for
 * LoginViewModel. LiveData observers registered in initView handle the results. A sent-code
 * message starts the resend countdown, and any login token is saved to BaseConfig before
 * UserViewModel fetches the user, whose arrival opens MainActivity and closes this screen. Alipay
 * auth codes come back through EventBus, so the registration in initView is paired with
 * unregistration in onDestroy.
 */
package com.android.online.ui.account

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.android.online.App
import com.android.online.R
import com.android.online.base.BaseActivity
import com.android.online.config.BaseConfig
import com.android.online.databinding.ActivityLoginBinding
import com.android.online.event.MessageEvent
import com.android.online.model.LoginViewModel
import com.android.online.model.UserViewModel
import com.android.online.ui.MainActivity
import com.android.online.ui.WebViewActivity
import com.android.online.utils.AliPayUtils
import com.android.online.utils.ClickUtils
import com.android.online.utils.WeChatUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.jessyan.autosize.internal.CustomAdapt

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements CustomAdapt so AndroidAutoSize sizes this screen from getSizeInDp and isBaseOnWidth
 * rather than the app-wide design size.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>(), CustomAdapt {
    private lateinit var viewModel: LoginViewModel
    private lateinit var userViewModel: UserViewModel
    /**
     * 1 means SMS code login and 2 means password login; it is set by the mode tabs and read when
     * txt_login is clicked.
     */
    private var loginType = 1

    /**
     * Counts down 60 000 ms in 1 000 ms ticks to block resending a code; it is started by the
     * messageString observer and cancelled in onDestroy. For example, 42 300 ms left shows "42S"
     * with the button disabled and greyed.
     */
    private var countDownTimer = object : CountDownTimer(1000 * 60, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so a tick arriving with under 1 000 ms left yields 0 and
            // takes the else branch, which restores the button just as onFinish does.
            val txtTime = (millisUntilFinished / 1000).toInt()
            if (txtTime > 0) {
                binding.txtGetCode.text = "$txtTime" + "S"
                binding.txtGetCode.isEnabled = false
                binding.txtGetCode.setTextColor(getColor(R.color.rgb_999))
            } else {
                binding.txtGetCode.text = "获取验证码"
                binding.txtGetCode.setTextColor(getColor(R.color.rgb_333))
                binding.txtGetCode.isEnabled = true
            }
        }

        override fun onFinish() {
            binding.txtGetCode.text = "获取验证码"
            binding.txtGetCode.setTextColor(getColor(R.color.rgb_333))
            binding.txtGetCode.isEnabled = true
        }
    }

    /**
     * Enables txt_login only when the agreement check is selected, the trimmed phone is exactly 11
     * characters and the second field has at least 6; otherwise txtLoginMask is shown over a
     * disabled button. The same rule holds in both modes, so a password needs at least 6
     * characters, while in SMS mode the 6-character filter makes the code exactly 6.
     */
    private fun refreshSubmitState() {
        val phone = binding.etPhone.text.toString().trim()
        val inputValue = binding.etCode.text.toString().trim()
        if (binding.ivCheck.isSelected) {
            if (phone.length == 11 &&
                inputValue.length >= 6
            ) {
                binding.txtLogin.isEnabled = true
                binding.txtLoginMask.visibility = View.GONE
            } else {
                binding.txtLogin.isEnabled = false
                binding.txtLoginMask.visibility = View.VISIBLE
            }
        } else {
            binding.txtLogin.isEnabled = false
            binding.txtLoginMask.visibility = View.VISIBLE
        }
    }

    private fun sendVerifyCode(mobile: String) {
        val params = mutableMapOf<String, String>()
        params["mobile"] = mobile
        viewModel.sendCode(params)
    }

    /**
     * Sends fixed "0" invitation and referee ids and mobile prefix "86"; the invitation code is
     * sent even when empty. The result arrives through loginResponse.
     */
    fun loginWithSms(mobile: String, code: String) {
        val params = mapOf(
            "code" to code,
            "mobile" to mobile,
            "invitationId" to "0",
            "refereeId" to "0",
            "mobilePrefix" to "86",
            "invitationCode" to binding.etInvitationCode.text.toString().trim()
        )
        viewModel.smsLogin(params)
    }

    /**
     * The password comes from etCode, the field SMS mode uses for the code; the result arrives
     * through the same loginResponse as SMS login.
     */
    fun loginWithPassword(mobile: String, password: String) {
        val params = mapOf(
            "password" to password,
            "mobile" to mobile,
            "invitationCode" to binding.etInvitationCode.text.toString().trim()
        )
        viewModel.phoneLogin(params)
    }

    /**
     * First Alipay step: the alipayAuthInfoString observer hands the returned auth info to
     * AliPayUtils.auth.
     */
    fun requestAlipayAuthInfo() {
        viewModel.getAlipayAuthInfo()
    }

    /**
     * Second Alipay step, called with the auth code from an event of type 25; the token comes back
     * through alipayLoginString.
     */
    fun loginWithAlipay(authCode: String) {
        viewModel.alipayLogin(authCode)
    }

    private fun loadUserInfo() {
        userViewModel.getUserInfo()
    }

    override fun initListener() {
        binding.ivCheck.setOnClickListener(this)
        binding.ivAlipay.setOnClickListener(this)
        binding.ivWechat.setOnClickListener(this)
        binding.txtLogin.setOnClickListener(this)
        binding.txtChangePassword.setOnClickListener(this)
        binding.txtLogin.isEnabled = false
        binding.txtGetCode.setOnClickListener(this)
        binding.llPhoneLogin.setOnClickListener(this)
        binding.llPasswordLogin.setOnClickListener(this)
        // Only afterTextChanged does work; every edit of either field re-evaluates the submit
        // state.
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                refreshSubmitState()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                refreshSubmitState()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventMessage(event: MessageEvent) {
        when (event.eventType) {
            // Alipay auth code returned from the auth flow
            25 -> {
                // The cast throws ClassCastException if the event carries a non-String payload.
                val data = event.data as String
                loginWithAlipay(data)
            }

            // Message to show as a toast
            26 -> {
                val data = event.data as String
                createLongToast(data)
            }
        }
    }

    override fun initView() {
        // Without this registration getEventMessage receives nothing; EventBus throws if the same
        // object is registered twice.
        EventBus.getDefault().register(this)
        binding.txtLogin.isEnabled = true
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        observeViewModel(viewModel)
        // The message value is ignored; any emission counts as a successful send and starts the
        // countdown.
        viewModel.messageString.observe(this) { msg ->
            countDownTimer.start()
        }
        // Stores the token first, then calls loadUserInfo 100 ms later in a standalone
        // CoroutineScope on the main dispatcher.
        viewModel.loginResponse.observe(this) { response ->
            BaseConfig.getInstance().setLoginToken(response.token)
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                loadUserInfo()
            }
        }
        // Alipay login joins the same token-then-user-info path as phone login.
        viewModel.alipayLoginString.observe(this) { token ->
            BaseConfig.getInstance().setLoginToken(token)
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                loadUserInfo()
            }
        }
        // Publishes the user to App.userResponse before opening MainActivity; finish removes the
        // login screen from the back stack. A null response makes the !! throw.
        userViewModel.userResponse.observe(this) { response ->
            App.userResponse = response!!
            navigateTo(MainActivity::class.java)
            finish()
        }
        viewModel.alipayAuthInfoString.observe(this) { result ->
            AliPayUtils.auth(this, result)
        }
    }

    /**
     * Because isBaseOnWidth returns false, AndroidAutoSize uses 812 dp as this screen's design
     * height.
     */
    override fun getSizeInDp(): Float {
        return 812f
    }

    override fun handleViewClick(v: View) {
        super.handleViewClick(v)
        when (v.id) {
            R.id.iv_check -> {
                binding.ivCheck.isSelected = !binding.ivCheck.isSelected
                refreshSubmitState()
            }

            R.id.iv_alipay -> {
                requestAlipayAuthInfo()
            }

            R.id.iv_wechat -> {
                WeChatUtils.loginWithWeChat(this)
            }

            R.id.txt_login -> {
                // Both modes read the phone and etCode; loginType picks the request, and any value
                // other than 1 or 2 sends nothing.
                if (loginType == 1) {
                    loginWithSms(
                        binding.etPhone.text.toString().trim(),
                        binding.etCode.text.toString().trim()
                    )
                } else if (loginType == 2) {
                    loginWithPassword(
                        binding.etPhone.text.toString().trim(),
                        binding.etCode.text.toString().trim()
                    )
                }
            }

            R.id.txt_get_code -> {
                val phone = binding.etPhone.text.toString().trim()
                // The agreement is checked before the phone, and only emptiness is tested here,
                // not the 11-character length.
                if (!binding.ivCheck.isSelected) {
                    createToast("请同意协议")
                    return
                }
                if (phone.isEmpty()) {
                    createToast("请输入手机号")
                    return
                }
                sendVerifyCode(phone)
            }

            R.id.ll_phone_login -> {
                loginType = 1
                binding.lineView.visibility = View.VISIBLE
                binding.txtGetCode.visibility = View.VISIBLE
                binding.txtCountry.visibility = View.VISIBLE
                binding.txtPhoneLogin.setTextColor(getColor(R.color.rgb_1A1A1A))
                binding.txtPasswordLogin.setTextColor(getColor(R.color.rgb_666))
                binding.txtPhoneLoginLine.visibility = View.VISIBLE
                binding.txtPasswordLoginLine.visibility = View.GONE
                binding.txtPhoneLogin.typeface = Typeface.DEFAULT_BOLD
                binding.txtPasswordLogin.typeface = Typeface.DEFAULT
                // SMS mode accepts digits only, capped at 6, and shows the resend button and
                // country label.
                binding.etCode.inputType = InputType.TYPE_CLASS_NUMBER
                binding.etCode.filters = arrayOf(InputFilter.LengthFilter(6))
                binding.etCode.hint = "请输入验证码"
                binding.txtChangePassword.visibility = View.GONE
                // Clearing the field fires the etCode watcher, so refreshSubmitState disables
                // login until new input is valid. It also stops a code from carrying over as a
                // password.
                binding.etCode.setText("")
            }

            R.id.ll_password_login -> {
                loginType = 2
                binding.lineView.visibility = View.GONE
                binding.txtGetCode.visibility = View.GONE
                binding.txtCountry.visibility = View.GONE
                binding.txtPasswordLogin.setTextColor(getColor(R.color.rgb_1A1A1A))
                binding.txtPhoneLogin.setTextColor(getColor(R.color.rgb_666))
                binding.txtPhoneLoginLine.visibility = View.GONE
                binding.txtPasswordLoginLine.visibility = View.VISIBLE
                binding.txtPhoneLogin.typeface = Typeface.DEFAULT
                binding.txtPasswordLogin.typeface = Typeface.DEFAULT_BOLD
                // Password mode masks input and allows up to 20 characters; the code button and
                // country label are hidden.
                binding.etCode.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.etCode.filters = arrayOf(InputFilter.LengthFilter(20))
                binding.txtChangePassword.visibility = View.VISIBLE
                binding.etCode.hint = "请输入密码"
                binding.etCode.setText("")
            }

            // Uses the strictest checks on this screen (agreement, non-empty, exactly 11
            // characters) before opening ChangePasswordActivity with the mobile and type 1.
            R.id.txt_change_password -> {
                if (!binding.ivCheck.isSelected) {
                    createToast("请同意协议")
                    return
                }
                val phone = binding.etPhone.text.toString().trim()
                if (phone.isEmpty()) {
                    createToast("请输入手机号")
                    return
                }
                if (phone.length != 11) {
                    createToast("请输入正确的手机号")
                    return
                }
                val bundle = Bundle()
                bundle.putString("mobile", phone)
                bundle.putInt("type", 1)
                navigateTo(ChangePasswordActivity::class.java, bundle)
            }
        }
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later ticks from touching the binding; unregistering matches the
        // register in initView.
        countDownTimer.cancel()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        // The span offsets below index into this string. The leading sentence is 25 characters, so
        // the first bracketed title spans 25 to 31 and, after the one-character joiner, the second
        // spans 32 to 38. The literal 25 must change whenever the leading sentence does.
        val content =
            "我已年满18周岁，确认自愿使用本服务, 同意并阅读" + "《用户协议》" + "和" + "《隐私政策》"
        val ss = SpannableString(content)
        ss.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // A rapid repeat click reported by ClickUtils.isFastClick is dropped, so one
                    // tap opens one WebViewActivity.
                    if (ClickUtils.isFastClick()) return
                    val toBundle = Bundle()
                    toBundle.putString("POST_URL", "https://live.app.example/protocol/")
                    toBundle.putString("title", "用户协议")
                    toBundle.putString("source", "2")
                    navigateTo(WebViewActivity::class.java, toBundle)
                }
            },
            25,
            25 + "《用户协议》".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Covers the same range and, in updateDrawState, sets the colour to rgb_6119DE and turns
        // the underline off.
        ss.setSpan(
            object : UnderlineSpan() {
                override fun updateDrawState(tp: TextPaint) {
                    tp.color = getColor(R.color.rgb_6119DE)
                    tp.isUnderlineText = false
                }
            },
            25,
            25 + "《用户协议》".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // These bounds are computed from the concatenated pieces rather than a literal, giving 32
        // to 38.
        ss.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (ClickUtils.isFastClick()) {
                        return
                    }
                    val bundle = Bundle().apply {
                        putString("POST_URL", "https://live.app.example/privacy/")
                        putString("title", "隐私政策")
                        putString("source", "2")
                    }
                    navigateTo(WebViewActivity::class.java, bundle)
                }
            },
            ("我已年满18周岁，确认自愿使用本服务, 同意并阅读" + "《用户协议》" + "和").length,
            ("我已年满18周岁，确认自愿使用本服务, 同意并阅读" + "《用户协议》" + "和" + "《隐私政策》").length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
            object : UnderlineSpan() {
                override fun updateDrawState(tp: TextPaint) {
                    tp.color = getColor(R.color.rgb_6119DE)
                    tp.isUnderlineText = false
                }
            },
            ("我已年满18周岁，确认自愿使用本服务, 同意并阅读" + "《用户协议》" + "和").length,
            ("我已年满18周岁，确认自愿使用本服务, 同意并阅读" + "《用户协议》" + "和" + "《隐私政策》").length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.txtContent.text = ss
        // LinkMovementMethod routes taps on the text to the ClickableSpan handlers; without it the
        // titles do not respond.
        binding.txtContent.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun createBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }
}
