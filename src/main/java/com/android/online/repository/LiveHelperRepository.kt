/*
 * Exposes the app's server calls as suspend functions: account binding, points and sign-in,
 * banners, scripts and their materials, interaction categories, starting and ending a live
 * session, and a DeepSeek request. Every method follows the same path. It calls the matching
 * apiService method and passes that result through handleResponse. It then casts the result to an
 * ApiResponse with the payload type the caller expects. All of this runs inside the
 * safeApiResponse block inherited from BaseRepository. The repository keeps no state between calls
 * besides the apiService reference, and each method must be called from a coroutine.
 */
package com.android.online.repository

import com.android.online.base.BaseRepository
import com.android.online.bean.BannerResponse
import com.android.online.bean.BindMaterialResponse
import com.android.online.bean.DeepSeekResponse
import com.android.online.bean.InteractionCategoryRecord
import com.android.online.bean.InteractionCategoryResponse
import com.android.online.bean.LiveResultResponse
import com.android.online.bean.PointsResponse
import com.android.online.bean.ScriptMaterialsResponse
import com.android.online.bean.ScriptRecord
import com.android.online.bean.ScriptResponse
import com.android.online.bean.SignInResponse
import com.android.online.network.ApiClient
import com.android.online.network.ApiResponse
import com.android.online.network.ApiService

class LiveHelperRepository : BaseRepository() {
    /**
     * Read once from ApiClient when the repository is constructed, and every method below sends
     * its request through this one reference.
     */
    private val apiService: ApiService = ApiClient.apiService

    /**
     * params is forwarded to the service unchanged, null included, so this repository neither adds
     * nor checks any keys.
     */
    suspend fun bindDouyin(params: Map<String, String>?) = safeApiResponse {
        // The cast checks only that handleResponse returned an ApiResponse, because the String?
        // type argument is erased at runtime. A payload of another type is therefore not caught
        // here but where the data is later read. Every method below relies on the same cast with
        // its own payload type.
        handleResponse(apiService.bindDouyin(params)) as ApiResponse<String?>
    }

    suspend fun getPointsConfig() = safeApiResponse {
        handleResponse(apiService.getPointsConfig()) as ApiResponse<PointsResponse?>
    }

    suspend fun signIn() = safeApiResponse {
        handleResponse(apiService.signIn()) as ApiResponse<SignInResponse?>
    }

    suspend fun signAdd() = safeApiResponse {
        handleResponse(apiService.signAdd()) as ApiResponse<SignInResponse?>
    }

    suspend fun getBannerList() = safeApiResponse {
        handleResponse(apiService.getBannerList()) as ApiResponse<MutableList<BannerResponse>?>
    }

    suspend fun getScriptList(params: Map<String, String>?) = safeApiResponse {
        handleResponse(apiService.getScriptList(params)) as ApiResponse<ScriptResponse?>
    }

    suspend fun editScript(params: Map<String, String>?) = safeApiResponse {
        handleResponse(apiService.editScript(params)) as ApiResponse<String?>
    }

    suspend fun addScript(params: Map<String, String>?) = safeApiResponse {
        handleResponse(apiService.addScript(params)) as ApiResponse<String?>
    }

    suspend fun deleteScript(params: Map<String, String>?) = safeApiResponse {
        handleResponse(apiService.deleteScript(params)) as ApiResponse<String?>
    }

    suspend fun getScriptMaterials(params: Map<String, String>?) = safeApiResponse {
        handleResponse(apiService.getScriptMaterials(params)) as ApiResponse<ScriptMaterialsResponse?>
    }

    /**
     * Binding and unbinding take a BindMaterialResponse object rather than a string map, and pass
     * it straight through to apiService.
     */
    suspend fun bindMaterial(params: BindMaterialResponse?) = safeApiResponse {
        handleResponse(apiService.bindMaterial(params)) as ApiResponse<String?>
    }

    suspend fun unbindMaterial(params: BindMaterialResponse?) = safeApiResponse {
        handleResponse(apiService.unbindMaterial(params)) as ApiResponse<String?>
    }

    suspend fun getCategories(params: Map<String, String>?) = safeApiResponse {
        handleResponse(apiService.getCategories(params)) as ApiResponse<InteractionCategoryResponse?>
    }

    /**
     * The filters arrive as separate nullable arguments instead of a map, and are forwarded to
     * apiService in the same order.
     */
    suspend fun getCategoriesWithMedia(scriptId: String?, materialType: String?) = safeApiResponse {
        handleResponse(apiService.getCategoriesWithMedia(scriptId, materialType)) as ApiResponse<MutableList<InteractionCategoryRecord>?>
    }

    suspend fun getCategoryMediaList(scriptId: String?, categoryId: String?, materialType: String?) = safeApiResponse {
        handleResponse(apiService.getCategoryMediaList(scriptId, categoryId, materialType)) as ApiResponse<ScriptMaterialsResponse?>
    }

    suspend fun setScriptConfig(params: Map<String, String>?) = safeApiResponse {
        handleResponse(apiService.setScriptConfig(params)) as ApiResponse<String?>
    }

    /**
     * startLive and endLive both expect a LiveResultResponse payload, so callers read the same
     * result type at either end of a session.
     */
    suspend fun startLive(params: Map<String, String>?) = safeApiResponse {
        handleResponse(apiService.startLive(params)) as ApiResponse<LiveResultResponse?>
    }

    suspend fun endLive(params: Map<String, String>?) = safeApiResponse {
        handleResponse(apiService.endLive(params)) as ApiResponse<LiveResultResponse?>
    }

    suspend fun getDeepSeek(params: Map<String, String>?) = safeApiResponse {
        handleResponse(apiService.getDeepSeek(params)) as ApiResponse<DeepSeekResponse?>
    }

    suspend fun switchScript(params: Map<String, String>?) = safeApiResponse {
        // Unlike editScript or deleteScript, switching yields a ScriptRecord payload rather than a
        // plain string.
        handleResponse(apiService.switchScript(params)) as ApiResponse<ScriptRecord?>
    }

    suspend fun pointsReward(params: Map<String, String>?) = safeApiResponse {
        handleResponse(apiService.pointsReward(params)) as ApiResponse<String?>
    }
}
