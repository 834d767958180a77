/*
 * Wraps the address and region endpoints of ApiService, running each call inside the
 * safeApiResponse helper inherited from BaseRepository. Every method forwards its nullable
 * parameter map unchanged, applies handleResponse to the call's result and casts that to an
 * ApiResponse of the body type its caller expects; getRegion is the one call that takes no
 * parameters.
 */
package com.android.online.repository

import com.android.online.base.BaseRepository
import com.android.online.bean.AddressResponse
import com.android.online.bean.RegionResponse
import com.android.online.network.ApiClient
import com.android.online.network.ApiResponse
import com.android.online.network.ApiService

class AddressRepository : BaseRepository() {
    private val apiService: ApiService = ApiClient.apiService

    suspend fun addAddress(params: Map<String, String>?) = safeApiResponse {
        // Generic type arguments are erased, so this cast checks only the ApiResponse class at run
        // time, not the body type.
        apiService.addAddress(params).handleResponse() as ApiResponse<String?>
    }

    suspend fun deleteAddress(params: Map<String, String>?) = safeApiResponse {
        apiService.deleteAddress(params).handleResponse() as ApiResponse<String?>
    }

    suspend fun editAddress(params: Map<String, String>?) = safeApiResponse {
        apiService.editAddress(params).handleResponse() as ApiResponse<String?>
    }

    suspend fun getAddressList(params: Map<String, String>?) = safeApiResponse {
        apiService.getAddressList(params).handleResponse() as ApiResponse<AddressResponse>
    }

    suspend fun getRegion() = safeApiResponse {
        apiService.getRegion().handleResponse() as ApiResponse<RegionResponse?>
    }
}
