/*
 * Holds a summary of one course, the element type of CourseResponse.records and
 * CourseDetailResponse.moreCourses.
 */
package com.android.online.bean

/**
 * Every field is nullable with a null default, so readers must handle absent values.
 */
data class CourseRecord(
    val courseId: Int? = null,
    val categoryId: Int? = null,
    val categoryName: String? = null,
    val title: String? = null,
    val coverImage: String? = null,
    val description: String? = null,
    val contentType: Int? = null,
    val contentTypeName: String? = null,
    val videoDuration: Int? = null,
    val createTime: String? = null
)
