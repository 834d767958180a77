/*
 * Holds an address record with mostly nullable fields, plus two RegionDetail references, region
 * and regionDetail.
 */
package com.android.online.bean

/**
 * Only isDefault and region can be reassigned. Longitude and latitude are non-null and default to
 * 0f, so a missing coordinate reads as zero.
 */
data class Address (
    val orderAddressId: Int? = null,
    val addressId: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val detail: String? = null,
    var isDefault: String? = null,
    val longitude: Float = 0f,
    val latitude: Float = 0f,
    var region: RegionDetail? = null,
    val district: String? = null,
    val provinceId: Int? = null,
    val cityId: Int? = null,
    val regionId: Int? = null,
    val userId: Int? = null,
    val regionDetail: RegionDetail? = null

)
