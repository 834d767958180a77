/*
 * Exposes login, account and Alipay operations to the UI: each public method hands a
 * LoginRepository call to the inherited request helper and maps the returned Result onto one
 * LiveData stream. Private MutableLiveData fields are written only inside this class and published
 * through read-only LiveData views. Success data goes to the stream for that operation, while
 * Error messages and any other Result case go to the shared _error inherited from BaseViewModel,
 * so one observer of that stream sees failures from every operation. Calls are independent of each
 * other; nothing here orders them or carries state between them.
 */
package com.android.online.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.online.base.BaseViewModel
import com.android.online.bean.LoginResponse
import com.android.online.repository.LoginRepository

/**
 * 登录相关的ViewModel
 */
class LoginViewModel : BaseViewModel() {

    // 仓库
    private val loginRepository = LoginRepository()

    // 提示信息
    private val _messageString = MutableLiveData<String>()
    /**
     * Read-only views like this one let observers subscribe while only this class posts values;
     * the same pairing repeats for every stream below.
     */
    val messageString: LiveData<String> = _messageString

    // 登录响应
    private val _loginResponse = MutableLiveData<LoginResponse>()
    val loginResponse: LiveData<LoginResponse> = _loginResponse

    // 通用字符串结果
    private val _currentString = MutableLiveData<String>()
    /**
     * Written by both changePassword and logout, so an observer cannot tell from the value alone
     * which of the two calls produced it.
     */
    val currentString: LiveData<String> = _currentString

    // 支付宝登录结果
    private val _alipayLoginString = MutableLiveData<String>()
    val alipayLoginString: LiveData<String> = _alipayLoginString

    // 支付宝授权信息
    private val _alipayAuthInfoString = MutableLiveData<String>()
    val alipayAuthInfoString: LiveData<String> = _alipayAuthInfoString

    // 注销结果
    private val _logOffString = MutableLiveData<String>()
    val logOffString: LiveData<String> = _logOffString

    /**
     * 支付宝登录
     */
    fun alipayLogin(authCode: String?) {
        // request receives the repository call, a handler for its Result and a handler for an
        // error message; here both handlers send failures to _error.
        request(
            { loginRepository.alipayLogin(authCode) },
            { result ->
                when (result) {
                    is com.android.online.network.Result.Success -> {
                        // postValue can be called from any thread; if two posts arrive before the
                        // main thread runs, observers may see only the later value.
                        _alipayLoginString.postValue(result.data)
                    }

                    is com.android.online.network.Result.Error -> {
                        _error.postValue(result.message)
                    }

                    else -> {
                        // Any Result that is neither Success nor Error ends up here with a fixed
                        // generic message rather than one from the server.
                        _error.postValue("操作失败")
                    }
                }
            },
            { errorMsg ->
                _error.postValue(errorMsg)
            }
        )
    }

    /**
     * 修改密码
     */
    fun changePassword(params: Map<String, String>?) {
        request(
            { loginRepository.changePassword(params) },
            { result ->
                when (result) {
                    is com.android.online.network.Result.Success -> {
                        _currentString.postValue(result.data)
                    }

                    is com.android.online.network.Result.Error -> {
                        _error.postValue(result.message)
                    }

                    else -> {
                        _error.postValue("操作失败")
                    }
                }
            },
            { errorMsg ->
                _error.postValue(errorMsg)
            }
        )
    }

    /**
     * 获取支付宝授权信息
     */
    fun getAlipayAuthInfo() {
        request(
            { loginRepository.getAlipayAuthInfo() },
            { result ->
                when (result) {
                    is com.android.online.network.Result.Success -> {
                        _alipayAuthInfoString.postValue(result.data)
                    }

                    is com.android.online.network.Result.Error -> {
                        _error.postValue(result.message)
                    }

                    else -> {
                        _error.postValue("操作失败")
                    }
                }
            },
            { errorMsg ->
                _error.postValue(errorMsg)
            }
        )
    }

    /**
     * 注销账户
     */
    fun logOff() {
        // Only the repository call and the Result handler are passed here, with no separate
        // error-message handler as in alipayLogin.
        request(
            { loginRepository.logOff() },
            { result ->
                when (result) {
                    is com.android.online.network.Result.Success -> {
                        _logOffString.postValue(result.data)
                    }

                    is com.android.online.network.Result.Error -> {
                        _error.postValue(result.message)
                    }

                    else -> {
                        _error.postValue("操作失败")
                    }
                }
            }
        )
    }

    /**
     * 退出登录
     */
    fun logout() {
        request(
            { loginRepository.logout() },
            { result ->
                when (result) {
                    is com.android.online.network.Result.Success -> {
                        _currentString.postValue(result.data)
                    }

                    is com.android.online.network.Result.Error -> {
                        _error.postValue(result.message)
                    }

                    else -> {
                        _error.postValue("操作失败")
                    }
                }
            },
            { errorMsg ->
                _error.postValue(errorMsg)
            }
        )
    }

    /**
     * 手机号登录
     */
    fun phoneLogin(params: Map<String, String>) {
        request(
            { loginRepository.phoneLogin(params) },
            { result ->
                when (result) {
                    is com.android.online.network.Result.Success -> {
                        // If result.data is null, nothing is posted: loginResponse keeps its
                        // previous value and no error is raised, so the UI sees no change at all.
                        result.data?.let { response ->
                            _loginResponse.postValue(response)
                        }
                    }

                    is com.android.online.network.Result.Error -> {
                        _error.postValue(result.message)
                    }

                    else -> {
                        // Both login methods use a login-specific fallback message in place of the
                        // generic one used elsewhere.
                        _error.postValue("登录失败")
                    }
                }
            },
            { errorMsg ->
                _error.postValue(errorMsg)
            }
        )
    }

    /**
     * 发送验证码
     */
    fun sendCode(params: Map<String, String>?) {
        request(
            { loginRepository.sendCode(params) },
            { result ->
                when (result) {
                    is com.android.online.network.Result.Success -> {
                        // The result of sending a code goes to messageString, which no other
                        // method in this class writes.
                        _messageString.postValue(result.data)
                    }

                    is com.android.online.network.Result.Error -> {
                        _error.postValue(result.message)
                    }

                    else -> {
                        _error.postValue("操作失败")
                    }
                }
            }
        )
    }

    /**
     * 短信登录
     */
    fun smsLogin(params: Map<String, String>?) {
        // Works like phoneLogin but takes nullable params and passes no error-message handler; it
        // posts to the same loginResponse stream, so one observer handles both login paths the
        // same way.
        request(
            { loginRepository.smsLogin(params) },
            { result ->
                when (result) {
                    is com.android.online.network.Result.Success -> {
                        result.data?.let { response ->
                            _loginResponse.postValue(response)
                        }
                    }

                    is com.android.online.network.Result.Error -> {
                        _error.postValue(result.message)
                    }

                    else -> {
                        _error.postValue("登录失败")
                    }
                }
            }
        )
    }
}
