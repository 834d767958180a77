/*
 * Holds a three-level region tree as nested lists; Gson builds it only through
 * RegionResponseAdapter, never by reflection on these fields.
 */
package com.android.online.bean

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(RegionResponseAdapter::class)
data class RegionResponse(
    val provinces: List<District> = emptyList(),
    val citiesByProvince: List<List<District>> = emptyList(),
    val districtsByCity: List<List<List<District>>> = emptyList()

)
