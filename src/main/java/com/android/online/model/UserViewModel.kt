/*
 * Connects user-related screens to UserRepository. Each public method starts one repository call
 * through the inherited request helper and turns the returned Result into a LiveData update. A
 * successful payload is cast to the expected bean type and stored in a private MutableLiveData,
 * which is exposed read-only through a matching LiveData property. Result.Error messages and any
 * other Result outcome go to the inherited _error instead. Eleven write-style calls (Douyin edits,
 * cash submission, profile update, feedback, pay-password calls, invitation binding) share the
 * single currentString stream, so an observer of it sees whichever of those calls delivered last.
 */
package com.android.online.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.online.App
import com.android.online.R
import com.android.online.base.BaseViewModel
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
import com.android.online.network.Result
import com.android.online.repository.UserRepository
import java.io.File

class UserViewModel : BaseViewModel() {

    /**
     * Created once per ViewModel instance, so every call in this class goes through the same
     * repository object.
     */
    private val userRepository = UserRepository()

    // 用户信息
    private val _userResponse = MutableLiveData<UserResponse?>()
    /**
     * Only getUserInfo writes this, with no null check, so observers can receive null after a
     * successful call with an empty payload.
     */
    val userResponse: LiveData<UserResponse?> = _userResponse

    /**
     * params may be null and is handed to the repository unchanged.
     */
    fun update(params: Map<String, String>?) {
        // The first lambda performs the repository call and the second receives its Result. The
        // trailing lambda gets a message m from request and copies it into _error. This method
        // passes it, while methods such as getUserInfo rely on whatever request does without one.
        request({ userRepository.update(params) }, { result: Result<*> ->
            when (result) {
                is Result.Success -> {
                    // The nullable cast lets a null payload through, and the check below then
                    // skips it, so updateResponse keeps its previous value instead of being
                    // cleared.
                    val data = result.data as UpdateResponse?
                    if (data != null) {
                        // Assigning .value is LiveData.setValue, which must run on the main thread
                        // and notifies active observers even when the same object is set again.
                        _updateResponse.value = data
                    }
                }
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        }) { m ->
            _error.value =
                m
        }
    }

    /**
     * Declared below update but initialised at construction, before any method can run, so the
     * forward reference from update is fine.
     */
    private val _updateResponse = MutableLiveData<UpdateResponse?>()
    val updateResponse: LiveData<UpdateResponse?> = _updateResponse

    /**
     * No trailing error lambda is passed here, unlike update.
     */
    fun getDouyinList() {
        request({ userRepository.getDouyinList() }, { result: Result<*> ->
            when (result) {
                is Result.Success -> {
                    // Assigned without a null check, so an empty success payload replaces the
                    // current list with null for observers.
                    _douyinResponse.value = result.data as List<DouyinResponse?>?
                }
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        })
    }

    /**
     * Holds the most recent list from getDouyinList; updateDouyin, addDouyin and deleteDouyin do
     * not refresh it.
     */
    private val _douyinResponse = MutableLiveData<List<DouyinResponse?>?>()
    val douyinResponse: LiveData<List<DouyinResponse?>?> = _douyinResponse

    /**
     * updateDouyin, addDouyin and deleteDouyin differ only in the repository method called; all
     * three report success through currentString.
     */
    fun updateDouyin(params: Map<String, String>?) {
        request({ userRepository.updateDouyin(params) }, { result: Result<*> ->
            when (result) {
                is Result.Success -> {
                    // A null result string is ignored, so currentString keeps whatever an earlier
                    // call stored.
                    val data = result.data as String?
                    if (data != null) {
                        // Sharing currentString means a screen that also submits feedback or
                        // changes a pay password cannot tell from the value alone which call
                        // succeeded.
                        _currentString.value = data
                    }
                }
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        }) { m ->
            _error.value =
                m
        }
    }

    /**
     * Same flow as updateDouyin, including the trailing lambda that routes m into _error.
     */
    fun addDouyin(params: Map<String, String>?) {
        request({ userRepository.addDouyin(params) }, { result: Result<*> ->
            when (result) {
                is Result.Success -> {
                    // As in updateDouyin, a null string leaves currentString untouched.
                    val data = result.data as String?
                    if (data != null) {
                        // Writes the shared success stream also used by updateDouyin and
                        // deleteDouyin.
                        _currentString.value = data
                    }
                }
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        }) { m ->
            _error.value =
                m
        }
    }

    /**
     * Same flow as addDouyin, but against the repository's delete call.
     */
    fun deleteDouyin(params: Map<String, String>?) {
        request({ userRepository.deleteDouyin(params) }, { result: Result<*> ->
            when (result) {
                is Result.Success -> {
                    // A null payload is skipped here, unlike cashSubmit, which writes null.
                    val data = result.data as String?
                    if (data != null) {
                        // A deletion followed by an add produces two currentString updates, and
                        // only the later one stays readable.
                        _currentString.value = data
                    }
                }
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        }) { m ->
            _error.value =
                m
        }
    }

    /**
     * Filled only by getAgreementDetail and exposed under the different name descriptionModel.
     */
    private val _description = MutableLiveData<Description?>()
    val descriptionModel: LiveData<Description?> = _description

    // 获取用户信息
    fun getUserInfo() {
        // Takes no parameters, and a successful result overwrites userResponse even when its data
        // is null.
        request({ userRepository.getUserInfo() }, { result: Result<*> ->
            when (result) {
                is Result.Success -> _userResponse.value = result.data as UserResponse?
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        })
    }

    /**
     * Unlike most methods here, params is non-null, so callers must always supply a map.
     */
    fun getAgreementDetail(params: Map<String, String>) {
        request({ userRepository.getAgreementDetail(params) }, { res ->
            when (res) {
                is Result.Success -> {
                    // The handler parameter is named res and its type is inferred, but the
                    // branching matches the other methods.
                    _description.value = res.data as Description?
                }
                is Result.Error -> {
                    // The Error branch forwards the repository's own message text unchanged.
                    _error.value = res.message
                }
                else -> {
                    // Any Result that is neither Success nor Error becomes the localised
                    // operation_failed string read through App.instance.
                    _error.value = App.instance.getString(R.string.operation_failed)
                }
            }
        })
    }

    /**
     * Passes a trailing error lambda and guards against null, so a failed or empty reload keeps
     * the grades already shown.
     */
    fun getVipGradeList() {
        request({ userRepository.getVipGradeList() }, { result: Result<*> ->
            when (result) {
                is Result.Success -> {
                    // The cast targets VipGradeResponse; a null payload falls through the check
                    // without touching vipGradeResponse.
                    val data = result.data as VipGradeResponse?
                    if (data != null) {
                        // vipGradeResponse is declared further down, next to currentString, and is
                        // written only here.
                        _vipGradeResponse.value = data
                    }
                }
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        }) { m ->
            _error.value =
                m
        }
    }

    /**
     * Guards against null but passes no trailing error lambda.
     */
    fun getVipOrderRecords(params: Map<String, String>?) {
        request({ userRepository.getVipOrderRecords(params) }, { result: Result<*> ->
            when (result) {
                is Result.Success -> {
                    // With the null check, an empty page does not clear records already shown in
                    // vipOrderResponse.
                    val data = result.data as VipOrderResponse?
                    if (data != null) {
                        _vipOrderResponse.value = data
                    }
                }
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        })
    }

    /**
     * Order history only; a newly created order goes to vipOrderPayResponse instead.
     */
    private val _vipOrderResponse = MutableLiveData<VipOrderResponse?>()
    val vipOrderResponse: LiveData<VipOrderResponse?> = _vipOrderResponse

    /**
     * The created order arrives as a single VipOrderRecord, kept apart from the record list so
     * observers of each stay independent.
     */
    fun createVipOrder(params: Map<String, String>?) {
        request({ userRepository.createVipOrder(params) }, { result: Result<*> ->
            when (result) {
                is Result.Success -> {
                    // The cast targets VipOrderRecord, not VipOrderResponse, matching the separate
                    // stream it feeds.
                    val data = result.data as VipOrderRecord?
                    if (data != null) {
                        _vipOrderPayResponse.value = data
                    }
                }
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        })
    }

    /**
     * Written only by createVipOrder, and only with a non-null record.
     */
    private val _vipOrderPayResponse = MutableLiveData<VipOrderRecord?>()
    val vipOrderPayResponse: LiveData<VipOrderRecord?> = _vipOrderPayResponse

    /**
     * Takes no parameters; a successful result replaces invitationRecord even when its data is
     * null.
     */
    fun getInvitationPoster() {
        request({ userRepository.getInvitationPoster() }, { result: Result<*> ->
            when (result) {
                is Result.Success -> {
                    // The payload type is InvitationRecord, a single object rather than a list
                    // response.
                    _invitationRecord.value = result.data as InvitationRecord?
                }
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        })
    }

    /**
     * Holds the last poster result from getInvitationPoster.
     */
    private val _invitationRecord = MutableLiveData<InvitationRecord?>()
    val invitationRecord: LiveData<InvitationRecord?> = _invitationRecord

    /**
     * params is required and passed straight to the repository.
     */
    fun getInvitationTeam(params: Map<String, String>) {
        request({ userRepository.getInvitationTeam(params) }, { result: Result<*> ->
            when (result) {
                is Result.Success -> {
                    // No null guard, so an empty success clears invitationTeamResponse.
                    _invitationTeamResponse.value = result.data as InvitationTeamResponse?
                }
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        })
    }

    /**
     * Written only by getInvitationTeam.
     */
    private val _invitationTeamResponse = MutableLiveData<InvitationTeamResponse?>()
    val invitationTeamResponse: LiveData<InvitationTeamResponse?> = _invitationTeamResponse

    /**
     * params is non-null here, as with getInvitationTeam.
     */
    fun getInvitationRecords(params: Map<String, String>) {
        request({ userRepository.getInvitationRecords(params) }, { result: Result<*> ->
            when (result) {
                is Result.Success -> {
                    // Stored without a null check, so observers must handle a null response.
                    _invitationRecordResponse.value = result.data as InvitationRecordResponse?
                }
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        })
    }

    /**
     * Written only by getInvitationRecords.
     */
    private val _invitationRecordResponse = MutableLiveData<InvitationRecordResponse?>()
    val invitationRecordResponse: LiveData<InvitationRecordResponse?> = _invitationRecordResponse

    /**
     * Reports success through the shared currentString rather than a dedicated stream.
     */
    fun cashSubmit(params: Map<String, String>) {
        request({ userRepository.cashSubmit(params) }, { result: Result<*> ->
            when (result) {
                is Result.Success -> {
                    // Unlike the Douyin calls, a null string is written through, so currentString
                    // can become null.
                    _currentString.value = result.data as String?
                }
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        })
    }

    // 修改用户信息相关方法
    fun updateUserInfo(params: UserInfo) {
        // Takes a UserInfo object instead of a map, but still reports success as a plain string in
        // currentString.
        request({ userRepository.updateUserInfo(params) }, { result: Result<*> ->
            when (result) {
                is Result.Success -> {
                    // A null success payload is stored as null here as well.
                    _currentString.value = result.data as String?
                }
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        })
    }

    /**
     * Written by eleven methods. Only the three Douyin calls skip null payloads; the other eight
     * can set it to null.
     */
    private val _currentString = MutableLiveData<String?>()
    val currentString: LiveData<String?> = _currentString

    /**
     * Kept apart from currentString; only getVipGradeList writes it.
     */
    private val _vipGradeResponse = MutableLiveData<VipGradeResponse?>()
    val vipGradeResponse: LiveData<VipGradeResponse?> = _vipGradeResponse

    /**
     * folderName is passed through unchanged to the repository along with the file.
     */
    fun uploadImage(file: File, folderName: String) {
        request({ userRepository.uploadImage(file, folderName) }, { result: Result<*> ->
            when (result) {
                is Result.Success -> _avatarInfo.value = result.data as AvatarInfo?
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        })
    }

    /**
     * Reports into the same avatarInfo stream as uploadImage, so an audio upload result looks the
     * same to observers as an image result.
     */
    fun uploadAudio(file: File, folderName: String) {
        request({ userRepository.uploadAudio(file, folderName) }, { result: Result<*> ->
            when (result) {
                is Result.Success -> _avatarInfo.value = result.data as AvatarInfo?
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        })
    }

    /**
     * Shares avatarInfo with the image and audio uploads. If several uploads run at once, the last
     * one to finish decides the value.
     */
    fun uploadVideo(file: File, folderName: String) {
        request({ userRepository.uploadVideo(file, folderName) }, { result: Result<*> ->
            when (result) {
                is Result.Success -> _avatarInfo.value = result.data as AvatarInfo?
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        })
    }

    /**
     * Shared by uploadImage, uploadAudio and uploadVideo; a null success payload from any of them
     * clears it.
     */
    private val _avatarInfo = MutableLiveData<AvatarInfo?>()
    val avatarInfo: LiveData<AvatarInfo?> = _avatarInfo

    /**
     * params may be null and is forwarded as is.
     */
    fun getMessageList(params: Map<String, String>?) {
        request({ userRepository.getMessageList(params) }, { result: Result<*> ->
            when (result) {
                is Result.Success -> {
                    // Stored without a null check, so an empty success replaces the current
                    // message list with null.
                    _messageResponse.value = result.data as MessageResponse?
                }
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        })
    }

    /**
     * Written only by getMessageList.
     */
    private val _messageResponse = MutableLiveData<MessageResponse?>()
    val messageResponse: LiveData<MessageResponse?> = _messageResponse

    /**
     * Same flow as getMessageList, but filling helpMessageResponse.
     */
    fun getHelpList(params: Map<String, String>?) {
        request({ userRepository.getHelpList(params) }, { result: Result<*> ->
            when (result) {
                is Result.Success -> {
                    // The cast targets HelpMessageResponse; null is written through.
                    _helpMessageResponse.value = result.data as HelpMessageResponse?
                }
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        })
    }

    /**
     * Written only by getHelpList.
     */
    private val _helpMessageResponse = MutableLiveData<HelpMessageResponse?>()
    val helpMessageResponse: LiveData<HelpMessageResponse?> = _helpMessageResponse

    /**
     * Lists earlier feedback; submitting new feedback does not refresh this stream.
     */
    fun getFeedbackList(params: Map<String, String>?) {
        request({ userRepository.getFeedbackList(params) }, { result: Result<*> ->
            when (result) {
                is Result.Success -> {
                    // A null success payload clears feedbackResponse.
                    _feedbackResponse.value = result.data as FeedbackResponse?
                }
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        })
    }

    /**
     * Written only by getFeedbackList.
     */
    private val _feedbackResponse = MutableLiveData<FeedbackResponse?>()
    val feedbackResponse: LiveData<FeedbackResponse?> = _feedbackResponse

    /**
     * Reports success through currentString, not feedbackResponse.
     */
    fun submitFeedback(params: Map<String, String>?) {
        request({ userRepository.submitFeedback(params) }, { result: Result<*> ->
            when (result) {
                is Result.Success -> {
                    // Null is written through, as in the pay-password methods.
                    _currentString.value = result.data as String?
                }
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        })
    }

    /**
     * setPayPassword, verifyPayPassword, forgotPayPassword and changePayPassword differ only in
     * the repository call; each reports into currentString.
     */
    fun setPayPassword(params: Map<String, String>?) {
        request({ userRepository.setPayPassword(params) }, { result: Result<*> ->
            when (result) {
                is Result.Success -> {
                    // A successful set leaves its string in currentString, where a later verify or
                    // change result will replace it.
                    _currentString.value = result.data as String?
                }
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        })
    }

    /**
     * A passing verification shows up only as a currentString update, and a failing one only as an
     * _error update.
     */
    fun verifyPayPassword(params: Map<String, String>?) {
        request({ userRepository.verifyPayPassword(params) }, { result: Result<*> ->
            when (result) {
                is Result.Success -> {
                    // Written without a null guard, so an empty success still notifies
                    // currentString observers, with null.
                    _currentString.value = result.data as String?
                }
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        })
    }

    /**
     * Same flow as setPayPassword, against the repository's forgotten-password call.
     */
    fun forgotPayPassword(params: Map<String, String>?) {
        request({ userRepository.forgotPayPassword(params) }, { result: Result<*> ->
            when (result) {
                is Result.Success -> {
                    // Shares currentString with the other three pay-password calls.
                    _currentString.value = result.data as String?
                }
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        })
    }

    /**
     * Same flow as setPayPassword, against the repository's change call.
     */
    fun changePayPassword(params: Map<String, String>?) {
        request({ userRepository.changePayPassword(params) }, { result: Result<*> ->
            when (result) {
                is Result.Success -> {
                    // Null is written through unchanged.
                    _currentString.value = result.data as String?
                }
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        })
    }

    /**
     * params is non-null here; the result goes to the shared currentString like the other write
     * calls.
     */
    fun bindInvitation(params: Map<String, String>) {
        request({ userRepository.bindInvitation(params) }, { result: Result<*> ->
            when (result) {
                is Result.Success -> {
                    // A null success payload sets currentString to null.
                    _currentString.value = result.data as String?
                }
                is Result.Error -> _error.value = result.message
                else -> _error.value = App.instance.getString(R.string.operation_failed)
            }
        })
    }
}
