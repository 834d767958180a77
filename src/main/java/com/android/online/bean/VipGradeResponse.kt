package com.android.online.bean

/**
 * The member centre: the user and one GradeList per grade level.
 */
data class VipGradeResponse(
    val userInfo: UserInfo = UserInfo(),
    val gradeList: List<GradeList> = emptyList()
)
