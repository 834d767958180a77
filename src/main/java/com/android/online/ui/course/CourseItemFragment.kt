/*
 * Shows one category's paged course list in a pull-to-refresh RecyclerView and opens a course's
 * detail page on tap. initData must run before lazyLoad or onLoadMore, because it sets viewModel,
 * reads the category from the "type" argument and registers the observers. Requests go out through
 * requestCourses, and results come back through the view model's courseResponse or error LiveData.
 * pageIndex is the shared cursor: lazyLoad resets it to 1, each response that leaves more items
 * advances it, and the next load-more sends it.
 */
package com.android.online.ui.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.adapter.CourseItemAdapter
import com.android.online.base.BaseFragment
import com.android.online.bean.CourseRecord
import com.android.online.databinding.FragmentCourseItemBinding
import com.android.online.model.CourseViewModel
import com.android.online.utils.ClickUtils
import com.android.online.utils.ScrollViewUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Description：课程分类详情
 */
class CourseItemFragment : BaseFragment<FragmentCourseItemBinding>() {

    /**
     * Category id sent as "categoryId"; it is read from the "type" argument in initData.
     */
    private var categoryType = 0

    private lateinit var viewModel: CourseViewModel

    private val courseAdapter: CourseItemAdapter = CourseItemAdapter()

    private var pageSize = 10

    /**
     * One-based page number that the next request asks for.
     */
    private var pageIndex = 1

    /**
     * Builds a new instance that stores the type under "type", the same key initData reads back
     * with getIntArgument; the receiver itself is not changed.
     */
    fun createWithType(type: Int): CourseItemFragment {
        val bundle = Bundle().apply {
            putInt("type", type)
        }

        val fragment = CourseItemFragment()
        fragment.arguments = bundle

        return fragment
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCourseItemBinding {
        return FragmentCourseItemBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        courseAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) return@setOnItemClickListener
            val item = adapter.getItem(position) as CourseRecord
            openActivityWithValue(CourseDetailActivity::class.java, "courseId", item.courseId)
        }
    }

    override fun initData() {
        ScrollViewUtils.disableOverScroll(binding.recyclerView)
        categoryType = getIntArgument("type")
        viewModel = ViewModelProvider(this)[CourseViewModel::class.java]
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = courseAdapter
        // Any error ends both the refresh and the load-more animation. pageIndex is left
        // unchanged, so the next load-more asks for the same page again.
        viewModel.error.observe(this) {
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
        }
        viewModel.courseResponse.observe(this) {
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
            val courses = it!!.records as MutableList<CourseRecord>
            // Page 1 replaces the list, as on refresh; later pages are appended.
            if (pageIndex == 1) {
                courseAdapter.setNewInstance(courses)
            } else {
                courseAdapter.addData(courses)
            }
            // Compares the server's total with the number of items held so far. With total 25 and
            // pageSize 10, page 1 holds 10 and pageIndex becomes 2, page 2 holds 20 and it becomes
            // 3. Page 3 brings the count to 25, which is not above 25, so load-more is switched
            // off.
            if (it.total!! > courseAdapter.data.size) {
                pageIndex += 1
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(false)
                binding.smartRefreshLayout.setNoMoreData(true)
            }
        }
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            // Pull-to-refresh restarts from page 1 through lazyLoad.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                lazyLoad()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestCourses()
            }

        })
    }

    override fun lazyLoad() {
        // Re-enables load-more, which the last page of an earlier load may have switched off.
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setNoMoreData(false)
        pageIndex = 1
        requestCourses()
    }

    private fun requestCourses() {
        // Every parameter, including the numbers, is sent as a string.
        val map = mutableMapOf<String, String>().apply {
            put("categoryId", categoryType.toString())
            put("pageIndex", "$pageIndex")
            put("pageSize", "$pageSize")
        }
        viewModel.getCourseList(map)
    }

}
