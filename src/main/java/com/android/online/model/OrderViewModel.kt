/*
 * Exposes order actions (buying, cancelling, paying, receiving, deleting, refunding) and order,
 * refund and logistics queries to the UI as LiveData, with one read-only stream per result kind.
 * Each public method passes one repository call to the inherited request helper. In its success
 * callback it branches on the returned Result: a Success has its data cast to the stream's type
 * and posted, an Error posts its message to the inherited _error stream, and any other Result
 * posts the localized operation_failed string. Several methods share one stream, so an observer of
 * orderString or expressResponse cannot tell which call produced a value.
 */
package com.android.online.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.online.App
import com.android.online.R
import com.android.online.base.BaseViewModel
import com.android.online.bean.BuyRequest
import com.android.online.bean.ExpressResponse
import com.android.online.bean.OrderDetail
import com.android.online.bean.OrderInfo
import com.android.online.bean.OrderListResponse
import com.android.online.bean.PaymentDataResponse
import com.android.online.bean.RefundDetailResponse
import com.android.online.bean.RefundRequest
import com.android.online.network.Result
import com.android.online.repository.OrderRepository

/**
 * 订单ViewModel，用于处理订单相关的数据请求
 * 包括订单购买、支付、物流查询等多种功能的封装
 */
class OrderViewModel : BaseViewModel() {
    /**
     * Created once per view model; each public method below calls exactly one of its functions and
     * nothing else reaches the network from here.
     */
    private val orderRepository = OrderRepository()

    // 订单操作结果，使用String类型
    private val _orderString = MutableLiveData<String>()
    /**
     * Fed by seven methods: buy, buyAssemble, buyPoints, cartBuy, cancelOrder, confirmDelivery and
     * refundApply. The getter returns the same MutableLiveData under the read-only LiveData type,
     * so only this class can post to it.
     */
    val orderString: LiveData<String> get() = _orderString

    // 收货操作结果，使用String类型
    private val _receiptString = MutableLiveData<String>()
    /**
     * Only receipt posts here, while confirmDelivery, whose doc describes the same action, posts
     * to orderString instead, so observers of one stream never see results of the other.
     */
    val receiptString: LiveData<String> get() = _receiptString

    // 删除操作结果，使用String类型
    private val _deleteString = MutableLiveData<String>()
    /**
     * Only deleteOrder writes here, which keeps deletion results apart from the order actions that
     * share orderString.
     */
    val deleteString: LiveData<String> get() = _deleteString

    // 支付数据响应
    private val _paymentDataResponse = MutableLiveData<PaymentDataResponse>()
    /**
     * Set only by toPay; pay posts an OrderInfo to orderInfo instead.
     */
    val paymentDataResponse: LiveData<PaymentDataResponse> get() = _paymentDataResponse

    // 订单信息
    private val _orderInfo = MutableLiveData<OrderInfo>()
    /**
     * Set only by pay, from a Success whose data is cast to OrderInfo.
     */
    val orderInfo: LiveData<OrderInfo> get() = _orderInfo

    // 订单列表响应
    private val _orderListResponse = MutableLiveData<OrderListResponse>()
    /**
     * Set only by getOrderList; each response replaces the previous value whole.
     */
    val orderListResponse: LiveData<OrderListResponse> get() = _orderListResponse

    // 订单详情响应
    private val _orderDetail = MutableLiveData<OrderDetail>()
    /**
     * Set only by getOrderDetail.
     */
    val orderDetail: LiveData<OrderDetail> get() = _orderDetail

    // 退货详情响应
    private val _refundDetailResponse = MutableLiveData<RefundDetailResponse>()
    /**
     * Set only by getRefundDetail.
     */
    val refundDetailResponse: LiveData<RefundDetailResponse> get() = _refundDetailResponse

    // 物流信息响应
    private val _expressResponse = MutableLiveData<ExpressResponse>()
    /**
     * Shared by getExpress and getMultiExpress, which both cast their data to ExpressResponse, so
     * a value here does not record which of the two calls produced it.
     */
    val expressResponse: LiveData<ExpressResponse> get() = _expressResponse

    /**
     * 发起购买请求
     * @param params 购买请求参数（BuyRequest类型）
     */
    fun buy(params: BuyRequest) {
        // The unchecked cast result.data as String relies on orderRepository.buy placing a String
        // inside Success; any other type would throw at this cast. postValue keeps only the latest
        // pending value. For example, if buy and cancelOrder both post before the main thread
        // dispatches, an observer of orderString receives only the later string.
        request(
            block = { orderRepository.buy(params) },
            success = { result ->
                when (result) {
                    is Result.Success<*> -> _orderString.postValue(result.data as String)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        )
    }

    /**
     * 发起拼团购买请求
     * @param params 购买请求参数（BuyRequest类型）
     */
    fun buyAssemble(params: BuyRequest) {
        // Handled exactly like buy, only through the repository's buyAssemble call; the result
        // lands in the same orderString stream, so an observer reacts alike to group and ordinary
        // purchases.
        request(
            block = { orderRepository.buyAssemble(params) },
            success = { result ->
                when (result) {
                    is Result.Success<*> -> _orderString.postValue(result.data as String)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        )
    }

    /**
     * 发起积分购买请求
     * @param params 购买请求参数（BuyRequest类型）
     */
    fun buyPoints(params: BuyRequest) {
        // Same branching as buy, through buyPoints; a points purchase is also reported through
        // orderString and cannot be told apart there from other purchases.
        request(
            block = { orderRepository.buyPoints(params) },
            success = { result ->
                when (result) {
                    is Result.Success<*> -> _orderString.postValue(result.data as String)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        )
    }

    /**
     * 取消订单请求
     * @param params 取消订单的参数（Map<String, String>类型）
     */
    fun cancelOrder(params: Map<String, String>?) {
        // params may be null and is forwarded unchanged; how a null or empty map is treated is up
        // to orderRepository.cancelOrder.
        request(
            block = { orderRepository.cancelOrder(params) },
            success = { result ->
                when (result) {
                    is Result.Success<*> -> _orderString.postValue(result.data as String)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        )
    }

    /**
     * 购物车购买请求
     * @param params 购买请求参数（BuyRequest类型）
     */
    fun cartBuy(params: BuyRequest) {
        // Cart purchases use the same BuyRequest type and the same orderString stream as single
        // purchases; only the repository call differs.
        request(
            block = { orderRepository.cartBuy(params) },
            success = { result ->
                when (result) {
                    is Result.Success<*> -> _orderString.postValue(result.data as String)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        )
    }

    /**
     * 确认收货请求
     * @param params 确认收货的参数（Map<String, String>类型）
     */
    fun confirmDelivery(params: Map<String, String>?) {
        // Success goes to orderString, not receiptString, so a screen waiting on receiptString is
        // not notified by this method.
        request(
            block = { orderRepository.confirmDelivery(params) },
            success = { result ->
                when (result) {
                    is Result.Success<*> -> _orderString.postValue(result.data as String)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        )
    }

    /**
     * 删除订单请求
     * @param params 删除订单的参数（Map<String, String>类型）
     */
    fun deleteOrder(params: Map<String, String>?) {
        // Failures go to the inherited _error stream, which every method here shares, while
        // success goes to deleteString alone.
        request(
            block = { orderRepository.deleteOrder(params) },
            success = { result ->
                when (result) {
                    is Result.Success<*> -> _deleteString.postValue(result.data as String)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        )
    }

    /**
     * 获取物流信息请求
     * @param params 获取物流信息的参数（Map<String, String>类型）
     */
    fun getExpress(params: Map<String, String>?) {
        // A Success must carry an ExpressResponse for the cast to hold; the value overwrites
        // whatever getMultiExpress posted earlier.
        request(
            block = { orderRepository.getExpress(params) },
            success = { result ->
                when (result) {
                    is Result.Success<*> -> _expressResponse.postValue(result.data as ExpressResponse)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        )
    }

    /**
     * 获取多个物流信息请求
     * @param params 获取物流信息的参数（Map<String, String>类型）
     */
    fun getMultiExpress(params: Map<String, String>?) {
        // Writes the same expressResponse stream as getExpress, so the last of the two calls to
        // post decides what observers see.
        request(
            block = { orderRepository.getMultiExpress(params) },
            success = { result ->
                when (result) {
                    is Result.Success<*> -> _expressResponse.postValue(result.data as ExpressResponse)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        )
    }

    /**
     * 获取订单列表请求
     * @param params 获取订单列表的参数（Map<String, String>类型）
     */
    fun getOrderList(params: Map<String, String>?) {
        // Each Success replaces the entire OrderListResponse; nothing here appends to earlier
        // results, so any accumulation across calls must happen in the observer.
        request(
            block = { orderRepository.getOrderList(params) },
            success = { result ->
                when (result) {
                    is Result.Success<*> -> _orderListResponse.postValue(result.data as OrderListResponse)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        )
    }

    /**
     * 获取退货详情请求
     * @param params 获取退货详情的参数（Map<String, String>类型）
     */
    fun getRefundDetail(params: Map<String, String>?) {
        // The nullable params map is forwarded as is; on Success the data is cast to
        // RefundDetailResponse and posted.
        request(
            block = { orderRepository.getRefundDetail(params) },
            success = { result ->
                when (result) {
                    is Result.Success<*> -> _refundDetailResponse.postValue(result.data as RefundDetailResponse)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        )
    }

    /**
     * 发起支付请求
     * @param params 支付请求的参数（Map<String, String>类型）
     */
    fun pay(params: Map<String, String>?) {
        // On Success the data is cast to OrderInfo and posted to orderInfo; the payment data
        // object comes from toPay instead.
        request(
            block = { orderRepository.pay(params) },
            success = { result ->
                when (result) {
                    is Result.Success<*> -> _orderInfo.postValue(result.data as OrderInfo)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        )
    }

    /**
     * 确认收货请求
     * @param params 确认收货的参数（Map<String, String>类型）
     */
    fun receipt(params: Map<String, String>?) {
        // The single writer of receiptString; confirmDelivery reports through orderString instead.
        request(
            block = { orderRepository.receipt(params) },
            success = { result ->
                when (result) {
                    is Result.Success<*> -> _receiptString.postValue(result.data as String)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        )
    }

    /**
     * 发起退货申请
     * @param params 退货申请参数（RefundRequest类型）
     */
    fun refundApply(params: RefundRequest?) {
        // The request may be null and is passed through unchanged. A successful refund application
        // posts to orderString together with purchases and cancellations, not to a refund-specific
        // stream.
        request(
            block = { orderRepository.refundApply(params) },
            success = { result ->
                when (result) {
                    is Result.Success<*> -> _orderString.postValue(result.data as String)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        )
    }

    /**
     * 发起支付请求（获取支付数据）
     * @param params 支付请求的参数（Map<String, String>类型）
     */
    fun toPay(params: Map<String, String>?) {
        // On Success the data is cast to PaymentDataResponse and posted to paymentDataResponse,
        // the stream that pay leaves untouched.
        request(
            block = { orderRepository.toPay(params) },
            success = { result ->
                when (result) {
                    is Result.Success<*> -> _paymentDataResponse.postValue(result.data as PaymentDataResponse)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        )
    }

    /**
     * 获取订单详情请求
     * @param params 获取订单详情的参数（Map<String, String>类型）
     */
    fun getOrderDetail(params: Map<String, String>?) {
        // On Success the data is cast to OrderDetail and posted to orderDetail; failures go
        // through the same _error path as every other method.
        request(
            block = { orderRepository.getOrderDetail(params) },
            success = { result ->
                when (result) {
                    is Result.Success<*> -> _orderDetail.postValue(result.data as OrderDetail)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        )
    }
}
