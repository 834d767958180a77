/*
 * Shows a fixed list of payment methods, keeps one marked as selected, and passes the chosen
 * method to a listener when the pay button is tapped. initView fills the adapter and preselects an
 * entry, the item click handler in initData moves the selection, and handleViewClick reads
 * selectedPayType. The isSelect flags on the PayType objects and selectedPayType are kept in step
 * by hand.
 */
package com.android.online.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.PayTypeAdapter
import com.android.online.base.BaseDialogFragment
import com.android.online.bean.PayType
import com.android.online.databinding.DialogPayBinding
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.utils.ClickUtils

/**
 * 支付方式弹窗
 */
@SuppressLint("NotifyDataSetChanged")
class PayDialog : BaseDialogFragment<DialogPayBinding>() {

    /**
     * Optional receiver of the chosen PayType; when null, a pay tap with a selection still
     * dismisses the dialog.
     */
    private var confirmCancelListener: OnConfirmCancelListener? = null
    private var payTypeAdapter: PayTypeAdapter = PayTypeAdapter()
    private val payTypes = ArrayList<PayType>()
    /**
     * Set to the preselected entry in initView and changed only by an item click that passes the
     * checks in initData, so it is non-null once initView has run.
     */
    private var selectedPayType: PayType? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogPayBinding {
        return DialogPayBinding.inflate(inflater, container, false)
    }

    fun setConfirmCancelListener(confirmCancelListener: OnConfirmCancelListener?) {
        this.confirmCancelListener = confirmCancelListener
    }

    override fun handleViewClick(view: View) {
        super.handleViewClick(view)
        when (view.id) {
            R.id.iv_close -> dismiss()
            R.id.txt_pay -> {
                // With no selection the pay tap does nothing: no callback and no dismiss().
                if (selectedPayType != null) {
                    confirmCancelListener?.onConfirm(
                        selectedPayType!!
                    )
                    dismiss()
                }
            }
        }
    }

    override fun initListener() {}

    override fun initData() {
        binding.pay.setOnClickListener(this)
        binding.close.setOnClickListener(this)

        payTypeAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            val item = payTypeAdapter.data[position] as PayType
            // Types "20" and "30" are refused with a toast before any flag changes, so the
            // isSelect marks and selectedPayType keep their previous values.
            if (item.type == "20" || item.type == "30") {
                createToast("暂未开通")
                return@setOnItemClickListener
            }
            // 设置选中状态
            for (payType in payTypeAdapter.data) {
                (payType as PayType).isSelect = false
            }
            // Clearing every flag first leaves exactly this row marked; the whole list is redrawn
            // because the previously marked row can be anywhere.
            item.isSelect = true
            selectedPayType = item
            // 刷新适配器
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = payTypeAdapter
        // List order is display order; the second entry is built with isSelect true and stored in
        // selectedPayType, so the highlighted row and the stored choice agree from the start.
        val payType1 = PayType("微信支付", "20", R.drawable.icon_wechat_2, false)
        payTypes.add(payType1)
        val payType2 = PayType("支付宝支付", "30", R.drawable.icon_alipay, true)
        payTypes.add(payType2)
        selectedPayType = payType2
        payTypeAdapter.setNewInstance(payTypes)
    }

}
