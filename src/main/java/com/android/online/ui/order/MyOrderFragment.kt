/*
 * Lists the orders for one type, given as the "type" argument, and loads them through
 * OrderViewModel in pages of 10 that are appended as the user scrolls. A row tap opens the order
 * details. The two row buttons choose an action from the order's status fields: pay, open a web
 * page, open the details, or confirm through TipsDialog before cancelling, deleting or confirming
 * receipt. Every action result and some EventBus events call lazyLoad, which resets to page 1 and
 * reloads. loadOrderList depends on orderType and orderViewModel, and initData sets both.
 */
package com.android.online.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.MyOrderListAdapter
import com.android.online.base.BaseFragment
import com.android.online.bean.OrderInfo
import com.android.online.databinding.FragmentMyOrderBinding
import com.android.online.dialog.TipsDialog
import com.android.online.event.MessageEvent
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.OrderViewModel
import com.android.online.ui.WebViewActivity
import com.android.online.utils.AliPayUtils
import com.android.online.utils.ClickUtils
import com.android.online.utils.ScrollViewUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyOrderFragment : BaseFragment<FragmentMyOrderBinding>() {

    lateinit var orderViewModel: OrderViewModel

    private val orderAdapter: MyOrderListAdapter = MyOrderListAdapter()

    private var pageSize = 10

    /**
     * This is the next page to request. It starts at 1 and goes up only while the server total is
     * larger than the number of rows already held.
     */
    private var pageIndex = 1

    /**
     * initData sets this from the "type" argument. If the argument is missing, the assertion in
     * loadOrderList throws.
     */
    private var orderType: String? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMyOrderBinding.inflate(inflater, container, false)

    override fun initView() {
        orderAdapter.setOnItemClickListener { adapter, view, position ->
            if(ClickUtils.isFastClick()) return@setOnItemClickListener
            val item = adapter.getItem(position) as OrderInfo
            openActivityWithValue(OrderDetailActivity::class.java,"orderId","${item.orderId}")
        }
        // The adapter passes child clicks to the listener below only for view ids registered here.
        orderAdapter.addChildClickViewIds(R.id.btn_cancel_order,R.id.btn_pay_order)
        orderAdapter.setOnItemChildClickListener { adapter, view, position ->
            if(ClickUtils.isFastClick()) return@setOnItemChildClickListener
            val item = adapter.getItem(position) as OrderInfo
            if(view.id == R.id.btn_cancel_order) {
                // Only these status combinations act: cancel, contact page, after-sales (the
                // order's details, where each product is claimed), delete. Any other combination
                // does nothing.
                if(item.orderStatus == 10) {
                    if(item.payStatus == 10) {
                        showTipsDialog("您确定要取消订单吗？","${item.orderId}","1")
                    }else if(item.payStatus == 20 && item.deliveryStatus == 10) {
                        val bundle = Bundle()
                        bundle.putString("POST_URL", "https://work.weixin.qq.com/kfid/YOUR_KF_ID")
                        bundle.putString("source","1")
                        bundle.putString("title","联系客服")
                        openActivityWithBundle(WebViewActivity::class.java,bundle)
                    }else if(item.payStatus == 20 && item.receiptStatus == 20) {
                        openActivityWithValue(OrderDetailActivity::class.java,"orderId","${item.orderId}")
                    }
                }else if(item.orderStatus == 20) {
                    showTipsDialog("您确定要删除订单吗？","${item.orderId}","2")
                }
            }else if(view.id == R.id.btn_pay_order) {
                // The pay button starts payment whenever payStatus is 10, whatever orderStatus is.
                // Receipt confirmation needs three values at once: pay status 20, order status 10
                // and delivery status 20.
                if(item.payStatus == 10) {
                    pay("${item.orderId}","${item.payType}")
                }else if(item.payStatus == 20 && item.orderStatus == 10 && item.deliveryStatus == 20) {
                    showTipsDialog("您确定要确认收货吗？","${item.orderId}","3")
                }
            }
        }
    }

    override fun initData() {
        ScrollViewUtils.disableOverScroll(binding.recyclerView)
        // Registered here and unregistered in onDestroy, so events keep arriving for the
        // fragment's whole life.
        EventBus.getDefault().register(this@MyOrderFragment)
        orderType = getStringArgument("type")
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = orderAdapter

        orderViewModel = ViewModelProvider(this).get(
            OrderViewModel::class.java)
        // On error, both the refresh and load-more animations are stopped so the layout is not
        // left spinning.
        orderViewModel.error.observe(this, Observer {
            showToast(it)
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
        })
        orderViewModel.orderListResponse.observe(this, Observer {
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
            val resultData = it.list.records as MutableList<OrderInfo>
            // Page 1 replaces the list, and later pages append to it.
            if (pageIndex == 1) {
                orderAdapter.setNewInstance(resultData)
            } else {
                orderAdapter.addData(resultData)
            }
            // Example: with a total of 25, page 1 leaves 10 rows, so pageIndex becomes 2. Page 2
            // leaves 20 rows, so it becomes 3. Page 3 leaves 25 rows, which is not less than 25,
            // so load-more is turned off.
            if (it.list.total > orderAdapter.data.size) {
                pageIndex++
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(false)
                binding.smartRefreshLayout.setNoMoreData(true)
            }
        })
        // Pull-to-refresh restarts from page 1, while load-more requests the current pageIndex.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadOrderList()
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                lazyLoad()
            }
        })
        // A cancel, delete or receipt result is followed by a full reload from page 1.
        orderViewModel.orderString.observe(this, Observer {
            lazyLoad()
        })
        orderViewModel.deleteString.observe(this, Observer {
            lazyLoad()
        })
        orderViewModel.receiptString.observe(this, Observer {
            lazyLoad()
        })
        // After a pay call, payType 10 reloads the list at once, and payType 30 passes the payment
        // string to AliPayUtils. Any other value does nothing.
        orderViewModel.orderInfo.observe(this, Observer {
            if(it.payType == 10){
                lazyLoad()
            }else if(it.payType == 30){ //支付宝支付
                AliPayUtils.pay(activity,it.payment)
            }
        })
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // These two lines reverse what the list observer sets when the last page arrives, so
        // paging works again after a reload.
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setNoMoreData(false)
        // This plays only the refresh animation and does not fire onRefresh, which would otherwise
        // call lazyLoad again. The observers end the animation with finishRefresh.
        binding.smartRefreshLayout.autoRefreshAnimationOnly()
        // Resetting to 1 makes the observer replace the list instead of appending to it.
        pageIndex = 1
        loadOrderList()
    }

    private fun loadOrderList(){
        // LinkedHashMap keeps the parameters in the order they are inserted.
        val map: MutableMap<String, String> = LinkedHashMap()
        map["type"] = orderType!!
        map["pageIndex"] = "$pageIndex"
        map["pageSize"] = "$pageSize"
        map["search"] = ""
        orderViewModel.getOrderList(map)
    }

    private fun pay(orderId: String,payType: String){
        val map: MutableMap<String, String> = LinkedHashMap()
        map["orderId"] = orderId
        map["payType"] = payType
        // useBalance is "true" only for payType "10"; every other pay type sends "false".
        if(payType == "10"){
            map["useBalance"] = "true"
        }else{
            map["useBalance"] = "false"
        }
        map["paySource"] = "android"
        orderViewModel.pay(map)
    }

    private fun cancelOrder(orderId: String){
        val map: MutableMap<String, String> = LinkedHashMap()
        map["orderId"] = orderId
        orderViewModel.cancelOrder(map)
    }

    private fun deleteOrder(orderId: String){
        val map: MutableMap<String, String> = LinkedHashMap()
        map["orderId"] = orderId
        orderViewModel.deleteOrder(map)
    }

    private fun receipt(orderId: String){
        val map: MutableMap<String, String> = LinkedHashMap()
        map["orderId"] = orderId
        orderViewModel.receipt(map)
    }

    /**
     * The type code from the caller ("1", "2" or "3") chooses the action when the dialog is
     * confirmed, and cancelling does nothing.
     */
    private fun showTipsDialog(content: String,orderId: String,type: String){
        val tipsDialog = TipsDialog()
        val bundle = Bundle()
        bundle.putString("content",content)
        tipsDialog.arguments = bundle
        tipsDialog.setConfirmCancelListener(object : OnConfirmCancelListener{
            override fun onConfirm(data: Any?) {
                when(type) {
                    "1" -> cancelOrder(orderId)
                    "2" -> deleteOrder(orderId)
                    "3" -> receipt(orderId)
                }
            }

            override fun onCancel() {

            }
        })
        tipsDialog.show(childFragmentManager,"TipsDialog")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventMessage(event: MessageEvent) {
        // Events 5 and 6 show a toast and reload; event 6 uses its data, which must be a String,
        // as the toast text. Event 16 only reloads, and other types are ignored.
        when(event.eventType){
            5 -> {
                makeToast("支付成功")
                lazyLoad()
            }
            6 -> {
                makeToast(event.data as String)
                lazyLoad()
            }
            16 -> lazyLoad()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns a new fragment that carries the type argument; the fragment this is called on is
     * left unchanged.
     */
    fun newInstance(type: String): MyOrderFragment {
        val fragment = MyOrderFragment()
        val args = Bundle()
        args.putString("type", type)
        fragment.arguments = args
        return fragment
    }
}
