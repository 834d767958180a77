/*
 * Shows the materials of one category in a paged, pull-to-refresh list and lets the user enter a
 * manage mode to tick rows and remove them after a confirmation dialog. `initData` resets paging
 * and calls `requestMaterials`. The `interactionMaterialResponse` observer then fills the adapter
 * and either advances `pageIndex` or turns off load-more. A confirmed removal goes to
 * `liveHelperViewModel.unbindMaterial`. Each `currentString` emission posts `MessageEvent(20)` and
 * reloads from page 1. `pageIndex` is the state shared between requests and responses, so it must
 * only change where shown.
 */
package com.android.online.ui.interaction

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.MaterialManagementAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.BindMaterialResponse
import com.android.online.bean.InteractionMaterialRecord
import com.android.online.bean.InteractionMaterialResponse
import com.android.online.databinding.ActivityMaterialManagementBinding
import com.android.online.dialog.TipsDialog
import com.android.online.event.MessageEvent
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.InteractionViewModel
import com.android.online.model.LiveHelperViewModel
import com.android.online.utils.ClickUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus

class MaterialManagementActivity : BaseActivity<ActivityMaterialManagementBinding>() {

    /**
     * Category, title and script come from intent extras in `initView`; `categoryId` and
     * `scriptId` are sent with every page request.
     */
    private var categoryId: Int = 0
    private var categoryName: String? = null
    private var scriptId: String? = null

    private lateinit var interactionViewModel: InteractionViewModel
    private lateinit var liveHelperViewModel: LiveHelperViewModel

    /**
     * `pageIndex` is 1-based and names the next page to fetch. It grows only when a response shows
     * more rows remain. With total 25 and pageSize 10: after page 1 there are 10 rows, so it
     * becomes 2. After page 2 there are 20 rows, so it becomes 3. After page 3 there are 25 rows,
     * which is not above 25, so load-more is switched off.
     */
    private var pageSize = 10
    private var pageIndex = 1
    private var sourceType = 1

    /**
     * The adapter holds both the rows and the manage-mode selection, so reloading rows must go
     * with clearing the selection.
     */
    private val adapter: MaterialManagementAdapter = MaterialManagementAdapter()

    override fun createBinding(): ActivityMaterialManagementBinding = ActivityMaterialManagementBinding.inflate(layoutInflater)

    override fun initView() {
        interactionViewModel = ViewModelProvider(this).get(InteractionViewModel::class.java)
        liveHelperViewModel = ViewModelProvider(this).get(LiveHelperViewModel::class.java)

        observeViewModel(liveHelperViewModel)

        categoryId = getIntExtra("categoryId")
        categoryName = getStringExtra("categoryName")
        sourceType = getIntExtra("sourceType")
        scriptId = getStringExtra("scriptId")

        binding.titleBar.title.text = categoryName

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // Stops both the refresh and load-more indicators so a failed request does not leave the
        // layout spinning.
        interactionViewModel.error.observe(this) {
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
        }

        interactionViewModel.interactionMaterialResponse.observe(this) {
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()

            // The bound flag is the adapter's selection, so rows arrive unticked.
            it.records?.forEach { record -> record.isBound = false }
            // `pageIndex` still holds the page just requested, because it is only incremented
            // below. Page 1 replaces the list; later pages append to it.
            if (pageIndex == 1) {
                adapter.setNewInstance(it.records as MutableList<InteractionMaterialRecord>)
            } else {
                adapter.addData(it.records as MutableList<InteractionMaterialRecord>)
            }
            // Compares the server total with the rows now held in the adapter to decide whether
            // another page exists.
            if (it.total!! > adapter.data.size) {
                pageIndex++
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(false) // 关闭上拉加载功能
                binding.smartRefreshLayout.setNoMoreData(true)  // 没有更多数据
            }
        }

        // Pull-down restarts from page 1 through `initData`; pull-up fetches whatever page
        // `pageIndex` currently names.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestMaterials()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                initData()
            }
        })

        // Each emission notifies EventBus subscribers with event type 20 and reloads the list from
        // the first page.
        liveHelperViewModel.currentString.observe(this) {
            EventBus.getDefault().post(MessageEvent(20))
            initData()
        }
    }

    /**
     * Builds the query from the current fields, so `pageIndex` must already be set before this is
     * called.
     */
    private fun requestMaterials() {
        val map = mutableMapOf<String, String>()
        map["categoryId"] = categoryId.toString()
        map["pageSize"] = pageSize.toString()
        map["pageIndex"] = pageIndex.toString()
        map["scriptId"] = scriptId.toString()
        interactionViewModel.getInteractionMaterial(map)
    }

    private fun unbindMaterial(params: BindMaterialResponse) {
        liveHelperViewModel.unbindMaterial(params)
    }

    /**
     * Re-enables load-more, which a previous last page may have disabled, and clears the "no more
     * data" state. Because page 1 replaces every row, the selection is cleared before fetching.
     * The header animation is shown here, but the actual fetch is `requestMaterials`.
     */
    override fun initData() {
        binding.smartRefreshLayout.setEnableLoadMore(true) // 启用上拉加载功能
        binding.smartRefreshLayout.setNoMoreData(false)  // 重置没有更多数据状态
        binding.smartRefreshLayout.autoRefreshAnimationOnly()
        adapter.unselectAll()
        pageIndex = 1
        requestMaterials()
    }

    override fun initListener() {
        binding.removeText.setOnClickListener(this)
        binding.checkAllIcon.setOnClickListener(this)
        binding.titleBar.back.setOnClickListener(this)
        binding.titleBar.rightTextButton.setOnClickListener(this)

        // Keeps the header check-all icon in step whenever the adapter reports a change in
        // all-selected state.
        adapter.setOnSelectAllStateChangeListener(object : MaterialManagementAdapter.OnSelectAllStateChangeListener {
            override fun onSelectAllStateChanged(isAllSelected: Boolean) {
                binding.checkAllIcon.isSelected = isAllSelected
            }
        })

        // Fast repeat taps are dropped. Taps only toggle selection while the manage panel is
        // visible, and otherwise do nothing.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            val manageLayout = binding.manageLayout
            if (manageLayout.visibility == View.VISIBLE) {
                // Qualified with the activity because the lambda's own `adapter` parameter shadows
                // the field.
                this@MaterialManagementActivity.adapter.toggleItemSelection(position)
                updateSelectAllState()
            }
        }
    }


    @SuppressLint("UseKtx")
    override fun handleViewClick(view: View) {
        when (view.id) {
            R.id.back -> {
                finish()
            }

            // Toggles manage mode. Leaving it hides the panel and clears the selection; entering
            // it keeps any selection and only resyncs the check-all icon.
            R.id.title_bar_right_button -> {
                if (binding.manageLayout.visibility == View.VISIBLE) {
                    binding.manageLayout.visibility = View.GONE
                    binding.titleBar.rightTextButton.text = "管理"
                    adapter.setManageMode(false)
                    adapter.unselectAll()
                    updateSelectAllState()
                } else {
                    binding.manageLayout.visibility = View.VISIBLE
                    binding.titleBar.rightTextButton.text = "取消"
                    adapter.setManageMode(true)
                    updateSelectAllState()
                }
            }

            // `getSelectedItems` returns row positions; they are captured now and turned into
            // material ids only if the user confirms.
            R.id.txt_remove -> {
                val selectedPositions = adapter.getSelectedItems()
                if (selectedPositions.isNotEmpty()) {
                    val dialog = TipsDialog()
                    val bundle = Bundle()
                    bundle.putString("content", "您确定移除所选素材吗？")
                    dialog.arguments = bundle
                    dialog.setConfirmCancelListener(object : OnConfirmCancelListener {
                        // Builds the unbind request from this screen's `scriptId` and the
                        // `materialId` of each selected position.
                        override fun onConfirm(data: Any?) {
                            val response = BindMaterialResponse()
                            response.scriptId = scriptId
                            response.materialIds = mutableListOf<String>().apply {
                                selectedPositions.forEach { item ->
                                    add(adapter.getItem(item).materialId.toString())
                                }
                            }
                            unbindMaterial(response)
                        }

                        override fun onCancel() {

                        }
                    })
                    dialog.show(supportFragmentManager, "tipsDialog")
                }
            }

            // The check-all icon flips between selecting every row and selecting none, based on
            // the adapter's current state.
            R.id.iv_check_all -> {
                if (adapter.isAllSelected()) {
                    adapter.unselectAll()
                } else {
                    adapter.selectAll()
                }
                // 更新状态
                updateSelectAllState()
            }
        }
    }

    /**
     * Reads the state from the adapter rather than tracking it separately, so it is correct after
     * any selection change.
     */
    private fun updateSelectAllState() {
        binding.checkAllIcon.isSelected = adapter.isAllSelected()
    }

}
