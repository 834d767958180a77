/*
 * Wraps the app's user-account endpoints, such as profile, messages, invitations, feedback,
 * uploads, pay password, Douyin accounts, VIP orders, agreements and update checks, as suspend
 * calls. Every method follows one path: call the shared apiService, pass the raw reply to
 * handleResponse inherited from BaseRepository, cast it to the typed ApiResponse, and let
 * safeApiResponse turn the block's outcome into a Result. The three upload methods first build a
 * multipart file part with a cleaned filename, plus a plain-text folder part. The methods share no
 * state beyond apiService, so they can be called in any order.
 */
package com.android.online.repository

import com.android.online.base.BaseRepository
import com.android.online.bean.AvatarInfo
import com.android.online.bean.Description
import com.android.online.bean.DouyinResponse
import com.android.online.bean.FeedbackResponse
import com.android.online.bean.HelpMessageResponse
import com.android.online.bean.InvitationRecord
import com.android.online.bean.InvitationRecordResponse
import com.android.online.bean.InvitationTeamResponse
import com.android.online.bean.MessageResponse
import com.android.online.bean.UpdateResponse
import com.android.online.bean.UserInfo
import com.android.online.bean.UserResponse
import com.android.online.bean.VipGradeResponse
import com.android.online.bean.VipOrderRecord
import com.android.online.bean.VipOrderResponse
import com.android.online.network.ApiClient
import com.android.online.network.ApiResponse
import com.android.online.network.Result

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no mutable state, so one instance can serve concurrent callers as far as this class is
 * concerned.
 */
class UserRepository : BaseRepository() {

    /**
     * Read once when the repository is built; every method below sends its request through this
     * same service object.
     */
    private val apiService = ApiClient.apiService

    /**
     * Because generic arguments are erased, the cast only checks that the value is an ApiResponse;
     * the type of its payload is not verified here and a mismatch would only show where the data
     * is used.
     */
    suspend fun getUserInfo(): Result<UserResponse> {
        return safeApiResponse {
            handleResponse(apiService.getUserInfo()) as ApiResponse<UserResponse>
        }
    }

    /**
     * The profile object is passed to the service as given, including null.
     */
    suspend fun updateUserInfo(params: UserInfo?): Result<String?> {
        return safeApiResponse {
            handleResponse(apiService.updateUserInfo(params)) as ApiResponse<String?>
        }
    }

    /**
     * The query map is forwarded unchanged; paging or filter keys are whatever the caller puts in
     * it.
     */
    suspend fun getMessageList(params: Map<String, String>?): Result<MessageResponse?> {
        return safeApiResponse {
            handleResponse(apiService.getMessageList(params)) as ApiResponse<MessageResponse?>
        }
    }

    suspend fun getInvitationPoster(): Result<InvitationRecord?> {
        return safeApiResponse {
            handleResponse(apiService.getInvitationPoster()) as ApiResponse<InvitationRecord?>
        }
    }

    suspend fun getInvitationRecords(params: Map<String, String>?): Result<InvitationRecordResponse?> {
        return safeApiResponse {
            handleResponse(apiService.getInvitationRecords(params)) as ApiResponse<InvitationRecordResponse?>
        }
    }

    suspend fun getInvitationTeam(params: Map<String, String>?): Result<InvitationTeamResponse?> {
        return safeApiResponse {
            handleResponse(apiService.getInvitationTeam(params)) as ApiResponse<InvitationTeamResponse?>
        }
    }

    suspend fun getHelpList(params: Map<String, String>?): Result<HelpMessageResponse?> {
        return safeApiResponse {
            handleResponse(apiService.getHelpList(params)) as ApiResponse<HelpMessageResponse?>
        }
    }

    suspend fun getFeedbackList(params: Map<String, String>?): Result<FeedbackResponse?> {
        return safeApiResponse {
            handleResponse(apiService.getFeedbackList(params)) as ApiResponse<FeedbackResponse?>
        }
    }

    suspend fun submitFeedback(params: Map<String, String>?): Result<String?> {
        return safeApiResponse {
            handleResponse(apiService.submitFeedback(params)) as ApiResponse<String?>
        }
    }

    /**
     * The file is wrapped, not read here; OkHttp streams its bytes when the request body is
     * written, so the file must still exist at send time.
     */
    suspend fun uploadImage(file: File, folderName: String): Result<AvatarInfo?> {
        return safeApiResponse {
            val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
            var originalName = file.name
            // Names with characters that would break the multipart header get a generated name
            if (originalName.contains("\\") || originalName.contains("\"") || originalName.contains("\r") || originalName.contains("\n")) {
                originalName = "upload_${System.currentTimeMillis()}.png"
            }
            // Keeps only ASCII letters, digits, dot, underscore and hyphen; for example, "my photo
            // (1).jpg" becomes "myphoto1.jpg", and letters outside ASCII are dropped too.
            val safeFileName = originalName.replace(Regex("[^a-zA-Z0-9._-]"), "")
            // The file travels under the form field iFile with the cleaned name in its
            // Content-Disposition header.
            val body = MultipartBody.Part.createFormData("iFile", safeFileName, requestFile)
            // The folder name is sent as its own text/plain part without any cleaning.
            val folderRequestBody = folderName.toRequestBody("text/plain".toMediaTypeOrNull())

            handleResponse(apiService.uploadImage(body, folderRequestBody)) as ApiResponse<AvatarInfo?>
        }
    }

    suspend fun uploadAudio(file: File, folderName: String): Result<AvatarInfo?> {
        return safeApiResponse {
            val requestFile = file.asRequestBody("audio/*".toMediaTypeOrNull())
            var originalName = file.name
            // Names with characters that would break the multipart header get a generated name
            if (originalName.contains("\\") || originalName.contains("\"") || originalName.contains("\r") || originalName.contains("\n")) {
                originalName = "upload_${System.currentTimeMillis()}.mp3"
            }
            val safeFileName = originalName.replace(Regex("[^a-zA-Z0-9._-]"), "")
            val body = MultipartBody.Part.createFormData("iFile", safeFileName, requestFile)
            val folderRequestBody = folderName.toRequestBody("text/plain".toMediaTypeOrNull())
            handleResponse(apiService.uploadAudio(body, folderRequestBody)) as ApiResponse<AvatarInfo?>
        }
    }

    suspend fun uploadVideo(file: File, folderName: String): Result<AvatarInfo?> {
        return safeApiResponse {
            val requestFile = file.asRequestBody("video/*".toMediaTypeOrNull())
            var originalName = file.name
            // Names with characters that would break the multipart header get a generated name
            if (originalName.contains("\\") || originalName.contains("\"") || originalName.contains("\r") || originalName.contains("\n")) {
                originalName = "upload_${System.currentTimeMillis()}.mp4"
            }
            val safeFileName = originalName.replace(Regex("[^a-zA-Z0-9._-]"), "")
            val body = MultipartBody.Part.createFormData("iFile", safeFileName, requestFile)
            val folderRequestBody = folderName.toRequestBody("text/plain".toMediaTypeOrNull())
            handleResponse(apiService.uploadVideo(body, folderRequestBody)) as ApiResponse<AvatarInfo?>
        }
    }

    /**
     * The password calls below only forward the caller's map; no field is added, checked or hashed
     * in this class.
     */
    suspend fun changePayPassword(params: Map<String, String>?): Result<String?> {
        return safeApiResponse {
            handleResponse(apiService.changePayPassword(params)) as ApiResponse<String?>
        }
    }

    suspend fun setPayPassword(params: Map<String, String>?): Result<String?> {
        return safeApiResponse {
            handleResponse(apiService.setPayPassword(params)) as ApiResponse<String?>
        }
    }

    suspend fun verifyPayPassword(params: Map<String, String>?): Result<String?> {
        return safeApiResponse {
            handleResponse(apiService.verifyPayPassword(params)) as ApiResponse<String?>
        }
    }

    suspend fun forgotPayPassword(params: Map<String, String>?): Result<String?> {
        return safeApiResponse {
            handleResponse(apiService.forgotPayPassword(params)) as ApiResponse<String?>
        }
    }

    /**
     * The list type in the cast is erased as well, so the element type is not checked when the
     * cast runs.
     */
    suspend fun getDouyinList(): Result<MutableList<DouyinResponse>?> {
        return safeApiResponse {
            handleResponse(apiService.getDouyinList()) as ApiResponse<MutableList<DouyinResponse>?>
        }
    }

    suspend fun addDouyin(params: Map<String, String>?): Result<String?> {
        return safeApiResponse {
            handleResponse(apiService.addDouyin(params)) as ApiResponse<String?>
        }
    }

    suspend fun deleteDouyin(params: Map<String, String>?): Result<String?> {
        return safeApiResponse {
            handleResponse(apiService.deleteDouyin(params)) as ApiResponse<String?>
        }
    }

    suspend fun updateDouyin(params: Map<String, String>?): Result<String?> {
        return safeApiResponse {
            handleResponse(apiService.updateDouyin(params)) as ApiResponse<String?>
        }
    }

    /**
     * Like the other write calls, the String? payload is passed back as the server's data, which
     * may be null.
     */
    suspend fun cashSubmit(params: Map<String, String>?): Result<String?> {
        return safeApiResponse {
            handleResponse(apiService.cashSubmit(params)) as ApiResponse<String?>
        }
    }

    suspend fun bindInvitation(params: Map<String, String>?): Result<String?> {
        return safeApiResponse {
            handleResponse(apiService.bindInvitation(params)) as ApiResponse<String?>
        }
    }

    suspend fun getVipGradeList(): Result<VipGradeResponse?> {
        return safeApiResponse {
            handleResponse(apiService.getVipGradeList()) as ApiResponse<VipGradeResponse?>
        }
    }

    suspend fun getVipOrderRecords(params: Map<String, String>?): Result<VipOrderResponse?> {
        return safeApiResponse {
            handleResponse(apiService.getVipOrderRecords(params)) as ApiResponse<VipOrderResponse?>
        }
    }

    /**
     * Returns the created order record so the caller can go on with it, instead of a bare String
     * like the other submit calls.
     */
    suspend fun createVipOrder(params: Map<String, String>?): Result<VipOrderRecord?> {
        return safeApiResponse {
            handleResponse(apiService.createVipOrder(params)) as ApiResponse<VipOrderRecord?>
        }
    }

    suspend fun getAgreementDetail(params: Map<String, String>?): Result<Description?> {
        return safeApiResponse {
            handleResponse(apiService.getAgreementDetail(params)) as ApiResponse<Description?>
        }
    }

    /**
     * Declared non-null unlike most methods here, but the cast cannot check nullability, so a null
     * payload is not caught at this point.
     */
    suspend fun update(params: Map<String, String>?): Result<UpdateResponse> {
        return safeApiResponse {
            handleResponse(apiService.update(params)) as ApiResponse<UpdateResponse>
        }
    }
}
