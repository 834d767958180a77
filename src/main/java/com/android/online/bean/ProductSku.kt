/*
 * Holds one product SKU's identifiers, prices, stock, sales, weight, timestamps and image path;
 * each property is nullable with a null default, so callers may supply any subset.
 */
package com.android.online.bean

/**
 * Being a data class, equality, hashCode and copy cover all sixteen properties; prices are kept as
 * strings, and productAttr is untyped.
 */
data class ProductSku(
        val productSkuId:Int?=null,
        val productId:Int?=null,
        val specSkuId:String?=null,
        val imageId:Int?=null,
        val productNo:String?=null,
        val productPrice:String?=null,
        val linePrice:String?=null,
        val lowPrice:String?=null,
        val stockNum:Int?=null,
        val productSales:Int?=null,
        val productWeight:Double?=null,
        val appId:Int?=null,
        val createTime:String?=null,
        val updateTime:String?=null,
        val imagePath:String?=null,
        val productAttr:Any?=null
)
