/*
 * Holds one product's details as a read-only value: prices and deposit as strings, stock and sales
 * counts, pre-sale and final time windows, media references, images and content.
 */
package com.android.online.bean

/**
 * Parameters with defaults may be left out: most then stay null, but preEndTimeLong becomes 0 even
 * though its type still allows null.
 */
data class ProductDetail(
    val productId: Int,
    val productName: String,
    val productPrice: String,
    val productStock: Int,
    val productSales: Int,
    val productType: Int,
    val preQuantity: Int,
    val preStartTime: String,
    val preEndTime: String,
    val finalStartTime: String,
    val finalEndTime: String,
    val deposit: String,
    val linePrice: String? = null,
    val productSku: ProductSku? = null,
    val specType: String,
    val videoId: Int,
    val posterId: Int,
    val videoType: Int,
    val videoLink: String,
    val currency: String,
    val image: List<Image>,
    val sku: Any?,
    val content: String,
    val advance: Advance? = null,
    val videoFilePath: String?=null,
    val posterFilePath: String?=null,
    val isPointsDiscount: String? = null,
    val preEndTimeLong: Long? = 0,
    val server: List<ServiceInfo>? = null,
    val isJoinPushThreeReturn: String? = null,
    val assembleProductId: String? = null,
    val isPicture: String? = null,
    val contentImage: List<Image>? = null
)
