/*
 * Shows the courier name, tracking number and tracking timeline of an order. The "orderId" and
 * "deliveryType" extras decide the mode: for type "40" a JSON list of deliveries from
 * "orderDeliverList" becomes a horizontal tab row with the first delivery selected. initData
 * queries one delivery by expressId and expressNo when a tab is selected, otherwise the whole
 * order by orderId. The expressResponse observer fills the header and shows either a message or
 * the timeline. A tab tap moves the selection and calls initData again, so the same observer
 * redraws the page for the new delivery.
 */
package com.android.online.ui.order

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.online.adapter.LogisticsTabAdapter
import com.android.online.adapter.LogisticsTrackingAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.OrderDeliverInfo
import com.android.online.databinding.ActivityLogisticsTrackingBinding
import com.android.online.model.OrderViewModel
import com.android.online.utils.ClickUtils
import com.android.online.widget.TimeAxisItemDecoration
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

@SuppressLint("NotifyDataSetChanged")
class LogisticsTrackingActivity : BaseActivity<ActivityLogisticsTrackingBinding>() {
    private var orderId: String? = null
    private var deliveryType: String? = null
    /**
     * Assigned only when deliveryType is "40" and read only in that branch.
     */
    private lateinit var deliverList: List<OrderDeliverInfo>
    lateinit var viewModel: OrderViewModel

    /**
     * Stays null unless the delivery list has at least one entry, and then initData falls back to
     * loadExpress.
     */
    private var selectedDeliverInfo: OrderDeliverInfo? = null
    private var tabAdapter = LogisticsTabAdapter()
    private var trackingAdapter = LogisticsTrackingAdapter()


    override fun createBinding(): ActivityLogisticsTrackingBinding =
        ActivityLogisticsTrackingBinding.inflate(layoutInflater)

    override fun initView() {

        viewModel = ViewModelProvider(this)[OrderViewModel::class.java]
        observeViewModel(viewModel)

        orderId = getStringExtra("orderId")
        deliveryType = getStringExtra("deliveryType")


        binding.recyclerViewTab.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewTab.adapter = tabAdapter

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = trackingAdapter
        binding.recyclerView.addItemDecoration(TimeAxisItemDecoration(this))



        // 多物流
        if (deliveryType == "40") {
            val listType = object : TypeToken<ArrayList<OrderDeliverInfo>>() {}.type
            deliverList = GsonUtils.fromJson<ArrayList<OrderDeliverInfo>>(getStringExtra("orderDeliverList"), listType)
            if (deliverList.isNotEmpty()) {
                //默认选中第一个
                for (index in deliverList.indices) {
                    deliverList[index].isSelected = false
                }

                deliverList[0].isSelected = true
                selectedDeliverInfo = deliverList[0]

                binding.llTab.visibility = View.VISIBLE
                tabAdapter.setNewInstance(deliverList.toMutableList())

            }
        } else {
            binding.llTab.visibility = View.GONE
        }


        viewModel.expressResponse.observe(this) {

            binding.txtLogisticsCompany.text = String.format("物流公司：%s", it.expressName)
            binding.txtLogisticsNumber.text = String.format("物流单号：%s", it.expressNo)

            // When express.returnCode equals "500" the timeline is hidden and express.message is
            // shown instead; any other code shows the entries, and the data!! throws if they are
            // null.
            if (it.express.returnCode == "500") {
                binding.recyclerView.visibility = View.GONE
                binding.txtMessage.text = it.express.message
                binding.txtMessage.visibility = View.VISIBLE

            } else {
                binding.txtMessage.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                trackingAdapter.setNewInstance(it.express.data!!.toMutableList())
            }

        }

    }


    override fun initData() {
        if (deliveryType == "40" && selectedDeliverInfo != null) {
            loadMultiExpress()
        } else {
            loadExpress()
        }

    }

    override fun initListener() {
        binding.titleBar.back.setOnClickListener {
            finish()
        }

        // Taps that ClickUtils.isFastClick reports are dropped, so repeated taps do not start
        // repeated queries.
        tabAdapter.setOnItemClickListener { adapter, _, position ->
            if (ClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            // Clearing every flag before setting the tapped one keeps a single selected tab, and
            // notifyDataSetChanged redraws all tabs with it.
            for (index in adapter.data.indices) {
                (adapter.data[index] as OrderDeliverInfo).isSelected = false
            }
            selectedDeliverInfo = adapter.data[position] as OrderDeliverInfo
            selectedDeliverInfo!!.isSelected = true
            adapter.notifyDataSetChanged()
            // The selection is now non-null, so initData takes the loadMultiExpress path for the
            // tapped delivery.
            initData()

        }



    }

    private fun loadExpress() {
        val params: MutableMap<String, String> = HashMap()
        // The !! throws if the activity was started without an "orderId" extra; loadMultiExpress
        // has the same requirement.
        params["orderId"] = orderId!!

        viewModel.getExpress(params)

    }


    private fun loadMultiExpress() {
        val params: MutableMap<String, String> = HashMap()
        params["expressId"] = selectedDeliverInfo!!.expressId.toString()
        params["orderId"] = orderId!!
        params["expressNo"] = selectedDeliverInfo!!.expressNo.toString()

        viewModel.getMultiExpress(params)

    }


}
