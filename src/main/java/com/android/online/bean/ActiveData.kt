/*
 * Holds one record whose fields are all nullable and default to null, so it can be built with no
 * arguments.
 */
package com.android.online.bean

/**
 * The productList field is typed Any?, so readers must cast it before use.
 */
data class ActiveData (
    val assembleActivityId: Int? = null,
    val title: String? = null,
    val imageId: Int? =null,
    val startTime:Long? =null,
    val endTime:Long?=null,
    val togetherTime:Int?=null,
    val status:Int?=null,
    val failType:Int? = null,
    val isSingle:Int?=null,
    val sort:Int?=null,
    val isDelete:Boolean?=null,
    val filePath:String?=null,
    val productList:Any?=null

)
