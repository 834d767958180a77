package com.android.online.bean

/**
 * Only detail lacks a default; list fields default to empty but still accept null.
 */
data class OrderDetail(
    val serviceType: Int = 0,//0.快递发货 20.门店自提
    val serviceOpen: Boolean? = null, //服务开关
    val expressList: List<Express>? = listOf(), //物流列表
    val detail: Detail,//订单详情
    val refundList: List<RefundInfo>? = listOf(), //退款列表
    val returnAddress: Address? = null,  //退货退款地址
    val pointsName: String? = null, //积分名称
    val isSendWx: Boolean? = null,// 提交发货记录
)
