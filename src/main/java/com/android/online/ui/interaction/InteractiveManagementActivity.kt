/*
 * Shows a script's interaction categories in a paged, pull-to-refresh list, and lets the user open
 * one, add one, or select several in a manage mode and remove them. initView wires the LiveData
 * observers and the refresh layout. initData resets the screen to browse mode and asks for page 1,
 * and requestCategories sends the current pageIndex to LiveHelperViewModel. The response observer
 * then replaces or appends rows and advances pageIndex only while the server total is larger than
 * the loaded rows. EventBus registration in initView is undone in onDestroy, and events 20 and 21
 * force a reload from page 1.
 */
package com.android.online.ui.interaction

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.InteractiveManagementAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.BindMaterialResponse
import com.android.online.bean.InteractionCategoryRecord
import com.android.online.databinding.ActivityInteractiveManagementBinding
import com.android.online.dialog.TipsDialog
import com.android.online.event.MessageEvent
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.LiveHelperViewModel
import com.android.online.utils.ClickUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.lifecycle.ViewModelProvider

class InteractiveManagementActivity : BaseActivity<ActivityInteractiveManagementBinding>() {
    //剧本id
    private var scriptId: String? = null
    private lateinit var viewModel: LiveHelperViewModel
    private var pageSize: Int = 10
    /**
     * The next page to request, starting at 1; only the response observer advances it and only
     * initData resets it.
     */
    private var pageIndex: Int = 1
    /**
     * Created with the activity, so it exists before initView attaches it and before initListener
     * registers its callbacks.
     */
    private val adapter = InteractiveManagementAdapter()
    override fun createBinding(): ActivityInteractiveManagementBinding {
        return ActivityInteractiveManagementBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Must come before any event can arrive; onDestroy unregisters this same instance.
        EventBus.getDefault().register(this)
        scriptId = getStringExtra("scriptId")
        viewModel = ViewModelProvider(this).get(LiveHelperViewModel::class.java)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Failed requests still end both spinners, so a refresh or load-more animation does not
        // keep spinning.
        viewModel.error.observe(this){
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
        }
        // Every new currentString value resets the screen and reloads from page 1.
        viewModel.currentString.observe(this){
           initData()
        }
        viewModel.interactionCategoryResponse.observe(this) { interactionCategoryResponse ->
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
            val records = interactionCategoryResponse!!.records as MutableList<InteractionCategoryRecord>
            // The bound flag is the adapter's selection, so rows arrive unticked.
            records.forEach { it.hasBoundMaterials = false }
            // Page 1 replaces the list, which also covers a refresh after rows were removed; later
            // pages append.
            if (pageIndex == 1) {
                adapter.setNewInstance(records)
            } else {
                adapter.addData(records)
            }
            // Example with pageSize 10 and total 25: the first page loads 10 rows and pageIndex
            // goes to 2, the second loads 20 and it goes to 3, and the third loads 25, so
            // load-more is switched off. total must be non-null.
            if (interactionCategoryResponse.total!! > adapter.data.size) {
                pageIndex++
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(false)
                binding.smartRefreshLayout.setNoMoreData(true)
            }
        }
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                //请求数据
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //加载更多
                requestCategories()
            }

        })
        // A second observer on the same LiveData. It also posts MessageEvent(22); the first one
        // already reloads from page 1.
        viewModel.currentString.observe(this){
            // This activity's own handler falls to the else branch for type 22 and does nothing.
            EventBus.getDefault().post(MessageEvent(22))
        }
    }

    override fun initListener() {
        binding.txtAdd.setOnClickListener(this)
        binding.txtRemove.setOnClickListener(this)
        binding.ivCheckAll.setOnClickListener(this)
        binding.titleBar.back.setOnClickListener(this)
        binding.titleBar.rightTextButton.setOnClickListener(this)
        adapter.setOnSelectAllStateChangeListener(object : InteractiveManagementAdapter.OnSelectAllStateChangeListener {
            override fun onSelectAllStateChanged(isAllSelected: Boolean) {
                binding.ivCheckAll.setSelected(isAllSelected)
            }
        })
        adapter.setOnItemClickListener({ adapter, view, position ->
            if (ClickUtils.isFastClick()) return@setOnItemClickListener
            // The manage bar's visibility serves as the mode flag: while it is visible, a tap
            // toggles selection and does not navigate.
            if (binding.llManage.visibility == View.VISIBLE) {
                this@InteractiveManagementActivity.adapter.toggleItemSelection(position)
                this.updateSelectAllState()
            } else {
                val categoryRecord = adapter.getItem(position) as InteractionCategoryRecord
                val bundle = Bundle()
                // categoryId and sourceType must be non-null here, or the !! throws.
                bundle.putInt("categoryId", categoryRecord.categoryId!!)
                bundle.putString("categoryName",categoryRecord.categoryName)
                bundle.putString("scriptId", scriptId)
                bundle.putInt("sourceType",categoryRecord.sourceType!!)
                navigateTo(MaterialManagementActivity::class.java, bundle)
            }
        })
    }

    @SuppressLint("UseKtx")
    override fun handleViewClick(view: View) {
        when (view.id) {
            R.id.back ->//返回
                finish()
            R.id.title_bar_right_button ->//管理
                if (binding.llManage.visibility == View.VISIBLE) {
                    binding.llManage.visibility = View.GONE
                    binding.titleBar.rightTextButton.setText("管理")
                    binding.txtAdd.visibility = View.VISIBLE

                    adapter.setManageMode(false)
                    adapter.unselectAll()
                    this.updateSelectAllState()
                } else {
                    binding.llManage.visibility = View.VISIBLE
                    binding.titleBar.rightTextButton.setText("取消")
                    binding.txtAdd.visibility = View.GONE
                    adapter.setManageMode(true)
                    this.updateSelectAllState()
                }

            R.id.txt_add ->//新建互动分类
                navigateWithExtra(AddInteractionActivity::class.java,"scriptId",scriptId)
            R.id.txt_remove ->//移除互动分类
            {
                val selectedItems = adapter.getSelectedItems()
                // With nothing selected, no dialog opens.
                if(selectedItems.isEmpty()) return
                val tipsDialog = TipsDialog()
                val bundle = Bundle()
                bundle.putString("content", "您确定移除所选分类吗？")
                tipsDialog.arguments = bundle
                tipsDialog.setConfirmCancelListener(object : OnConfirmCancelListener{
                    override fun onConfirm(data: Any?) {
                        //请求接口
                        val response = BindMaterialResponse()
                        response.scriptId = scriptId
                        val list = ArrayList<String>()
                        // The selected items are used as adapter positions to look up each
                        // categoryId, which is sent as a string.
                        for (item in selectedItems){
                            list.add("${adapter.getItem(item).categoryId}")
                        }
                        response.categoryIds = list
                        unbindMaterial(response)
                    }

                    override fun onCancel() {

                    }
                })
                tipsDialog.show(supportFragmentManager,"tipsDialog")
            }
            R.id.iv_check_all ->//全选
            {
                // Check-all toggles: a full selection is cleared, anything less becomes a full
                // selection.
                if (adapter.isAllSelected()) {
                    adapter.unselectAll()
                } else {
                    adapter.selectAll()
                }
                this.updateSelectAllState()
            }
        }
    }

    //更新全选状态
    private fun updateSelectAllState() {
        // Called after every selection change, so the check-all icon matches the adapter.
        binding.ivCheckAll.setSelected(adapter.isAllSelected())
    }

    //移除互动分类
    fun unbindMaterial(params: BindMaterialResponse) {
        // The screen is not reloaded here; a reload happens only if the view model then emits
        // currentString or an event 20 or 21 arrives.
        viewModel.unbindMaterial(params)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        binding.llManage.setVisibility(View.GONE)
        binding.titleBar.rightTextButton.setText("管理")
        binding.txtAdd.visibility = View.VISIBLE

        adapter.setManageMode(false)
        adapter.unselectAll()
        this.updateSelectAllState()

        // Turns load-more back on, because the response observer switches it off once every row
        // has loaded.
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setNoMoreData(false)
        // Starts the refresh animation; the response or error observer stops it when
        // requestCategories finishes.
        binding.smartRefreshLayout.autoRefreshAnimationOnly()
        // Reset before the request so that the response observer replaces the list.
        pageIndex = 1
        requestCategories()
    }

    private fun requestCategories() {
        val params: MutableMap<String, String> = LinkedHashMap()
        // All values are sent as strings in insertion order; pageSize stays 10.
        params["scriptId"] = scriptId+""
        params["pageIndex"] = pageIndex.toString() + ""
        params["pageSize"] = pageSize.toString() + ""
        viewModel.getCategories(params)
    }

    /**
     * The handler runs on the main thread, so initData can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventMessage(event: MessageEvent){
        when (event.eventType) {
            // Events 20 and 21 (materials or categories changed elsewhere) reload from page 1.
            20 -> {
                initData()
            }
            21 -> {
                initData()
            }
            else -> {
            }
        }
    }
}
