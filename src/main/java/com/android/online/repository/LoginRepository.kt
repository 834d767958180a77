/*
 * Turns each login-related ApiService endpoint into a suspend function that returns a Result.
 * Every method takes the same path: it calls the endpoint with its arguments unchanged, passes the
 * reply through handleResponse, casts that reply to ApiResponse of the payload type, and lets
 * safeApiResponse from BaseRepository build the Result. The methods share only the apiService
 * reference and keep no other state, so this class puts no order on their calls.
 */
package com.android.online.repository

import com.android.online.base.BaseRepository
import com.android.online.bean.LoginResponse
import com.android.online.network.ApiClient
import com.android.online.network.ApiResponse
import com.android.online.network.ApiService
import com.android.online.network.Result

/**
 * Login Repository
 * Data layer for login related operations
 *
 * Uses Result<T> for consistent error handling
 */
class LoginRepository : BaseRepository() {

    /**
     * Read from ApiClient once, when the repository is constructed, and every method below goes
     * through this same instance.
     */
    private val apiService: ApiService = ApiClient.apiService

    /**
     * 发送验证码
     */
    suspend fun sendCode(params: Map<String, String>?): Result<String?> = safeApiResponse {
        // At runtime the cast checks only the raw ApiResponse class, because the String? type
        // argument is erased.
        apiService.sendCode(params).handleResponse() as ApiResponse<String?>
    }

    /**
     * 手机号登录
     */
    suspend fun phoneLogin(params: Map<String, String>?): Result<LoginResponse?> = safeApiResponse {
        apiService.phoneLogin(params).handleResponse() as ApiResponse<LoginResponse?>
    }

    /**
     * 获取支付宝授权信息
     */
    suspend fun getAlipayAuthInfo(): Result<String?> = safeApiResponse {
        apiService.getAlipayAuthInfo().handleResponse() as ApiResponse<String?>
    }

    /**
     * 支付宝登录
     */
    suspend fun alipayLogin(authCode: String?): Result<String?> = safeApiResponse {
        apiService.alipayLogin(authCode).handleResponse() as ApiResponse<String?>
    }

    /**
     * 退出登录
     */
    suspend fun logout(): Result<String?> = safeApiResponse {
        apiService.logout().handleResponse() as ApiResponse<String?>
    }

    /**
     * Change user password
     */
    suspend fun changePassword(params: Map<String, String>?): Result<String?> = safeApiResponse {
        apiService.changePassword(params).handleResponse() as ApiResponse<String?>
    }

    /**
     * 短信验证码登录
     */
    suspend fun smsLogin(params: Map<String, String>?): Result<LoginResponse?> = safeApiResponse {
        apiService.smsLogin(params).handleResponse() as ApiResponse<LoginResponse?>
    }

    /**
     * 用户注销
     */
    suspend fun logOff(): Result<String?> = safeApiResponse {
        apiService.logOff().handleResponse() as ApiResponse<String?>
    }
}
