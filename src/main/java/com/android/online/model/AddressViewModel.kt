package com.android.online.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.online.App
import com.android.online.R
import com.android.online.base.BaseViewModel
import com.android.online.bean.AddressResponse
import com.android.online.bean.RegionResponse
import com.android.online.network.Result
import com.android.online.repository.AddressRepository

/**
 * Every request routes failures to the inherited _error, whether from a Result.Error, an unmatched
 * Result or the onError callback.
 */
class AddressViewModel : BaseViewModel() {
    private val addressRepository = AddressRepository()
    private val _addressList = MutableLiveData<AddressResponse>()

    /**
     * Only read-only LiveData views are exposed, so values are set only inside this class.
     */
    val addressList: LiveData<AddressResponse> get() = _addressList

    /**
     * Add, delete and edit all publish to this one stream, so an observer cannot tell which
     * operation produced a value.
     */
    private val _currentString = MutableLiveData<String>()
    val currentString: LiveData<String> get() = _currentString

    private val _regionResponse = MutableLiveData<RegionResponse>()
    val regionResponse: LiveData<RegionResponse> get() = _regionResponse


    fun addAddress(params: Map<String, String>?) {
        request(
            block = {
                addressRepository.addAddress(params)
            },
            onSuccess = { result ->
                when (result) {
                    is Result.Success -> {
                        _currentString.p(result.data)
                    }

                    is Result.Error -> {
                        _error.p(result.message)
                    }

                    else -> {
                        // Any Result case other than Success or Error falls back to the generic
                        // operation_failed string.
                        _error.p(App.instance.getString(R.string.operation_failed))
                    }
                }
            },
            onError = { errorMsg ->
                _error.p(errorMsg)
            }
        )
    }

    fun deleteAddress(params: Map<String, String>?) {
        request(
            block = {
                addressRepository.deleteAddress(params)
            },
            onSuccess = { result ->
                when (result) {
                    is Result.Success -> {
                        _currentString.p(result.data)
                    }

                    is Result.Error -> {
                        _error.p(result.message)
                    }

                    else -> {
                        _error.p(App.instance.getString(R.string.operation_failed))
                    }
                }
            },
            onError = { errorMsg ->
                _error.p(errorMsg)
            }
        )
    }

    fun editAddress(params: Map<String, String>?) {
        request(
            block = {
                addressRepository.editAddress(params)
            },
            onSuccess = { result ->
                when (result) {
                    is Result.Success -> {
                        _currentString.p(result.data)
                    }

                    is Result.Error -> {
                        _error.p(result.message)
                    }

                    else -> {
                        _error.p(App.instance.getString(R.string.operation_failed))
                    }
                }
            },
            onError = { errorMsg ->
                _error.p(errorMsg)
            }
        )
    }

    /**
     * Takes no params; the fetched regions go to regionResponse rather than _currentString.
     */
    fun getRegion() {
        request(
            block = {
                addressRepository.getRegion()
            },
            onSuccess = { result ->
                when (result) {
                    is Result.Success -> {
                        _regionResponse.p(result.data)
                    }

                    is Result.Error -> {
                        _error.p(result.message)
                    }

                    else -> {
                        _error.p(App.instance.getString(R.string.operation_failed))
                    }
                }
            },
            onError = { errorMsg ->
                _error.p(errorMsg)
            }
        )
    }

    /**
     * params may be null and is handed to the repository unchanged; the list lands in addressList.
     */
    fun getAddressList(params: Map<String, String>?) {
        request(
            block = {
                addressRepository.getAddressList(params)
            },
            onSuccess = { result ->
                when (result) {
                    is Result.Success -> {
                        _addressList.p(result.data)
                    }

                    is Result.Error -> {
                        _error.p(result.message)
                    }

                    else -> {
                        _error.p(App.instance.getString(R.string.operation_failed))
                    }
                }
            },
            onError = { errorMsg ->
                _error.p(errorMsg)
            }
        )
    }
}
