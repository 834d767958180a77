/*
 * Holds one record of optional, immutable values; as a data class it gets value-based equals,
 * hashCode, toString and copy, so two instances with the same fields compare equal.
 */
package com.android.online.bean

/**
 * Every property defaults to null, so ProductSkuData() with no arguments is valid and each read
 * needs a null check. Prices, stock and sales are Strings and must be parsed for arithmetic.
 * virtualInfo, updateTime and productAttr are Any? and need a type check before use.
 */
data class ProductSkuData(val productSkuId: String? = null,
                          val productId: String? = null,
                          val specSkuId: String? = null,
                          val imageId: String? = null,
                          val productNo: String? = null,
                          val productPrice: String? = null,
                          val linePrice: String? = null,
                          val lowPrice: String? = null,
                          val stockNum: String? = null,
                          val productSales: String? = null,
                          val productWeight: Double? = null,
                          val cardType: String? = null,
                          val cardInfo: String? = null,
                          val virtualInfo: Any? = null,
                          val appId: String? = null,
                          val createTime: String? = null,
                          val updateTime: Any? = null,
                          val imagePath: String? = null,
                          val productAttr: Any? = null
)
