/*
 * Exposes address operations to the UI as read-only LiveData, backed by an AddressRepository. Each
 * public method hands a repository call to the inherited request helper and then routes the
 * outcome. A Result.Success payload is posted to the matching stream. Result.Error messages, any
 * other Result variant, and messages from the onError path all go to the shared _error stream from
 * BaseViewModel. Add, delete and edit all post their success string to the same currentString, so
 * an observer cannot tell which one finished unless it tracks what it last called.
 */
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

class AddressViewModel : BaseViewModel() {
    /**
     * Every method below calls into this one repository, and it is the only collaborator the class
     * holds.
     */
    private val addressRepository = AddressRepository()
    /**
     * Mutable backing field kept private, so only this class can publish lists while the UI sees
     * the read-only addressList.
     */
    private val _addressList = MutableLiveData<AddressResponse>()

    val addressList: LiveData<AddressResponse> get() = _addressList

    /**
     * Shared by addAddress, deleteAddress and editAddress, so a newer success string overwrites
     * the older one.
     */
    private val _currentString = MutableLiveData<String>()
    val currentString: LiveData<String> get() = _currentString

    private val _regionResponse = MutableLiveData<RegionResponse>()
    val regionResponse: LiveData<RegionResponse> get() = _regionResponse


    /**
     * params may be null and is passed unchanged to the repository, so any checking of its keys
     * happens there.
     */
    fun addAddress(params: Map<String, String>?) {
        request(
            block = {
                addressRepository.addAddress(params)
            },
            success = { result ->
                when (result) {
                    is Result.Success -> {
                        // postValue works from any thread, but several quick posts before the main
                        // thread runs may reach observers only as the last value.
                        _currentString.postValue(result.data)
                    }

                    is Result.Error -> {
                        _error.postValue(result.message)
                    }

                    else -> {
                        // Any Result subtype other than Success or Error falls back to the
                        // localized operation_failed string from the application instance.
                        _error.postValue(App.instance.getString(R.string.operation_failed))
                    }
                }
            },
            onError = { errorMsg ->
                _error.postValue(errorMsg)
            }
        )
    }

    /**
     * Follows the same flow as addAddress, and its success string lands in the same currentString.
     */
    fun deleteAddress(params: Map<String, String>?) {
        request(
            block = {
                addressRepository.deleteAddress(params)
            },
            success = { result ->
                when (result) {
                    is Result.Success -> {
                        _currentString.postValue(result.data)
                    }

                    is Result.Error -> {
                        _error.postValue(result.message)
                    }

                    else -> {
                        _error.postValue(App.instance.getString(R.string.operation_failed))
                    }
                }
            },
            onError = { errorMsg ->
                _error.postValue(errorMsg)
            }
        )
    }

    /**
     * Follows the same flow as addAddress, and its success string lands in the same currentString.
     */
    fun editAddress(params: Map<String, String>?) {
        request(
            block = {
                addressRepository.editAddress(params)
            },
            success = { result ->
                when (result) {
                    is Result.Success -> {
                        _currentString.postValue(result.data)
                    }

                    is Result.Error -> {
                        _error.postValue(result.message)
                    }

                    else -> {
                        _error.postValue(App.instance.getString(R.string.operation_failed))
                    }
                }
            },
            onError = { errorMsg ->
                _error.postValue(errorMsg)
            }
        )
    }

    /**
     * Takes no parameters, and its success goes to regionResponse rather than currentString.
     */
    fun getRegion() {
        request(
            block = {
                addressRepository.getRegion()
            },
            success = { result ->
                when (result) {
                    is Result.Success -> {
                        _regionResponse.postValue(result.data)
                    }

                    is Result.Error -> {
                        _error.postValue(result.message)
                    }

                    else -> {
                        _error.postValue(App.instance.getString(R.string.operation_failed))
                    }
                }
            },
            onError = { errorMsg ->
                _error.postValue(errorMsg)
            }
        )
    }

    /**
     * Each success replaces the whole AddressResponse in addressList, with nothing merged from
     * earlier results.
     */
    fun getAddressList(params: Map<String, String>?) {
        request(
            block = {
                addressRepository.getAddressList(params)
            },
            success = { result ->
                when (result) {
                    is Result.Success -> {
                        _addressList.postValue(result.data)
                    }

                    is Result.Error -> {
                        _error.postValue(result.message)
                    }

                    else -> {
                        _error.postValue(App.instance.getString(R.string.operation_failed))
                    }
                }
            },
            onError = { errorMsg ->
                _error.postValue(errorMsg)
            }
        )
    }
}
