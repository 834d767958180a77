/*
 * Holds one shopping-cart line, with quantity and prices kept as strings and every field but
 * cartId optional; only isSelect is mutable, so selection can be toggled on an existing instance.
 */
package com.android.online.bean

/**
 * Equality and hashCode include isSelect, so toggling it changes how an item compares, for example
 * as a set or map key.
 */
data class CartItem(
    val cartId: String,
    val userId: Int? = null,
    val productId: String? = null,
    val specSkuId: String? = null,
    val totalNum: String? = null,  // 数量为字符串类型
    val joinPrice: String? = null,
    val appId: Int? = null,
    val shopSupplierId: Int? = null,
    val createTime: String? = null,
    val updateTime: String? = null,
    val productImage: String? = null,  // 产品图片
    val productName: String? = null,  // 商品名称
    val productPrice: String? = null,  // 存储为字符串类型
    val productAttr: String? = null,
    val stockNum: Int? = null,
    val specType: Int? = null,
    val isDelete: Int? = null,
    val productStatus: Int? = null,
    val isUserGrade: Boolean? = null,
    val isEnableGrade: Int? = null,
    val aloneGradeEquity: String? = null,
    val isAloneGrade: Int? = null,
    val aloneGradeType: Int? = null,
    val singleNum: Int? = null,
    var isSelect: Boolean = false,  // 是否选中
    val linePrice: String? = null
)
