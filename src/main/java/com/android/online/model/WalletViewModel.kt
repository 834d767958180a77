/*
 * Exposes three wallet record lists (commission, points and recharge) as read-only LiveData for
 * the UI to observe. Each fetch method passes a repository call to the inherited request helper.
 * Its callback routes a Success payload into the matching private MutableLiveData and anything
 * else into the shared _error stream. The optional query map goes straight through to the
 * repository unchanged.
 */
package com.android.online.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.online.App
import com.android.online.R
import com.android.online.base.BaseViewModel
import com.android.online.bean.CommissionLogsResponse
import com.android.online.bean.PointsLogResponse
import com.android.online.bean.RechargeResponse
import com.android.online.network.Result
import com.android.online.repository.WalletRepository

class WalletViewModel : BaseViewModel() {
    private val walletRepository = WalletRepository()

    /**
     * Private mutable backing field that only this class writes; observers get the read-only view
     * declared below it.
     */
    private val _rechargeResponse = MutableLiveData<RechargeResponse>()
    val rechargeResponse: LiveData<RechargeResponse> = _rechargeResponse

    private val _pointsLogResponse = MutableLiveData<PointsLogResponse>()
    val pointsLogResponse: LiveData<PointsLogResponse> = _pointsLogResponse

    private val _commissionLogsResponse = MutableLiveData<CommissionLogsResponse>()
    val commissionLogsResponse: LiveData<CommissionLogsResponse> = _commissionLogsResponse

    fun getCommissionLogs(params: Map<String, String>?) {
        request({ walletRepository.getCommissionLogs(params) },
            {
                // Result is sealed with Success, Error and Loading, so the else branch catches
                // only Loading and reports it as a generic localized failure. postValue works off
                // the main thread, but if several values are posted before the main thread runs,
                // observers see only the last one.
                when (it) {
                    is Result.Success -> _commissionLogsResponse.postValue(it.data)
                    is Result.Error -> _error.postValue(it.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            })
    }

    fun getPointsLog(params: Map<String, String>?) {
        request({ walletRepository.getPointsLog(params) },
            {
                when (it) {
                    is Result.Success<PointsLogResponse> -> _pointsLogResponse.postValue(it.data)
                    is Result.Error -> _error.postValue(it.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            })
    }

    fun getRechargeLog(params: Map<String, String>?) {
        request({ walletRepository.getRechargeLog(params) },
            {
                when (it) {
                    is Result.Success<RechargeResponse> -> _rechargeResponse.postValue(it.data)
                    is Result.Error -> _error.postValue(it.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            })
    }
}
