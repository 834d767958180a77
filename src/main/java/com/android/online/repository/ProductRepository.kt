/*
 * Exposes the shop's product, group-buy, points, cart and ordering requests as suspend functions
 * that each return a Result. Every method follows one pattern: it calls the matching ApiService
 * function, passes the response through handleResponse, casts that to an ApiResponse with a
 * nullable payload, and lets safeApiResponse from BaseRepository turn the block into the Result.
 * All methods share one apiService and keep no other state, so they can be called in any order,
 * though only from a coroutine.
 */
package com.android.online.repository

import com.android.online.base.BaseRepository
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
import com.android.online.network.ApiClient
import com.android.online.network.ApiResponse
import com.android.online.network.ApiService
import com.android.online.network.Result

class ProductRepository : BaseRepository() {
    /**
     * Read from ApiClient once, when the repository is built, and reused by every request below.
     */
    private val apiService: ApiService = ApiClient.apiService

    // 获取商品首页数据
    suspend fun getProductHomeData(): Result<ProductHomeResponse> {
        return safeApiResponse {
            // A cast to a generic type is checked at runtime only against ApiResponse, not its
            // type argument, so the payload type here is only what callers rely on later.
            apiService.getProductHomeData().handleResponse() as ApiResponse<ProductHomeResponse?>
        }
    }


    /**
     * The params map, which may be null, goes unchanged to ApiService; building the query is up to
     * the caller.
     */
    suspend fun getProductList(params: Map<String, String>?): Result<ProductResponse> {
        return safeApiResponse {
            apiService.getProductList(params).handleResponse() as ApiResponse<ProductResponse?>
        }
    }

    /**
     * 获取可拼团商品
     */
    suspend fun  getAssembleProduct(params: Map<String, String>?): Result<AssembleActiveResponse> {
        return safeApiResponse {
            // The nullable payload type in the cast is the same in every method, so an empty body
            // still fits the cast before safeApiResponse handles it.
            apiService.getAssembleProduct(params).handleResponse() as ApiResponse<AssembleActiveResponse?>
        }
    }

    /**
     * 获取可拼团商品详情
     */
    suspend fun  getAssembleProductDetail(params: Map<String, String>?): Result<AssembleProductDetailResponse> {
        return safeApiResponse {
            apiService.getAssembleProductDetail(params).handleResponse() as ApiResponse<AssembleProductDetailResponse?>
        }
    }

    /**
     * 获取可参与拼团列表
     */
    suspend fun  getAssembleActive(): Result<List<AssembleActiveItem>> {
        return safeApiResponse {
            // The payload is cast as MutableList<AssembleActiveItem>?, and a MutableList is also a
            // List, which fits the declared Result<List<AssembleActiveItem>>.
            apiService.getAssembleActive().handleResponse() as ApiResponse<MutableList<AssembleActiveItem>?>
        }
    }

    /**
     * Points products follow the same list-then-detail pair as the regular and group-buy products
     * above.
     */
    suspend fun getPointsProductList(params: Map<String, String>?): Result<PointsProductResponse> {
        return safeApiResponse {
            apiService.getPointsProductList(params).handleResponse() as ApiResponse<PointsProductResponse?>
        }
    }

    suspend fun getPointsProductDetail(params: Map<String, String>?): Result<PointsProductDetailResponse> {
        return safeApiResponse {
            apiService.getPointsProductDetail(params).handleResponse() as ApiResponse<PointsProductDetailResponse?>
        }
    }

    // 1. 获取商品详情
    suspend fun getProductDetail(params: Map<String, String>?): Result<ProductDetailResponse> {
        return safeApiResponse {
            apiService.getProductDetail(params).handleResponse() as ApiResponse<ProductDetailResponse?>
        }
    }

    // 2. 获取商品分类列表
    suspend fun getCategoryList(): Result<CategoryResponse> {
        return safeApiResponse {
            apiService.getCategoryList().handleResponse() as ApiResponse<CategoryResponse?>
        }
    }

    suspend fun subCart(params: Map<String, String>?): Result<String> {
        return safeApiResponse {
            // Only a String payload is expected back, so callers get no updated cart from this
            // request.
            apiService.subCart(params).handleResponse() as ApiResponse<String?>
        }
    }

    // 4. 获取购物车列表
    suspend fun getCartList(params: Map<String, String>?): Result<CartResponse> {
        return safeApiResponse {
            apiService.getCartList(params).handleResponse() as ApiResponse<CartResponse?>
        }
    }

    // 5. 立即购买
    suspend fun toBuy(params: Map<String, String>?): Result<OrderResponse> {
        return safeApiResponse {
            // toBuy, toBuyAssemble, toBuyPoints and toCart all yield an OrderResponse, so one
            // order screen can consume any of them.
            apiService.toBuy(params).handleResponse() as ApiResponse<OrderResponse?>
        }
    }

    // 6. 立即拼团
    suspend fun toBuyAssemble(params: Map<String, String>?): Result<OrderResponse> {
        return safeApiResponse {
            apiService.toBuyAssemble(params).handleResponse() as ApiResponse<OrderResponse?>
        }
    }

    suspend fun toBuyPoints(params: Map<String, String>?): Result<OrderResponse> {
        return safeApiResponse {
            apiService.toBuyPoints(params).handleResponse() as ApiResponse<OrderResponse?>
        }
    }

    // 7. 进入购物车结算
    suspend fun toCart(params: Map<String, String>?): Result<OrderResponse> {
        return safeApiResponse {
            apiService.toCart(params).handleResponse() as ApiResponse<OrderResponse?>
        }
    }

    // 8. 删除购物车
    suspend fun deleteCart(params: Map<String, String>?): Result<String> {
        return safeApiResponse {
            // Like subCart and addCart, this cart change returns only a String payload; callers
            // that need the new contents must request getCartList again.
            apiService.deleteCart(params).handleResponse() as ApiResponse<String?>
        }
    }

    // 9. 增加购物车数量
    suspend fun addCart(params: Map<String, String>?): Result<String> {
        return safeApiResponse {
            apiService.addCart(params).handleResponse() as ApiResponse<String?>
        }
    }
}
