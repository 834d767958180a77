/*
 * Keeps a most-recent-first list of search terms, shows it as tags, and opens the result screen
 * for a chosen term. initView loads the list from SPUtils as JSON. Only addSearchTag and the
 * delete action change it, and it is written back on delete and in onDestroy. Terms come from the
 * edit text, the search controls, a tapped tag, a searchText extra or an EventBus event of type 2.
 * Every source except the event also opens SearchInteractionResultActivity.
 */
package com.android.online.ui.interaction

import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import co.lujun.androidtagview.TagView
import com.android.online.R
import com.android.online.base.BaseActivity
import com.android.online.databinding.ActivitySearchInteractionBinding
import com.android.online.event.MessageEvent
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchInteractionActivity : BaseActivity<ActivitySearchInteractionBinding>() {
    private var searchText: String? = null
    /**
     * Newest term first, each term at most once.
     */
    private var tagList: MutableList<String> = mutableListOf()


    override fun initListener() {
        binding.backIcon.setOnClickListener(this)
        binding.searchIcon.setOnClickListener(this)
        binding.searchText.setOnClickListener(this)
        binding.deleteIcon.setOnClickListener(this)

         // The keyboard search action applies the same empty-input check as the search controls.
         binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    searchText = binding.searchEditText.text.toString().trim()
                    if (searchText!!.isNotEmpty()) {
                        addSearchTag(searchText!!,1)
                    } else {
                        createLongToast("请输入搜索分类名称/素材名称")
                    }
                    true
                }
                else -> {
                    false
                }
            }
        }

        binding.tagContainer.setOnTagClickListener(object : TagView.OnTagClickListener {
            override fun onSelectedTagDrag(position: Int, text: String?) {
            }

            override fun onTagCrossClick(position: Int) {
            }

            // Tapping a tag searches for it again and moves it to the front.
            override fun onTagClick(position: Int, text: String?) {
                addSearchTag(text!!,1)
            }

            override fun onTagLongClick(position: Int, text: String?) {
            }

        })
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy, so events reach this screen only between
        // those two calls.
        EventBus.getDefault().register(this)

        setStatusBarPadding(binding.topLayout)
        // Holds the JSON saved by the delete action or onDestroy; an empty entry skips parsing.
        val aux = SPUtils.getInstance().getString("tagList")
        if (aux.length>0){
            try {
                val gson = GsonUtils.getGson()
                // If parsing fails, the error is logged and tagList keeps its empty starting
                // value.
                tagList = gson.fromJson(aux, List::class.java) as MutableList<String>
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        // A passed term goes through addSearchTag, which also refreshes the tags and opens
        // results. Otherwise only the stored tags are shown.
        searchText = getStringExtra("searchText")
        if (searchText.isNullOrEmpty()){
            binding.tagContainer.setTags(tagList)
        }else{
            addSearchTag(searchText!!,1)
        }

    }

    // type 1 also opens the result screen for the tag
    private fun addSearchTag(text: String,type:Int) {
        // Example: ["a","b","c"] plus "c" gives ["c","a","b"], and adding "d" then gives
        // ["d","c","a","b"]. The change is not saved here, only on delete or destroy.
        if (!TextUtils.isEmpty(text)){
            if (tagList.contains(text)){
                tagList.remove(text)
            }
            tagList.add(0, text)

            binding.tagContainer.setTags(tagList)
            // Type 2 only records the term and updates the tags, without navigating.
            if (type==1){
                navigateWithExtra(SearchInteractionResultActivity::class.java, "searchText", text)
            }
        }
    }

    override fun initData() {
    }

    override fun createBinding(): ActivitySearchInteractionBinding {
        return ActivitySearchInteractionBinding.inflate(layoutInflater)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventMessage(event: MessageEvent) {
        when (event.eventType) {
            // Event type 2 records a term from elsewhere without opening results; data that is not
            // a String throws at the cast.
            2 -> {
                val searchMsg = event.data as String
                addSearchTag(searchMsg,2)
            }
        }
    }

    override fun handleViewClick(view: View) {
        when (view.id) {
            R.id.back -> {
                finish()
            }

            R.id.iv_search,R.id.txt_search -> {
                searchText = binding.searchEditText.text.toString().trim()
                if (searchText!!.isNotEmpty()) {
                    addSearchTag(searchText!!,1)
                } else {
                    createLongToast("请输入搜索分类名称/素材名称")
                }
            }

            // Clearing is saved at once instead of waiting for onDestroy.
            R.id.iv_delete -> {
                tagList.clear()
                SPUtils.getInstance().put("tagList", GsonUtils.toJson(tagList))
                binding.tagContainer.setTags(tagList)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saves the tags before unregistering, so terms added during this screen's lifetime
        // persist.
        SPUtils.getInstance().put("tagList", GsonUtils.toJson(tagList))
        EventBus.getDefault().unregister(this)
    }
}
