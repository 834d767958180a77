/*
 * Shows a paged list of system notification messages in a pull-to-refresh list, fetching pages
 * through UserViewModel and drawing them with SystemNotificationAdapter. Pulling down calls
 * initData, which goes back to page 1, and pulling up requests the page held in pageIndex. Replies
 * arrive through the view model's messageResponse LiveData. The first page replaces the list and
 * later pages are appended. pageIndex advances only after a reply comes back and the adapter still
 * holds fewer items than the reported total.
 */
package com.android.online.ui.mine

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.adapter.SystemNotificationAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.Message
import com.android.online.bean.MessageResponse
import com.android.online.databinding.ActivitySystemNotificationBinding
import com.android.online.model.UserViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SystemNotificationActivity : BaseActivity<ActivitySystemNotificationBinding>() {
    private lateinit var viewModel: UserViewModel
    private val adapter = SystemNotificationAdapter()

    /**
     * The next page to request, starting at 1. It also tells handleMessageResponse whether to
     * replace or append, so it must not change between sending a request and handling its reply.
     */
    private var pageIndex = 1
    private val pageSize = 10

    override fun createBinding(): ActivitySystemNotificationBinding = ActivitySystemNotificationBinding.inflate(layoutInflater)

    override fun initView() {
        viewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        viewModel.error.observe(this) { errorMsg ->
            handleError(errorMsg)
        }

        viewModel.messageResponse.observe(this) { response ->
            handleMessageResponse(response!!)
        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestMessagePage()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                initData()
            }

        })
    }

    override fun initListener() {
        binding.titleBar.back.setOnClickListener { _: View -> finish() }
    }

    override fun initData() {
        binding.refreshLayout.setEnableLoadMore(true) // 开启上拉加载
        binding.refreshLayout.setNoMoreData(false) // 取消没有更多数据状态

        pageIndex = 1
        requestMessageList()
        // Posted so the pull-down animation ends on a later pass of the main loop instead of
        // waiting for the network reply.
        binding.refreshLayout.post { this.finishRefresh() }
    }

    private fun handleError(errorMsg: String?) {
        // An error leaves pageIndex unchanged, so the next pull-up asks for the same page again.
        binding.refreshLayout.resetNoMoreData() // 重置没有更多数据状态
        binding.refreshLayout.finishLoadMore() // 关闭加载更多
    }

    private fun handleMessageResponse(response: MessageResponse) {
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.resetNoMoreData()
        val list = response.records as MutableList<Message>
        if (pageIndex == 1) {
            adapter.setNewInstance(list)
        } else {
            adapter.addData(list)
        }
        // For example, with a total of 25 and pageSize 10, list sizes of 10 and 20 move pageIndex
        // to 2 and then 3, and at 25 load-more is switched off.
        if (response.total!! > adapter.data.size) {
            pageIndex++
        } else {
            binding.refreshLayout.setEnableLoadMore(false) // 关闭加载更多
            binding.refreshLayout.setNoMoreData(true) // 设置为没有更多数据
        }
    }

    private fun requestMessagePage() {
        requestMessageList()
    }

    private fun requestMessageList() {
        val params = mutableMapOf<String, String>()
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        viewModel.getMessageList(params)
    }

    private fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
    }
}
