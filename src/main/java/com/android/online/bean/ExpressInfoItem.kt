package com.android.online.bean

/**
 * Every field is nullable, including data and result, so callers must null-check each before use.
 */
data class ExpressInfoItem(
    val com: String?, // 快递公司代码
    val ischeck: String?, // 签收状态
    val condition: String?, // 物流状态
    val data: List<ExpressData>?, // 物流详情列表
    val nu: String?, // 物流单号
    val state: String?, // 状态
    val message: String?, // 状态信息
    val status: String?, // 状态代码
    val result: Boolean?, // 查询结果是否成功
    val returnCode: String?, // 返回代码
    val msg: String? // 返回信息
)
