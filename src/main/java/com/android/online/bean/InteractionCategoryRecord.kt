/*
 * Holds one category record with its own fields, material binding counts and a local selection
 * flag.
 */
package com.android.online.bean

/**
 * Only hasBoundMaterials and isSelected are mutable, and both default to false; every other field
 * defaults to null.
 */
data class InteractionCategoryRecord(
    val categoryId: Int? = null,

    val categoryName: String? = null,

    val categoryDesc: String? = null,


    val icon: String? = null,


    val sourceType: Int? = null,


    val userId: Int? = null,


    val sort: Int? = null,

    val status: Int? = null,


    val createTime: String? = null,


    val updateTime: String? = null,

    var hasBoundMaterials: Boolean? = false,             // 是否有已绑定的跳转目标
    val totalMaterialCount: Int? = null,               // 总跳转目标数
    val boundMaterialCount: Int? = null,


    var    isSelected: Boolean? = false, // 本地选中状态

)
