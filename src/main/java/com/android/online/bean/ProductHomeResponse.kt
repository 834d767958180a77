/*
 * Holds a product home reply made of category items, banner items and one assemble entry; each
 * defaults to null.
 */
package com.android.online.bean

data class ProductHomeResponse(
    val categoryList: List<CategoryItem>?=null,
    val assembleData: AssembleData?=null,
    val bannerList: List<BannerItem>?=null
)
