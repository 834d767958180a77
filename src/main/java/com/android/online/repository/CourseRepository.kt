/*
 * Fetches course categories, course lists and course details through the ApiService taken from
 * ApiClient when the repository is built. Each call runs inside safeApiResponse, passes its
 * optional parameter map through unchanged, and has its handled result cast to the ApiResponse
 * body type the caller expects.
 */
package com.android.online.repository

import com.android.online.base.BaseRepository
import com.android.online.bean.CourseCategoryResponse
import com.android.online.bean.CourseDetailResponse
import com.android.online.bean.CourseResponse
import com.android.online.network.ApiClient
import com.android.online.network.ApiResponse
import com.android.online.network.ApiService
import com.android.online.network.Result

class CourseRepository : BaseRepository() {
    private val apiService: ApiService = ApiClient.apiService

    /**
     * The declared List return type accepts the MutableList body, so callers see it through a
     * read-only type.
     */
    suspend fun getCourseCategoryList(): Result<List<CourseCategoryResponse>?> = safeApiResponse {
        apiService.getCourseCategoryList().handleResponse() as ApiResponse<MutableList<CourseCategoryResponse>?>
    }

    suspend fun getCourseDetail(params: Map<String, String>?) = safeApiResponse {
        apiService.getCourseDetail(params).handleResponse() as ApiResponse<CourseDetailResponse?>
    }

    suspend fun getCourseList(params: Map<String, String>?) = safeApiResponse {
        apiService.getCourseList(params).handleResponse() as ApiResponse<CourseResponse?>
    }
}
