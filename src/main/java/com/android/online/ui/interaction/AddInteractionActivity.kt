/*
 * Shows a paged, filterable list of interaction categories and lets the user bind the selected
 * categories to a script. The search box and the three source tabs set keyword and sourceType.
 * initData then resets to page 1, and requestCategories sends the query through
 * InteractionViewModel. The observer replaces or appends adapter data depending on pageIndex, and
 * advances the page while the server total exceeds the loaded rows. The add button packs the
 * categoryIds of the selected rows into a BindMaterialResponse for LiveHelperViewModel, whose
 * currentString result posts event 21 and reloads the list. EventBus registration in initView is
 * paired with unregistration in onDestroy.
 */
package com.android.online.ui.interaction

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.AddInteractionAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.BindMaterialResponse
import com.android.online.bean.InteractionCategoryRecord
import com.android.online.databinding.ActivityAddInteractionBinding
import com.android.online.event.MessageEvent
import com.android.online.model.InteractionViewModel
import com.android.online.model.LiveHelperViewModel
import com.android.online.utils.ClickUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddInteractionActivity : BaseActivity<ActivityAddInteractionBinding>() {
    /**
     * Source filter: 0 means all sources and is sent as an empty string; the my-create and
     * from-platform tabs set 1 and 2, which are sent as their number.
     */
    private var sourceType: Int = 0
    /**
     * Read from the intent in initView; requestCategories applies !! to it, so a missing extra
     * throws on the first request.
     */
    private var scriptId: String? = null
    private lateinit var viewModel: InteractionViewModel
    private lateinit var liveHelperViewModel: LiveHelperViewModel
    private val adapter = AddInteractionAdapter()

    private var pageSize = 10
    /**
     * One-based page to request next; a value of 1 tells the observer to replace the list rather
     * than append to it.
     */
    private var pageIndex = 1
    private var keyword = ""

    override fun initListener() {
        binding.titleBar.back.setOnClickListener(this)
        binding.allText.setOnClickListener(this)
        binding.searchIcon.setOnClickListener(this)
        binding.myCreateText.setOnClickListener(this)
        binding.fromPlatformText.setOnClickListener(this)
        binding.checkAllIcon.setOnClickListener(this)
        binding.addText.setOnClickListener(this)
        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs after the search starts.
        binding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = binding.searchEdit.text.toString().trim()
                initData()
            }
            false
        }
        adapter.setOnSelectAllStateChangeListener { hasSelected ->
            binding.checkAllIcon.isSelected = hasSelected
        }
        adapter.setOnItemClickListener { _, _, position ->
            if(ClickUtils.isFastClick()) return@setOnItemClickListener
            // Inside apply, unqualified names resolve to the clicked record first, so scriptId is
            // qualified with the activity label to pass the activity's own value; categoryId!!
            // throws if the record has none.
            adapter.getItem(position).apply {
                navigateTo(
                    AddMaterialsActivity::class.java, Bundle().apply {
                        putInt("categoryId", categoryId!!)
                        putString("categoryName", categoryName)
                        putString("scriptId", this@AddInteractionActivity.scriptId)
                        putInt("sourceType", sourceType!!)
                    }
                )
            }
        }
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        scriptId = getStringExtra("scriptId")
        viewModel = ViewModelProvider(this).get(InteractionViewModel::class.java)
        liveHelperViewModel = ViewModelProvider(this).get(LiveHelperViewModel::class.java)
        observeViewModel(liveHelperViewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        viewModel.interactionCategoryResponse.observe(this) { response ->
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            // A null response or total throws here and below, since both are forced with !!.
            val data = response!!.records as MutableList<InteractionCategoryRecord>
            if (pageIndex == 1) {
                adapter.setNewInstance(data)
            } else {
                adapter.addData(data)
            }
            // More items remain on the server: advance the page, otherwise stop loading more
            if (response.total!! > adapter.data.size) {
                // Example with total 23 and pageSize 10: after page 1 there are 10 rows, so the
                // next request is page 2; after page 2 there are 20 rows, so it becomes page 3;
                // page 3 brings 23 rows, which is not more than 23, so load-more is switched off.
                pageIndex++
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(false)
                // Pull-to-refresh is enabled only once the last page is in; initData switches it
                // off again while it reloads.
                binding.smartRefreshLayout.setEnableRefresh(true)

            }
        }
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Asks for the current pageIndex, which the observer already advanced after the
                // previous page arrived.
                requestCategories()
            }

        })
        // Any value emitted here is treated as a finished bind: a toast is shown, event 21 is
        // broadcast, and the list reloads from page 1 with the selection cleared.
        liveHelperViewModel.currentString.observe(this) {
            createLongToast("添加成功")
            EventBus.getDefault().post(MessageEvent(21))
            initData()
        }
    }

    private fun bindMaterials(params: BindMaterialResponse) {
        liveHelperViewModel.bindMaterial(params)
    }

    private fun requestCategories() {
        val params = mutableMapOf<String, String>()
        // The all-sources filter is sent as an empty value rather than 0, so the request carries
        // no numeric source type.
        if (sourceType == 0) {
            params["sourceType"] = ""
        } else {
            params["sourceType"] = sourceType.toString()
        }
        params["pageIndex"] = pageIndex.toString()
        params["keyword"] = keyword
        params["scriptId"] = scriptId!!
        params["pageSize"] = pageSize.toString()
        viewModel.getInteractionCategory(params)
    }

    override fun createBinding() = ActivityAddInteractionBinding.inflate(layoutInflater)

    /**
     * Keeps the header check icon in step with the adapter after a bulk select or unselect.
     */
    private fun updateSelectAllState() {
        binding.checkAllIcon.isSelected = adapter.isAllSelected()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventMessage(event: MessageEvent) {
        // Event 20 reloads the list from page 1, so the result replaces the current list.
        if (event.eventType == 20) {
            initData()
        }
    }

    override fun handleViewClick(view: View) {
        when (view.id) {
            R.id.back -> finish()
            R.id.iv_search -> {
                keyword = binding.searchEdit.text.toString().trim()
                initData()
            }

            R.id.txt_all -> {
                sourceType = 0
                // Tab styling: the chosen tab gets a dark background and white text, and the other
                // two get a light background and gray text. Each tab branch repeats this for its
                // own view and then reloads.
                binding.allText.shapeDrawableBuilder.setSolidColor(getColor(R.color.rgb_343434))
                    .intoBackground()
                binding.allText.setTextColor(getColor(R.color.white))
                binding.myCreateText.shapeDrawableBuilder.setSolidColor(getColor(R.color.rgb_F8F8F8))
                    .intoBackground()
                binding.myCreateText.setTextColor(getColor(R.color.rgb_666))
                binding.fromPlatformText.shapeDrawableBuilder
                    .setSolidColor(getColor(R.color.rgb_F8F8F8)).intoBackground()
                binding.fromPlatformText.setTextColor(getColor(R.color.rgb_666))
                initData()
            }

            R.id.txt_my_create -> {
                sourceType = 1
                binding.myCreateText.shapeDrawableBuilder.setSolidColor(getColor(R.color.rgb_343434))
                    .intoBackground()
                binding.myCreateText.setTextColor(getColor(R.color.white))
                binding.allText.shapeDrawableBuilder.setSolidColor(getColor(R.color.rgb_F8F8F8))
                    .intoBackground()
                binding.allText.setTextColor(getColor(R.color.rgb_666))
                binding.fromPlatformText.shapeDrawableBuilder
                    .setSolidColor(getColor(R.color.rgb_F8F8F8)).intoBackground()
                binding.fromPlatformText.setTextColor(getColor(R.color.rgb_666))
                initData()
            }

            R.id.txt_from_platform -> {
                sourceType = 2
                binding.fromPlatformText.shapeDrawableBuilder
                    .setSolidColor(getColor(R.color.rgb_343434)).intoBackground()
                binding.fromPlatformText.setTextColor(getColor(R.color.white))
                binding.allText.shapeDrawableBuilder.setSolidColor(getColor(R.color.rgb_F8F8F8))
                    .intoBackground()
                binding.allText.setTextColor(getColor(R.color.rgb_666))
                binding.myCreateText.shapeDrawableBuilder
                    .setSolidColor(getColor(R.color.rgb_F8F8F8)).intoBackground()
                binding.myCreateText.setTextColor(getColor(R.color.rgb_666))
                initData()
            }

            R.id.iv_check_all -> {
                // Works as a toggle: if every row is already selected it clears them all,
                // otherwise it selects every row.
                if (adapter.isAllSelected()) {
                    adapter.unselectAll()
                } else {
                    adapter.selectAll()
                }
                updateSelectAllState()
            }

            R.id.txt_add -> {
                // The adapter returns positions, which are mapped back to records through getItem;
                // nothing is sent when the selection is empty.
                val selectedPositions = adapter.getSelectedItems()
                if (selectedPositions.isNotEmpty()) {
                    val bindInfo = BindMaterialResponse().apply {
                        scriptId = this@AddInteractionActivity.scriptId
                        val categoryIdList = mutableListOf<String>()
                        selectedPositions.forEach {
                            categoryIdList.add(adapter.getItem(it).categoryId.toString())
                        }
                        categoryIds = categoryIdList
                    }
                    bindMaterials(bindInfo)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView, so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        // Load-more is switched on and pull-to-refresh switched off while the first page loads;
        // the observer reverses this once the last page is reached.
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setEnableRefresh(false)
        // autoRefresh is posted to the view's message queue, so it runs after the current pass
        // rather than inside this call.
        binding.smartRefreshLayout.post {
            binding.smartRefreshLayout.autoRefresh()
        }
        // The selection is cleared because the page 1 result replaces every row that was selected.
        adapter.unselectAll()
        // Must be reset before requestCategories so that page 1 is requested and the observer
        // replaces the list instead of appending to it.
        pageIndex = 1
        requestCategories()
    }
}
