/*
 * Shows a paged list of help entries that can be expanded or collapsed. Opening the screen or
 * refreshing runs initData, which resets paging and asks UserViewModel for a page. Each page
 * arrives through LiveData in onHelpLoaded, which replaces or appends rows and decides whether
 * load-more stays on. pageIndex is read by every request and only moves forward after a page
 * loads. Tapping a row flips that entry's isOpen flag in place.
 */
package com.android.online.ui.mine

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.adapter.InstructionsForUseAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.HelpMessage
import com.android.online.bean.HelpMessageResponse
import com.android.online.databinding.ActivityInstructionsForUseBinding
import com.android.online.model.UserViewModel
import com.android.online.utils.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class InstructionsForUseActivity : BaseActivity<ActivityInstructionsForUseBinding>() {
    private val adapter: InstructionsForUseAdapter = InstructionsForUseAdapter()
    private var pageIndex = 1
    private val pageSize = 10
    private lateinit var viewModel: UserViewModel

    override fun createBinding(): ActivityInstructionsForUseBinding {
        return ActivityInstructionsForUseBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewModel = ViewModelProvider(this)[UserViewModel::class.java]
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        viewModel.error.observe(this, ::onError)
        viewModel.helpMessageResponse.observe(this, ::onHelpLoaded)

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadNextPage()
            }
        })
    }

    override fun initData() {
        // A previous last page may have switched load-more off, so it is turned back on first.
        // pageIndex must be 1 before loadHelpList builds the request.
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setNoMoreData(false)
        pageIndex = 1
        loadHelpList()
        // Plays the refresh animation only, so onRefresh does not run a second time.
        updateRefreshLayout()
    }

    override fun initListener() {
        binding.titleBar.back.setOnClickListener(::onBackClick)
        adapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clicks that ClickUtils.isFastClick reports are dropped, so a double tap does not flip
        // the entry twice.
        if (ClickUtils.isFastClick()) return
        val item = adapter.getItem(position) as HelpMessage
        // isOpen is stored on the list item itself. A refresh replaces the items, which drops any
        // toggled state.
        item.isOpen = !item.isOpen!!
        // All rows are rebound so the tapped row shows its new isOpen value.
        adapter.notifyDataSetChanged()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun loadNextPage() {
        // pageIndex already points at the next page that has not been loaded, because onHelpLoaded
        // advanced it.
        loadHelpList()
    }

    private fun loadHelpList() {
        viewModel.getHelpList(
            mutableMapOf<String, String>().apply {
                put("pageIndex", pageIndex.toString())
                put("pageSize", pageSize.toString())
            }
        )
    }

    private fun onHelpLoaded(response: HelpMessageResponse?) {
        binding.smartRefreshLayout.finishLoadMore()
        binding.smartRefreshLayout.finishRefresh()
        val records = response!!.records as MutableList<HelpMessage>
        // A page-1 response replaces the rows; any other page is appended.
        if (pageIndex == 1) {
            adapter.setNewInstance(records)
        } else {
            adapter.addData(records)
        }
        // Example with total 15 and pageSize 10: after the first page, 15 > 10, so pageIndex
        // becomes 2. After the second page, 15 is not above 15, so the no-more-data footer is
        // shown.
        if (response.total!! > adapter.data.size) {
            pageIndex++
        } else {
            binding.smartRefreshLayout.setEnableLoadMore(false)
            binding.smartRefreshLayout.setNoMoreData(true)
        }
    }

    private fun onError(message: String?) {
        // pageIndex is left as it was, so a failed page is requested again on the next load-more.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
    }

    private fun updateRefreshLayout() {
        binding.smartRefreshLayout.autoRefreshAnimationOnly()
    }
}
