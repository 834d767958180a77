/*
 * Shows the category list in a vertical RecyclerView and opens product search for the tapped
 * category. initView creates the ProductViewModel and observes categoryResponse to fill the
 * adapter, initData asks it to fetch, and a tap on an item row passes that row's categoryId on as
 * an extra.
 */
package com.android.online.ui.mall

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.MoreCategoriesAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.Category
import com.android.online.databinding.ActivityMoreCategoriesBinding
import com.android.online.model.ProductViewModel
import com.android.online.utils.ClickUtils

class MoreCategoriesActivity : BaseActivity<ActivityMoreCategoriesBinding>() {

    lateinit var viewModel: ProductViewModel
    private val adapter = MoreCategoriesAdapter()

    override fun createBinding() = ActivityMoreCategoriesBinding.inflate(layoutInflater)

    override fun initListener() {
        binding.titleBar.back.setOnClickListener { finish() }
        adapter.addChildClickViewIds(R.id.ll_item)
        // Rapid repeat taps are dropped by the fast-click check, so only one search screen opens;
        // the item at the clicked position is cast to Category.
        adapter.setOnItemChildClickListener { quickAdapter, _, position ->
            if (ClickUtils.isFastClick()) return@setOnItemChildClickListener
            val category = quickAdapter.getItem(position) as Category
            navigateWithExtra(ProductSearchActivity::class.java, "categoryId", category.categoryId)
        }
    }

    override fun initView() {
        viewModel = ViewModelProvider(this)[ProductViewModel::class.java]
        observeViewModel(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Each response replaces the whole list rather than appending to it.
        viewModel.categoryResponse.observe(this) { categoryResponse ->
            adapter.setList(categoryResponse.list)
        }
    }

    override fun initData() {
        loadCategories()
    }

    private fun loadCategories() {
        // viewModel is lateinit, so this must only run after initView has assigned it.
        viewModel.getCategoryList()
    }
}
