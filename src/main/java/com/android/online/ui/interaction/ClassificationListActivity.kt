/*
 * Shows a paged list of interaction categories and returns the tapped one to whoever listens on
 * the EventBus. initData resets to page 1 and requests a page, and pulling to load more requests
 * the page in pageIndex. The response observer replaces the list on page 1 and appends on later
 * pages, then either advances pageIndex or turns load-more off. A tap posts the category id and
 * name as event code 11 and closes the screen.
 */
package com.android.online.ui.interaction

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.adapter.ClassificationListAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.InteractionCategoryRecord
import com.android.online.databinding.ActivityClassificationListBinding
import com.android.online.event.MessageEvent
import com.android.online.model.InteractionViewModel
import com.android.online.utils.ClickUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus

class ClassificationListActivity: BaseActivity<ActivityClassificationListBinding>() {
    private lateinit var viewModel: InteractionViewModel
    private var pageSize = 10
    /**
     * Page number sent with the next request; it only advances after a response shows that more
     * records remain.
     */
    private var pageIndex = 1
    private val adapter = ClassificationListAdapter()

    override fun createBinding(): ActivityClassificationListBinding {
        return ActivityClassificationListBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        binding.titleBar.back.setOnClickListener {
            finish()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            // ignore repeated taps in quick succession
            if (ClickUtils.isFastClick()) return@setOnItemClickListener

            // The adapter holds only InteractionCategoryRecord items set by the response observer,
            // so this cast matches what was loaded.
            val item = adapter.getItem(position) as InteractionCategoryRecord
            EventBus.getDefault().post(MessageEvent(
                11,
                mapOf(
                    "categoryId" to "${item.categoryId}",
                    "categoryName" to "${item.categoryName}"
                ))
            )
            // Closes only after posting, so the choice is delivered while this screen is still
            // open.
            finish()
        }
    }

    override fun initView() {
        viewModel = ViewModelProvider(this).get(InteractionViewModel::class.java)

        //列表
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // Stops both indicators on failure so neither spinner keeps running; pageIndex stays the
        // same, so the next load-more retries that page.
        viewModel.error.observe(this){
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
        }

        //列表回调数据
        viewModel.interactionCategoryResponse.observe(this){
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()

            // The !! throws if a null response is delivered.
            val list = it!!.records as MutableList<InteractionCategoryRecord>

            // Page 1 replaces the list so a refresh drops old rows; later pages are appended.
            if (pageIndex == 1){
                adapter.setNewInstance(list)
            }else{
                adapter.addData(list)
            }
            // Example with pageSize 10 and total 25: loaded counts go 10, 20, 25 and pageIndex
            // goes 2, 3; at 25 the total is not greater, so load-more is disabled.
            if (it.total!! > adapter.data.size){
                pageIndex++
            }else{
                binding.smartRefreshLayout.setEnableLoadMore(false)
                binding.smartRefreshLayout.setNoMoreData(true)
            }
        }

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                val mapType = mutableMapOf<String,String>()
                mapType["sourceType"] = "1"
                mapType["pageIndex"] = "$pageIndex"
                mapType["pageSize"] = "$pageSize"
                viewModel.getInteractionCategory(mapType)
            }
        })
    }

    override fun initData() {
        // Re-enables load-more, which an earlier last page may have turned off.
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setNoMoreData(false)
        binding.smartRefreshLayout.autoRefreshAnimationOnly()

        // The reset must happen before the request is built, so the request asks for page 1 and
        // the observer replaces rather than appends.
        pageIndex = 1

        val mapType = mutableMapOf<String,String>()
        mapType["sourceType"] = "1"
        mapType["pageIndex"] = "$pageIndex"
        mapType["pageSize"] = "$pageSize"
        viewModel.getInteractionCategory(mapType)
    }
}
