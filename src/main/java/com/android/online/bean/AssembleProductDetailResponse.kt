package com.android.online.bean

/**
 * Data model for assemble product detail response
 */
data class AssembleProductDetailResponse(
    val serviceType: Int? = null,
    val active: ActiveData? = null,
    val bill: List<BillData>? = null,
    val share: ShareData? = null,
    val detail: DetailData? = null,
    val specData: SpecData? = null,
    val setting: SettingData? = null,
    val serviceUser: ServiceUserData? = null,
    val expressPrice: String? = null
)
