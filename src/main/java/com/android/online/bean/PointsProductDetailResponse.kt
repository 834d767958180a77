/*
 * Bundles a points product's detail with its specs, services, address, share info and shipping
 * price; every field defaults to null.
 */
package com.android.online.bean

data class PointsProductDetailResponse(
    val server: List<ServiceInfo>? = null,
    val address: Address? = null,
    val share: ShareInfo? = null,
    val detail: PointsProductDetail? = null,
    val specData: SpecData? = null,
    val expressPrice: String? = null,
    val storeOpen: Int? = null
)
