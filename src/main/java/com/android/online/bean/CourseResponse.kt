/*
 * Pairs a total count with a list of course records.
 */
package com.android.online.bean

/**
 * Total is a separate field, so it need not equal the size of records.
 */
data class CourseResponse(
    val total: Int? = null,
    val records: List<CourseRecord>? = null
)
