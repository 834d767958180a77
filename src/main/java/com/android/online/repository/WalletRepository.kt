/*
 * Exposes recharge, points and commission log queries as suspend functions that return a Result.
 * Each one passes its params map unchanged to the matching ApiService endpoint, runs
 * handleResponse on the reply, casts it to ApiResponse of the payload type and lets
 * safeApiResponse build the Result. No state besides apiService is kept.
 */
package com.android.online.repository

import com.android.online.base.BaseRepository
import com.android.online.bean.CommissionLogsResponse
import com.android.online.bean.PointsLogResponse
import com.android.online.bean.RechargeResponse
import com.android.online.network.ApiClient
import com.android.online.network.ApiResponse
import com.android.online.network.ApiService
import com.android.online.network.Result

/**
 * Wallet Repository
 * Data layer for wallet related operations
 *
 * Uses Result<T> for consistent error handling
 */
class WalletRepository : BaseRepository() {

    /**
     * Taken from ApiClient when the repository is built and shared by all three methods.
     */
    private val apiService: ApiService = ApiClient.apiService

    /**
     * 获取充值记录
     */
    suspend fun getRechargeLog(params: Map<String, String>?): Result<RechargeResponse> = safeApiResponse {
        apiService.getRechargeLog(params).handleResponse() as ApiResponse<RechargeResponse>
    }

    /**
     * 获取积分记录
     */
    suspend fun getPointsLog(params: Map<String, String>?): Result<PointsLogResponse> = safeApiResponse {
        apiService.getPointsLog(params).handleResponse() as ApiResponse<PointsLogResponse>
    }

    /**
     * 获取佣金记录
     */
    suspend fun getCommissionLogs(params: Map<String, String>?): Result<CommissionLogsResponse?> = safeApiResponse {
        apiService.getCommissionLogs(params).handleResponse() as ApiResponse<CommissionLogsResponse?>
    }
}
