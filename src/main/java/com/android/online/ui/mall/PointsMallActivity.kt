/*
 * Points mall screen: a two-column grid of points products with sorting, pull-to-refresh, footer
 * load-more and the user's points balance. initView sets up the grid, the observers and the
 * refresh listener. initData restarts from page 1 and runs on first load, on every refresh and
 * after every sort change. requestProductList sends pageIndex, pageSize, sortType and sortOrder.
 * Each pointsProductResponse replaces or appends records, advances pageIndex while the server
 * total exceeds the loaded count, and refreshes the balance text. Tapping a product opens its
 * detail screen, and the title bar's right button opens the consumption records.
 */
package com.android.online.ui.mall

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.android.online.R
import com.android.online.adapter.PointsMallAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.PointsProduct
import com.android.online.databinding.ActivityPointsMallBinding
import com.android.online.model.ProductViewModel
import com.android.online.utils.ClickUtils
import com.android.online.utils.ScrollViewUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.HashMap

class PointsMallActivity : BaseActivity<ActivityPointsMallBinding>() {

    private lateinit var viewModel: ProductViewModel
    private val productAdapter = PointsMallAdapter()
    private var pageSize = 10
    private var pageIndex = 1
    /**
     * sortType and sortOrder are only ever assigned non-null values, which the !! in
     * requestProductList relies on. sortOrder stays empty for the default sort.
     */
    private var sortType: String? = "default"
    private var sortOrder: String? = ""

    override fun initListener() {
        binding.titleBar.back.setOnClickListener(this)
        binding.titleBar.rightTextButton.setOnClickListener(this)

        binding.defaultText.setOnClickListener(this)
        binding.priceLayout.setOnClickListener(this)
        binding.salesLayout.setOnClickListener(this)

        productAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) return@setOnItemClickListener
            goToProductDetail(adapter.getItem(position) as PointsProduct)
        }

    }

    override fun initView() {

        ScrollViewUtils.disableOverScroll(binding.recyclerView)

        viewModel = ViewModelProvider(this).get(ProductViewModel::class.java)

        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = productAdapter

        // Ends both animations on failure. pageIndex is unchanged, so pulling again retries the
        // same page.
        viewModel.error.observe(this) {
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
        }
        viewModel.pointsProductResponse.observe(this) { result ->
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
            val records = result!!.list!!.records as MutableList<PointsProduct>
            // Page 1 comes from initData (first load, refresh or a new sort), so the grid is
            // replaced. Other pages are appended.
            if (pageIndex == 1) {
                productAdapter.setNewInstance(records)
            } else {
                productAdapter.addData(records)
            }

            val total = result.list!!.total!!
            // With total 15 and pageSize 10, the first response leaves 10 loaded and moves to page
            // 2. The second brings 15, which is not below the total, so the footer is locked to no
            // more data until initData resets it.
            val hasMore = total > productAdapter.data.size

            if (hasMore) {
                pageIndex++
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(false)
                binding.smartRefreshLayout.setNoMoreData(true)
            }

            // The balance comes with every page response, so it also updates on load-more.
            binding.pointsText.text = result.points.toString()
        }


        // Load-more runs only when the user pulls the footer, not automatically on reaching the
        // end of the grid.
        binding.smartRefreshLayout.setEnableAutoLoadMore(false)

        binding.smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(false)

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-to-refresh goes through initData, so it reloads page 1 with the current
                // sort settings.
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestProductList()
            }
        })

    }

    override fun createBinding(): ActivityPointsMallBinding {
        return ActivityPointsMallBinding.inflate(layoutInflater)
    }

    override fun initData() {
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setNoMoreData(false)
        pageIndex = 1
        requestProductList()
        // Only plays the header animation without firing onRefresh, so the request above is not
        // sent twice.
        binding.smartRefreshLayout.autoRefreshAnimationOnly()
    }

    override fun handleViewClick(view: View) {
        when(view.id) {
            R.id.back->{
                finish()
            }
            R.id.title_bar_right_button->{
                navigateTo(PointsConsumptionActivity::class.java)
            }
            R.id.txt_default->{
                // The default sort clears sortOrder, so the next tap on price or sales starts with
                // "desc".
                sortType = "default"
                sortOrder = ""
                binding.defaultText.setTextColor(getColor(R.color.rgb_333))
                binding.defaultText.setTypeface(Typeface.DEFAULT_BOLD)

                binding.priceText.setTextColor(getColor(R.color.rgb_666))
                binding.priceText.setTypeface(Typeface.DEFAULT)

                binding.salesText.setTextColor(getColor(R.color.rgb_666))
                binding.salesText.setTypeface(Typeface.DEFAULT)

                initData()
            }
            R.id.ll_price->{
                sortType = "exchange"
                // The value toggles, so "" or "asc" becomes "desc" and "desc" becomes "asc".
                // sortOrder is shared with the sales button, so going from price "desc" to sales
                // sends "asc".
                sortOrder = if (sortOrder != "desc") "desc" else "asc"
                binding.defaultText.setTextColor(getColor(R.color.rgb_666))
                binding.priceText.setTextColor(getColor(R.color.rgb_333))
                binding.salesText.setTextColor(getColor(R.color.rgb_666))

                binding.priceText.setTypeface(Typeface.DEFAULT_BOLD)
                binding.salesText.setTypeface(Typeface.DEFAULT)
                binding.defaultText.setTypeface(Typeface.DEFAULT)
                initData()
            }
            R.id.ll_sales->{
                sortType = "points"
                // Uses the same shared toggle as the price branch. Repeated taps on sales
                // alternate between "desc" and "asc".
                sortOrder = if (sortOrder != "desc") "desc" else "asc"
                binding.defaultText.setTextColor(getColor(R.color.rgb_666))
                binding.priceText.setTextColor(getColor(R.color.rgb_666))
                binding.salesText.setTextColor(getColor(R.color.rgb_333))

                binding.salesText.setTypeface(Typeface.DEFAULT_BOLD)
                binding.priceText.setTypeface(Typeface.DEFAULT)
                binding.defaultText.setTypeface(Typeface.DEFAULT)
                initData()
            }
        }
    }

    private fun requestProductList() {
        val params = HashMap<String, String>().apply {
            put("pageIndex", pageIndex.toString())
            put("pageSize", pageSize.toString())
            // HashMap gives no key order. Both values are non-null by the rule kept in the sort
            // branches.
            put("sortType", sortType!!)
            put("sortOrder", sortOrder!!)
        }
        viewModel.getPointsProductList(params)
    }

    private fun goToProductDetail(product: PointsProduct) {
        val bundle = Bundle().apply {
            // The product id is passed as a String together with a fixed type of "3".
            putString("productId", product.pointProductId.toString())
            putString("type", "3")
        }
        navigateTo(ProductDetailActivity::class.java, bundle)
    }
}
