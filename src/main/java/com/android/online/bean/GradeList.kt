/*
 * A grade level with its cards and rights; only the level name may be null.
 */
package com.android.online.bean

data class GradeList(
    val gradeLevel: Int,
    val gradeLevelName: String?,
    val cards: List<Card>,
    val rights: List<String>
)
