/*
 * Holds the full detail of one course: the fields a CourseRecord has, plus a list of detail
 * images, a detail video and a list of further course records.
 */
package com.android.online.bean

/**
 * Every property defaults to null, so an instance can be built with any subset of fields.
 */
data class CourseDetailResponse(
    val courseId: Int? = null,
    val categoryId: Int? = null,
    val categoryName: String? = null,
    val title: String? = null,
    val coverImage: String? = null,
    val description: String? = null,
    val contentType: Int? = null,
    val contentTypeName: String? = null,
    val detailImages: List<String>? = null,
    val detailVideo: String? = null,
    val videoDuration: Int? = null,
    val createTime: String? = null,
    val moreCourses: List<CourseRecord>? = null
)
