package com.android.online.ui.mine

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.adapter.ActivationRecordAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.VipOrderRecord
import com.android.online.databinding.ActivityActivationRecordBinding
import com.android.online.model.UserViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 我的  激活码账单记录
 */
class ActivationRecordActivity : BaseActivity<ActivityActivationRecordBinding>() {

    private lateinit var viewModel: UserViewModel
    private val adapter = ActivationRecordAdapter()
    private var pageIndex = 1

    override fun initView() {
        viewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // pageIndex is not touched on error, so the next load retries the same page.
        viewModel.error.observe(this) {
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
        }

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestRecords()
            }
        })

        viewModel.vipOrderResponse.observe(this) { response ->
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
            val records = response!!.records as MutableList<VipOrderRecord>
            // Page 1 replaces the list and later pages append, so initData resets pageIndex before
            // requesting.
            if (pageIndex == 1) {
                adapter.setNewInstance(records)
            } else {
                adapter.addData(records)
            }
            // pageIndex advances only while the server total exceeds the rows shown. With total 12
            // and pageSize 10, the first page moves to page 2, and the second page (12 shown)
            // stops there.
            if (response.total > adapter.data.size) pageIndex++
            else {
                binding.smartRefreshLayout.setEnableLoadMore(false)
                binding.smartRefreshLayout.setNoMoreData(true)
            }
        }
    }

    override fun createBinding() = ActivityActivationRecordBinding.inflate(layoutInflater)

    private var pageSize = 10

    private fun requestRecords() {
        val map = mutableMapOf<String, String>()
        map["pageSize"] = pageSize.toString()
        map["pageIndex"] = pageIndex.toString()
        viewModel.getVipOrderRecords(map)
    }

    override fun initListener() {
        binding.titleBar.back.setOnClickListener { finish() }
    }

    override fun initData() {
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setNoMoreData(false)
        binding.smartRefreshLayout.autoRefreshAnimationOnly()
        pageIndex = 1
        requestRecords()
    }
}
