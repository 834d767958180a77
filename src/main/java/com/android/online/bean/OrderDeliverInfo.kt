package com.android.online.bean

/**
 * isSelected is the only var, so toggling it changes equals and hashCode; instances held in
 * hash-based sets or map keys get lost after selection changes.
 */
data class OrderDeliverInfo(
    val orderDeliveryId: Int,//发货ID

    val orderId: Int,//订单id

    val expressId: String?,//物流方式id

    val expressNo: String?,//物流单号

    val remark: String?,//物流备注

    val deliveryData: String?,//电子面单

    val templateId: Int,//自定义模板

    val labelSettingId: Int,//标签模板id

    val addressId: Int,//地址ID

    val taskId: String?,//任务ID

    val returnNum: String?,//快递鸟返回的预约单号

    val label: String?,//500贴面单时需要用到此值

    val kdOrderNum: String?,//快递鸟开发者返回的订单号

    val isLabel: Int,//【0：否；1：是】

    val appId: Int,//应用id

    val createTime: String?,//创建时间

    val updateTime: String?,//更新时间

    val productList: List<DeliverProductInfo>,//发货信息

    val expressName: String?,//物流方式

    var isSelected: Boolean? = false,//是否选中

)
