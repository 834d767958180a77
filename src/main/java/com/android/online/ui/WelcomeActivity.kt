/*
 * Decides which screen follows the splash. If isFirst is false, a non-cancellable agreement dialog
 * appears: confirm records acceptance and starts a two-second timer to the login screen, and
 * cancel closes this screen. Once acceptance is recorded, a stored login token triggers a
 * user-info request. Success stores the response in App and opens MainActivity, while a non-empty
 * error opens LoginActivity with type 1. Without a token, the timer runs instead.
 */
package com.android.online.ui

import android.os.CountDownTimer
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.android.online.App
import com.android.online.base.BaseActivity
import com.android.online.bean.UserResponse
import com.android.online.config.BaseConfig
import com.android.online.databinding.ActivityWelcomeBinding
import com.android.online.dialog.UserAgreeDialog
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.UserViewModel
import com.android.online.ui.account.LoginActivity

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {
    private lateinit var userViewModel: UserViewModel

    /**
     * 初始闪屏定时器，延迟跳转到登录页面
     */
    val splashTimer: CountDownTimer = object : CountDownTimer(2000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // 留空方法，可根据需要添加倒计时显示逻辑
        }
        override fun onFinish() {
            navigateTo(LoginActivity::class.java)
            finish()
        }
    }

    override fun initView() {
        userViewModel = ViewModelProvider(this)[UserViewModel::class.java]
        // isFirst returning false means the agreement has not been accepted yet, and
        // setFirst(true) on confirm skips the dialog on later launches.
        if (!BaseConfig.getInstance().isFirst()) {
            val dialog = UserAgreeDialog()
            dialog.isCancelable = false
            dialog.setListener(object : OnConfirmCancelListener {
                override fun onConfirm(model: Any?) {
                    BaseConfig.getInstance().setFirst(true)
                    splashTimer.start()
                }
                override fun onCancel() {
                    finish()
                }
            })
            dialog.show(supportFragmentManager, "userAgreeDialog")
        } else {
            if (BaseConfig.getInstance().getLoginToken().isNotEmpty()) {
                fetchUserInfo()
            } else {
                splashTimer.start()
            }
        }
        userViewModel.userResponse.observe(this) {
            // The non-null assertion means a null user response throws instead of navigating.
            response ->  onLoginSuccess(response!!)
        }
        userViewModel.error.observe(this) { errorMessage -> onLoginError(errorMessage)
        }
    }
    override fun initListener() {
        // 空实现，如果需要可以添加监听器
    }
    override fun initData() {
        // 空实现，如果需要可以添加数据加载逻辑
    }

    override fun createBinding(): ActivityWelcomeBinding {
        return ActivityWelcomeBinding.inflate(layoutInflater)
    }

    /**
     * 在Activity销毁时清理资源
     * 确保CountDownTimer被取消，避免内存泄漏
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onFinish from opening LoginActivity after this screen is gone, for
        // example when the user leaves during the two-second wait.
        splashTimer.cancel()
    }

    /**
     * 通过用户ViewModel获取用户信息
     */
    private fun fetchUserInfo() {
        userViewModel.getUserInfo()
    }

    /**
     * 获取用户信息成功时的处理逻辑
     * @param value 用户响应对象，包含用户信息
     */
    private fun onLoginSuccess(value: UserResponse) {
        App.userResponse = value
        navigateTo(MainActivity::class.java)
        finish()
    }

    /**
     * 获取用户信息失败时的错误处理逻辑
     * @param errorMessage 错误消息
     */
    private fun onLoginError(errorMessage: String?) {
        // A null or empty message is ignored, which leaves this screen in place.
        if (!TextUtils.isEmpty(errorMessage)) {
            navigateWithExtra(LoginActivity::class.java, "type", 1)
            finish()
        }
    }
}
