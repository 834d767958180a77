/*
 * Shows the shopping cart and lets the user select items, change quantities, check out or delete.
 * Cart data comes from ProductViewModel.cartResponse and is flattened into CartProductAdapter.
 * Each CartItem's isSelect flag drives the total, the select-all checkbox, checkout and deletion,
 * and survives reloads by being matched on cartId. Add, reduce and delete requests go to the view
 * model, and every cartString emission returns the screen to checkout mode and reloads. The
 * EventBus registration made in initView is released in onDestroy.
 */
package com.android.online.ui.order

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.CartProductAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.CartItem
import com.android.online.databinding.ActivityShoppingCartBinding
import com.android.online.dialog.TipsDialog
import com.android.online.event.MessageEvent
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.ProductViewModel
import com.android.online.utils.ClickUtils
import com.android.online.utils.SpannableStringHelper
import com.android.online.utils.StyleConfig
import com.android.online.utils.StyleType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShoppingCartActivity : BaseActivity<ActivityShoppingCartBinding>() {
    /**
     * Assigned in initView, so loadCartList and the other request helpers must not run before
     * initView.
     */
    private lateinit var viewModel: ProductViewModel
    /**
     * Holds one flat list of CartItem rows; its isSelect flags are the only record of which rows
     * are selected.
     */
    private val cartAdapter = CartProductAdapter()

    // 1：结算模式，2：管理（删除）模式
    private var editMode = 1

    override fun createBinding(): ActivityShoppingCartBinding =
        ActivityShoppingCartBinding.inflate(layoutInflater)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventMessage(event: MessageEvent) {
        // Only event type 15 triggers a reload; all other event types are ignored here.
        if (event.eventType == 15) loadCartList()
    }

    override fun initView() {
        // Paired with the unregister call in onDestroy, so the subscriber is removed when the
        // activity is destroyed.
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this).get(ProductViewModel::class.java)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = cartAdapter

        // Ends the pull-to-refresh indicator on failure as well as on success.
        viewModel.error.observe(this) {
            binding.refreshLayout.finishRefresh()
        }

        viewModel.cartResponse.observe(this) { response ->

            binding.refreshLayout.finishRefresh()

            // Captured before the list is cleared. Example: if carts 7 and 9 were selected, rows
            // arriving with cartId 7 or 9 get isSelect = true and every other row gets false.
            val selectedCartIds = cartAdapter.getSelectedItems().map { it.cartId }.toSet()

            // 清空并重建数据，保留选中状态
            cartAdapter.data.clear()
            // Each product group's inner productList is appended in order; a group whose list is
            // null adds no rows.
            response!!.productList!!.forEach { product ->
                val items = product.productList?.map { item ->
                    item.copy(isSelect = item.cartId in selectedCartIds)
                }
                cartAdapter.addData(items ?: emptyList())
            }
            // A full refresh is needed because the entire list was replaced rather than changed
            // item by item.
            cartAdapter.notifyDataSetChanged()

            updateSelectAllState()
            updateTotalPrice()
        }

        // Each cartString update restores the checkout labels and mode, posts event 8 and reloads the list
        // so that quantities match the server.
        viewModel.cartString.observe(this) {
            editMode = 1
            EventBus.getDefault().post(MessageEvent(8))
            binding.totalPriceText.visibility = View.VISIBLE
            binding.titleBar.rightTextButton.text = "管理"
            binding.payButton.text = "去结算"
            loadCartList()
        }

        binding.refreshLayout.setOnRefreshListener {
            loadCartList()
        }
    }

    override fun initListener() {
        binding.payButton.setOnClickListener(this)
        binding.checkIcon.setOnClickListener(this)
        binding.checkText.setOnClickListener(this)
        binding.titleBar.back.setOnClickListener(this)
        binding.titleBar.rightTextButton.setOnClickListener(this)

        // Clicks on these row views are delivered to the child-click listener below only because
        // they are registered here.
        cartAdapter.addChildClickViewIds(R.id.iv_check, R.id.iv_reduce, R.id.iv_add)
        cartAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as CartItem
            // A click is ignored whenever ClickUtils.isFastClick() returns true.
            if (!ClickUtils.isFastClick()) {
                when (view.id) {
                    R.id.iv_check -> {
                        // The flag is changed on the adapter's own item, so the total, checkout
                        // and delete all see the new state at once.
                        item.isSelect = !item.isSelect
                        adapter.notifyItemChanged(position)

                        updateSelectAllState()
                        updateTotalPrice()
                    }
                    R.id.iv_reduce -> {
                        // Reduce is sent only while the quantity is above 1, so this button never
                        // takes a row to zero; removal goes through manage mode instead.
                        if (item.totalNum!!.toInt() > 1) {
                            val productId = item.productId!!
                            val specSkuId = item.specSkuId!!
                            reduceProductQuantity(productId, specSkuId)
                        }
                    }
                    R.id.iv_add -> {
                        val productId = item.productId!!
                        val specSkuId = item.specSkuId!!
                        addProductToCart(productId, specSkuId)
                    }
                }
            }
        }
    }

    override fun initData() {
        // Posted to the view's queue, so autoRefresh runs after the current initialization
        // finishes; loadCartList below requests data straight away.
        binding.refreshLayout.post {
            binding.refreshLayout.autoRefresh()
        }
        loadCartList()
    }

    override fun handleViewClick(view: View) {
        when (view.id) {

            R.id.back -> finish()

            R.id.iv_check, R.id.txt_check -> toggleSelectAll()

            R.id.txt_pay -> {
                // The pay button opens checkout in mode 1 and asks for delete confirmation in mode
                // 2; with nothing selected it only shows a toast.
                if (cartAdapter.getSelectedItems().isNotEmpty()) {
                    if (editMode == 1) {
                        // Sends product and SKU pairs, not cart ids. Example: selected (p1, s1)
                        // and (p2, s2) give "p1_s1,p2_s2".
                        val cartIds = cartAdapter.getSelectedItems().joinToString(",") {
                            "${it.productId}_${it.specSkuId}"
                        }
                        Bundle().apply {
                            putString("cartIds", cartIds)
                            putString("source", "cart")
                            navigateTo(OrderConfirmationActivity::class.java, this)
                        }
                    } else {
                        val dialog = TipsDialog()
                        Bundle().apply {
                            putString("content", "您确定要移除选择的商品吗?")
                        }.also { dialog.arguments = it }

                        dialog.setConfirmCancelListener(object : OnConfirmCancelListener {
                            override fun onConfirm(data: Any?) {
                                // Deletion runs only after the user confirms in the dialog; cancel
                                // does nothing.
                                deleteSelectedCart()
                            }

                            override fun onCancel() {}
                        })
                        val fragmentManager = supportFragmentManager
                        dialog.show(fragmentManager, "TipsDialog")
                    }
                } else {
                    createLongToast("请选择商品")
                }
            }

            R.id.title_bar_right_button -> {
                // Switches between the two modes, hiding the total in delete mode and restoring
                // the checkout labels when switched back.
                if (editMode == 1) {
                    binding.totalPriceText.visibility = View.GONE
                    binding.titleBar.rightTextButton.text = "取消"
                    binding.payButton.text = "删除"
                    editMode = 2
                } else {
                    binding.totalPriceText.visibility = View.VISIBLE
                    binding.titleBar.rightTextButton.text = "管理"
                    binding.payButton.text = "去结算"
                    editMode = 1
                }
            }
        }
    }

    fun loadCartList() {
        // The cart list is requested with an empty parameter map.
        val cartParams = mutableMapOf<String, String>()
        viewModel.getCartList(cartParams)
    }

    fun addProductToCart(productId: String, specSkuId: String) {
        val params = mutableMapOf<String, String>()
        params["productId"] = productId
        params["specSkuId"] = specSkuId
        // Each tap adds exactly one unit of the SKU.
        params["totalNum"] = "1"
        viewModel.addCart(params)
    }

    fun reduceProductQuantity(productId: String, specSkuId: String) {
        val params = mutableMapOf<String, String>()
        params["productId"] = productId
        params["specSkuId"] = specSkuId
        // No count is sent; the amount to reduce is left to the view model's subCart.
        viewModel.subCart(params)
    }

    fun toggleSelectAll() {
        cartAdapter.toggleSelectAll()
        updateSelectAllState()
        updateTotalPrice()
    }

    fun updateTotalPrice() {
        val total = cartAdapter.calculateSelectedTotalPrice()
        // Example: a total of 12.5 gives "合计 ¥12.50", which has length 9.
        val totalStr = String.format("合计 ¥%.2f", total)

        val priceSpannable = SpannableStringHelper.create(totalStr)
        // Indices follow the fixed prefix "合计 ¥". For "合计 ¥12.50", color and bold cover 3..9
        // ("¥12.50"), and size 18 covers 4..6, only the integer part "12", because length − 3
        // drops ".50".
        SpannableStringHelper.applyStyles(
            priceSpannable,
            listOf(
                StyleConfig(type = StyleType.COLOR, start = 3, end = priceSpannable.length, color = getColor(R.color.rgb_FF383C)),
                StyleConfig(type = StyleType.STYLE, start = 3, end = priceSpannable.length, style = Typeface.BOLD),
                StyleConfig(type = StyleType.SIZE, start = 4, end = priceSpannable.length - 3, size = 18)
            )
        )

        binding.totalPriceText.text = priceSpannable
    }

    fun deleteSelectedCart() {
        // Deletion uses cartId values, unlike checkout, which sends product and SKU pairs.
        // Example: cartIds 7 and 9 give "7,9".
        val delCartIds = cartAdapter.getSelectedItems().joinToString(",") { "${it.cartId}" }
        val cartParams = mutableMapOf<String, String>()
        cartParams["cartIds"] = delCartIds
        viewModel.deleteCart(cartParams)
    }

    private fun updateSelectAllState() {
        // The header checkbox is selected only when the adapter reports that every row is
        // selected.
        binding.checkIcon.isSelected = cartAdapter.isAllItemsSelected()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
