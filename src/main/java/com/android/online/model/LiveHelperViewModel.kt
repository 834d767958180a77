/*
 * Turns each live-helper server call into a LiveData stream for the UI. Every public method passes
 * a repository call to the inherited request helper and then routes the Result it gets back.
 * Success data that is not null goes to one private MutableLiveData. Result.Error, any other
 * Result, and the third callback (where one is given) go to the inherited _error. Screens observe
 * the read-only getters and never write them. Several methods write the same stream, so an
 * observer cannot tell which call produced a value, and the call that completes last overwrites
 * it. The class itself imposes no order of calls.
 */
package com.android.online.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.online.App
import com.android.online.R
import com.android.online.base.BaseViewModel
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
import com.android.online.network.Result
import com.android.online.repository.LiveHelperRepository

class LiveHelperViewModel : BaseViewModel() {
    /**
     * One repository per view model; every method below goes through it, and the class has no
     * other data source or cache.
     */
    private val repository = LiveHelperRepository()

    /**
     * Each pair below is a private MutableLiveData and a public getter that returns the same
     * object typed as LiveData, so only this class can post values. LiveData keeps its latest
     * value, so an observer that subscribes later is handed the last result at once.
     */
    private val _bannerResponse = MutableLiveData<List<BannerResponse>>()
    val bannerResponse: LiveData<List<BannerResponse>> get() = _bannerResponse

    private val _scriptResponse = MutableLiveData<ScriptResponse>()
    val scriptResponse: LiveData<ScriptResponse> get() = _scriptResponse

    /**
     * Written by addScript, bindDouyin, bindMaterial, editScript, setScriptConfig and
     * unbindMaterial. It holds only the latest success string, so if two of these calls overlap
     * the screen sees only the one set last. A second success with identical text still notifies
     * observers, because every assignment to value dispatches.
     */
    private val _currentString = MutableLiveData<String>()
    val currentString: LiveData<String> get() = _currentString

    /**
     * Kept apart from currentString, so a delete reply never reaches handlers written for add,
     * edit or bind replies.
     */
    private val _deleteString = MutableLiveData<String>()
    val deleteString: LiveData<String> get() = _deleteString

    private val _scriptRecord = MutableLiveData<ScriptRecord>()
    val scriptRecord: LiveData<ScriptRecord> get() = _scriptRecord

    private val _startLiveResultResponse = MutableLiveData<LiveResultResponse>()
    val startLiveResultResponse: LiveData<LiveResultResponse> get() = _startLiveResultResponse

    private val _endLiveResultResponse = MutableLiveData<LiveResultResponse>()
    val endLiveResultResponse: LiveData<LiveResultResponse> get() = _endLiveResultResponse

    private val _interactionCategoryResponse = MutableLiveData<InteractionCategoryResponse>()
    val interactionCategoryResponse: LiveData<InteractionCategoryResponse> get() = _interactionCategoryResponse

    private val _deepSeekResponse = MutableLiveData<DeepSeekResponse>()
    val deepSeekResponse: LiveData<DeepSeekResponse> get() = _deepSeekResponse

    /**
     * Written by both getCategoryMediaList and getScriptMaterials, so whichever of the two sets it
     * last is the list observers keep.
     */
    private val _scriptMaterialsResponse = MutableLiveData<ScriptMaterialsResponse>()
    val scriptMaterialsResponse: LiveData<ScriptMaterialsResponse> get() = _scriptMaterialsResponse

    private val _pointsResponse = MutableLiveData<PointsResponse>()
    val pointsResponse: LiveData<PointsResponse> get() = _pointsResponse

    /**
     * Written by both signAdd and signIn, so observers react the same way to either reply.
     */
    private val _signInResponse = MutableLiveData<SignInResponse>()
    val signInResponse: LiveData<SignInResponse> get() = _signInResponse

    private val _pointsRewardString = MutableLiveData<String>()
    val pointsRewardString: LiveData<String> get() = _pointsRewardString

    /**
     * Only getCategoriesWithMedia writes this list.
     */
    private val _interactionCategoryRecordList = MutableLiveData<List<InteractionCategoryRecord>>()
    val interactionCategoryRecordList: LiveData<List<InteractionCategoryRecord>> get() = _interactionCategoryRecordList

    /**
     * 添加剧本
     */
    fun addScript(params: Map<String, String>?) {
        // Pattern shared by the methods below. The first lambda runs the repository call inside
        // request, the second receives the Result, and the third receives a value copied straight
        // into _error. For example, Success carrying a non-null string sets currentString to it.
        // Success with null data changes no stream and raises no error, so the screen gets no
        // callback at all.
        request({ repository.addScript(params) }, {
            when (it) {
                is Result.Success -> {
                    it.data?.let {
                        // Assigning value requires the main thread (MutableLiveData.setValue
                        // throws otherwise), so this relies on request invoking its callbacks
                        // there.
                        _currentString.value = it
                    }
                }

                is Result.Error -> {
                    // The message carried by the Error is shown as is, with no fallback to the
                    // operation_failed text.
                    _error.value = it.message
                }

                else -> {
                    // Catches any Result subtype that is neither Success nor Error. It reads
                    // App.instance, so the application object must already be set when a result
                    // arrives.
                    _error.value = App.instance.getString(R.string.operation_failed)
                }
            }
        }, {
            // Failures delivered outside the Result land here and share _error with the two
            // branches above, giving the UI one error stream for every method.
            _error.value = it
        })
    }

    /**
     * 绑定抖音账号
     */
    fun bindDouyin(params: Map<String, String>?) {
        // Same flow as addScript; the reply lands in currentString, so an observer of that stream
        // sees it exactly like a script reply.
        request({ repository.bindDouyin(params) }, {
            when (it) {
                is Result.Success -> {
                    it.data?.let {
                        _currentString.value = it
                    }
                }

                is Result.Error -> {
                    _error.value = it.message
                }

                else -> {
                    _error.value = App.instance.getString(R.string.operation_failed)
                }
            }
        }, {
            _error.value = it
        })
    }

    /**
     * 绑定素材信息
     */
    fun bindMaterial(params: BindMaterialResponse?) {
        // Takes a BindMaterialResponse object, possibly null, instead of a map and hands it
        // unchanged to the repository; unbindMaterial does the same for the reverse call.
        request({ repository.bindMaterial(params) }, {
            when (it) {
                is Result.Success -> {
                    it.data?.let {
                        _currentString.value = it
                    }
                }

                is Result.Error -> {
                    _error.value = it.message
                }

                else -> {
                    _error.value = App.instance.getString(R.string.operation_failed)
                }
            }
        }, {
            _error.value = it
        })
    }

    /**
     * 删除剧本
     */
    fun deleteScript(params: Map<String, String>?) {
        // The only writer of deleteString; the reply string replaces any earlier one.
        request({ repository.deleteScript(params) }, {
            when (it) {
                is Result.Success -> {
                    it.data?.let {
                        _deleteString.value = it
                    }
                }

                is Result.Error -> {
                    _error.value = it.message
                }

                else -> {
                    _error.value = App.instance.getString(R.string.operation_failed)
                }
            }
        }, {
            _error.value = it
        })
    }

    /**
     * 编辑剧本
     */
    fun editScript(params: Map<String, String>?) {
        request({ repository.editScript(params) }, {
            when (it) {
                is Result.Success -> {
                    it.data?.let {
                        _currentString.value = it
                    }
                }

                is Result.Error -> {
                    _error.value = it.message
                }

                else -> {
                    _error.value = App.instance.getString(R.string.operation_failed)
                }
            }
        }, {
            _error.value = it
        })
    }

    /**
     * 结束直播
     */
    fun endLive(params: Map<String, String>?) {
        // The end result gets its own stream, separate from startLive's, so a start reply that
        // arrives late is never read as the end of a session.
        request({ repository.endLive(params) }, {
            when (it) {
                is Result.Success -> {
                    it.data?.let {
                        _endLiveResultResponse.value = it
                    }
                }

                is Result.Error -> {
                    _error.value = it.message
                }

                else -> {
                    _error.value = App.instance.getString(R.string.operation_failed)
                }
            }
        }, {
            _error.value = it
        })
    }

    /**
     * 获取轮播图列表
     */
    fun getBannerList() {
        // Needs no parameters. A successful reply replaces the whole banner list, and an empty
        // list is still posted because only null is skipped.
        request({ repository.getBannerList() }, {
            when (it) {
                is Result.Success -> {
                    it.data?.let {
                        _bannerResponse.value = it
                    }
                }

                is Result.Error -> {
                    _error.value = it.message
                }

                else -> {
                    _error.value = App.instance.getString(R.string.operation_failed)
                }
            }
        }, {
            _error.value = it
        })
    }

    /**
     * 获取分类列表
     */
    fun getCategories(params: Map<String, String>?) {
        // The category reply replaces the previous one in interactionCategoryResponse; the map is
        // forwarded as given, null included.
        request({ repository.getCategories(params) }, {
            when (it) {
                is Result.Success -> {
                    it.data?.let {
                        _interactionCategoryResponse.value = it
                    }
                }

                is Result.Error -> {
                    _error.value = it.message
                }

                else -> {
                    _error.value = App.instance.getString(R.string.operation_failed)
                }
            }
        }, {
            _error.value = it
        })
    }

    /**
     * 获取分类及素材列表
     */
    fun getCategoriesWithMedia(scriptId: String?, materialType: String?) {
        // Passes only two lambdas to request, so this method writes _error only from the Error and
        // else branches. Both arguments may be null and are forwarded unchanged.
        request({ repository.getCategoriesWithMedia(scriptId, materialType) }, {
            when (it) {
                is Result.Success -> {
                    it.data?.let {
                        _interactionCategoryRecordList.value = it
                    }
                }

                is Result.Error -> {
                    _error.value = it.message
                }

                else -> {
                    _error.value = App.instance.getString(R.string.operation_failed)
                }
            }
        })
    }

    /**
     * 获取分类下的素材列表
     */
    fun getCategoryMediaList(scriptId: String?, categoryId: String?, materialType: String?) {
        // Also passes only two lambdas. Its reply shares scriptMaterialsResponse with
        // getScriptMaterials, so if both calls are in flight, the one assigned last decides what
        // observers keep.
        request({ repository.getCategoryMediaList(scriptId, categoryId, materialType) }, {
            when (it) {
                is Result.Success -> {
                    it.data?.let {
                        _scriptMaterialsResponse.value = it
                    }
                }

                is Result.Error -> {
                    _error.value = it.message
                }

                else -> {
                    _error.value = App.instance.getString(R.string.operation_failed)
                }
            }
        })
    }

    /**
     * DeepSeek深度求索
     */
    fun getDeepSeek(params: Map<String, String>?) {
        // Sends the map as given and posts the reply object to deepSeekResponse. A second request
        // replaces the first reply as soon as its own result is set.
        request({ repository.getDeepSeek(params) }, {
            when (it) {
                is Result.Success -> {
                    it.data?.let {
                        _deepSeekResponse.value = it
                    }
                }

                is Result.Error -> {
                    _error.value = it.message
                }

                else -> {
                    _error.value = App.instance.getString(R.string.operation_failed)
                }
            }
        }, {
            _error.value = it
        })
    }

    /**
     * 获取积分配置
     */
    fun getPointsConfig() {
        // Needs no parameters. The configuration reply replaces the previous one in
        // pointsResponse.
        request({ repository.getPointsConfig() }, {
            when (it) {
                is Result.Success -> {
                    it.data?.let {
                        _pointsResponse.value = it
                    }
                }

                is Result.Error -> {
                    _error.value = it.message
                }

                else -> {
                    _error.value = App.instance.getString(R.string.operation_failed)
                }
            }
        }, {
            _error.value = it
        })
    }

    /**
     * 获取剧本列表
     */
    fun getScriptList(params: Map<String, String>?) {
        // Each call replaces the whole ScriptResponse rather than appending to it, so any merging
        // across calls must happen in the observer.
        request({ repository.getScriptList(params) }, {
            when (it) {
                is Result.Success -> {
                    it.data?.let {
                        _scriptResponse.value = it
                    }
                }

                is Result.Error -> {
                    _error.value = it.message
                }

                else -> {
                    _error.value = App.instance.getString(R.string.operation_failed)
                }
            }
        }, {
            _error.value = it
        })
    }

    /**
     * 获取剧本素材列表
     */
    fun getScriptMaterials(params: Map<String, String>?) {
        // Writes the same stream as getCategoryMediaList, so observers handle both replies with
        // one handler.
        request({ repository.getScriptMaterials(params) }, {
            when (it) {
                is Result.Success -> {
                    it.data?.let {
                        _scriptMaterialsResponse.value = it
                    }
                }

                is Result.Error -> {
                    _error.value = it.message
                }

                else -> {
                    _error.value = App.instance.getString(R.string.operation_failed)
                }
            }
        }, {
            _error.value = it
        })
    }

    /**
     * 积分领取奖励
     */
    fun pointsReward(params: Map<String, String>?) {
        // The reward reply goes to its own string stream, not currentString, so it never triggers
        // the handlers of script operations.
        request({ repository.pointsReward(params) }, {
            when (it) {
                is Result.Success -> {
                    it.data?.let {
                        _pointsRewardString.value = it
                    }
                }

                is Result.Error -> {
                    _error.value = it.message
                }

                else -> {
                    _error.value = App.instance.getString(R.string.operation_failed)
                }
            }
        }, {
            _error.value = it
        })
    }

    /**
     * 设置剧本配置
     */
    fun setScriptConfig(params: Map<String, String>?) {
        // Its reply reaches observers through currentString, exactly like addScript and
        // editScript.
        request({ repository.setScriptConfig(params) }, {
            when (it) {
                is Result.Success -> {
                    it.data?.let {
                        _currentString.value = it
                    }
                }

                is Result.Error -> {
                    _error.value = it.message
                }

                else -> {
                    _error.value = App.instance.getString(R.string.operation_failed)
                }
            }
        }, {
            _error.value = it
        })
    }

    /**
     * 通过签到
     */
    fun signAdd() {
        // Takes no parameters and shares signInResponse with signIn; the value alone does not show
        // which of the two calls produced it.
        request({ repository.signAdd() }, {
            when (it) {
                is Result.Success -> {
                    it.data?.let {
                        _signInResponse.value = it
                    }
                }

                is Result.Error -> {
                    _error.value = it.message
                }

                else -> {
                    _error.value = App.instance.getString(R.string.operation_failed)
                }
            }
        }, {
            _error.value = it
        })
    }

    /**
     * 每日签到
     */
    fun signIn() {
        // Daily sign-in. Its reply replaces whatever signAdd or an earlier signIn posted.
        request({ repository.signIn() }, {
            when (it) {
                is Result.Success -> {
                    it.data?.let {
                        _signInResponse.value = it
                    }
                }

                is Result.Error -> {
                    _error.value = it.message
                }

                else -> {
                    _error.value = App.instance.getString(R.string.operation_failed)
                }
            }
        }, {
            _error.value = it
        })
    }

    /**
     * 开始直播
     */
    fun startLive(params: Map<String, String>?) {
        // The start result gets a stream of its own, kept apart from the end result written by
        // endLive.
        request({ repository.startLive(params) }, {
            when (it) {
                is Result.Success -> {
                    it.data?.let {
                        _startLiveResultResponse.value = it
                    }
                }

                is Result.Error -> {
                    _error.value = it.message
                }

                else -> {
                    _error.value = App.instance.getString(R.string.operation_failed)
                }
            }
        }, {
            _error.value = it
        })
    }

    /**
     * 切换剧本
     */
    fun switchScript(params: Map<String, String>?) {
        // The only writer of scriptRecord. The record in the reply replaces the previous one, so
        // observers always see the script from the latest successful switch.
        request({ repository.switchScript(params) }, {
            when (it) {
                is Result.Success -> {
                    it.data?.let {
                        _scriptRecord.value = it
                    }
                }

                is Result.Error -> {
                    _error.value = it.message
                }

                else -> {
                    _error.value = App.instance.getString(R.string.operation_failed)
                }
            }
        }, {
            _error.value = it
        })
    }

    /**
     * 解绑素材信息
     */
    fun unbindMaterial(params: BindMaterialResponse?) {
        // Same shape as bindMaterial. Because the reply also lands in currentString, an observer
        // cannot tell a bind reply from an unbind reply by the stream alone.
        request({ repository.unbindMaterial(params) }, {
            when (it) {
                is Result.Success -> {
                    it.data?.let {
                        _currentString.value = it
                    }
                }

                is Result.Error -> {
                    _error.value = it.message
                }

                else -> {
                    _error.value = App.instance.getString(R.string.operation_failed)
                }
            }
        }, {
            _error.value = it
        })
    }
}
