/*
 * Shows one product with a quantity stepper and a single action button, then hands order
 * parameters to a listener. initView reads the "type" and "buttonType" arguments and parses the
 * matching JSON detail into one of three response fields. bindProductInfo then fills the views and
 * stores the SKU ids from that detail. The quantity lives only in txtQuantity's text, and the
 * stepper, getMaxStock and isQuantityValid all reread it against the stock of the same type.
 * submitOrder builds a map through buildOrderParams, passes it to onConfirm and then dismisses.
 */
package com.android.online.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.online.R
import com.android.online.base.BaseDialogFragment
import com.android.online.databinding.DialogSingleSpecificationBinding
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.bean.AssembleProductDetailResponse
import com.android.online.bean.PointsProductDetailResponse
import com.android.online.bean.ProductDetailResponse
import com.android.online.utils.GlideUtils
import com.android.online.utils.SpannableStringHelper
import com.android.online.utils.StyleConfig
import com.android.online.utils.StyleType
import com.blankj.utilcode.util.GsonUtils

/**
 * 单个规格选择
 */
class SingleSpecificationDialog : BaseDialogFragment<DialogSingleSpecificationBinding>() {

    /**
     * Optional. Without it the close button still dismisses the dialog, but submitOrder does
     * nothing.
     */
    private var confirmCancelListener: OnConfirmCancelListener? = null
    /**
     * Selects which response field is parsed and read: "1" uses productDetailResponse, "2" uses
     * assembleDetailResponse and "3" uses pointsDetailResponse. Any other value leaves all three
     * at their defaults and binds no product data.
     */
    var type: String? = null
    var productDetailResponse = ProductDetailResponse()
    var assembleDetailResponse = AssembleProductDetailResponse()
    var pointsDetailResponse = PointsProductDetailResponse()

    /**
     * Here it only picks the action button label and is echoed into the order map. The initial "1"
     * is overwritten by the argument in initView.
     */
    private var buttonType: String? = "1"
    /**
     * These ids start as empty strings, so the !! in buildOrderParams passes for ids a type never
     * sets. Type "1" sets none of them, type "2" sets productSkuId and the assemble ids, and type
     * "3" sets productSkuId and the point ids.
     */
    private var assembleProductId: String? = ""
    private var assembleProductSkuId: String? = ""
    private var productSkuId: String? = ""
    private var pointProductId: String? = ""
    private var pointProductSkuId: String? = ""

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogSingleSpecificationBinding.inflate(inflater, container, false)

    override fun initListener() {}

    override fun initData() {
        // Each tappable view reports to this fragment, and handleViewClick dispatches on the view
        // id.
        binding.ivAdd.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.ivReduce.setOnClickListener(this)
        binding.txtBuyNow.setOnClickListener(this)
    }

    override fun initView() {
        type = getStringArg("type")
        buttonType = getStringArg("buttonType")
        // A missing or unknown buttonType falls back to the same label as "1".
        when (buttonType) {
            "1" -> {
                binding.txtBuyNow.text = "立即购买"
            }
            "2" -> {
                binding.txtBuyNow.text = "立即兑换"
            }
            "3" -> {
                binding.txtBuyNow.text = "加入购物车"
            }
            else -> {
                binding.txtBuyNow.text = "立即购买"
            }
        }
        // Only the detail matching type is parsed, from an argument whose key depends on type. The
        // other two fields keep their empty defaults.
        when (type) {
            "1" -> {
                productDetailResponse = GsonUtils.fromJson(
                    getStringArg("productDetail"),
                    ProductDetailResponse::class.java
                )
            }
            "2" -> {
                assembleDetailResponse = GsonUtils.fromJson(
                    getStringArg("assembleProductDetail"),
                    AssembleProductDetailResponse::class.java
                )
            }
            "3" -> {
                pointsDetailResponse = GsonUtils.fromJson(
                    getStringArg("pointsProductDetail"),
                    PointsProductDetailResponse::class.java
                )
            }
        }
        // Runs after parsing so that the fields it reads hold the argument data.
        bindProductInfo()
    }

    private fun bindProductInfo() {
        if (type == "1") {
            val detail = productDetailResponse.detail
            binding.txtProductTitle.text = detail?.productName
            // Uses the first image. A missing detail or an empty image list throws at the !!.
            GlideUtils.loadImage(requireContext(), detail?.image?.getOrNull(0)!!.filePath, binding.ivImage)
            // An out-of-stock product shows 0, which isQuantityValid rejects, so the action button
            // does nothing. Otherwise the stepper starts at 1.
            if (detail?.productSku?.stockNum!! <= 0) {
                binding.txtQuantity.text = "0"
            } else {
                binding.txtQuantity.text = "1"
            }
            val priceString = "¥${String.format("%.2f", detail?.productPrice!!.toDouble())}"
            val string = SpannableStringHelper.create(priceString)
            // Enlarges only the integer part of the price. For "¥128.00" (length 7) the span
            // covers indices 1 to 4, which is "128", leaving the currency sign and ".00" at normal
            // size.
            SpannableStringHelper.applyStyles(
                string,
                listOf(
                    StyleConfig(
                        type = StyleType.SIZE,
                        start = 1,
                        end = string.length - 3,
                        size = 18
                    )
                )
            )
            binding.txtMoney.text = string
            // linePrice is shown struck through beside the selling price.
            val crossPrice = "¥${String.format("%.2f", detail?.linePrice!!.toDouble())}"
            val crossString = SpannableStringHelper.create(crossPrice)
            SpannableStringHelper.applyStrikethrough(crossString, 0, crossString.length)
            binding.txtDeleteMoney.text = crossString
        } else if (type == "2") {
            val detail = assembleDetailResponse.detail
            binding.txtProductTitle.text = detail?.productName
            GlideUtils.loadImage(requireContext(), detail?.image?.getOrNull(0)!!.filePath, binding.ivImage)
            // Stock comes from the first assembleSku entry, converted with toInt(). The same entry
            // supplies the ids stored below.
            if (detail?.assembleSku!![0].productSku!!.stockNum!!.toInt() <= 0) {
                binding.txtQuantity.text = "0"
            } else {
                binding.txtQuantity.text = "1"
            }
            val priceString = "¥${String.format("%.2f", detail?.assemblePrice!!.toDouble())}"
            val string = SpannableStringHelper.create(priceString)
            SpannableStringHelper.applyStyles(
                string,
                listOf(
                    StyleConfig(
                        type = StyleType.SIZE,
                        start = 1,
                        end = string.length - 3,
                        size = 18
                    )
                )
            )
            binding.txtMoney.text = string
            val crossPrice = "¥${String.format("%.2f", detail?.linePrice!!.toDouble())}"
            val crossString = SpannableStringHelper.create(crossPrice)
            SpannableStringHelper.applyStrikethrough(crossString, 0, crossString.length)
            binding.txtDeleteMoney.text = crossString
            assembleProductId = detail?.assembleSku?.getOrNull(0)?.assembleProductId
            assembleProductSkuId = detail?.assembleSku?.getOrNull(0)?.assembleProductSkuId
            productSkuId = detail?.assembleSku?.getOrNull(0)?.productSkuId
        } else if (type == "3") {
            val detail = pointsDetailResponse.detail
            binding.txtProductTitle.text = detail?.productName
            GlideUtils.loadImage(requireContext(), detail?.product?.image?.getOrNull(0)!!.filePath, binding.ivImage)
            if (detail?.product?.productSku?.stockNum!! <= 0) {
                binding.txtQuantity.text = "0"
            } else {
                binding.txtQuantity.text = "1"
            }
            // Points products show the first SKU's pointNum unchanged, enlarged over the whole
            // string. The fixed text "积分" goes into txtDeleteMoney without a strikethrough span.
            val priceString = detail!!.sku?.getOrNull(0)!!.pointNum!!
            val string = SpannableStringHelper.create(priceString)
            SpannableStringHelper.applyStyles(
                string,
                listOf(
                    StyleConfig(
                        type = StyleType.SIZE,
                        start = 0,
                        end = string.length,
                        size = 18
                    )
                )
            )
            binding.txtMoney.text = string
            binding.txtDeleteMoney.text = "积分"
            // Calling toString() on a null id gives the text "null", so these fields are never
            // null after this point.
            pointProductId = pointsDetailResponse.detail?.sku?.getOrNull(0)?.pointProductId.toString()
            pointProductSkuId = pointsDetailResponse.detail?.sku?.getOrNull(0)?.pointProductSkuId.toString()
            productSkuId = pointsDetailResponse.detail?.sku?.getOrNull(0)?.productSkuId.toString()
        }
    }

    // 处理Dialog内的点击事件
    override fun handleViewClick(view: View) {
        when (view.id) {
            R.id.iv_add -> {
                increaseQuantity()
            }

            R.id.iv_close -> {
                // The cancel callback fires before dismiss. The buy path dismisses without calling
                // onCancel.
                confirmCancelListener?.onCancel()
                dismiss()
            }

            R.id.iv_reduce -> {
                decreaseQuantity()
            }

            R.id.txt_buy_now -> {
                submitOrder()
            }
        }
    }

    // 增加数量
    fun increaseQuantity() {
        // A blank or non-numeric quantity reads as 0. Increases stop at getMaxStock: with a stock
        // of 3, taps go 1→2→3 and further taps leave 3.
        val currentQuantity = binding.txtQuantity.text.toString().toIntOrNull() ?: 0
        if (currentQuantity < getMaxStock()) {
            binding.txtQuantity.text = (currentQuantity + 1).toString()
        }
    }

    // 减少数量
    fun decreaseQuantity() {
        // Never goes below 1. When the stock was 0 the text starts at "0" and stays there.
        val currentQuantity = binding.txtQuantity.text.toString().toIntOrNull() ?: 0
        if (currentQuantity > 1) {
            binding.txtQuantity.text = (currentQuantity - 1).toString()
        }
    }

    // 检查数量是否合理
    fun isQuantityValid(quantity: Int): Boolean {
        // The valid range is 1 to the current stock, inclusive.
        return quantity > 0 && quantity <= getMaxStock()
    }

    // 获取最大库存量
    fun getMaxStock(): Int {
        // Types "1" and "3" treat a missing stock as 0. Type "2" reads the first assembleSku entry
        // with !! and throws when it is missing.
        return when (type) {
            "1" -> productDetailResponse.detail?.productSku?.stockNum ?: 0
            "2" -> assembleDetailResponse.detail?.assembleSku!![0].productSku!!.stockNum!!.toInt()
            "3" -> pointsDetailResponse.detail?.product?.productSku?.stockNum ?: 0
            else -> 0
        }
    }

    /**
     * specSkuId is fixed at "0". Every id key is always present and holds "" for any id the
     * current type never set.
     */
    fun buildOrderParams(quantity: Int): Map<String, String> {
        return mapOf(
            "quantity" to quantity.toString(),
            "specSkuId" to "0",
            "buttonType" to (buttonType ?: "1"),
            "productSkuId" to productSkuId!!,
            "assembleProductId" to assembleProductId!!,
            "assembleProductSkuId" to assembleProductSkuId!!,
            "pointProductId" to pointProductId!!,
            "pointProductSkuId" to pointProductSkuId!!
        )
    }

    // 确认购买并把订单参数回调给监听者
    fun submitOrder() {
        // Without a listener nothing happens and the dialog stays open. An invalid quantity also
        // keeps it open.
        confirmCancelListener?.let { listener ->
            val currentQuantity = binding.txtQuantity.text.toString().toIntOrNull() ?: 0
            if (isQuantityValid(currentQuantity)) {
                val orderParams = buildOrderParams(currentQuantity)
                listener.onConfirm(orderParams)
                dismiss()
            }
        }
    }

    fun setConfirmCancelListener(listener: OnConfirmCancelListener) {
        confirmCancelListener = listener
    }
}
