/*
 * Lists VIP-only products in a two-column staggered grid with pull-to-refresh and paged load-more,
 * and lets VIP users add items to the cart. Requests go through ProductViewModel, and the LiveData
 * observers set up in initData update the adapter and end the refresh animations. pageIndex is
 * shared state: lazyLoad resets it to 1, the productList observer advances it while records
 * remain, and fetchProducts sends it. For an add-to-cart tap, non-VIP users go to
 * MemberCenterActivity. A product with specType 20 goes through a detail fetch and SKUDialog
 * before addToCart; any other product is added at once.
 */
package com.android.online.ui.mall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.android.online.App
import com.android.online.R
import com.android.online.adapter.ProductListAdapter
import com.android.online.base.BaseFragment
import com.android.online.bean.Product
import com.android.online.bean.ProductDetailResponse
import com.android.online.databinding.FragmentMembersExclusiveBinding
import com.android.online.dialog.SKUDialog
import com.android.online.event.MessageEvent
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.ProductViewModel
import com.android.online.ui.mine.MemberCenterActivity
import com.android.online.utils.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus

class MembersExclusiveFragment:BaseFragment<FragmentMembersExclusiveBinding>() {
    /**
     * Assigned in initData; any fetch that runs before that throws.
     */
    private lateinit var viewModel: ProductViewModel
    private val productAdapter = ProductListAdapter()
    private var pageSize = 10
    /**
     * One-based page number; reset on refresh and advanced by the productList observer.
     */
    private var pageIndex = 1

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMembersExclusiveBinding {
        return FragmentMembersExclusiveBinding.inflate(inflater, container, false)
    }

    /**
     * Returns a new fragment that carries the given type in its arguments under "type".
     */
    fun newInstance(type: String): MembersExclusiveFragment {
        val args = Bundle().apply {
            putString("type", type)
        }
        return MembersExclusiveFragment().apply {
            arguments = args
        }
    }

    override fun initView() {
        // The fast-click check drops repeated taps before the detail screen opens with the product
        // id and the VIP-only flag.
        productAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) return@setOnItemClickListener
            val item = adapter.getItem(position) as Product
            val args = Bundle().apply {
                putString("productId", item.productId.toString())
                putString("type", "1")
                putString("isVipOnly", "1") // Mark as VIP specific
            }
            openActivityWithBundle(ProductDetailActivity::class.java, args)
        }
        // Registers the cart icon so the child click listener below fires for it.
        productAdapter.addChildClickViewIds(R.id.iv_add_cart)
        productAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) return@setOnItemChildClickListener
            val item = adapter.getItem(position) as Product
            if (view.id == R.id.iv_add_cart) {
                 if (App.userResponse.isVip == "1") {
                     // Example: specType 20 leads to fetchProductDetail, then the productDetail
                     // observer, then showSKUDialog; any other value adds SKU "0" with quantity 1
                     // directly.
                     if (item.specType == 20) {
                         fetchProductDetail(item.productId.toString())
                         return@setOnItemChildClickListener
                     } else {
                         addToCart(item.productId.toString())
                         return@setOnItemChildClickListener
                     }
                 } else {
                     openActivity(MemberCenterActivity::class.java)
                 }
            }
        }
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(ProductViewModel::class.java)

        // Two columns scrolling vertically.
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.adapter = productAdapter

        // Ends both animations on error so the layout is not left spinning.
        viewModel.error.observe(this) {
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
        }
        viewModel.productList.observe(this) {
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()

            val list = it.records as MutableList<Product>
            // Page 1 replaces the list (refresh); later pages append.
            if (pageIndex == 1) {
                productAdapter.setNewInstance(list)
            } else {
                productAdapter.addData(list)
            }

            // Example: total 23 with pageSize 10: after page 1, 10 < 23 gives pageIndex 2; after
            // page 2, 20 < 23 gives 3; after page 3, 23 is not above 23, so load-more is turned
            // off.
            if (it.total > productAdapter.data.size) {
                pageIndex++
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(false)
                binding.smartRefreshLayout.setNoMoreData(true)
            }
        }

        // Load-more runs only when the user pulls up, never on reaching the bottom.
        binding.smartRefreshLayout.setEnableAutoLoadMore(false)
        binding.smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(false)
        // onLoadMore fetches with the pageIndex the observer already advanced. onRefresh starts
        // over from page 1 through lazyLoad.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                fetchProducts()
            }

            override fun onRefresh(it: RefreshLayout) {
                lazyLoad()
            }
        })

        viewModel.cartString.observe(this) {
            makeToast("加入购物车成功")
            // Notifies other subscribers with event type 8 after a successful add.
            EventBus.getDefault().post(MessageEvent(8))
        }
        viewModel.productDetail.observe(this) {
             // Here specType is compared as the string "20", unlike the Int check in the click
             // handler.
             if (it.detail!!.specType == "20") {
                 showSKUDialog(it)
             }
        }
    }

    /**
     * Re-enables load-more and clears no-more-data before fetching page 1; the observers'
     * finishRefresh ends the animation started here.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setNoMoreData(false)
        pageIndex = 1
        fetchProducts()
        binding.smartRefreshLayout.autoRefreshAnimationOnly()
    }

    private fun fetchProducts() {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["pageSize"] = pageSize.toString()
        params["pageIndex"] = pageIndex.toString()
        // All values are sent as strings; the isVipOnly flag limits the list.
        params["isVipOnly"] = "1" // Only fetch VIP products
        viewModel.getProductList(params)
    }

    private fun fetchProductDetail(productId: String) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["productId"] = productId
        viewModel.getProductDetail(params)
    }

    /**
     * The defaults "0" and "1" are used for products added without a spec choice.
     */
    private fun addToCart(productId:String,specSkuId: String = "0", quantity:String="1") {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["productId"] = productId
        params["specSkuId"] = specSkuId
        params["totalNum"] = quantity
        viewModel.addCart(params)
    }

    private fun showSKUDialog(it: ProductDetailResponse) {
        val dialog = SKUDialog()
        val bundle = Bundle()
        bundle.putString("type", "1")
        bundle.putString("buttonType", "3")
        // The whole detail response reaches the dialog as JSON in its arguments.
        bundle.putString("productDetail", GsonUtils.toJson(it))
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "skuDialog")
        dialog.setConfirmCancelListener(object: OnConfirmCancelListener {
            override fun onConfirm(data: Any?) {
                if (data is Map<*, *>) {
                    // Confirm data is read only when it is a Map; a missing specSkuId or quantity
                    // falls back to "0" or "1", and any other data type is ignored.
                    val specSkuId = data["specSkuId"] as String?
                    val quantity = data["quantity"] as String?
                    addToCart(it.detail!!.productId.toString(), specSkuId?: "0", quantity ?: "1")
                }
            }
            // Cancelling adds nothing.
            override fun onCancel() { }
        })
    }
}
