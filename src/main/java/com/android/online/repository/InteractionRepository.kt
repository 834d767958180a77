/*
 * Wraps the shared ApiClient service for interaction categories, contents, media and text
 * materials, and gifts, as suspend functions that each return a Result. Every method makes one
 * service call, passes the response through handleResponse, casts it to an ApiResponse of the
 * expected payload type, and runs all of that inside safeApiResponse. The class keeps no state of
 * its own beyond the service reference, so the methods need no particular call order.
 */
package com.android.online.repository

import com.android.online.base.BaseRepository
import com.android.online.bean.GiftResponse
import com.android.online.bean.InteractionCategoryResponse
import com.android.online.bean.InteractionContent
import com.android.online.bean.InteractionMaterialRecord
import com.android.online.bean.InteractionMaterialResponse
import com.android.online.network.ApiClient
import com.android.online.network.ApiResponse
import com.android.online.network.Result

class InteractionRepository : BaseRepository() {

    /**
     * Read once from ApiClient when the repository is built and shared by every method.
     */
    private val apiService = ApiClient.apiService

    /**
     * The nullable map goes to the service unchanged; this method adds no check or default of its
     * own.
     */
    suspend fun addInteractionCategory(params: Map<String, String>?): Result<String> {
        return safeApiResponse {
            // Kotlin erases generic type arguments, so this cast only checks at run time that the
            // value is an ApiResponse; a payload of another type is not caught here.
            handleResponse(apiService.addInteractionCategory(params)) as ApiResponse<String?>
        }
    }

    suspend fun addInteractionContent(params: Map<String, String>?): Result<String> {
        return safeApiResponse {
            handleResponse(apiService.addInteractionContent(params)) as ApiResponse<String?>
        }
    }

    /**
     * Takes a whole InteractionMaterialRecord rather than a map, as addText, updateMedia and
     * updateText also do.
     */
    suspend fun addMedia(params: InteractionMaterialRecord): Result<String> {
        return safeApiResponse {
            handleResponse(apiService.addMedia(params)) as ApiResponse<String?>
        }
    }

    suspend fun addText(params: InteractionMaterialRecord): Result<String> {
        return safeApiResponse {
            handleResponse(apiService.addText(params)) as ApiResponse<String?>
        }
    }

    /**
     * Sends every id in the list in a single service call.
     */
    suspend fun deleteInteractionCategory(categoryIds: List<Int>?): Result<String> {
        return safeApiResponse {
            handleResponse(apiService.deleteInteractionCategory(categoryIds)) as ApiResponse<String?>
        }
    }

    suspend fun deleteInteractionContent(contentId: Int?): Result<String> {
        return safeApiResponse {
            handleResponse(apiService.deleteInteractionContent(contentId)) as ApiResponse<String?>
        }
    }

    suspend fun editInteractionCategory(params: Map<String, String>?): Result<String> {
        return safeApiResponse {
            handleResponse(apiService.editInteractionCategory(params)) as ApiResponse<String?>
        }
    }

    /**
     * The payload is cast as a MutableList but returned through a read-only List type.
     */
    suspend fun getGiftList(params: Map<String, String>?): Result<List<GiftResponse>> {
        return safeApiResponse {
            handleResponse(apiService.getGiftList(params)) as ApiResponse<MutableList<GiftResponse>?>
        }
    }

    /**
     * Yields one response object rather than a list; getInteractionMaterial follows the same
     * pattern.
     */
    suspend fun getInteractionCategory(params: Map<String, String>?): Result<InteractionCategoryResponse> {
        return safeApiResponse {
            handleResponse(apiService.getInteractionCategory(params)) as ApiResponse<InteractionCategoryResponse?>
        }
    }

    suspend fun getInteractionContent(params: Map<String, String>?): Result<List<InteractionContent>> {
        return safeApiResponse {
            handleResponse(apiService.getInteractionContent(params)) as ApiResponse<MutableList<InteractionContent>?>
        }
    }

    suspend fun getInteractionMaterial(params: Map<String, String>?): Result<InteractionMaterialResponse> {
        return safeApiResponse {
            handleResponse(apiService.getInteractionMaterial(params)) as ApiResponse<InteractionMaterialResponse?>
        }
    }

    suspend fun updateInteractionContent(params: Map<String, String>?): Result<String> {
        return safeApiResponse {
            handleResponse(apiService.updateInteractionContent(params)) as ApiResponse<String?>
        }
    }

    suspend fun updateMedia(params: InteractionMaterialRecord): Result<String> {
        return safeApiResponse {
            handleResponse(apiService.updateMedia(params)) as ApiResponse<String?>
        }
    }

    suspend fun updateText(params: InteractionMaterialRecord): Result<String> {
        return safeApiResponse {
            handleResponse(apiService.updateText(params)) as ApiResponse<String?>
        }
    }
}
