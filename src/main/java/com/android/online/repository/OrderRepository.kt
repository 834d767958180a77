/*
 * Exposes order operations as suspend functions that each return a Result: placing orders from a
 * BuyRequest, cancelling, deleting, confirming delivery, reading details, lists, tracking and
 * refunds, and paying. Every method takes the same path. It calls the matching ApiService method
 * with the caller's parameters unchanged and passes the reply to handleResponse. It then casts
 * that to an ApiResponse of the method's payload type, and safeApiResponse from BaseRepository
 * wraps the block's outcome in a Result. The class keeps no state besides the service reference,
 * and no method relies on another having run first.
 */
package com.android.online.repository

import com.android.online.base.BaseRepository
import com.android.online.bean.BuyRequest
import com.android.online.bean.ExpressResponse
import com.android.online.bean.OrderDetail
import com.android.online.bean.OrderInfo
import com.android.online.bean.OrderListResponse
import com.android.online.bean.PaymentDataResponse
import com.android.online.bean.RefundDetailResponse
import com.android.online.bean.RefundRequest
import com.android.online.network.ApiClient
import com.android.online.network.ApiResponse
import com.android.online.network.ApiService
import com.android.online.network.Result

class OrderRepository : BaseRepository() {
    /**
     * Read once when the repository is constructed, so every call on this instance goes through
     * the same reference.
     */
    private val apiService: ApiService = ApiClient.apiService

    suspend fun buy(params: BuyRequest?): Result<String?> = safeApiResponse {
        // Because of type erasure, this cast checks only that the value is an ApiResponse; the
        // String payload type is not verified at this point.
        handleResponse(apiService.buy(params)) as ApiResponse<String?>
    }

    suspend fun buyAssemble(params: BuyRequest?): Result<String?> = safeApiResponse {
        handleResponse(apiService.buyAssemble(params)) as ApiResponse<String?>
    }

    suspend fun buyPoints(params: BuyRequest?): Result<String?> = safeApiResponse {
        handleResponse(apiService.buyPoints(params)) as ApiResponse<String?>
    }

    /**
     * The nullable map is forwarded as is, so a null argument reaches ApiService without any check
     * here.
     */
    suspend fun cancelOrder(params: Map<String, String>?): Result<String?> = safeApiResponse {
        handleResponse(apiService.cancelOrder(params)) as ApiResponse<String?>
    }

    suspend fun cartBuy(params: BuyRequest?): Result<String?> = safeApiResponse {
        handleResponse(apiService.cartBuy(params)) as ApiResponse<String?>
    }

    suspend fun confirmDelivery(params: Map<String, String>?): Result<String?> = safeApiResponse {
        handleResponse(apiService.confirmDelivery(params)) as ApiResponse<String?>
    }

    suspend fun deleteOrder(params: Map<String, String>?): Result<String?> = safeApiResponse {
        handleResponse(apiService.deleteOrder(params)) as ApiResponse<String?>
    }

    suspend fun getExpress(params: Map<String, String>?): Result<ExpressResponse?> = safeApiResponse {
        handleResponse(apiService.getExpress(params)) as ApiResponse<ExpressResponse?>
    }

    suspend fun getMultiExpress(params: Map<String, String>?): Result<ExpressResponse?> = safeApiResponse {
        handleResponse(apiService.getMultiExpress(params)) as ApiResponse<ExpressResponse?>
    }

    /**
     * Unlike most methods here, this one and getOrderList declare a non-null payload type in their
     * Result.
     */
    suspend fun getOrderDetail(params: Map<String, String>?): Result<OrderDetail> = safeApiResponse {
        handleResponse(apiService.getOrderDetail(params)) as ApiResponse<OrderDetail>
    }

    suspend fun getOrderList(params: Map<String, String>?): Result<OrderListResponse> = safeApiResponse {
        handleResponse(apiService.getOrderList(params)) as ApiResponse<OrderListResponse>
    }

    suspend fun getRefundDetail(params: Map<String, String>?): Result<RefundDetailResponse?> = safeApiResponse {
        handleResponse(apiService.getRefundDetail(params)) as ApiResponse<RefundDetailResponse?>
    }

    suspend fun pay(params: Map<String, String>?): Result<OrderInfo?> = safeApiResponse {
        handleResponse(apiService.pay(params)) as ApiResponse<OrderInfo?>
    }

    suspend fun receipt(params: Map<String, String>?): Result<String?> = safeApiResponse {
        handleResponse(apiService.receipt(params)) as ApiResponse<String?>
    }

    /**
     * Takes a RefundRequest object rather than a string map, as the purchase methods take a
     * BuyRequest.
     */
    suspend fun refundApply(params: RefundRequest?): Result<String?> = safeApiResponse {
        handleResponse(apiService.refundApply(params)) as ApiResponse<String?>
    }

    /**
     * Returns a PaymentDataResponse, whereas pay above yields an OrderInfo.
     */
    suspend fun toPay(params: Map<String, String>?): Result<PaymentDataResponse?> = safeApiResponse {
        handleResponse(apiService.toPay(params)) as ApiResponse<PaymentDataResponse?>
    }
}
