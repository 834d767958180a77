/*
 * Loads product, cart, points-product, assemble and order data from a ProductRepository and
 * exposes each result to the UI as read-only LiveData. Each public method passes one repository
 * call to the request helper, and its callback sorts the returned Result: Success data goes to one
 * private MutableLiveData, an Error message goes to the shared _error, and any other Result case
 * posts a fixed localized failure text. Several methods write to the same holder, so observers of
 * cartString, orderResponse and the error stream get the latest posted value from whichever call
 * finished last. The methods need no call order, and their only state is these holders.
 */
package com.android.online.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.online.App
import com.android.online.R
import com.android.online.base.BaseViewModel
import com.android.online.bean.AssembleActiveItem
import com.android.online.bean.AssembleActiveResponse
import com.android.online.bean.AssembleProductDetailResponse
import com.android.online.bean.CartResponse
import com.android.online.bean.CategoryResponse
import com.android.online.bean.OrderResponse
import com.android.online.bean.PointsProductDetailResponse
import com.android.online.bean.PointsProductResponse
import com.android.online.bean.ProductDetailResponse
import com.android.online.bean.ProductHomeResponse
import com.android.online.bean.ProductResponse
import com.android.online.network.Result
import com.android.online.repository.ProductRepository

class ProductViewModel : BaseViewModel() {
    /**
     * One repository instance per ViewModel, built directly here. Every method below sends its
     * request through it.
     */
    private val productRepository = ProductRepository()
    
    // 商品列表
    private val _productList = MutableLiveData<ProductResponse>()
    /**
     * Each pair below keeps the MutableLiveData private so only this class posts values, while
     * views observe the read-only LiveData view of the same object. A newly active observer gets
     * the latest value again, for example after a configuration change.
     */
    val productList: LiveData<ProductResponse> = _productList
    
    // 商品详情
    private val _productDetail = MutableLiveData<ProductDetailResponse>()
    val productDetail: LiveData<ProductDetailResponse> = _productDetail
    
    // 购物车操作结果
    private val _cartString = MutableLiveData<String>()
    /**
     * Written by addCart, deleteCart and subCart alike. An observer cannot tell from the string
     * alone which of the three operations produced it.
     */
    val cartString: LiveData<String> = _cartString
    
    // 购物车列表
    private val _cartResponse = MutableLiveData<CartResponse>()
    val cartResponse: LiveData<CartResponse> = _cartResponse
    
    // 订单结果
    private val _orderResponse = MutableLiveData<OrderResponse>()
    /**
     * Shared by toBuy, toBuyAssemble, toBuyPoints and toCart. A screen that triggers more than one
     * of them sees only the most recently posted order.
     */
    val orderResponse: LiveData<OrderResponse> = _orderResponse
    
    // 积分商品列表
    private val _pointsProductResponse = MutableLiveData<PointsProductResponse>()
    val pointsProductResponse: LiveData<PointsProductResponse> = _pointsProductResponse
    
    // 积分商品详情
    private val _pointsProductDetailResponse = MutableLiveData<PointsProductDetailResponse>()
    val pointsProductDetailResponse: LiveData<PointsProductDetailResponse> = _pointsProductDetailResponse
    
    // 拼团商品详情
    private val _assembleProductDetailResponse = MutableLiveData<AssembleProductDetailResponse>()
    val assembleProductDetailResponse: LiveData<AssembleProductDetailResponse> = _assembleProductDetailResponse

    private val _categoryResponse = MutableLiveData<CategoryResponse>()
    /**
     * Filled only by getCategoryList. It has no value until that call succeeds.
     */
    val categoryResponse: LiveData<CategoryResponse> = _categoryResponse

    private val _productHomeResponse = MutableLiveData<ProductHomeResponse>()
    /**
     * Filled only by getProductHomeData.
     */
    val productHomeResponse: LiveData<ProductHomeResponse> = _productHomeResponse

    // 拼团活动数据
    private val _assembleActiveResponse = MutableLiveData<AssembleActiveResponse>()
    /**
     * Filled by getAssembleProduct, not by getAssembleActive.
     */
    val assembleActiveResponse: LiveData<AssembleActiveResponse> = _assembleActiveResponse

    // 拼团活动列表
    private val _assembleActiveList = MutableLiveData<List<AssembleActiveItem>>()
    /**
     * Filled by getAssembleActive with the plain list from the repository, not a wrapping response
     * object.
     */
    val assembleActiveList: LiveData<List<AssembleActiveItem>> = _assembleActiveList


    /**
     * The params map goes to the repository unchanged, including when it is null. Every method
     * below repeats this request/when pattern and differs only in the repository call and the
     * target holder.
     */
    fun addCart(params: Map<String, String>?) {
        request(
            {productRepository.addCart(params)}
        ) {result ->
            when (result) {
                is Result.Success -> {
                    // postValue may be called off the main thread. If two values are posted before
                    // the main thread runs, observers get only the later one.
                    _cartString.postValue(result.data)
                }
                is Result.Error -> {
                    // The error text comes straight from Result.Error. It shares _error with every
                    // other method here, so it reveals nothing about which request failed.
                    _error.postValue(result.message)
                }
                else -> {
                    // This is the fallback for any Result subtype other than Success and Error. It
                    // reads the localized string through the application instance, not through an
                    // Activity context.
                    _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        }
    }

    /**
     * The result string lands in the same holder as addCart and subCart.
     */
    fun deleteCart(params: Map<String, String>?) {
        request(
            {productRepository.deleteCart(params)}
        ) {result ->
            when (result) {
                is Result.Success -> {
                    _cartString.postValue(result.data)
                }
                is Result.Error -> {
                    _error.postValue(result.message)
                }
                else -> {
                    _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        }
    }

    /**
     * Takes no parameters. The list it posts replaces any earlier list in assembleActiveList.
     */
    fun getAssembleActive() {
        request(
            {productRepository.getAssembleActive()}
        ) {result ->
            when (result) {
                is Result.Success -> {
                    _assembleActiveList.postValue(result.data)
                }
                is Result.Error -> {
                    _error.postValue(result.message)
                }
                else -> {
                    _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        }
    }

    /**
     * Fills assembleActiveResponse, the single-response holder, from the repository's
     * getAssembleProduct call.
     */
    fun getAssembleProduct(params: Map<String, String>?) {
        request(
            {productRepository.getAssembleProduct(params)}
        ) {result ->
            when (result) {
                is Result.Success -> {
                    _assembleActiveResponse.postValue(result.data)
                }
                is Result.Error -> {
                    _error.postValue(result.message)
                }
                else -> {
                    _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        }
    }
    /**
     * Feeds the assemble detail screen through assembleProductDetailResponse.
     */
    fun getAssembleProductDetail(params: Map<String, String>?) {
        request(
            {productRepository.getAssembleProductDetail(params)}
        ) {result ->
            when (result) {
                is Result.Success -> {
                    _assembleProductDetailResponse.postValue(result.data)
                }
                is Result.Error -> {
                    _error.postValue(result.message)
                }
                else -> {
                    _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        }
    }
    
    /**
     * Fills cartResponse with the full cart. After addCart, subCart or deleteCart succeeds,
     * cartResponse stays unchanged until this method is called again.
     */
    fun getCartList(params: Map<String, String>?) {
        request(
            {productRepository.getCartList(params)}
        ) {result ->
            when (result) {
                is Result.Success -> {
                    _cartResponse.postValue(result.data)
                }
                is Result.Error -> {
                    _error.postValue(result.message)
                }
                else -> {
                    _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        }    
    }

    /**
     * Takes no parameters. It posts the whole category response object as-is.
     */
    fun getCategoryList() {
        request(
            {productRepository.getCategoryList()}
        ) {result ->
            when (result) {
                is Result.Success -> {
                    _categoryResponse.postValue(result.data)
                }
                is Result.Error -> {
                    _error.postValue(result.message)
                }
                else -> {
                    _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        }
    }
    
    /**
     * Fills pointsProductDetailResponse. It does not touch the regular productDetail holder.
     */
    fun getPointsProductDetail(params: Map<String, String>?) {
        request(
            {productRepository.getPointsProductDetail(params)}
        ) {result ->
            when (result) {
                is Result.Success -> {
                    _pointsProductDetailResponse.postValue(result.data)
                }
                is Result.Error -> {
                    _error.postValue(result.message)
                }
                else -> {
                    _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        }
    }
    
    /**
     * Every success replaces the whole posted response, so merging pages is left to the observer.
     */
    fun getPointsProductList(params: Map<String, String>?) {
        request(
            {productRepository.getPointsProductList(params)}
        ) {result ->
            when (result) {
                is Result.Success -> {
                    _pointsProductResponse.postValue(result.data)
                }
                is Result.Error -> {
                    _error.postValue(result.message)
                }
                else -> {
                    _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        }
    }

    /**
     * Takes no parameters. It fills productHomeResponse.
     */
    fun getProductHomeData() {
        request(
            {productRepository.getProductHomeData()}
        ) {result ->
            when (result) {
                is Result.Success -> {
                    _productHomeResponse.postValue(result.data)
                }
                is Result.Error -> {
                    _error.postValue(result.message)
                }
                else -> {
                    _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        }
    }
    
    /**
     * Posts to cartString like addCart. A view that needs fresh cart totals has to call
     * getCartList afterwards.
     */
    fun subCart(params: Map<String, String>?) {
        request(
            {productRepository.subCart(params)}
        ) {result ->
            when (result) {
                is Result.Success -> {
                    _cartString.postValue(result.data)
                }
                is Result.Error -> {
                    _error.postValue(result.message)
                }
                else -> {
                    _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        }
    }
    
    /**
     * Posts an OrderResponse into the holder shared with the other three order methods.
     */
    fun toBuy(params: Map<String, String>?) {
        request(
            {productRepository.toBuy(params)}
        ) {result ->
            when (result) {
                is Result.Success -> {
                    _orderResponse.postValue(result.data)
                }
                is Result.Error -> {
                    _error.postValue(result.message)
                }
                else -> {
                    _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        }
    }
    
    /**
     * Goes to the repository's toBuyAssemble call but posts into the same orderResponse holder as
     * a regular purchase.
     */
    fun toBuyAssemble(params: Map<String, String>?) {
        request(
            {productRepository.toBuyAssemble(params)}
        ) {result ->
            when (result) {
                is Result.Success -> {
                    _orderResponse.postValue(result.data)
                }
                is Result.Error -> {
                    _error.postValue(result.message)
                }
                else -> {
                    _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        }
    }
    
    /**
     * Goes to the repository's toBuyPoints call. The resulting order is indistinguishable from
     * other orders by its holder alone.
     */
    fun toBuyPoints(params: Map<String, String>?) {
        request(
            {productRepository.toBuyPoints(params)}
        ) {result ->
            when (result) {
                is Result.Success -> {
                    _orderResponse.postValue(result.data)
                }
                is Result.Error -> {
                    _error.postValue(result.message)
                }
                else -> {
                    _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        }
    }
    
    /**
     * The repository's toCart call returns an OrderResponse, so its success goes to orderResponse
     * and not to cartString.
     */
    fun toCart(params: Map<String, String>?) {
        request(
            {productRepository.toCart(params)}
        ) {result ->
            when (result) {
                is Result.Success -> {
                    _orderResponse.postValue(result.data)
                }
                is Result.Error -> {
                    _error.postValue(result.message)
                }
                else -> {
                    _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        }
    }
    
    /**
     * Fills productDetail. Each call overwrites the previous product's detail.
     */
    fun getProductDetail(params: Map<String, String>?) {
        request(
            {productRepository.getProductDetail(params)}
        ) {result ->
            when (result) {
                is Result.Success -> {
                    _productDetail.postValue(result.data)
                }
                is Result.Error -> {
                    _error.postValue(result.message)
                }
                else -> {
                    _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        }
    }
    
    /**
     * Fills productList. Each call's success replaces the previously posted list response.
     */
    fun getProductList(params: Map<String, String>?) {
        request(
            { productRepository.getProductList(params) }
        ) { result ->
            when (result) {
                is Result.Success -> {
                    _productList.postValue(result.data)
                }
                is Result.Error -> {
                    _error.postValue(result.message)
                }
                else -> {
                    _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            }
        }
    }
}
