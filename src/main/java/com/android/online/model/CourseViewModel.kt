/*
 * Loads course lists, categories and course details from a repository and publishes each result
 * through its own read-only LiveData. Each loader hands a repository call to the inherited request
 * helper and maps the returned Result either into its data stream or into the shared inherited
 * _error stream. Callers observe the public LiveData fields and then trigger the matching loader.
 */
package com.android.online.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.online.App
import com.android.online.R
import com.android.online.base.BaseViewModel
import com.android.online.bean.CourseCategoryResponse
import com.android.online.bean.CourseDetailResponse
import com.android.online.bean.CourseResponse
import com.android.online.network.Result
import com.android.online.repository.CourseRepository

class CourseViewModel : BaseViewModel() {
    /**
     * Each ViewModel instance creates and keeps its own repository.
     */
    private val courseRepository = CourseRepository()

    private val _courseResponse = MutableLiveData<CourseResponse>()
    /**
     * Observers get a read-only view, and only this class writes through the private
     * MutableLiveData.
     */
    val courseResponse: LiveData<CourseResponse> get() = _courseResponse

    private val _courseCategoryResponse = MutableLiveData<List<CourseCategoryResponse>>()
    val courseCategoryResponse: LiveData<List<CourseCategoryResponse>> get() = _courseCategoryResponse

    private val _courseDetailResponse = MutableLiveData<CourseDetailResponse>()
    val courseDetailResponse: LiveData<CourseDetailResponse> get() = _courseDetailResponse


    /**
     * Success publishes the list. Error forwards its message to _error, and any other Result
     * variant falls back to the generic operation_failed string. Unlike the other two loaders, no
     * onError handler is passed here. The callbacks assign value, which LiveData only allows on
     * the main thread.
     */
    fun getCourseCategoryList() {
        request(
            block = { courseRepository.getCourseCategoryList() },
            success = { result ->
                when (result) {
                    is Result.Success -> _courseCategoryResponse.value = result.data
                    is Result.Error -> _error.value = result.message
                    else -> _error.value = App.instance.getString(R.string.operation_failed)
                }
            }
        )
    }

    /**
     * The params map, which may be null, is passed unchanged to the repository. Failures reported
     * through onError also land in _error, so observers watch a single error stream.
     */
    fun getCourseDetail(params: Map<String, String>?) {
        request(
            block = { courseRepository.getCourseDetail(params) },
            success = { result ->
                when (result) {
                    is Result.Success -> _courseDetailResponse.value = result.data
                    is Result.Error -> _error.value = result.message
                    else -> _error.value = App.instance.getString(R.string.operation_failed)
                }
            },
            onError = { errorMsg ->
                _error.value = errorMsg
            }
        )
    }


    /**
     * This uses the same Result mapping as getCourseDetail but writes into courseResponse.
     */
    fun getCourseList(params: Map<String, String>?) {
        request(
            block = { courseRepository.getCourseList(params) },
            success = { result ->
                when (result) {
                    is Result.Success -> _courseResponse.value = result.data
                    is Result.Error -> _error.value = result.message
                    else -> _error.value = App.instance.getString(R.string.operation_failed)
                }
            },
            onError = { errorMsg ->
                _error.value = errorMsg
            }
        )
    }


}
