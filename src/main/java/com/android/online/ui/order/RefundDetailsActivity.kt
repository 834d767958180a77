/*
 * Shows one after-sales refund request and lets the user submit the return shipment. initView
 * reads the refund id extra, wires the horizontal image list and the view model, and observes two
 * LiveData streams. Each refundDetailResponse emission is stored in refundDetail and rendered by
 * bindRefundDetail. Tapping txt_pay opens a picker built from the detail's express list, then a
 * dialog for the tracking number, and confirmDelivery sends the refund id, express id and number.
 * refundId must be set before any request is built, and refundDetail must hold a response before
 * the picker opens.
 */
package com.android.online.ui.order

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.ImageAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.RefundDetailResponse
import com.android.online.databinding.ActivityRefundDetailsBinding
import com.android.online.dialog.InputLogisticsNumberDialog
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.OrderViewModel
import com.android.online.utils.GlideUtils
import com.android.online.utils.SpannableStringHelper
import com.android.online.utils.StyleConfig
import com.android.online.utils.StyleType
import com.bigkoo.pickerview.builder.OptionsPickerBuilder

class RefundDetailsActivity : BaseActivity<ActivityRefundDetailsBinding>() {
    /**
     * Reused buffer for the proof image paths; the same instance is handed to the adapter on every
     * bind.
     */
    private val imagePaths = mutableListOf<String>()
    private lateinit var viewModel: OrderViewModel
    /**
     * Sent as text in both requests; if the extra is absent, toString on null makes the value
     * "null".
     */
    var refundId: String? = null

    private val imageAdapter: ImageAdapter = ImageAdapter(1)

    override fun createBinding(): ActivityRefundDetailsBinding {
        return ActivityRefundDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Only txt_pay is routed here; the back button has its own lambda in initListener.
     */
    override fun handleViewClick(view: View) {
        when (view.id) {
            R.id.txt_pay -> {
                showExpressPickerView()
            }
        }
    }


    /**
     * Latest response, null until the first emission; bindRefundDetail and the picker both
     * dereference it with !!.
     */
    private var refundDetail: RefundDetailResponse? = null

    override fun initData() {
        fetchRefundDetail()
    }

    override fun initListener() {
        binding.titleBar.back.setOnClickListener { finish() }
        binding.txtPay.setOnClickListener(this)
    }

    override fun initView() {
        refundId = getStringExtra("orderRefundId")
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = imageAdapter
        viewModel = ViewModelProvider(this)[OrderViewModel::class.java]
        observeViewModel(viewModel)
        // A null emission throws at the !! below, so the view model is expected to post only real
        // responses.
        viewModel.refundDetailResponse.observe(this) { refundResponse ->
            refundDetail = refundResponse!!
            bindRefundDetail()
        }

        // Each orderString emission re-requests the detail so the screen reflects the changed
        // refund state.
        viewModel.orderString.observe(this) {
            initData()
        }
    }

    @SuppressLint("DefaultLocale")
    private fun bindRefundDetail() {
        val orderProduct = refundDetail!!.orderProduct
        val address = refundDetail!!.address
        orderProduct.let {
            binding.txtProductName.text = it.productName
            binding.txtProductSku.text = it.productAttr
            binding.txtProductNum.text =			   String.format("x%d", it.totalNum)
            GlideUtils.loadImage(
                this@RefundDetailsActivity,
                it.productImage,
                binding.ivProductCover
            )
        }
        // The return contact block is shown only when the response carries an address.
        if (address != null) {
            binding.llReturnInformation.visibility = View.VISIBLE
            binding.txtReturnName.text =					 String.format("姓名：%s", address.name)
            val phone = address.phone
            // Example: "13812345678" becomes "138****5678"; numbers shorter than 7 characters stay
            // unmasked, and a null phone throws at the length check.
            var maskedPhone = phone
            // Show only the first 3 and the last 4 digits
            if (phone?.length!! >= 7) {
                val prefix = phone.substring(0, 3)
                val suffix = phone.substring(phone.length - 4)
                maskedPhone =						 "$prefix****$suffix"
            }
            binding.txtReturnPhone.text = String.format("电话：%s", maskedPhone)
            binding.txtReturnAddress.text = String.format("地址：%s", address.detail)
        } else {
            binding.llReturnInformation.visibility = View.GONE
        }
        binding.txtReturnType.text = String.format("售后类型：%s", refundDetail!!.typeText)
        binding.txtReturnReason.text =			   String.format("申请原因：%s", refundDetail!!.applyDesc)
        val images = refundDetail!!.images
        // Clearing first keeps repeated binds from appending duplicates to the shared list.
        imagePaths.clear()
        for (image in images) {
            imagePaths.add(image.filePath!!)
        }
        imageAdapter.setNewInstance(imagePaths)
        // Points items show a points label instead of money; the size span stops two characters
        // before the end, so the number and the space are enlarged but the unit is not.
        if (orderProduct.pointsNum > 0) {
            val s = SpannableStringHelper.create(
							   String.format(
								   "%s 积分", orderProduct.pointsNum
							   )
						   )
            SpannableStringHelper.applyStyles(
							   s, listOf(
								   StyleConfig(
									   StyleType.SIZE,
									   0, s.length - 2, 18
								   )
							   )
						   )
            binding.txtSellingPrice.text = s
        } else {
            // The span starts after the currency sign and ends three characters before the end, so
            // for "¥12.50" only "12" is sized 18.
            val productPriceText = SpannableStringHelper.create(							   String.format(
								   "¥%.2f",									   orderProduct.productPrice.toDouble()
							   )
						   )
            SpannableStringHelper.applyStyles(
							   productPriceText, listOf(
								   StyleConfig(
									   StyleType.SIZE,
									   1,										   productPriceText.length - 3, 18
								   )
							   )
						   )
            binding.txtSellingPrice.text = productPriceText

            // The list price is struck through over its whole length; in the points branch
            // txtOriginalPrice is never set.
            val linePriceText = SpannableStringHelper.create(							   String.format("¥%.2f",									   orderProduct.linePrice.toDouble())
						   )
            SpannableStringHelper.applyStrikethrough(linePriceText, 0, linePriceText.length)
            binding.txtOriginalPrice.text = linePriceText
        }
        // When isUserSend is 1, the bottom bar is hidden and the shipped express details are
        // shown; any other value does the reverse.
        if (refundDetail!!.isUserSend == 1) {
            binding.clBottom.visibility = View.GONE
            binding.llExpress.visibility = View.VISIBLE
            binding.txtExpressCompany.text = String.format("快递公司：%s",								   refundDetail!!.expressName
						   )
            binding.txtExpressNumber.text = String.format("快递单号：%s",
							   refundDetail!!.expressNo
						   )
            // TextUtils.isEmpty treats null and "" alike, so both fall back to the placeholder
            // text.
            if (!TextUtils.isEmpty(refundDetail!!.sendExpressName)) {
                binding.txtExpressInfo.text =
							   String.format("物流信息：%s", refundDetail!!.sendExpressName)
            } else {
                binding.txtExpressInfo.text = String.format("物流信息：%s", "暂无")
            }
        } else {
            binding.llExpress.visibility = View.GONE
            binding.clBottom.visibility = View.VISIBLE
        }
        // The refund row appears only for a positive amount; "0" or "0.00" hides it.
        if (refundDetail!!.refundMoney.toDouble() > 0) {
            binding.llRefundPrice.visibility = View.VISIBLE
            binding.txtRefundPrice.text = String.format("¥%s",							   refundDetail!!.refundMoney
						   )
        } else {
            binding.llRefundPrice.visibility = View.GONE
        }
        binding.txtProductTotal.text = String.format("¥%s",						   orderProduct.totalPrice
					   )
        binding.txtOrderPayPrice.text = String.format("¥%s",						   orderProduct.totalPayPrice
					   )
    }

    /**
     * expressId comes from the picker callback and expressNo from the dialog; either being null
     * throws before the request is made.
     */
    private fun confirmDelivery(expressNo: String?) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["orderRefundId"] = refundId.toString()
        params["expressId"] = expressId!!
        params["expressNo"] = expressNo!!
        viewModel.confirmDelivery(params)
    }

    private fun fetchRefundDetail() {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["orderRefundId"] = refundId.toString()
        viewModel.getRefundDetail(params)
    }

    /**
     * Both are written by the picker callback; expressName is passed to the dialog and expressId
     * is read later by confirmDelivery.
     */
    private var expressId: String? = null
    var expressName: String? = null
    private fun showExpressPickerView() {
        // The names keep expressList order, so the selected index maps straight back to the same
        // express entry.
        val list = refundDetail!!.expressList.map { it.expressName }.toMutableList()
        val pvOptions =
            OptionsPickerBuilder(
					   this@RefundDetailsActivity	   ) { options1, options2, options3, v ->
                expressId =
						   refundDetail!!.expressList[options1].expressId.toString()
                expressName = refundDetail!!.expressList[options1].expressName
                val inputLogisticsNumberDialog = InputLogisticsNumberDialog().apply {
                    arguments = Bundle().apply {
                        putString("expressName", this@RefundDetailsActivity.expressName)
                    }
                    setOnConfirmCancelListener(object : OnConfirmCancelListener {
                        override fun onConfirm(data: Any?) {
                            // The dialog must deliver the tracking number as a String, or this
                            // cast throws.
                            confirmDelivery(data as String)
                        }

                        // Cancelling sends nothing, but the chosen expressId and expressName stay
                        // set.
                        override fun onCancel() {
                        }
                    })

                }

                inputLogisticsNumberDialog.show(
                    supportFragmentManager,
						   "inputLogisticsNumberDialog"
					   )
            }.setTitleText("请选择物流公司")
							   .setTitleColor(getColor(R.color.rgb_333))
							   .setCancelColor(getColor(R.color.rgb_333))
							   .setSubmitColor(getColor(R.color.rgb_333))
							   .setSubCalSize(13)
							   .setContentTextSize(13)
							   .setContentTextSize(15)
							   .setCancelText("取消")
							   .setSubmitText("确认")
							   .setTitleBgColor(getColor(R.color.white))
							   .build<String>()
        // The picker gets its single-column data before it is shown.
        pvOptions.setPicker(list)
        pvOptions.show()
    }
}
