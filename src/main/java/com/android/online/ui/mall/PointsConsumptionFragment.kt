/*
 * Shows a paged list of points records with pull-to-refresh and load-more, filtered by the type
 * passed in the fragment arguments. initData wires the list, the observers of the two ViewModels
 * and the refresh listener. lazyLoad then starts or restarts from page 1. Each pointsLogResponse
 * either replaces the list (page 1) or appends to it, and pageIndex advances until the server
 * total is reached. When no type is given, the points config is also fetched, and its rule appears
 * in a header row that otherwise stays hidden.
 */
package com.android.online.ui.mall

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.PointsConsumptionAdapter
import com.android.online.base.BaseFragment
import com.android.online.bean.RechargeRecord
import com.android.online.databinding.FragmentPointsConsumptionBinding
import com.android.online.model.LiveHelperViewModel
import com.android.online.model.WalletViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.LinkedHashMap

class PointsConsumptionFragment : BaseFragment<FragmentPointsConsumptionBinding>() {

    private val adapter = PointsConsumptionAdapter()
    private var pageSize = 10
    private var pageIndex = 1
    /**
     * Sent as the pointsType request parameter, with null becoming an empty string. A null or
     * empty value also makes lazyLoad fetch the points config.
     */
    private var pointsType: String? = ""

    private lateinit var viewModel: WalletViewModel

    private var headerView: View? = null
    private var pointsTipsView: AppCompatTextView? = null
    private lateinit var liveHelperViewModel: LiveHelperViewModel


    /**
     * Stores the type under the "type" key, which initData reads back into pointsType.
     */
    fun newInstance(type: String?): PointsConsumptionFragment {
        val bundle = Bundle()
        bundle.putString("type", type)
        val fragment = PointsConsumptionFragment()
        fragment.arguments = bundle
        return fragment
    }


    override fun initView() {

    }

    override fun initData() {

        pointsType = arguments?.getString("type")

        viewModel = ViewModelProvider(this).get(WalletViewModel::class.java)

        liveHelperViewModel = ViewModelProvider(this).get(LiveHelperViewModel::class.java)

        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.recyclerView.adapter = adapter

        val view = LayoutInflater.from(requireContext()).inflate(R.layout.item_points_consumption_head, null)

        headerView = view

        pointsTipsView = headerView?.findViewById<AppCompatTextView>(R.id.txt_points_tips)

        adapter.addHeaderView(headerView!!)

        // Header stays hidden until the points config has been loaded
        headerView!!.visibility = View.GONE

        // The same observer handles both the first page and later pages, so it relies on pageIndex
        // to tell a reload from an append.
        viewModel.pointsLogResponse.observe(this) { result ->
            val records = result!!.list!!.records as MutableList<RechargeRecord>
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
            // Page 1 means a fresh load or a refresh, so the list is replaced. Later pages are
            // appended.
            if (pageIndex == 1) {
                adapter.setNewInstance(records)
            } else {
                adapter.addData(records)
            }

            val total = result.list!!.total!!
            // With total 25 and pageSize 10, pageIndex becomes 2 after 10 records and 3 after 20.
            // At 25 records nothing remains, so load-more is switched off and the footer shows no
            // more data.
            val hasMore = total > adapter.data.size

            if (hasMore) {
                pageIndex++
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(false)
                binding.smartRefreshLayout.setNoMoreData(true)
            }
        }
        // Ends both animations so the layout does not stay in a loading state. pageIndex is left
        // unchanged, so the next load-more asks for the same page again.
        viewModel.error.observe(this) {
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
        }

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                lazyLoad()
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Requests the page that the last successful response advanced pageIndex to.
                requestPointsLog()
            }
        })

        // This is the only place the header is made visible, and only getPointsConfig in lazyLoad
        // feeds it, so typed lists keep the header hidden.
        liveHelperViewModel.pointsResponse.observe(this) {
            headerView!!.visibility = View.VISIBLE
            // minDuration is divided by 60.0 and shown with two decimals, so 90 is shown as 1.50.
            val hours = it!!.minDuration / 60.0
            pointsTipsView!!.text = String.format("积分获取规则：%.2f小时 = %s积分", hours, it.points)
        }

    }

    override fun lazyLoad() {
        // Re-enables load-more and clears the no-more-data state that the observer may have set on
        // a previous final page.
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setNoMoreData(false)
        binding.smartRefreshLayout.autoRefreshAnimationOnly()
        // Reset before the request so the response observer replaces the list instead of appending
        // to it.
        pageIndex = 1
        requestPointsLog()
        if (TextUtils.isEmpty(pointsType)) {
            liveHelperViewModel.getPointsConfig()
        }
    }

    private fun requestPointsLog() {
        viewModel.getPointsLog(LinkedHashMap<String, String>().apply {
            put("pointsType", pointsType ?: "")
            put("pageIndex", pageIndex.toString())
            put("pageSize", pageSize.toString())
        })
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPointsConsumptionBinding = FragmentPointsConsumptionBinding.inflate(inflater, container, false)
}
