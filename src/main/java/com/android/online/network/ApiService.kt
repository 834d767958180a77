/*
 * Declares the Retrofit contract for every backend HTTP call the app makes: accounts, addresses,
 * points, orders and carts, group buys, refunds, messages, invitations, and the live-helper
 * scripts, materials and courses. Retrofit generates the implementation, and each path is resolved
 * against the base URL given to its builder. Every method is a suspend function returning
 * Response<ApiResponse<T>>. A non-2xx status therefore comes back as a Response to inspect rather
 * than an exception, while a network failure is thrown to the calling coroutine. The order flows
 * pair confirm calls that return OrderResponse (toBuy, toCart, toBuyAssemble, toBuyPoints) with
 * submit calls that take a BuyRequest and return a String (buy, cartBuy, buyAssemble, buyPoints).
 */
package com.android.online.network

import com.android.online.bean.AddressResponse
import com.android.online.bean.AssembleActiveItem
import com.android.online.bean.AssembleActiveResponse
import com.android.online.bean.AssembleProductDetailResponse
import com.android.online.bean.AvatarInfo
import com.android.online.bean.BannerResponse
import com.android.online.bean.BindMaterialResponse
import com.android.online.bean.BuyRequest
import com.android.online.bean.CartResponse
import com.android.online.bean.CategoryResponse
import com.android.online.bean.CommissionLogsResponse
import com.android.online.bean.CourseCategoryResponse
import com.android.online.bean.CourseDetailResponse
import com.android.online.bean.CourseResponse
import com.android.online.bean.DeepSeekResponse
import com.android.online.bean.Description
import com.android.online.bean.DouyinResponse
import com.android.online.bean.ExpressResponse
import com.android.online.bean.FeedbackResponse
import com.android.online.bean.GiftResponse
import com.android.online.bean.HelpMessageResponse
import com.android.online.bean.InteractionCategoryRecord
import com.android.online.bean.InteractionCategoryResponse
import com.android.online.bean.InteractionContent
import com.android.online.bean.InteractionMaterialRecord
import com.android.online.bean.InteractionMaterialResponse
import com.android.online.bean.InvitationRecord
import com.android.online.bean.InvitationRecordResponse
import com.android.online.bean.InvitationTeamResponse
import com.android.online.bean.LiveResultResponse
import com.android.online.bean.LoginResponse
import com.android.online.bean.MessageResponse
import com.android.online.bean.OrderDetail
import com.android.online.bean.OrderInfo
import com.android.online.bean.OrderListResponse
import com.android.online.bean.OrderResponse
import com.android.online.bean.PaymentDataResponse
import com.android.online.bean.PointsLogResponse
import com.android.online.bean.PointsProductDetailResponse
import com.android.online.bean.PointsProductResponse
import com.android.online.bean.PointsResponse
import com.android.online.bean.ProductDetailResponse
import com.android.online.bean.ProductHomeResponse
import com.android.online.bean.ProductResponse
import com.android.online.bean.RechargeResponse
import com.android.online.bean.RefundDetailResponse
import com.android.online.bean.RefundRequest
import com.android.online.bean.RegionResponse
import com.android.online.bean.ScriptMaterialsResponse
import com.android.online.bean.ScriptRecord
import com.android.online.bean.ScriptResponse
import com.android.online.bean.SignInResponse
import com.android.online.bean.UpdateResponse
import com.android.online.bean.UserInfo
import com.android.online.bean.UserResponse
import com.android.online.bean.VipGradeResponse
import com.android.online.bean.VipOrderRecord
import com.android.online.bean.VipOrderResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {
    /**
     * 支付宝登录接口
     * @param authCode 支付宝授权码
     */
    @FormUrlEncoded
    @POST("api/front/user/userOpen/alipayLogin")
    suspend fun alipayLogin(@Field("authCode") authCode: String?): Response<ApiResponse<String>>

    /**
     * 手机号登录接口
     * @param params 登录参数字典
     */
    @FormUrlEncoded
    @POST("api/front/user/userOpen/phoneLogin")
    suspend fun phoneLogin(@FieldMap params: Map<String, String>?): Response<ApiResponse<LoginResponse>>

    /**
     * 短信验证码登录接口
     * @param params 登录参数字典
     */
    @FormUrlEncoded
    @POST("api/front/user/userOpen/smsLogin")
    suspend fun smsLogin(@FieldMap params: Map<String, String>?): Response<ApiResponse<LoginResponse>>

    /**
     * 退出接口
     */
    @POST("api/front/user/userOpen/logout")
    suspend fun logout(): Response<ApiResponse<String>>

    /**
     * 注销账户接口
     */
    @POST("api/front/user/user/logOff")
    suspend fun logOff(): Response<ApiResponse<String>>

    /**
     * 获取支付宝授权信息接口
     */
    @GET("api/front/user/userOpen/getAlipayAuthInfo")
    suspend fun getAlipayAuthInfo(): Response<ApiResponse<String>>

    /**
     * 更新用户信息接口
     * @param params 包含更新信息的参数
     */
    @POST("api/front/user/user/updateUserInfo")
    suspend fun updateUserInfo(@Body params: UserInfo?): Response<ApiResponse<String>>
    
    /**
     * 上传图片接口（Multipart）
     * @param file 图片文件
     * @param folderName 文件夹名称
     */
    @Multipart
    @POST("api/front/file/upload/image")
    suspend fun uploadImage(
        @Part file: MultipartBody.Part,
        @Part("iFile") folderName: RequestBody
    ): Response<ApiResponse<AvatarInfo>>

    /**
     * 上传音频接口（Multipart）
     * @param file 音频文件
     * @param folderName 文件夹名称
     */
    @Multipart
    @POST("api/front/file/upload/audio")
    suspend fun uploadAudio(
        @Part file: MultipartBody.Part,
        @Part("iFile") folderName: RequestBody
    ): Response<ApiResponse<AvatarInfo>>
    
    /**
     * 上传视频接口（Multipart）
     * @param file 视频文件
     * @param folderName 文件夹名称
     */
    @Multipart
    @POST("api/front/file/upload/video")
    suspend fun uploadVideo(
        @Part file: MultipartBody.Part,
        @Part("iFile") folderName: RequestBody
    ): Response<ApiResponse<AvatarInfo>>
    
    /**
     * 获取地区数据接口
     * @return 包含地区信息的响应
     */
    @POST("api/front/settings/getRegion")
    suspend fun getRegion(): Response<ApiResponse<RegionResponse>>
    
    /**
     * 新增地址接口
     * @param params 包含地址信息的参数字典，包括consignee、phone、detail、district、isDefault字段
     * @return 包含操作结果的响应
     */
    @POST("api/front/user/address/add")
    suspend fun addAddress(@Body params: Map<String, String>?): Response<ApiResponse<String>>
    
    /**
     * 获取地址列表接口
     * @return 包含地址列表的响应
     */
    @GET("api/front/user/address/lists")
    suspend fun getAddressList(@QueryMap params: Map<String, String>?): Response<ApiResponse<AddressResponse>>
    /**
     * 编辑地址接口
     * @param params 包含地址信息的参数字典，必须包含设置为默认地址的任一地址的ID
     */
    @POST("api/front/user/address/edit")
    suspend fun editAddress(@Body params: Map<String, String>?): Response<ApiResponse<String>>
    
    /**
     * 绑定邀请码接口
     * @param params 包含邀请码的参数字典
     */
    @FormUrlEncoded
    @POST("api/front/user/user/bindInvitation")
    suspend fun bindInvitation(@FieldMap params: Map<String, String>?): Response<ApiResponse<String>>
    /**
     * 获取会员等级列表接口
     * @return 会员等级响应数据
     */
    @GET("api/front/user/user/vipGradeList")
    suspend fun getVipGradeList(): Response<ApiResponse<VipGradeResponse>>
    
    /**
     * 获取会员订单记录接口
     * @param params 请求参数
     * @return 会员订单记录响应数据
     */
    @POST("api/front/user/user/vipOrderRecords")
    suspend fun getVipOrderRecords(@Body params: Map<String, String>?): Response<ApiResponse<VipOrderResponse>>
    
    /**
     * 创建VIP订单接口
     * @param params 请求参数
     * @return VIP订单信息
     */
    @POST("api/front/user/user/createVipOrder")
    suspend fun createVipOrder(@Body params: Map<String, String>?): Response<ApiResponse<VipOrderRecord>>
    
    /**
     * 获取余额变动记录接口
     * @param params 请求参数
     * @return 余额变动记录响应数据
     */
    @POST("api/front/balance/log/lists")
    suspend fun getRechargeLog(@Body params: Map<String, String>?): Response<ApiResponse<RechargeResponse>>
    
    /**
     * 发送验证码接口
     * @param params 请求参数，包含手机号等信息
     * @return 响应数据
     */
    @FormUrlEncoded
    @POST("api/front/user/userOpen/sendCode")
    suspend fun sendCode(@FieldMap params: Map<String, String>?): Response<ApiResponse<String>>
    
    /**
     * 修改密码接口
     * @param params 请求参数，包含手机号、新密码等信息
     * @return 响应数据
     */
    @FormUrlEncoded
    @POST("api/front/user/userOpen/changePassword")
    suspend fun changePassword(@FieldMap params: Map<String, String>?): Response<ApiResponse<String>>
    
    /**
     * 修改支付密码接口
     * @param params 请求参数，包含手机号、新支付密码等信息
     * @return 响应数据
     */
    @POST("api/front/user/user/modifyPayPassword")
    suspend fun changePayPassword(@Body params: Map<String, String>?): Response<ApiResponse<String>>
    
    /**
     * 设置支付密码接口
     * @param params 请求参数，包含手机号、支付密码等信息
     * @return 响应数据
     */
    @POST("api/front/user/user/setPayPassword")
    suspend fun setPayPassword(@Body params: Map<String, String>?): Response<ApiResponse<String>>
    
    /**
     * 忘记支付密码接口
     * @param params 请求参数，包含身份证号、手机号、短信验证码、支付密码等信息
     * @return 响应数据
     */
    @POST("api/front/user/user/forgetPayPassword")
    suspend fun forgotPayPassword(@Body params: Map<String, String>?): Response<ApiResponse<String>>
    
    /**
     * 验证支付密码接口
     * @param params 请求参数，包含支付密码等信息
     * @return 响应数据
     */
    @POST("api/front/user/user/verifyPayPassword")
    suspend fun verifyPayPassword(@Body params: Map<String, String>?): Response<ApiResponse<String>>
    
    /**
     * 获取用户数据接口
     * @return 用户信息响应数据
     */
    @GET("api/front/user/user/getUserInfo")
    suspend fun getUserInfo(): Response<ApiResponse<UserResponse>>
    
    /**
     * 提现接口
     * @param params 请求参数，包含realName（真实姓名）、phone（手机号）、withdrawType（提现种类 1=支付宝）、withdrawAccount（提现账户）、amount（提现金额）等信息
     * @return 响应数据
     */
    @POST("api/front/user/cash/submit")
    suspend fun cashSubmit(@Body params: Map<String, String>?): Response<ApiResponse<String>>
    
    /**
     * 删除地址接口
     * @param params 请求参数，包含地址ID等信息
     * @return 响应数据
     */
    @GET("api/front/user/address/delete")
    suspend fun deleteAddress(@QueryMap params: Map<String, String>?): Response<ApiResponse<String>>
    
    /**
     * 添加抖音链接接口
     * @param params 请求参数，包含抖音链接等信息
     * @return 响应数据
     */
    @POST("api/front/user/user/addDouyin")
    suspend fun addDouyin(@Body params: Map<String, String>?): Response<ApiResponse<String>>

    /**
     * 获取抖音链接列表接口
     * @return 抖音列表响应数据
     */
    @GET("api/front/user/user/douyinList")
    suspend fun getDouyinList(): Response<ApiResponse<List<DouyinResponse>>>

    /**
     * 更新抖音链接接口
     * @param params 请求参数，包含抖音链接ID、主播名等信息
     * @return 响应数据
     */
    @POST("api/front/user/user/updateDouyin")
    suspend fun updateDouyin(@Body params: Map<String, String>?): Response<ApiResponse<String>>
    
    /**
     * 删除抖音链接接口
     * @param params 请求参数，包含抖音链接ID等信息
     * @return 响应数据
     */
    @FormUrlEncoded
    @POST("api/front/user/user/deleteDouyin")
    suspend fun deleteDouyin(@FieldMap params: Map<String, String>?): Response<ApiResponse<String>>
    
    /**
     * 获取首页积分配置接口
     * @return 积分配置响应数据
     */
    @GET("api/front/livehelper/points/config")
    suspend fun getPointsConfig(): Response<ApiResponse<PointsResponse>>

    /**
     * 积分奖励接口
     * @param params 请求参数
     * @return 响应数据
     */
    @POST("api/front/livehelper/points/reward")
    suspend fun pointsReward(@Body params: Map<String, String>?): Response<ApiResponse<String>>
    
    /**
     * 获取积分日志列表接口
     * @param params 请求参数，包含limit、page、type（1=增加积分 2=消耗积分）等信息
     * @return 积分日志列表响应数据
     */
    @POST("api/front/points/log/index")
    suspend fun getPointsLog(@Body params: Map<String, String>?): Response<ApiResponse<PointsLogResponse>>
    
    /**
     * 获取积分兑换商品列表接口
     * @param params 请求参数，包含limit、page等信息
     * @return 积分兑换商品列表响应数据
     */
    @POST("api/front/plus/points/product/index")
    suspend fun getPointsProductList(@Body params: Map<String, String>?): Response<ApiResponse<PointsProductResponse>>
    
    /**
     * 获取积分兑换商品详情接口
     * @param params 请求参数，包含productId等信息
     * @return 积分兑换商品详情响应数据
     */
    @FormUrlEncoded
    @POST("api/front/plus/points/product/detail")
    suspend fun getPointsProductDetail(@FieldMap params: Map<String, String>?): Response<ApiResponse<PointsProductDetailResponse>>
    
    /**
     * 下单后立即支付接口
     * @param params 请求参数，包含addressId、orderKey、shippingType等信息
     * @return 订单信息
     */
    @POST("api/front/order/order/buy")
    suspend fun buy(@Body params: BuyRequest?): Response<ApiResponse<String>>
    
    /**
     * 购买积分商品并且支付商品接口
     * @param params 请求参数，包含addressId、bargainId、shippingType等信息
     * @return 兑换结果
     */
    @POST("api/front/plus/points/order/buy")
    suspend fun buyPoints(@Body params: BuyRequest?): Response<ApiResponse<String>>

    /**
     * 购买拼团商品并且支付商品接口
     * @param params 请求参数，包含addressId、bargainId、shippingType等信息
     * @return 兑换结果
     */
    @POST("api/front/plus/assemble/order/buy")
    suspend fun buyAssemble(@Body params: BuyRequest?): Response<ApiResponse<String>>

    /**
     * 订单退货接口
     * @param params 请求参数，包含orderId、refundType、refundReason、orderInfo等信息
     * @return 响应数据
     */
    @POST("api/front/user/refund/apply")
    suspend fun refundApply(@Body params: RefundRequest?): Response<ApiResponse<String>>
    
    /**
     * 获取退货详情接口
     * @return 退货详情响应数据
     */
    @GET("api/front/user/refund/detail")
    suspend fun getRefundDetail(@QueryMap params: Map<String, String>?): Response<ApiResponse<RefundDetailResponse>>
    
    /**
     * 获取推广人佣金列表接口
     * @param params 请求参数，包含page、limit等信息
     * @return 推广人佣金列表响应数据
     */
    @GET("api/front/balance/log/commissionLogs")
    suspend fun getCommissionLogs(@QueryMap params: Map<String, String>?): Response<ApiResponse<CommissionLogsResponse>>
    
    /**
     * 获取签到页面数据接口
     * @return 签到数据响应
     */
    @GET("api/front/plus/sign/sign/index")
    suspend fun signIn(): Response<ApiResponse<SignInResponse>>
    
    /**
     * 添加签到记录接口
     * @return 响应数据
     */
    @GET("api/front/plus/sign/sign/add")
    suspend fun signAdd(): Response<ApiResponse<SignInResponse>>
    
    /**
     * 获取商品首页数据接口
     * @return 商品首页数据响应
     */
    @GET("api/front/index/home")
    suspend fun getProductHomeData(): Response<ApiResponse<ProductHomeResponse>>
    
    /**
     * 获取分类列表接口
     * @return 分类列表响应数据
     */
    @GET("api/front/product/category/index")
    suspend fun getCategoryList(): Response<ApiResponse<CategoryResponse>>
    
    /**
     * 获取商品列表接口
     * @param params 请求参数，包含categoryId、page、pageSize、priceOrder、saleOrder等
     * @return 商品列表响应数据
     */
    @POST("api/front/product/product/lists")
    suspend fun getProductList(@Body params: Map<String, String>?): Response<ApiResponse<ProductResponse>>

    /**
     * 获取拼团状态接口
     * @return 拼团状态数据
     */
    @GET("api/front/plus/assemble/product/active")
    suspend fun getAssembleActive(): Response<ApiResponse<List<AssembleActiveItem>>>

    /**
     * 获取拼团商品接口
     * @param params 请求参数，包含activeId、page等
     * @return 拼团商品数据
     */
    @GET("api/front/plus/assemble/product/product")
    suspend fun getAssembleProduct(@QueryMap params: Map<String, String>?): Response<ApiResponse<AssembleActiveResponse>>

    /**
     * 获取拼团商品详情接口
     * @param params 请求参数，包含productId
     * @return 拼团商品数据
     */
    @GET("api/front/plus/assemble/product/detail")
    suspend fun getAssembleProductDetail(@QueryMap params: Map<String, String>?): Response<ApiResponse<AssembleProductDetailResponse>>
    
    /**
     * 获取商品详情接口
     * @param params 请求参数，包含productId
     * @return 商品详情响应数据
     */
    @GET("api/front/product/product/detail")
    suspend fun getProductDetail(@QueryMap params: Map<String, String>?): Response<ApiResponse<ProductDetailResponse>>
    
    /**
     * 加入购物车接口
     * @param params 请求参数，包含cartNum、isNew、productId、productAttrUnique等信息
     * @return 响应数据
     */
    @FormUrlEncoded
    @POST("api/front/order/cart/add")
    suspend fun addCart(@FieldMap params: Map<String, String>?): Response<ApiResponse<String>>
    
    /**
     * 购物车数自减
     * @param params 请求参数，包含cartId等信息
     * @return 响应数据
     */
    @FormUrlEncoded
    @POST("api/front/order/cart/sub")
    suspend fun subCart(@FieldMap params: Map<String, String>?): Response<ApiResponse<String>>
    
    /**
     * 删除购物车接口
     * @param params 请求参数，包含ids等信息
     * @return 响应数据
     */
    @FormUrlEncoded
    @POST("api/front/order/cart/delete")
    suspend fun deleteCart(@FieldMap params: Map<String, String>?): Response<ApiResponse<String>>
    
    /**
     * 获取购物车列表接口
     * @param params 请求参数
     * @return 购物车列表响应数据
     */
    @POST("api/front/order/cart/lists")
    suspend fun getCartList(@Body params: Map<String, String>?): Response<ApiResponse<CartResponse>>
    
    /**
     * 购物车订单生成接口
     * @param params 请求参数，包含cartId等信息
     * @return 响应数据
     */
    @POST("api/front/order/order/cart")
    suspend fun cartBuy(@Body params: BuyRequest?): Response<ApiResponse<String>>

    /**
     * 订单生成确认接口
     * @param params 请求参数，包含cartId等信息
     * @return 响应数据
     */
    @POST("api/front/order/order/toCart")
    suspend fun toCart(@Body params: Map<String, String>?): Response<ApiResponse<OrderResponse>>
    
    /**
     * 直接计算确认订单接口
     * @param params 请求参数，包含addressId、number、productId、shippingType、uniqueId等信息
     * @return 订单确认数据
     */
    @POST("api/front/order/order/toBuy")
    suspend fun toBuy(@Body params: Map<String, String>?): Response<ApiResponse<OrderResponse>>

    /**
     * 拼团立即购买订单确认接口
     * @param params 请求参数，包含addressId、number、productId、shippingType、uniqueId等信息
     * @return 订单数据
     */
    @POST("api/front/plus/assemble/order/toBuy")
    suspend fun toBuyAssemble(@Body params: Map<String, String>?): Response<ApiResponse<OrderResponse>>

    /**
     * 积分任务立即购买订单确认接口
     * @param params 请求参数，包含addressId、bargainId、number、productId、shippingType、uniqueId等信息
     * @return 订单数据
     */
    @POST("api/front/plus/points/order/toBuy")
    suspend fun toBuyPoints(@Body params: Map<String, String>?): Response<ApiResponse<OrderResponse>>
    
    /**
     * 获取公告消息接口
     * @return 消息响应数据
     */
    @GET("api/front/system/message/list")
    suspend fun getMessageList(@QueryMap params: Map<String, String>?): Response<ApiResponse<MessageResponse>>
    
    /**
     * 获取协议详情接口
     * @param params 请求参数，包含key等信息
     * @return 协议详情响应数据
     */
    @GET("api/front/user/userapple/policy")
    suspend fun getAgreementDetail(@QueryMap params: Map<String, String>?): Response<ApiResponse<Description>>
    
    /**
     * 提交意见反馈接口
     * @param params 请求参数
     * @return 响应数据
     */
    @POST("api/front/system/message/feedback/submit")
    suspend fun submitFeedback(@Body params: Map<String, String>?): Response<ApiResponse<String>>
    
    /**
     * 获取意见反馈列表接口
     * @param params 请求参数，包含page等信息
     * @return 意见反馈列表响应数据
     */
    @GET("api/front/system/message/feedback/list")
    suspend fun getFeedbackList(@QueryMap params: Map<String, String>?): Response<ApiResponse<FeedbackResponse>>

    /**
     * 获取帮助中心消息接口
     * @param params 请求参数，包含page、limit等信息
     * @return 帮助中心消息响应数据
     */
    @GET("api/front/system/message/help/list")
    suspend fun getHelpList(@QueryMap params: Map<String, String>?): Response<ApiResponse<HelpMessageResponse>>

    /**
     * 获取版本信息接口
     * @param params 请求参数
     * @return 版本信息响应数据
     */
    @GET("api/front/index/update")
    suspend fun update(@QueryMap params: Map<String, String>?): Response<ApiResponse<UpdateResponse>>
    
    /**
     * 获取邀请记录列表接口
     * @param params 请求参数，包含page、limit等信息
     * @return 邀请记录列表响应数据
     */
    @POST("api/front/invitation/records")
    suspend fun getInvitationRecords(@Body params: Map<String, String>?): Response<ApiResponse<InvitationRecordResponse>>
    
    /**
     * 获取邀请团队数据接口
     * @param params 请求参数，包含page、limit等信息
     * @return 邀请团队数据响应数据
     */
    @POST("api/front/invitation/team")
    suspend fun getInvitationTeam(@Body params: Map<String, String>?): Response<ApiResponse<InvitationTeamResponse>>
    
    /**
     * 获取邀请海报接口
     * @return 邀请信息响应数据
     */
    @GET("api/front/invitation/poster")
    suspend fun getInvitationPoster(): Response<ApiResponse<InvitationRecord>>

    /**
     * 订单支付接口
     * @param params 支付参数字典
     */
    @POST("api/front/user/order/pay")
    suspend fun pay(@Body params: Map<String, String>?): Response<ApiResponse<OrderInfo>>
    
    /**
     * 获取支付信息接口
     * @param params 请求参数，包含payType、from、orderId等信息
     * @return 支付信息响应数据
     */
    @GET("api/front/user/order/toPay")
    suspend fun toPay(@QueryMap params: Map<String, String>?): Response<ApiResponse<PaymentDataResponse>>
    
    /**
     * 获取订单列表接口
     * @param params 请求参数，包含page、limit、type等信息
     * @return 订单列表响应数据
     */
    @POST("api/front/user/order/lists")
    suspend fun getOrderList(@Body params: Map<String, String>?): Response<ApiResponse<OrderListResponse>>
    
    /**
     * 确认收货接口
     * @param params 请求参数，包含uni等信息
     * @return 响应数据
     */
    @FormUrlEncoded
    @POST("api/front/user/order/receipt")
    suspend fun receipt(@FieldMap params: Map<String, String>?): Response<ApiResponse<String>>
    
    /**
     * 退货物流录入接口
     * @param params 请求参数，包含refund_order_id等信息
     * @return 响应数据
     */
    @POST("api/front/user/refund/delivery")
    suspend fun confirmDelivery(@Body params: Map<String, String>?): Response<ApiResponse<String>>
    
    /**
     * 订单详情接口
     * @param params 请求参数，包含uni等信息
     * @return 订单详情响应数据
     */
    @GET("api/front/user/order/detail")
    suspend fun getOrderDetail(@QueryMap params: Map<String, String>?): Response<ApiResponse<OrderDetail>>
    
    /**
     * 订单物流公司查询接口
     * @param params 请求参数，包含uni等信息
     * @return 物流信息响应数据
     */
    @GET("api/front/user/order/express")
    suspend fun getExpress(@QueryMap params: Map<String, String>?): Response<ApiResponse<ExpressResponse>>
    
    /**
     * 分包订单详情接口
     * @param params 请求参数，包含sub_ord_id、sub_ord_user等信息
     * @return 物流信息响应数据
     */
    @POST("api/front/user/order/multiExpress")
    suspend fun getMultiExpress(@Body params: Map<String, String>?): Response<ApiResponse<ExpressResponse>>
    
    /**
     * 订单删除接口
     * @param params 请求参数，包含uni等信息
     * @return 响应数据
     */
    @FormUrlEncoded
    @POST("api/front/user/order/delete")
    suspend fun deleteOrder(@FieldMap params: Map<String, String>?): Response<ApiResponse<String>>
    
    /**
     * 订单取消接口
     * @param params 请求参数，包含uni等信息
     * @return 响应数据
     */
    @FormUrlEncoded
    @POST("api/front/user/order/cancel")
    suspend fun cancelOrder(@FieldMap params: Map<String, String>?): Response<ApiResponse<String>>

    /**
     * Fetches the banner list with no parameters, and the envelope's data field is read as a JSON
     * array of BannerResponse. The endpoints from here to the end of the interface share the
     * livehelper path prefix, except deleteInteractionCategory and deleteInteractionContent. Those
     * two are POSTs that send their ids only as query parameters and carry no request body.
     */
    @GET("api/front/livehelper/banner/list")
    suspend fun getBannerList(): Response<ApiResponse<List<BannerResponse>>>

    // 编辑话术
    @POST("api/front/livehelper/script/edit")
    suspend fun editScript(@Body params: Map<String, String>?): Response<ApiResponse<String>>

    // 编辑话术分类
    @POST("api/front/livehelper/interaction/category/edit")
    suspend fun editInteractionCategory(@Body params: Map<String, String>?): Response<ApiResponse<String>>

    // 开始直播
    @FormUrlEncoded
    @POST("api/front/livehelper/script/startLive")
    suspend fun startLive(@FieldMap params: Map<String, String>?): Response<ApiResponse<LiveResultResponse>>
    
    // 获取话术列表
    @GET("api/front/livehelper/script/list")
    suspend fun getScriptList(@QueryMap params: Map<String, String>?): Response<ApiResponse<ScriptResponse>>
    
    // 删除话术
    @FormUrlEncoded
    @POST("api/front/livehelper/script/delete")
    suspend fun deleteScript(@FieldMap params: Map<String, String>?): Response<ApiResponse<String>>
    
    // 新增话术
    @POST("api/front/livehelper/script/add")
    suspend fun addScript(@Body params: Map<String, String>?): Response<ApiResponse<String>>
    
    // 获取话术素材信息
    @GET("api/front/livehelper/script/materials")
    suspend fun getScriptMaterials(@QueryMap params: Map<String, String>?): Response<ApiResponse<ScriptMaterialsResponse>>
    
    // 获取话术分类和素材信息
    @GET("api/front/livehelper/script/categoriesWithMedia")
    suspend fun getCategoriesWithMedia(@Query("scriptId") scriptId: String?, @Query("materialType") materialType: String?): Response<ApiResponse<List<InteractionCategoryRecord>>>

    // 获取素材分类列表
    @GET("api/front/livehelper/script/categories")
    suspend fun getCategories(@QueryMap params: Map<String, String>?): Response<ApiResponse<InteractionCategoryResponse>>

    // 获取分类的媒体列表
    @GET("api/front/livehelper/script/categoryMediaList")
    suspend fun getCategoryMediaList(
        @Query("scriptId") scriptId: String?,
        @Query("categoryId") categoryId: String?,
        @Query("materialType") materialType: String?
    ): Response<ApiResponse<ScriptMaterialsResponse>>

    // 切换话术
    @POST("api/front/livehelper/script/switch")
    suspend fun switchScript(@Body params: Map<String, String>?): Response<ApiResponse<ScriptRecord>>
    
    // 解绑素材
    @POST("api/front/livehelper/script/unbindMaterial")
    suspend fun unbindMaterial(@Body params: BindMaterialResponse?): Response<ApiResponse<String>>
    
    // 绑定素材
    @POST("api/front/livehelper/script/bindMaterial")
    suspend fun bindMaterial(@Body params: BindMaterialResponse?): Response<ApiResponse<String>>
    
    // 绑定抖音
    @POST("api/front/livehelper/script/bindDouyin")
    suspend fun bindDouyin(@Body params: Map<String, String>?): Response<ApiResponse<String>>
    
    // 话术基本设置
    @POST("api/front/livehelper/script/config")
    suspend fun setScriptConfig(@Body params: Map<String, String>?): Response<ApiResponse<String>>

    // 调用AI话术
    @POST("api/front/livehelper/deepseek/chat")
    suspend fun getDeepSeek(@Body params: Map<String, String>?): Response<ApiResponse<DeepSeekResponse>>
    
    // 结束直播
    @POST("api/front/livehelper/script/endLive")
    suspend fun endLive(@Body params: Map<String, String>?): Response<ApiResponse<LiveResultResponse>>
    
    // 获取直播间礼物列表
    @GET("api/front/livehelper/interaction/gift/list")
    suspend fun getGiftList(@QueryMap params: Map<String, String>?): Response<ApiResponse<List<GiftResponse>>>
    
    // 获取话术分类列表
    @GET("api/front/livehelper/interaction/category/list")
    suspend fun getInteractionCategory(@QueryMap params: Map<String, String>?):  Response<ApiResponse<InteractionCategoryResponse>>

    // 新增话术分类
    @POST("api/front/livehelper/interaction/category/add")
    suspend fun addInteractionCategory(@Body params: Map<String, String>?): Response<ApiResponse<String>>
    
    // 删除话术分类
    @POST("api/front/livehelper/interaction/category/delete")
    suspend fun deleteInteractionCategory(@Query("categoryIds") categoryIds: List<Int>?): Response<ApiResponse<String>>

    // 获取话术素材列表
    @GET("api/front/livehelper/interaction/material/list")
    suspend fun getInteractionMaterial(@QueryMap params: Map<String, String>?): Response<ApiResponse<InteractionMaterialResponse>>

    // 获取互动内容列表
    @GET("api/front/livehelper/interaction/material/content/list")
    suspend fun getInteractionContent(@QueryMap params: Map<String, String>?): Response<ApiResponse<List<InteractionContent>>>

    // 新增互动内容
    @POST("api/front/livehelper/interaction/material/content/add")
    suspend fun addInteractionContent(@Body params: Map<String, String>?): Response<ApiResponse<String>>

    // 编辑互动内容
    @POST("api/front/livehelper/interaction/material/content/update")
    suspend fun updateInteractionContent(@Body params: Map<String, String>?): Response<ApiResponse<String>>

    // 删除互动内容
    @POST("api/front/livehelper/interaction/material/content/delete")
    suspend fun deleteInteractionContent(@Query("contentId") contentId: Int?): Response<ApiResponse<String>>

    // 添加文本素材
    @POST("api/front/livehelper/interaction/material/addText")
    suspend fun addText(@Body params: InteractionMaterialRecord): Response<ApiResponse<String>>
    
    // 更新文本素材
    @POST("api/front/livehelper/interaction/material/updateText")
    suspend fun updateText(@Body params: InteractionMaterialRecord): Response<ApiResponse<String>>
    
    // 添加媒体素材
    @POST("api/front/livehelper/interaction/material/addMedia")
    suspend fun addMedia(@Body params: InteractionMaterialRecord): Response<ApiResponse<String>>
    
    // 更新媒体素材
    @POST("api/front/livehelper/interaction/material/updateMedia")
    suspend fun updateMedia(@Body params: InteractionMaterialRecord): Response<ApiResponse<String>>

    // 获取课程列表
    @POST("api/front/livehelper/course/list")
    suspend fun getCourseList(@Body params: Map<String, String>?): Response<ApiResponse<CourseResponse>>

    // 获取课程分类
    @GET("api/front/livehelper/course/categoryList")
    suspend fun getCourseCategoryList(): Response<ApiResponse<List<CourseCategoryResponse>>>
    
    // 获取课程详情
    @GET("api/front/livehelper/course/detail")
    suspend fun getCourseDetail(@QueryMap params: Map<String, String>?): Response<ApiResponse<CourseDetailResponse>>

}
