/*
 * Shows one order, loaded through OrderViewModel by the "orderId" intent extra, and lets the user
 * pay, cancel, delete, confirm receipt, track delivery, contact support or start after-sales for a
 * product. initData calls loadOrderDetail, and the orderDetail observer caches the returned Detail
 * and passes it to bindOrderDetail, which fills the views and sets the text and visibility of the
 * two action buttons from the status codes. handleViewClick reads the same cached Detail with the
 * same status checks, so a button does what its label says. Action results come back through the
 * other LiveData observers, which reload or finish, and EventBus events also trigger reloads
 * between the register call in initView and the unregister call in onDestroy.
 */
package com.android.online.ui.order

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.OrderProductListItemAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.Detail
import com.android.online.bean.OrderDetail
import com.android.online.bean.ProductInfo
import com.android.online.databinding.ActivityOrderDetailBinding
import com.android.online.dialog.AfterSalesTypeDialog
import com.android.online.dialog.TipsDialog
import com.android.online.event.MessageEvent
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.OrderViewModel
import com.android.online.ui.WebViewActivity
import com.android.online.utils.AliPayUtils
import com.android.online.utils.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding>() {
    private lateinit var viewModel: OrderViewModel
    /**
     * Read once from the intent in initView; loadOrderDetail throws if the extra was absent.
     */
    private var orderId: String? = null
    /**
     * Replaced on every orderDetail emission; the click handlers dereference it with !!, so they
     * assume a load has already completed.
     */
    private var detail: Detail? = null

    override fun createBinding(): ActivityOrderDetailBinding {
        return ActivityOrderDetailBinding.inflate(layoutInflater)
    }

    /**
     * The one adapter instance is attached in initView and gets a new list on each
     * bindOrderDetail.
     */
    private val productAdapter: OrderProductListItemAdapter by lazy {
        OrderProductListItemAdapter()
    }

    override fun initView() {
        // Must stay paired with the unregister call in onDestroy; getEventMessage only receives
        // events while registered.
        EventBus.getDefault().register(this)
        orderId = getStringExtra("orderId")
        viewModel = ViewModelProvider(this)[OrderViewModel::class.java]
        observeViewModel(viewModel)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = productAdapter

        // Assumes a non-null value and rebinds the whole screen each time, so repeated loads
        // overwrite every field.
        viewModel.orderDetail.observe(this) {
            detail = it!!.detail
            bindOrderDetail(detail, it)
        }
        // Any orderString emission only reloads the detail, so the labels follow the server's new
        // state.
        viewModel.orderString.observe(this) {
            initData()
        }
        // After a pay request, payType 10 needs no further step and reloads at once, payType 30
        // hands it.payment to AliPayUtils.pay, and any other payType does nothing here.
        viewModel.orderInfo.observe(this) {
            if (it!!.payType == 10) {
                initData()
            } else if (it.payType == 30) {
                AliPayUtils.pay(this, it.payment)
            }
        }
        // Posts event 16 for other subscribers before reloading; getEventMessage here does not
        // handle 16, so the reload has to be explicit.
        viewModel.receiptString.observe(this){
            EventBus.getDefault().post(MessageEvent(16))
            initData()
        }
        // Posts the same event 16, then closes the screen, since a deleted order has nothing left
        // to show.
        viewModel.deleteString.observe(this){
            EventBus.getDefault().post(MessageEvent(16))
            finish()
        }
    }

    fun loadOrderDetail() {
        val params = LinkedHashMap<String, String>()
        params["orderId"] = orderId!!
        viewModel.getOrderDetail(params)
    }

    override fun initListener() {
        binding.titleBar.back.setOnClickListener { finish() }
        // All three views use this activity as their listener; handleViewClick dispatches on the
        // view id.
        binding.txtPay.setOnClickListener(this)
        binding.txtCancel.setOnClickListener(this)
        binding.llContact.setOnClickListener(this)


        // Only the after-sale button inside each product row reports child clicks.
        productAdapter.addChildClickViewIds(
            R.id.txt_apply_after_sale,
        )
        // The tap is ignored when ClickUtils.isFastClick returns true.
        productAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (!ClickUtils.isFastClick()) {
                // Rows are ProductInfo, the same objects bindOrderDetail wrote the refund fields
                // into.
                val product: ProductInfo = adapter.getItem(position) as ProductInfo
                when (view.id) {
                    R.id.txt_apply_after_sale -> {
                        // When isAgree is 10, the row opens its existing refund by orderRefundId;
                        // otherwise the user first picks an after-sales type in a dialog.
                        if (product.isAgree == 10) {
                            navigateWithExtra(
                                RefundDetailsActivity::class.java,
                                "orderRefundId",
                                product.orderRefundId
                            )
                        } else {
                            val afterSalesTypeDialog = AfterSalesTypeDialog()
                            afterSalesTypeDialog.setListener(object : OnConfirmCancelListener {
                                override fun onConfirm(data: Any?) {
                                    // The dialog's data must be an Int; the whole product goes as
                                    // JSON, so the merged refund fields travel with it.
                                    val selectType = data as Int
                                    val bundle = Bundle()
                                    bundle.putInt("selectType", selectType)
                                    bundle.putString(
                                        "product",
                                        GsonUtils.toJson(product)
                                    )
                                    navigateTo(
                                        RequestRefundActivity::class.java,
                                        bundle
                                    )
                                }

                                override fun onCancel() {}
                            })
                            afterSalesTypeDialog.show(
                                supportFragmentManager,
                                "afterSalesTypeDialog"
                            )
                        }
                    }

                }
            }
        }

    }


    /**
     * Sends the loaded detail's payType back; useBalance is "true" only for payType 10, e.g.
     * payType 30 gives payType=30, useBalance=false, paySource=android. The orderInfo observer
     * handles the reply.
     */
    private fun startPay(orderId: String) {
        val params = LinkedHashMap<String, String>()
        params["orderId"] = orderId
        params["payType"] = detail!!.payType.toString()
        if (detail!!.payType == 10) {
            params["useBalance"] = "true"
        } else {
            params["useBalance"] = "false"
        }
        params["paySource"] = "android"
        viewModel.pay(params)
    }

    /**
     * 确认收货
     * @param orderId String
     */
    fun confirmReceipt(orderId: String) {
        // Same single-key request shape as cancelOrder and deleteOrder; only the view-model call
        // differs.
        val params = LinkedHashMap<String, String>()
        params["orderId"] = orderId
        viewModel.receipt(params)
    }

    /**
     * 取消订单
     * @param orderId String
     */
    fun cancelOrder(orderId: String) {
        val params = LinkedHashMap<String, String>()
        params["orderId"] = orderId
        viewModel.cancelOrder(params)
    }

    /**
     * 删除订单
     * @param orderId String
     */
    fun deleteOrder(orderId: String) {
        val params = LinkedHashMap<String, String>()
        params["orderId"] = orderId
        viewModel.deleteOrder(params)
    }

    /**
     * @param content String
     * @param type String
     * 1：取消
     * 2：删除
     * 3：确认收货
     */
    fun showTipsDialog(
        content: String,
        orderId: String, type: String
    ) {
        // The message reaches TipsDialog through its arguments under "content"; cancelling does
        // nothing, so declining leaves the order untouched.
        var dialog = TipsDialog()
        val bundle = Bundle()
        bundle.putString("content", content)
        dialog.arguments = bundle
        dialog.setConfirmCancelListener(object : OnConfirmCancelListener {
            override fun onConfirm(data: Any?) {
                // Any type other than "1", "2" or "3" makes confirm a no-op.
                when (type) {
                    "1" -> {
                        cancelOrder(orderId)
                    }

                    "2" -> {
                        deleteOrder(orderId)
                    }

                    "3" -> {
                        confirmReceipt(orderId)
                    }

                    else -> {}
                }
            }

            override fun onCancel() {

            }
        })
        dialog.show(supportFragmentManager, "TipsDialog")
    }

    /**
     * Each branch repeats the status checks bindOrderDetail used for the labels, so a tap runs the
     * action the visible text names.
     */
    override fun handleViewClick(view: View) {
        when (view.id) {
            // payStatus 10 starts payment; payStatus 20 with orderStatus 10 and deliveryStatus 20
            // or 30 asks to confirm receipt. bindOrderDetail hides this button when receiptStatus
            // is 20, so confirming twice is not offered.
            R.id.txt_pay -> {
                if (detail!!.payStatus == 10) {
                    startPay(detail!!.orderId.toString())
                } else if (detail!!.payStatus == 20) {
                    if (detail!!.orderStatus == 10) {
                        if (detail!!.deliveryStatus == 20 || detail!!.deliveryStatus == 30) {
                            showTipsDialog(
                                "您确定要确认收货吗？", detail!!.orderId.toString(),
                                "3"
                            )
                        }
                    }
                }
            }

            // Maps the same states to actions: orderStatus 10 with payStatus 10 asks to cancel;
            // orderStatus 10, payStatus 20 and deliveryStatus 20 or 30 open tracking; orderStatus
            // 20 asks to delete; orderStatus 30 opens tracking.
            R.id.txt_cancel -> {
                if (detail!!.orderStatus == 10) {
                    if (detail!!.payStatus == 10) {
                        showTipsDialog(
                            "您确定要取消订单吗？", detail!!.orderId.toString(),
                            "1"
                        )
                    } else if (detail!!.payStatus == 20) {
                        if (detail!!.deliveryStatus == 20 || detail!!.deliveryStatus == 30) {
                            val bundle = Bundle()
                            bundle.putString(
                                "orderId",
                                detail!!.orderId.toString()
                            )
                            bundle.putString(
                                "deliveryType",
                                detail!!.deliveryType.toString()
                            )
                            // The delivery list is serialised only for deliveryType 40; for other
                            // types the tracking screen gets just orderId and deliveryType.
                            if (detail!!.deliveryType == 40) {
                                bundle.putString(
                                    "orderDeliverList",
                                    GsonUtils.toJson(detail!!.orderDeliverList)
                                )
                            }
                            navigateTo(
                                LogisticsTrackingActivity::class.java,
                                bundle
                            )
                        }
                    }
                } else if (detail!!.orderStatus == 20) {
                    showTipsDialog(
                        "您确定要删除订单吗？", detail!!.orderId.toString(),
                        "2"
                    )

                } else if (detail!!.orderStatus == 30) {
                    // Builds the same bundle as the in-progress tracking branch above, so a key
                    // change must be made in both places.
                    val bundle = Bundle()
                    bundle.putString(
                        "orderId",
                        detail!!.orderId.toString()
                    )
                    bundle.putString(
                        "deliveryType",
                        detail!!.deliveryType.toString()
                    )
                    if (detail!!.deliveryType == 40) {
                        bundle.putString(
                            "orderDeliverList",
                            GsonUtils.toJson(detail!!.orderDeliverList)
                        )
                    }
                    navigateTo(
                        LogisticsTrackingActivity::class.java,
                        bundle
                    )
                }
            }

            // Opens the support page in WebViewActivity with source "1" and the title "联系客服"
            // (contact customer service).
            R.id.ll_contact -> {
                val bundle = Bundle()
                bundle.putString(
                    "POST_URL",
                    "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER"
                )
                bundle.putString("source", "1")
                bundle.putString("title", "联系客服")
                navigateTo(
                    WebViewActivity::class.java,
                    bundle
                )
            }
        }
    }

    /**
     * Copies the order-level isAllowRefund onto each product (this throws if it is null), merges
     * refund entries into the products, then fills every view.
     */
    fun bindOrderDetail(detail: Detail?, response: OrderDetail?) {
        for (i in 0..<detail!!.product.size) {
            val product = detail.product[i]
            product.isAllowRefund = detail.isAllowRefund!!
        }
        // refundList must be non-null (it may be empty). A refund entry is matched to products by
        // orderProductId; unmatched products keep their previous isAgree, isAgreeText and
        // orderRefundId.
        if (response!!.refundList!!.isNotEmpty()) {
            // Every refund entry is compared with every product, so the cost is refunds ×
            // products; if two entries share an orderProductId, the later one wins.
            for (i in 0..<response.refundList.size) {
                val product = response.refundList[i]
                for (j in 0..<detail.product.size) {
                    val productInfo = detail.product[j] as ProductInfo
                    if (productInfo.orderProductId == product.orderProductId) {
                        productInfo.isAgree = product.isAgree
                        productInfo.isAgreeText = product.isAgreeText
                        productInfo.orderRefundId = product.orderRefundId
                    }
                }
            }
        }

        // toMutableList copies the list, but the ProductInfo objects just updated are the same
        // instances.
        productAdapter.setNewInstance(detail.product.toMutableList())
        binding.txtStatus.text = detail.orderStatusText
        binding.txtOrderNumber.text = detail.orderNo
        // The address block shows only when an address exists, and then region and phone must be
        // non-null.
        if (null != detail.address) {
            binding.clLogisticsInfo.visibility = View.VISIBLE
            val region = detail.address!!.region
            // Joins the parts with no separators, in the order province, city, region, street
            // detail.
            binding.txtAddress.text =
                String.format(
                    "%s%s%s%s",
                    region!!.province,
                    region.city,
                    region.region,
                    detail.address!!.detail
                )
            // For an 11-digit number such as 12345678901, the first 3 and last 4 digits stay,
            // giving 123****8901; a 7-character number keeps all its digits, e.g. 1234567 becomes
            // 123****4567.
            val phone = detail.address!!.phone!!
            // Mask the middle digits of the phone number
            val maskedPhone = if (phone.length >= 7) {
                "${phone.substring(0, 3)}****${phone.substring(phone.length - 4)}"
            } else {
                phone
            }
            binding.txtPhone.text = maskedPhone
            binding.txtName.text = detail.address!!.name
        } else {
            binding.clLogisticsInfo.visibility = View.GONE
        }

        // A points order shows pointsNum in both fields, e.g. pointsNum 500 shows "积分500" twice;
        // pointsNum 0 falls through to the ¥ prices. Freight is always shown in ¥.
        if (detail.pointsNum > 0) {
            binding.txtProductTotal.text = String.format("积分%s", detail.pointsNum)
            binding.txtPayFee.text = String.format("积分%s", detail.pointsNum)
        } else {
            binding.txtProductTotal.text = String.format("¥%s", detail.totalPrice)
            binding.txtPayFee.text = String.format("¥%s", detail.payPrice)
        }
        binding.txtFreight.text = String.format("¥%s", detail.expressPrice)
        binding.txtOrderTime.text = detail.createTime
        binding.txtPayTime.text = detail.payTime
        binding.txtPayType.text = detail.payTypeText
        binding.txtDeliveryType.text = detail.deliveryTypeText
        // Both buttons are shown first; the branches below then change text or hide them for the
        // current state, so each reload starts from a visible state.
        binding.txtCancel.visibility = View.VISIBLE
        binding.txtPay.visibility = View.VISIBLE
        // orderStatus 10 with payStatus 10 offers cancel and pay; orderStatus 10 with any other
        // payStatus keeps whatever texts the buttons already had, unless a branch below replaces
        // them.
        if (detail.orderStatus == 10) {
            if (detail.payStatus == 10) {
                binding.txtCancel.text = "取消订单"
                binding.txtPay.text = "立即支付"
            } else if (detail.payStatus == 20) {
                // deliveryStatus 10 hides both buttons, so a paid order that has not shipped has
                // no action.
                if (detail.deliveryStatus == 10) {
                    binding.txtCancel.visibility = View.GONE
                    binding.txtPay.visibility = View.GONE
                } else if (detail.deliveryStatus == 20 || detail.deliveryStatus == 30) {
                    // Only deliveryType 10 or 40 brings back the tracking button; e.g.
                    // deliveryType 20 leaves only "确认收货" (confirm receipt) visible.
                    if (detail.receiptStatus == 10) {
                        binding.txtCancel.visibility = View.GONE
                        if (detail.deliveryType == 10 || detail.deliveryType == 40) {
                            binding.txtCancel.text = "查看物流"
                            binding.txtCancel.visibility = View.VISIBLE
                        }
                        binding.txtPay.text = "确认收货"
                    } else if (detail.receiptStatus == 20) {
                        binding.txtCancel.visibility = View.GONE
                        binding.txtPay.visibility = View.GONE
                    }
                }
            }
        } else if (detail.orderStatus == 20) {
            // A status-20 order offers only deletion.
            binding.txtCancel.text = "删除订单"
            binding.txtPay.visibility = View.GONE
        } else if (detail.orderStatus == 30) {
            // A status-30 order offers at most tracking, and only for deliveryType 10 or 40.
            binding.txtCancel.visibility = View.GONE
            if (detail.deliveryType == 10 || detail.deliveryType == 40) {
                binding.txtCancel.text = "查看物流"
                binding.txtCancel.visibility = View.VISIBLE
            }
            binding.txtPay.visibility = View.GONE
        }
    }

    /**
     * Runs on the main thread, so toasts and reloads touch views safely; event 5 shows "支付成功"
     * (payment succeeded) before reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventMessage(event: MessageEvent) {
        when (event.eventType) {
            5 -> {
                createLongToast("支付成功")
                loadOrderDetail()
            }

            6 -> {
                // Event 6 requires data to be a String, which is shown as a toast before
                // reloading.
                val message = event.data as String
                createLongToast(message)
                loadOrderDetail()
            }

            // Event 15 only reloads; any other event type is ignored here.
            15 -> {
                loadOrderDetail()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Also called by the observers after an action, so every refresh goes through loadOrderDetail.
     */
    override fun initData() {
        loadOrderDetail()
    }
}
