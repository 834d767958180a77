/*
 * Runs the mall home screen: a grid of categories, a horizontal group-buying strip, a banner and a
 * paged two-column product list, all fed by ProductViewModel LiveData. A reload starts in
 * lazyLoad, which resets paging and asks for home data. The home-data observer fills the category,
 * group-buying and banner views and only then requests the first product page. Later pages come
 * from pull-up loading, with pageIndex shared between the request builder and the list observer.
 * Adding to cart goes straight to addCart, or for multi-spec items through a detail fetch and an
 * SKU dialog; a successful add reloads everything.
 */
package com.android.online.ui.mall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.online.R
import com.android.online.adapter.MallBannerAdapter
import com.android.online.adapter.MallClassifyAdapter
import com.android.online.adapter.MallGroupBuyingAdapter
import com.android.online.adapter.ProductListAdapter
import com.android.online.base.BaseFragment
import com.android.online.bean.AssembleProductItem
import com.android.online.bean.CategoryItem
import com.android.online.bean.Product
import com.android.online.bean.ProductDetailResponse
import com.android.online.databinding.FragmentMallBinding
import com.android.online.dialog.SKUDialog
import com.android.online.event.MessageEvent
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.ProductViewModel
import com.android.online.ui.address.AddressManagementActivity
import com.android.online.ui.order.MyOrderActivity
import com.android.online.ui.order.ShoppingCartActivity
import com.android.online.utils.ClickUtils
import com.android.online.utils.ScrollViewUtils
import com.blankj.utilcode.util.GsonUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.youth.banner.indicator.CircleIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MallFragment : BaseFragment<FragmentMallBinding>() {

    // 视图模型
    private lateinit var viewModel: ProductViewModel

    // 适配器
    private var bannerAdapter: MallBannerAdapter? = null
    /**
     * The adapters are created once with the fragment; their click listeners are attached in
     * initView and they are bound to their RecyclerViews in initData.
     */
    private val classifyAdapter = MallClassifyAdapter()
    private val groupBuyingAdapter = MallGroupBuyingAdapter()
    private val productListAdapter = ProductListAdapter()

    // 分页相关变量
    private var categoryList = mutableListOf<CategoryItem>()
    private var pageSize = 10
    /**
     * One-based number of the next product page to request. lazyLoad resets it to 1, and the
     * productList observer advances it after each page while more records remain.
     */
    private var pageIndex = 1

    override fun onDestroy() {
        super.onDestroy()
        // Removes the EventBus subscription that initData registers, so getEventMessage stops
        // receiving events once the fragment is destroyed.
        EventBus.getDefault().unregister(this)
    }

    // 获取商城首页数据
    fun getProductHome() {
        // No result comes back from this call; the data arrives through the productHomeResponse
        // observer, which then triggers the product list request.
        viewModel.getProductHomeData()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMallBinding {
        return FragmentMallBinding.inflate(inflater, container, false)
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.iv_search -> {
                // The icon passes the trimmed text even when it is empty, whereas the keyboard
                // search action skips empty text.
                openActivityWithValue(ProductSearchActivity::class.java, "search", binding.etSearch.text.toString().trim())
            }
            R.id.ll_order -> openActivity(MyOrderActivity::class.java)
            R.id.ll_address -> openActivity(AddressManagementActivity::class.java)
            R.id.ll_more -> openActivity(GroupBuyingActivity::class.java)
            // Both the cart icon and the cart row lead to the same shopping cart screen.
            R.id.iv_cart, R.id.ll_cart -> openActivity(ShoppingCartActivity::class.java)
        }
    }

    override fun initView() {
        // 设置点击事件
        binding.ivCart.setOnClickListener(this)
        binding.llMore.setOnClickListener(this)
        binding.llOrder.setOnClickListener(this)
        binding.llAddress.setOnClickListener(this)
        binding.llCart.setOnClickListener(this)

        // 设置编辑器监听器
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchText = binding.etSearch.text.toString().trim()
                if (searchText.isNotEmpty()) {
                    openActivityWithValue(ProductSearchActivity::class.java, "search", searchText)
                }
                true
            } else {
                false
            }
        }

        binding.ivSearch.setOnClickListener(this)

        // 设置商品列表适配器
        productListAdapter.setOnItemClickListener { adapter, _, position ->
            if (ClickUtils.isFastClick()) return@setOnItemClickListener
            val item = adapter.getItem(position) as Product

            val bundle = Bundle()
            bundle.putString("productId", item.productId.toString())
            // Plain products send type "1" with productId, while group-buying items send type "2"
            // with assembleProductId to the same detail screen.
            bundle.putString("type", "1")
            openActivityWithBundle(
                ProductDetailActivity::class.java,
                bundle
            )
        }
        // The adapter reports child clicks only for registered view ids, so without this the
        // add-to-cart icon would never reach the child click listener.
        productListAdapter.addChildClickViewIds(R.id.iv_add_cart)
        productListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) return@setOnItemChildClickListener
            val item = adapter.getItem(position) as Product
            when (view.id) {
                R.id.iv_add_cart -> {
                    // 标准规格直接添加购物车，多规格弹出SKU选择弹框
                    if (item.specType == 20) {
                        // The detail result reaches the productDetail observer, which opens the
                        // SKU dialog; other spec types are added at once with SKU "0" and quantity
                        // "1".
                        loadProductDetail(item.productId.toString())
                    } else {
                        addProductToCart(item.productId.toString())
                    }
                }
            }
        }

        // 设置分类点击监听器
        classifyAdapter.setOnItemClickListener { adapter, _, position ->
            if (ClickUtils.isFastClick()) return@setOnItemClickListener
            val item = adapter.getItem(position) as CategoryItem
            // Negative ids mark local entries rather than real categories; -888 and -777 are the
            // ones the home-data observer inserts. Any other id opens the search screen with it
            // passed as "categoryId".
            when (item.categoryId) {
                -999 -> openActivity(MembersExclusiveActivity::class.java) // 会员专享
                -888 -> openActivity(PointsMallActivity::class.java) // 积分商城
                -777 -> openActivity(MoreCategoriesActivity::class.java) // 更多分类
                else -> {
                    openActivityWithValue(ProductSearchActivity::class.java, "categoryId", item.categoryId)
                }
            }
        }

        // 设置拼团商品点击监听器
        groupBuyingAdapter.setOnItemClickListener { adapter, _, position ->
            if (ClickUtils.isFastClick()) return@setOnItemClickListener
            val item = adapter.getItem(position) as AssembleProductItem
            val bundle = Bundle()
            bundle.putString("productId", item.assembleProductId.toString())
            bundle.putString("type", "2")
            openActivityWithBundle(ProductDetailActivity::class.java, bundle)
        }
    }

    override fun initData() {
        ScrollViewUtils.disableOverScroll(binding.recyclerViewProduct)
        ScrollViewUtils.disableOverScroll(binding.recyclerViewGroupBuying)
        ScrollViewUtils.disableOverScroll(binding.recyclerViewClassify)
        // Registers this fragment so getEventMessage receives MessageEvent posts on the main
        // thread.
        EventBus.getDefault().register(this)
        applyStatusBarPadding(binding.llTop)

        // 初始化
        viewModel = ViewModelProvider(this)[ProductViewModel::class.java]

        // RecyclerView 初始化
        // 分类 RecyclerView 使用网格布局
        binding.recyclerViewClassify.apply {
            layoutManager = GridLayoutManager(requireContext(), 5) // 5列网格布局
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = classifyAdapter
        }

        // 拼团列表 RecyclerView 使用水平布局
        binding.recyclerViewGroupBuying.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = groupBuyingAdapter
        }

        // 商品列表 RecyclerView 使用网格布局
        binding.recyclerViewProduct.apply {
            layoutManager = GridLayoutManager(requireContext(), 2) // 2列网格布局
            adapter = productListAdapter
            // Fixed size is off for this list because load-more appends items and changes its
            // extent.
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
        }

        // 观察数据变化
        viewModel.error.observe(this@MallFragment) { errorMessage ->
            // 结束刷新与加载更多
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
        }
        viewModel.productList.observe(this@MallFragment) { productResponse ->
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
            // A response with null records is handled as an empty page.
            val items = productResponse!!.records?.toMutableList() ?: mutableListOf()
            // Page 1 means a fresh load: the list is replaced and the cart badge updated; any
            // later page is appended.
            if (pageIndex == 1) {
                // 更新购物车总数
                if (productResponse.cartTotalNum > 0) {
                    binding.txtCartCount.text = productResponse.cartTotalNum.toString()
                    binding.txtCartCount.visibility = View.VISIBLE
                } else {
                    binding.txtCartCount.visibility = View.GONE
                }
                // 如果是第一页，则刷新数据
                productListAdapter.setNewInstance(items)
            } else {
                // 如果是加载更多，则添加数据
                productListAdapter.addData(items)
            }
            // 根据数据总数判断是否还有更多数据
            if (productResponse.total > productListAdapter.data.size) {
                pageIndex++
            } else {
                // 没有更多数据了
                binding.smartRefreshLayout.setEnableLoadMore(false)
                binding.smartRefreshLayout.setNoMoreData(true)
            }
        }
        viewModel.cartString.observe(this@MallFragment) { _ ->
            makeToast("加入购物车成功")
            // Reloading from page 1 also refreshes the cart badge, which is only updated when page
            // 1 arrives.
            lazyLoad() // 刷新列表
        }
        viewModel.productDetail.observe(this@MallFragment) { productDetailResponse ->
            showSkuDialog(productDetailResponse!!)
        }
        // 观察商城首页数据
        viewModel.productHomeResponse.observe(this@MallFragment) { productHomeResponse ->
            // 分类
            categoryList.clear()
            // The response's category list becomes the adapter's list, with points inserted first
            // and more categories appended last. For example, 8 categories from the response
            // become 10 entries.
            categoryList = productHomeResponse!!.categoryList as MutableList<CategoryItem>
            val points = CategoryItem(-888, "积分商城", R.drawable.icon_points_mall)
            categoryList.add(0, points)
            val more = CategoryItem(-777, "更多分类", R.drawable.icon_more_categories)
            categoryList.add(more)
            classifyAdapter.setNewInstance(categoryList)

            // 拼团
            productHomeResponse.assembleData?.let {
                binding.llAssemble.visibility = View.VISIBLE
                groupBuyingAdapter.setNewInstance(it.productList as MutableList<AssembleProductItem>)
            } ?: run {
                binding.llAssemble.visibility = View.GONE
            }

            // 轮播图
            if (productHomeResponse.bannerList!!.isNotEmpty()) {
                // A new banner adapter is built from each home response.
                bannerAdapter = MallBannerAdapter(productHomeResponse.bannerList)
                binding.banner.visibility = View.VISIBLE
                binding.banner.setAdapter(bannerAdapter)
                    .setIndicator(CircleIndicator(requireContext()))
                binding.banner.setOnBannerListener { data, position ->
                    onBannerClick(data, position)
                }
            } else {
                binding.banner.visibility = View.GONE
            }

            // 加载商品列表数据
            loadProductList()
        }

        // With auto load-more off, the next page is fetched only through the explicit pull-up that
        // calls onLoadMore.
        binding.smartRefreshLayout.setEnableAutoLoadMore(false)
        binding.smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(false)
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh reruns the whole chain: home data first and then product page 1.
                lazyLoad()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadProductList()
            }
        })
    }

    // Banner 点击事件，暂不处理
    private fun onBannerClick(data: Any?, position: Int) {
    }

    // 加载商品详情
    private fun loadProductDetail(productId: String?) {
        val param = mutableMapOf<String, String>()
        // The product id must not be null here.
        param["productId"] = productId!!
        viewModel.getProductDetail(param)
    }

    // 加载商品列表（带分页）
    private fun loadProductList() {
        val param = mutableMapOf<String, String>()
        param["pageSize"] = pageSize.toString()
        param["pageIndex"] = pageIndex.toString()
        viewModel.getProductList(param)
    }

    // 添加商品到购物车
    private fun addProductToCart(productId: String, specSkuId: String = "0", totalNum: String = "1") {
        val addParam = mutableMapOf<String, String>()
        addParam["productId"] = productId
        addParam["specSkuId"] = specSkuId
        addParam["totalNum"] = totalNum
        viewModel.addCart(addParam)
    }

    private fun showSkuDialog(productDetailResponse: ProductDetailResponse) {
        val detail = productDetailResponse.detail!!
        // 多规格
        if (detail.specType == "20") {
            val skuDialog = SKUDialog()
            val bundle = Bundle()
            bundle.putString("type", "1")
            bundle.putString("buttonType", "3")
            // The whole detail response is passed to the dialog as JSON in its arguments.
            bundle.putString("productDetail", GsonUtils.toJson(productDetailResponse))
            skuDialog.arguments = bundle
            skuDialog.show(childFragmentManager, "skuDialog")
            skuDialog.setConfirmCancelListener(object : OnConfirmCancelListener {
                override fun onConfirm(data: Any?) {
                    // 处理加入购物车的逻辑
                    if (data is Map<*, *>) {
                        @Suppress("UNCHECKED_CAST")
                        val resultMap = data as Map<String, String>
                        val skuId = resultMap["specSkuId"]
                        val quantity = resultMap["quantity"]
                        addProductToCart(productDetailResponse.detail.productId.toString(), skuId ?: "0", quantity ?: "1")
                    }
                }

                override fun onCancel() {
                }
            })
        }
    }

    /**
     * The load-more state and pageIndex must be reset before getProductHome, because the home
     * observer builds the product request from pageIndex.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setNoMoreData(false)
        pageIndex = 1
        getProductHome()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventMessage(event: MessageEvent) {
        // Event types 8 and 15 both reload the whole screen; any other type is ignored.
        when (event.eventType) {
            8 -> {
                lazyLoad()
            }

            15 -> {
                lazyLoad()
            }

            else -> {}
        }
    }
}
