/*
 * Shows the wallet balance and a paged list of money records, filtered by one of four tabs. A tab
 * click stores the filter in moneyType, restyles the four tab views, attaches the matching adapter
 * and requests page 1. The all, income and expense tabs go through initData and loadRechargeLog,
 * while the commission tab goes through loadCommissionLogs. The view model answers through
 * LiveData observers, which replace or append adapter data and then either advance pageIndex or
 * switch off load-more. Both lists share pageIndex, and the refresh layout's listener uses
 * moneyType to choose which loader to call.
 */
package com.android.online.ui.mine

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.App
import com.android.online.R
import com.android.online.adapter.CommissionAdapter
import com.android.online.adapter.WithdrawAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.CommissionRecord
import com.android.online.bean.RechargeRecord
import com.android.online.databinding.ActivityMyWalletBinding
import com.android.online.model.WalletViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class MyWalletActivity : BaseActivity<ActivityMyWalletBinding>() {
    private lateinit var viewModel: WalletViewModel
    private val withdrawAdapter = WithdrawAdapter()
    private val commissionAdapter = CommissionAdapter()
    /**
     * Sent as the page size on every request and never changed here.
     */
    private var pageSize = 10
    /**
     * One-based number of the next page to request. Tab switches and refreshes reset it to 1, and
     * it only increases after a response shows that more records remain.
     */
    private var pageIndex = 1
    /**
     * Empty for the all tab, otherwise "income", "expense" or "commission". The value "commission"
     * is never sent; it only selects the commission loader and adapter.
     */
    private var moneyType = ""
    override fun initListener() {
        binding.titleBar.back.setOnClickListener(this)
        binding.txtWithdraw.setOnClickListener(this)
        binding.txtAll.setOnClickListener(this)
        binding.txtIncome.setOnClickListener(this)
        binding.txtWithdrawItem.setOnClickListener(this)
        binding.txtCommission.setOnClickListener(this)
    }

    override fun initView() {
        viewModel = ViewModelProvider(this).get(WalletViewModel::class.java)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = withdrawAdapter
        // When pageIndex is still 1, the response is a first page and replaces the list; otherwise
        // it is appended. For example, with total 25 and pageSize 10, the sizes go 10, 20 and 25
        // while pageIndex goes 2, 3 and then stops.
        viewModel.rechargeResponse.observe(this) {
            // The double-bang operator throws if a null value is posted, and the cast expects the
            // records list to be a MutableList at runtime.
            val records = it!!.records as MutableList<RechargeRecord>
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            if (pageIndex == 1) {
                withdrawAdapter.setNewInstance(records)
            } else {
                withdrawAdapter.addData(records)
            }
            // The total is compared against everything accumulated in the adapter, not against
            // this page's size.
            if (it.total!! > withdrawAdapter.data.size) {
                pageIndex++
            } else {
                // Pull-to-refresh stays off while paging, because initData disables it. It is only
                // turned back on once the last page has arrived.
                binding.smartRefreshLayout.setEnableLoadMore(false)
                binding.smartRefreshLayout.setEnableRefresh(true)
            }
        }
        // Uses the same replace-or-append and paging rule as the recharge observer, but applied to
        // commissionAdapter.
        viewModel.commissionLogsResponse.observe(this) {
            val records = it!!.records as MutableList<CommissionRecord>
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            if (pageIndex == 1) {
                commissionAdapter.setNewInstance(records)
            } else {
                commissionAdapter.addData(records)
            }
            if (it.total!! > commissionAdapter.data.size) {
                pageIndex++
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(false)
                binding.smartRefreshLayout.setEnableRefresh(true)
            }
        }
        // Only stops the spinners. pageIndex is left unchanged, so the next load-more asks for the
        // same page again.
        viewModel.error.observe(this) {
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
        }
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            // Refresh can only fire after the observers re-enable it on the last page. The
            // commission branch repeats the same reset inline because initData would load recharge
            // records instead.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (moneyType == "commission") {
                    binding.smartRefreshLayout.setEnableLoadMore(true)
                    binding.smartRefreshLayout.setEnableRefresh(false)
                    pageIndex = 1
                    loadCommissionLogs()
                } else {
                    initData()
                }
            }

            // Relies on the observer having already advanced pageIndex past the last page it
            // received.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (moneyType == "commission") {
                    loadCommissionLogs()
                } else {
                    loadRechargeLog()
                }
            }
        })
    }

    private fun loadCommissionLogs() {
        // LinkedHashMap keeps the parameters in insertion order.
        val map: MutableMap<String, String> = LinkedHashMap()
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        viewModel.getCommissionLogs(map)
    }

    private fun loadRechargeLog() {
        val map: MutableMap<String, String> = LinkedHashMap()
        // For the all tab this sends moneyType with an empty value rather than leaving the key
        // out.
        map["moneyType"] = moneyType
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        viewModel.getRechargeLog(map)
    }

    override fun createBinding(): ActivityMyWalletBinding {
        return ActivityMyWalletBinding.inflate(layoutInflater)
    }

    override fun handleViewClick(view: View) {
        when (view.id) {
            R.id.txt_withdraw -> {
                navigateTo(WithdrawActivity::class.java)
            }

            R.id.back -> {
                finish()
            }

            // Each tab branch fills the chosen tab with rgb_6119DE and white text and resets the
            // other three to a white fill with rgb_333 text. Any new tab has to update all four
            // views in the same way.
            R.id.txt_all -> {
                moneyType = ""
                binding.txtAll.shapeDrawableBuilder.setSolidColor(getColor(R.color.rgb_6119DE))
                    .intoBackground()
                binding.txtIncome.shapeDrawableBuilder.setSolidColor(getColor(R.color.white))
                    .intoBackground()
                binding.txtWithdrawItem.shapeDrawableBuilder.setSolidColor(getColor(R.color.white))
                    .intoBackground()
                binding.txtCommission.shapeDrawableBuilder.setSolidColor(getColor(R.color.white))
                    .intoBackground()
                binding.txtAll.setTextColor(getColor(R.color.white))
                binding.txtIncome.setTextColor(getColor(R.color.rgb_333))
                binding.txtWithdrawItem.setTextColor(getColor(R.color.rgb_333))
                binding.txtCommission.setTextColor(getColor(R.color.rgb_333))
                // Reattaching withdrawAdapter is needed after the commission tab, which swapped in
                // commissionAdapter.
                binding.recyclerView.adapter = withdrawAdapter
                initData()
            }

            R.id.txt_income -> {
                moneyType = "income"
                binding.txtIncome.shapeDrawableBuilder.setSolidColor(getColor(R.color.rgb_6119DE))
                    .intoBackground()
                binding.txtAll.shapeDrawableBuilder.setSolidColor(getColor(R.color.white))
                    .intoBackground()
                binding.txtWithdrawItem.shapeDrawableBuilder.setSolidColor(getColor(R.color.white))
                    .intoBackground()
                binding.txtCommission.shapeDrawableBuilder.setSolidColor(getColor(R.color.white))
                    .intoBackground()
                binding.txtIncome.setTextColor(getColor(R.color.white))
                binding.txtAll.setTextColor(getColor(R.color.rgb_333))
                binding.txtWithdrawItem.setTextColor(getColor(R.color.rgb_333))
                binding.txtCommission.setTextColor(getColor(R.color.rgb_333))
                binding.recyclerView.adapter = withdrawAdapter
                initData()
            }

            R.id.txt_withdraw_item -> {
                moneyType = "expense"
                binding.txtWithdrawItem.shapeDrawableBuilder.setSolidColor(getColor(R.color.rgb_6119DE))
                    .intoBackground()
                binding.txtAll.shapeDrawableBuilder.setSolidColor(getColor(R.color.white))
                    .intoBackground()
                binding.txtIncome.shapeDrawableBuilder.setSolidColor(getColor(R.color.white))
                    .intoBackground()
                binding.txtCommission.shapeDrawableBuilder.setSolidColor(getColor(R.color.white))
                    .intoBackground()
                binding.txtWithdrawItem.setTextColor(getColor(R.color.white))
                binding.txtAll.setTextColor(getColor(R.color.rgb_333))
                binding.txtIncome.setTextColor(getColor(R.color.rgb_333))
                binding.txtCommission.setTextColor(getColor(R.color.rgb_333))
                binding.recyclerView.adapter = withdrawAdapter
                initData()
            }

            R.id.txt_commission -> {
                moneyType = "commission"
                binding.txtCommission.shapeDrawableBuilder.setSolidColor(getColor(R.color.rgb_6119DE))
                    .intoBackground()
                binding.txtAll.shapeDrawableBuilder.setSolidColor(getColor(R.color.white))
                    .intoBackground()
                binding.txtIncome.shapeDrawableBuilder.setSolidColor(getColor(R.color.white))
                    .intoBackground()
                binding.txtWithdrawItem.shapeDrawableBuilder.setSolidColor(getColor(R.color.white))
                    .intoBackground()
                binding.txtCommission.setTextColor(getColor(R.color.white))
                binding.txtAll.setTextColor(getColor(R.color.rgb_333))
                binding.txtIncome.setTextColor(getColor(R.color.rgb_333))
                binding.txtWithdrawItem.setTextColor(getColor(R.color.rgb_333))
                // The commission tab does not go through initData, so it resets paging itself.
                binding.smartRefreshLayout.setEnableLoadMore(true)
                binding.smartRefreshLayout.setEnableRefresh(false)
                pageIndex = 1
                // The adapter is swapped before loading so that the commission observer's data
                // lands in the list that is currently visible.
                binding.recyclerView.adapter = commissionAdapter
                loadCommissionLogs()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The balance is read again from App.userResponse on every resume, for example when coming
        // back from WithdrawActivity. No request is made here, so it shows whatever that object
        // currently holds.
        binding.txtBalance.text = App.userResponse.userInfo.balance
    }

    /**
     * Starts the recharge list from page 1 with load-more on and refresh off. The current
     * moneyType is used as the filter.
     */
    override fun initData() {
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setEnableRefresh(false)
        pageIndex = 1
        loadRechargeLog()
    }
}
