/*
 * Shows the user's feedback records as a paged list with pull-to-refresh and load-more. Opening
 * the screen or refreshing runs initData, which resets paging and asks UserViewModel for a page.
 * Each page arrives through LiveData in onFeedbackLoaded, which replaces or appends the adapter
 * data and decides whether another page exists. pageIndex is shared by both sides: requests read
 * it, and only a loaded page advances it.
 */
package com.android.online.ui.mine

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.adapter.FeedbackRecordAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.FeedbackMessage
import com.android.online.bean.FeedbackResponse
import com.android.online.databinding.ActivityFeedbackRecordBinding
import com.android.online.model.UserViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class FeedbackRecordActivity : BaseActivity<ActivityFeedbackRecordBinding>() {
    private val adapter = FeedbackRecordAdapter()
    private var pageIndex = 1
    private val pageSize = 10
    private lateinit var viewModel: UserViewModel

    override fun createBinding(): ActivityFeedbackRecordBinding {
        return ActivityFeedbackRecordBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        binding.titleBar.back.setOnClickListener(::onBackClick)
    }

    override fun initView() {
        viewModel = ViewModelProvider(this)[UserViewModel::class.java]
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        viewModel.error.observe(this, ::onError)
        viewModel.feedbackResponse.observe(this, ::onFeedbackLoaded)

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
        // pageIndex must be reset before loadFeedbackList reads it.
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setNoMoreData(false)
        pageIndex = 1
        loadFeedbackList()
        // Only the refresh animation plays while the request is running; onRefresh is not fired
        // again.
        updateRefreshLayout()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun loadNextPage() {
        // pageIndex is not incremented here because onFeedbackLoaded has already moved it to the
        // next page that has not been loaded.
        loadFeedbackList()
    }

    private fun loadFeedbackList() {
        viewModel.getFeedbackList(
            mutableMapOf<String, String>().apply {
                put("pageIndex", pageIndex.toString())
                put("pageSize", pageSize.toString())
            }
        )
    }

    private fun onFeedbackLoaded(response: FeedbackResponse?) {
        binding.smartRefreshLayout.finishLoadMore()
        binding.smartRefreshLayout.finishRefresh()
        val records = response!!.records as MutableList<FeedbackMessage>
        // Page 1 replaces the list, so a refresh drops the old rows; later pages are appended.
        if (pageIndex == 1) {
            adapter.setNewInstance(records)
        } else {
            adapter.addData(records)
        }
        // Paging stops once the adapter holds total rows. With total 23 and pageSize 10, pageIndex
        // goes 10 rows → 2, then 20 → 3, and at 23 rows load-more is switched off.
        if (response.total!! > adapter.data.size) {
            pageIndex++
        } else {
            binding.smartRefreshLayout.setEnableLoadMore(false)
            binding.smartRefreshLayout.setNoMoreData(true)
        }
    }

    private fun onError(message: String?) {
        // Only the spinners stop. pageIndex is unchanged, so the next load-more asks for the same
        // page again.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
    }

    private fun updateRefreshLayout() {
        binding.smartRefreshLayout.autoRefreshAnimationOnly()
    }
}
