/*
 * Connects screens to an interaction repository that manages categories, content entries, media
 * and text materials, and gift lists. Each public method gives the inherited request helper three
 * lambdas: the repository call, a handler that sorts the returned Result, and a handler for a
 * plain error message. A Success value is posted to a LiveData tied to that operation. Any
 * failure, and any Result that is neither Success nor Error, goes to the base class's _error
 * LiveData. Eight write operations share currentString, so an observer of that field learns that a
 * write succeeded but not which one.
 */
package com.android.online.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.online.App
import com.android.online.R
import com.android.online.base.BaseViewModel
import com.android.online.bean.GiftResponse
import com.android.online.bean.InteractionCategoryResponse
import com.android.online.bean.InteractionContent
import com.android.online.bean.InteractionMaterialRecord
import com.android.online.bean.InteractionMaterialResponse
import com.android.online.network.Result
import com.android.online.repository.InteractionRepository

/**
 * Each private MutableLiveData is paired with a read-only LiveData view, so only this class can
 * post values while screens observe them.
 */
class InteractionViewModel : BaseViewModel() {

    /**
     * Made once per view model. All methods pass their work to it and only read the Result it
     * returns.
     */
    private val repository = InteractionRepository()

    /**
     * Set by addInteractionCategory, addMedia, addText, deleteInteractionContent,
     * editInteractionCategory, updateInteractionContent, updateMedia and updateText. postValue is
     * used, so if two of these succeed before the main thread dispatches, observers see only the
     * later string.
     */
    private val _currentString = MutableLiveData<String>()
    val currentString: LiveData<String> = _currentString

    /**
     * Written only by deleteInteractionCategory, so a category removal can be told apart from the
     * writes that report through currentString.
     */
    private val _deleteString = MutableLiveData<String>()
    val deleteString: LiveData<String> = _deleteString

    /**
     * Holds the latest category query result. Each successful getInteractionCategory replaces the
     * value as a whole.
     */
    private val _interactionCategoryResponse = MutableLiveData<InteractionCategoryResponse>()
    val interactionCategoryResponse: LiveData<InteractionCategoryResponse> = _interactionCategoryResponse

    /**
     * Holds the latest material query result from getInteractionMaterial.
     */
    private val _interactionMaterialResponse = MutableLiveData<InteractionMaterialResponse>()
    val interactionMaterialResponse: LiveData<InteractionMaterialResponse> = _interactionMaterialResponse

    /**
     * Holds the gift list from getGiftList. Because postValue is used, an empty list arrives the
     * same way as a full one.
     */
    private val _giftList = MutableLiveData<List<GiftResponse>>()
    val giftList: LiveData<List<GiftResponse>> = _giftList

    /**
     * Written only by addInteractionContent, so adding content is reported apart from the other
     * writes.
     */
    private val _addContentString = MutableLiveData<String>()
    val addContentString: LiveData<String> = _addContentString

    /**
     * Holds the content list from getInteractionContent.
     */
    private val _interactionContent = MutableLiveData<List<InteractionContent>>()
    val interactionContent: LiveData<List<InteractionContent>> = _interactionContent

    fun addInteractionCategory(params: Map<String, String>?) {
        // The second lambda receives a Result. Success posts its data, and Error forwards its
        // message. Any other Result case falls back to the localized operation_failed string read
        // through App.instance, so error observers still get text. The third lambda forwards an
        // error message string to the same _error field.
        request(
            { repository.addInteractionCategory(params) },
            { result ->
                when (result) {
                    is Result.Success -> _currentString.postValue(result.data)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            },
            { errorMsg -> _error.postValue(errorMsg) }
        )
    }

    /**
     * Uses the same dispatch as addInteractionCategory but posts success to addContentString
     * instead of currentString.
     */
    fun addInteractionContent(params: Map<String, String>?) {
        request(
            { repository.addInteractionContent(params) },
            { result ->
                when (result) {
                    is Result.Success -> _addContentString.postValue(result.data)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            },
            { errorMsg -> _error.postValue(errorMsg) }
        )
    }

    /**
     * Sends a whole InteractionMaterialRecord rather than a string map. A success is reported
     * through the shared currentString.
     */
    fun addMedia(params: InteractionMaterialRecord) {
        request(
            { repository.addMedia(params) },
            { result ->
                when (result) {
                    is Result.Success -> _currentString.postValue(result.data)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            },
            { errorMsg -> _error.postValue(errorMsg) }
        )
    }

    /**
     * Takes the same record type as addMedia but calls repository.addText. Observers cannot tell
     * its success from addMedia's, since both post to currentString.
     */
    fun addText(params: InteractionMaterialRecord) {
        request(
            { repository.addText(params) },
            { result ->
                when (result) {
                    is Result.Success -> _currentString.postValue(result.data)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            },
            { errorMsg -> _error.postValue(errorMsg) }
        )
    }

    /**
     * The nullable id list is passed to the repository unchanged, so null or empty input is
     * handled there. A success posts to deleteString.
     */
    fun deleteInteractionCategory(categoryIds: List<Int>?) {
        request(
            { repository.deleteInteractionCategory(categoryIds) },
            { result ->
                when (result) {
                    is Result.Success -> _deleteString.postValue(result.data)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            },
            { errorMsg -> _error.postValue(errorMsg) }
        )
    }

    /**
     * Unlike category deletion, a content deletion reports success through currentString, and the
     * nullable id is passed on unchecked.
     */
    fun deleteInteractionContent(contentId: Int?) {
        request(
            { repository.deleteInteractionContent(contentId) },
            { result ->
                when (result) {
                    is Result.Success -> _currentString.postValue(result.data)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            },
            { errorMsg -> _error.postValue(errorMsg) }
        )
    }

    /**
     * Reports through currentString, so a screen that also adds categories sees edit and add
     * confirmations on one stream.
     */
    fun editInteractionCategory(params: Map<String, String>?) {
        request(
            { repository.editInteractionCategory(params) },
            { result ->
                when (result) {
                    is Result.Success -> _currentString.postValue(result.data)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            },
            { errorMsg -> _error.postValue(errorMsg) }
        )
    }

    /**
     * Query parameters may be null and are handed straight to the repository. Only a Success
     * changes interactionCategoryResponse, so the last good response stays visible after a
     * failure.
     */
    fun getInteractionCategory(params: Map<String, String>?) {
        request(
            { repository.getInteractionCategory(params) },
            { result ->
                when (result) {
                    is Result.Success -> _interactionCategoryResponse.postValue(result.data)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            },
            { errorMsg -> _error.postValue(errorMsg) }
        )
    }

    /**
     * A failure leaves interactionMaterialResponse at its previous value and only posts to _error.
     */
    fun getInteractionMaterial(params: Map<String, String>?) {
        request(
            { repository.getInteractionMaterial(params) },
            { result ->
                when (result) {
                    is Result.Success -> _interactionMaterialResponse.postValue(result.data)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            },
            { errorMsg -> _error.postValue(errorMsg) }
        )
    }

    /**
     * Content updates share currentString with the category and material writes.
     */
    fun updateInteractionContent(params: Map<String, String>?) {
        request(
            { repository.updateInteractionContent(params) },
            { result ->
                when (result) {
                    is Result.Success -> _currentString.postValue(result.data)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            },
            { errorMsg -> _error.postValue(errorMsg) }
        )
    }

    /**
     * Mirrors addMedia but calls repository.updateMedia. Its success string is posted to
     * currentString as well.
     */
    fun updateMedia(params: InteractionMaterialRecord) {
        request(
            { repository.updateMedia(params) },
            { result ->
                when (result) {
                    is Result.Success -> _currentString.postValue(result.data)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            },
            { errorMsg -> _error.postValue(errorMsg) }
        )
    }

    /**
     * Mirrors addText through repository.updateText, with the result posted to currentString.
     */
    fun updateText(params: InteractionMaterialRecord) {
        request(
            { repository.updateText(params) },
            { result ->
                when (result) {
                    is Result.Success -> _currentString.postValue(result.data)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            },
            { errorMsg -> _error.postValue(errorMsg) }
        )
    }

    /**
     * On Success the whole gift list replaces the previous one, and on failure the old list stays
     * in giftList.
     */
    fun getGiftList(params: Map<String, String>?) {
        request(
            { repository.getGiftList(params) },
            { result ->
                when (result) {
                    is Result.Success -> _giftList.postValue(result.data)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            },
            { errorMsg -> _error.postValue(errorMsg) }
        )
    }

    /**
     * Last read method. Its success replaces interactionContent, and failures fall through to the
     * same _error handling as every other call.
     */
    fun getInteractionContent(params: Map<String, String>?) {
        request(
            { repository.getInteractionContent(params) },
            { result ->
                when (result) {
                    is Result.Success -> _interactionContent.postValue(result.data)
                    is Result.Error -> _error.postValue(result.message)
                    else -> _error.postValue(App.instance.getString(R.string.operation_failed))
                }
            },
            { errorMsg -> _error.postValue(errorMsg) }
        )
    }
}
