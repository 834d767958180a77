/*
 * Shows a paged list of invitation records by sending pageIndex and pageSize through
 * UserViewModel, then either replacing or appending the adapter's rows when the response arrives.
 * Pull-to-refresh goes back to page one through initData. Load-more asks for the current
 * pageIndex, which the observer has already advanced after the previous page. Both observers end
 * the refresh and load-more animations, so the layout stops spinning after a reply or an error.
 */
package com.android.online.ui.mine

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.adapter.InvitationRecordAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.InvitationRecord
import com.android.online.bean.InvitationRecordResponse
import com.android.online.databinding.ActivityInvitationRecordBinding
import com.android.online.model.UserViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

//邀请记录
class InvitationRecordActivity : BaseActivity<ActivityInvitationRecordBinding>() {
    private val adapter = InvitationRecordAdapter()
    private lateinit var viewModel: UserViewModel
    private var pageSize = 10
    /**
     * Page to request next; it starts at 1 and only moves forward after a page arrives while
     * records are still outstanding.
     */
    private var pageIndex = 1

    override fun createBinding(): ActivityInvitationRecordBinding {
        return ActivityInvitationRecordBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        binding.titleBar.back.setOnClickListener { finish() }
    }

    override fun initView() {
        // 设置线性布局管理器
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // 将 adapter 设置给 RecyclerView
        binding.recyclerView.adapter = adapter
        viewModel = ViewModelProvider(this)[UserViewModel::class.java]
        // On a failed request the page index is left unchanged, so the next load-more asks for the
        // same page again.
        viewModel.error.observe(this) {
            // 结束刷新操作
            binding.smartRefreshLayout.finishRefresh()
            // 结束加载操作
            binding.smartRefreshLayout.finishLoadMore()
        }

        viewModel.invitationRecordResponse.observe(this) {
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
            val records = it!!.records as MutableList<InvitationRecord>
            // Page one replaces the whole list, so a refresh drops old rows; every later page is
            // appended.
            if (pageIndex == 1) {
                adapter.setNewInstance(records)
            } else {
                adapter.addData(records)
            }
            // Example: with total 25 and pageSize 10, pages 1 and 2 leave 20 rows, so pageIndex
            // becomes 3; page 3 brings the count to 25, and load-more is switched off.
            if (it.total > adapter.data.size) {
                pageIndex++
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(false)
                binding.smartRefreshLayout.setEnableRefresh(true)
            }
        }

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestRecords()
            }
        })

    }

    override fun initData() {
        binding.smartRefreshLayout.setEnableLoadMore(true)
        // Refresh stays disabled from here until the last page has loaded, when the observer
        // enables it again.
        binding.smartRefreshLayout.setEnableRefresh(false)
        pageIndex = 1
        binding.smartRefreshLayout.post {
            binding.smartRefreshLayout.autoRefresh()
        }
        requestRecords()
    }

    private fun requestRecords() {
        val map = mutableMapOf<String, String>()
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        viewModel.getInvitationRecords(map)
    }
}
