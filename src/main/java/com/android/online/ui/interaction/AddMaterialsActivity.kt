/*
 * Shows a paged list of interaction materials for one script, lets the user select rows and binds
 * the chosen materials to that script. initView reads the intent extras, sets up both view models
 * and hooks the refresh layout to initData and loadMaterials. initData resets paging and selection
 * and fetches page 1. Each response replaces or appends adapter data and moves pageIndex forward
 * until the total is reached. The add button groups the selected rows by materialType into one
 * request, and each emission of currentString shows a toast, posts MessageEvent(20) and reloads
 * from page 1.
 */
package com.android.online.ui.interaction

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.AddMaterialsAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.BindMaterialResponse
import com.android.online.bean.InteractionMaterialRecord
import com.android.online.bean.InteractionMaterialResponse
import com.android.online.bean.MaterialItem
import com.android.online.databinding.ActivityAddMaterialsBinding
import com.android.online.event.MessageEvent
import com.android.online.model.InteractionViewModel
import com.android.online.model.LiveHelperViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus

class AddMaterialsActivity : BaseActivity<ActivityAddMaterialsBinding>() {
    lateinit var viewModel: InteractionViewModel
    lateinit var liveHelperViewModel: LiveHelperViewModel
    val adapter = AddMaterialsAdapter()
    var pageSize = 10
    /**
     * One-based page number that the next loadMaterials call requests; it only advances after a
     * response shows more rows remain.
     */
    var pageIndex = 1
    var categoryId = 0
    var categoryName: String? = null
    var sourceType = 1
    var scriptId: String? = null
    override fun initData() {
        // Load-more is re-enabled here because reaching the last page turns it off, and without
        // this a refresh could never page again.
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setNoMoreData(false)
        binding.smartRefreshLayout.autoRefreshAnimationOnly()
        // Selection is cleared before reloading so that selected positions do not point at rows of
        // a list that is about to be replaced.
        adapter.unselectAll()
        pageIndex = 1
        loadMaterials()
    }

    override fun createBinding(): ActivityAddMaterialsBinding {
        return ActivityAddMaterialsBinding.inflate(
            layoutInflater
        )
    }

    override fun initView() {
        scriptId = getStringExtra("scriptId")
        viewModel = ViewModelProvider(this).get(InteractionViewModel::class.java)
        liveHelperViewModel = ViewModelProvider(this).get(LiveHelperViewModel::class.java)
        observeViewModel(liveHelperViewModel)
        categoryId = getIntExtra("categoryId")
        categoryName = getStringExtra("categoryName")
        sourceType = getIntExtra("sourceType")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // On error both indicators stop but pageIndex is left as it is, so the next load-more asks
        // for the same page again.
        viewModel.error.observe(this) { error: String? ->
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
        }
        viewModel.interactionMaterialResponse.observe(
            this
        ) { interactionMaterialResponse: InteractionMaterialResponse? ->
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
            // The cast needs records to already be a mutable list; page 1 replaces the adapter
            // contents and later pages append to them.
            val list = interactionMaterialResponse!!.records as MutableList<InteractionMaterialRecord>
            if (pageIndex == 1) {
                adapter.setNewInstance(list)
            } else {
                adapter.addData(list)
            }
            // With total 25 and pageSize 10, after page 1 the adapter holds 10 rows, which is
            // fewer than 25, so pageIndex becomes 2; after page 3 it holds 25 rows and load-more
            // is switched off with no-more-data shown.
            if (interactionMaterialResponse.total!! > adapter.data.size) {
                pageIndex++
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(false)
                binding.smartRefreshLayout.setNoMoreData(true)
            }
        }
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMaterials()
            }
        })
        // The emitted value is ignored; any emission is treated as a successful bind.
        liveHelperViewModel.currentString
            .observe(this) {
                createLongToast("添加成功")
                EventBus.getDefault().post(
                    MessageEvent(20)
                )
                initData()
            }
    }

    override fun initListener() {
        binding.titleBar.back.setOnClickListener(this)
        binding.checkAllIcon.setOnClickListener(this)
        binding.addText.setOnClickListener(this)
        // Keeps the check-all icon in step when the adapter reports a change in whether every row
        // is selected.
        adapter.setOnSelectAllStateChangeListener { isAllSelected ->
            binding.checkAllIcon.isSelected = isAllSelected
        }
    }

    private fun loadMaterials() {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["categoryId"] = categoryId.toString() + ""
        map["pageSize"] = pageSize.toString() + ""
        map["pageIndex"] = pageIndex.toString() + ""
        map["scriptId"] = scriptId.toString() + ""
        viewModel.getInteractionMaterial(
            map
        )
    }

    private fun updateSelectAllState() {
        binding.checkAllIcon.isSelected = adapter.isAllSelected()
    }

    override fun handleViewClick(view: View) {
        when (view.id) {
            R.id.back -> finish()
            // If every row is already selected, a tap clears them all; otherwise it selects every
            // row, even when only some were selected.
            R.id.iv_check_all -> {
                if (adapter.isAllSelected()) {
                    adapter.unselectAll()
                } else {
                    adapter.selectAll()
                }
                updateSelectAllState()
            }

            R.id.txt_add -> {
                // The adapter returns positions, not records, so each one is resolved through
                // getItem below.
                val selectedItems = adapter.getSelectedItems()
                // Nothing happens if no rows are selected.
                if (selectedItems.isNotEmpty()) {
                    val copywritings = ArrayList<MaterialItem>()
                    val videos = ArrayList<MaterialItem>()
                    val musics = ArrayList<MaterialItem>()
                    val bindMaterialRequest = BindMaterialResponse()
                    bindMaterialRequest.scriptId = scriptId
                    // Rows whose materialType is not 1, 2 or 3 are skipped; for the others, a null
                    // materialId or categoryId makes the !! throw.
                    for (position in selectedItems) {
                        val data = adapter.getItem(position)
                        // material type: 1 = copywriting, 2 = video, 3 = music
                        when (data.materialType) {
                            1 -> {
                                copywritings.add(MaterialItem(data.materialId!!, data.categoryId!!))
                            }

                            2 -> {
                                videos.add(MaterialItem(data.materialId!!, data.categoryId!!))
                            }

                            3 -> {
                                musics.add(MaterialItem(data.materialId!!, data.categoryId!!))
                            }

                            else -> {}
                        }
                    }
                    bindMaterialRequest.copywritings = copywritings
                    bindMaterialRequest.videos = videos
                    bindMaterialRequest.musics = musics
                    // All three lists are sent, even when some of them are empty.
                    bindMaterials(bindMaterialRequest)
                }
            }
        }
    }

    /**
     * Only forwards the request; the outcome reaches the screen through the currentString observer
     * registered in initView.
     */
    private fun bindMaterials(bindMaterialRequest: BindMaterialResponse) {
        liveHelperViewModel.bindMaterial(bindMaterialRequest)
    }
}
