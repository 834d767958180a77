/*
 * A dialog for choosing one product variant (SKU) and a quantity, then confirming. initView reads
 * the "type" and "buttonType" arguments and parses the matching product JSON into one of three
 * responses. It builds a Sku list with the matching builder, gives the list to the skuList view,
 * preselects the first entry and draws the prices. After that, each full selection reported by the
 * skuList view replaces selectedSku and triggers a redraw. Clicks change the quantity within stock
 * limits, or pass the chosen ids to the listener and close the dialog.
 */
package com.android.online.dialog

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.online.R
import com.android.online.base.BaseDialogFragment
import com.android.online.bean.AssembleProductDetailResponse
import com.android.online.bean.PointsProductDetailResponse
import com.android.online.bean.ProductDetailResponse
import com.android.online.bean.SpecData
import com.android.online.databinding.DialogSKUBinding
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.sku.bean.Sku
import com.android.online.sku.bean.SkuAttribute
import com.android.online.sku.interfaces.OnSkuListener
import com.android.online.utils.GlideUtils
import com.android.online.utils.LogUtils
import com.android.online.utils.SpannableStringHelper
import com.android.online.utils.StyleConfig
import com.android.online.utils.StyleType
import com.blankj.utilcode.util.GsonUtils

class SKUDialog : BaseDialogFragment<DialogSKUBinding>() {

    /**
     * Built once in initView from the parsed response; the skuList view shows this list.
     */
    private var skuList: List<Sku> = emptyList()
    private var confirmCancelListener: OnConfirmCancelListener? = null
    /**
     * Only the response that matches dialogType is parsed from arguments; the other two keep their
     * default-constructed values.
     */
    private var productDetailResponse: ProductDetailResponse = ProductDetailResponse()

    private var assembleProductDetailResponse:AssembleProductDetailResponse= AssembleProductDetailResponse()
    private var pointsProductDetailResponse:PointsProductDetailResponse= PointsProductDetailResponse()
    /**
     * "1", "2" and "3" pick the product, assemble or points response and builder; in the price
     * lookups below, any other value falls back to productDetailResponse.
     */
    var dialogType: String? = null

    /**
     * Null means no usable variant is chosen; add, reduce and buy then do nothing.
     */
    private var selectedSku: Sku? = null
    /**
     * initView overwrites this with the argument, which may be null; it is sent as is in the
     * confirm map.
     */
    private var buttonType: String? = "1"

    /**
     * Has two paths: a chosen SKU that is in stock shows its own image, price and a starting
     * quantity, then returns. Otherwise the selection is cleared and product-level image and
     * prices are shown with quantity 0.
     */
    private fun updateSkuViews() {
        when(dialogType){
            "1"->{
                binding.productTitle.text=productDetailResponse.detail?.productName
            }
            "2"->{
                binding.productTitle.text=assembleProductDetailResponse.detail?.productName
            }
            "3"->{
                binding.productTitle.text=pointsProductDetailResponse.detail?.productName
            }
        }

        if (selectedSku != null) {
            // An out-of-stock SKU is dropped at the end of this block, so the product-level view
            // below is shown and the buttons stay inactive.
            if(selectedSku!!.inStock){
                binding.skuList.setSelectedSku(selectedSku!!)
                GlideUtils.loadImage(requireContext(), selectedSku!!.mainImage, binding.image)
                if(selectedSku!!.stockQuantity<=0){
                    binding.quantity.text = "0"
                }else{
                    binding.quantity.text = "1"
                }
                // For points items, the whole point number is drawn at size 18, and the second
                // line shows a label where the struck-out price would be.
                if(dialogType=="3"){
                    val helper = SpannableStringHelper
                    val money = helper.create(selectedSku!!.pointNum)
                    helper.applyStyles(money, listOf(
                        StyleConfig(StyleType.SIZE, 0, money.length, 18)
                    ))
                    binding.money.text = money
                    binding.deleteMoney.text = "积分"
                }else{
                    val helper = SpannableStringHelper
                    // With sellingPrice "12.5" the text is "¥12.50" (length 6), so the size span
                    // runs from 1 to 3 and enlarges only "12"; "¥" and ".50" keep the default
                    // size.
                    val money = helper.create(String.format("¥%.2f", selectedSku!!.sellingPrice.toDouble()))
                    helper.applyStyles(money, listOf(
                        StyleConfig(StyleType.SIZE, 1, money.length-3, 18)
                    ))
                    binding.money.text = money
                    val delete = helper.create(String.format("¥%.2f", selectedSku!!.originPrice.toDouble()))
                    helper.applyStrikethrough(delete, 0, delete.length)
                    binding.deleteMoney.text = delete
                }
                return
            }
            // Falls through to the product-level display.
            selectedSku=null
        }

        //获取商品信息
        when(dialogType){
            "1"->{
                // With no usable SKU, the image comes from the product's first image.
                GlideUtils.loadImage(requireContext(), productDetailResponse.detail?.image?.getOrNull(0)!!.filePath, binding.image)
            }
            "2"->{
                GlideUtils.loadImage(requireContext(), assembleProductDetailResponse.detail?.image?.getOrNull(0)!!.filePath, binding.image)
            }
            "3"->{
                GlideUtils.loadImage(requireContext(), pointsProductDetailResponse.detail?.product?.image?.getOrNull(0)!!.filePath, binding.image)
            }
        }
        val helper = SpannableStringHelper
        // The else branch covers type "1" and any other value.
        val productPrice = when(dialogType){
            "2"->assembleProductDetailResponse.detail?.assemblePrice
            "3"->pointsProductDetailResponse.detail?.product?.productPrice
            else->productDetailResponse.detail?.productPrice
        }!!
        val money = helper.create(String.format("¥%.2f", productPrice.toDouble()))
        helper.applyStyles(money, listOf(
            StyleConfig(StyleType.SIZE, 1, money.length-3, 18)
        ))
        binding.money.text = money
        val linePrice = when(dialogType){
            "2"->assembleProductDetailResponse.detail?.linePrice
            "3"->pointsProductDetailResponse.detail?.product?.linePrice
            else->productDetailResponse.detail?.linePrice
        }!!
        val delete = helper.create(String.format("¥%.2f", linePrice.toDouble()))
        helper.applyStrikethrough(delete, 0, delete.length)
        binding.deleteMoney.text = delete
        // Shows 0 while nothing is selected; reduce never raises it and add needs a selection.
        binding.quantity.text = "0"
    }

    /**
     * 构造拼团 SKU 列表
     */
    fun buildAssembleSkus(): List<Sku> {
        // Returns an empty list when the response has no assembleSku entries.
        val result = mutableListOf<Sku>()
        val skuItems = assembleProductDetailResponse.detail?.assembleSku ?: return result
        for (item in skuItems) {
            val specAttrNames = mutableListOf<SkuAttribute>()
            // Skips entries that have no productSku, so the list can be shorter than assembleSku.
            val sku = item.productSku ?: continue

            // 解析 specSkuId
            val specIds = item.specSkuId?.split("_")?.map { it.toInt() } ?: emptyList()

            // 转换为属性列表
            assembleProductDetailResponse.specData?.specAttr?.forEach { spec ->
                spec.specItems.firstOrNull { it.itemId in specIds }?.let { item ->
                    specAttrNames.add(SkuAttribute(
                        key = spec.groupName,
                        value = item.specValue
                    ))
                }
            }

            // 图片处理
            val imageUrl = when {
                // Uses the SKU's own image first, then the product's first image, then an empty
                // string.
                !TextUtils.isEmpty(sku.imagePath) -> sku.imagePath!!
                assembleProductDetailResponse.detail!!.image!!.isNotEmpty() ->
                    assembleProductDetailResponse.detail!!.image!![0].filePath!!
                else -> ""
            }

            // `?:` binds tighter than `>`, so inStock is (parsed stock or 0) > 0. A null or
            // non-numeric assembleStock counts as 0 and marks the SKU out of stock.
            result.add(Sku(
                id = item.productSkuId.toString(),
                mainImage = imageUrl,
                stockQuantity = item.assembleStock?.toIntOrNull() ?: 0,
                inStock = item.assembleStock?.toIntOrNull() ?: 0>0,
                originPrice = sku.linePrice!!,
                sellingPrice = item.assemblePrice ?: sku.productPrice!!,
                attributes = specAttrNames,
                specSkuId = item.specSkuId,
                assembleProductSkuId = item.assembleProductSkuId!!,
                assembleProductId = item.assembleProductId!!
            ))
        }
        // Each Sku carries assemble ids, and its price falls back to the base product price when
        // assemblePrice is null.
        return result
    }

    /**
     * 构造积分 SKU 列表
     */
    fun buildPointSkus(): List<Sku> {
        val result = mutableListOf<Sku>()
        // Mirrors buildAssembleSkus, but here specSkuId and prices come from the nested
        // productSku, and both prices default to "0.00".
        val skuItems = pointsProductDetailResponse.detail?.sku ?: return result

        for (item in skuItems) {

            val specAttrNames = mutableListOf<SkuAttribute>()

            val sku = item.productSku ?: continue

            // 解析 specSkuId
            val specIds = sku.specSkuId?.split("_")?.map { it.toInt() } ?: emptyList()

            // 转换为属性列表
            pointsProductDetailResponse.specData?.specAttr?.forEach { spec ->
                spec.specItems.firstOrNull { it.itemId in specIds }?.let { item ->
                    specAttrNames.add(SkuAttribute(
                        key = spec.groupName,
                        value = item.specValue
                    ))
                }
            }

            // 图片处理
            val imageUrl = when {
                // Uses the item's own file path, then the product's first image, then an empty
                // string.
                !TextUtils.isEmpty(item.filePath) -> item.filePath!!
                else -> pointsProductDetailResponse.detail?.product?.image?.getOrNull(0)?.filePath?:""
            }

            result.add(Sku(
                id = item.pointProductSkuId.toString(),
                mainImage = imageUrl,
                stockQuantity = item.pointStock?.toIntOrNull() ?: 0,
                inStock = item.pointStock?.toIntOrNull() ?: 0>0,
                originPrice = sku.linePrice?:"0.00",
                sellingPrice = sku.productPrice?:"0.00",
                attributes = specAttrNames,
                specSkuId = sku.specSkuId,
                pointNum = item.pointNum.toString(),
                pointProductId = item.pointProductId.toString(),
                pointProductSkuId = item.pointProductSkuId.toString(),
            ))
        }
        return result
    }
    /**
     * Maps every specList entry, with none skipped. Each "_"-separated id is checked against every
     * group in turn, so attributes follow id order. For example, "3_7" gives the attribute for id
     * 3 and then for id 7, and an id found in two groups adds two attributes. toInt throws on a
     * non-numeric part.
     */
    fun buildSpecSkus( specData: SpecData): List<Sku> {
        return specData.specList!!.map { specItem ->
            val specAttrNames = mutableListOf<SkuAttribute>()

            // 将 specSkuId 转换为属性名称
            val specIds = specItem.specSkuId.split("_").map {
                it.toInt()
            }
            specIds.forEach { id ->
                // 根据 id 匹配 specAttr 中的 item
                specData.specAttr!!.forEach { attr ->
                    val specItem = attr.specItems.find { it.itemId == id }
                    if (specItem != null) {
                        specAttrNames.add(
                            SkuAttribute(
                            key = attr.groupName,
                            value = specItem.specValue)
                        )
                    }
                }
            }

            val imageUrl = when {
                // 优先取 item 的图片，如果没有再用 detail.image[0]
                !TextUtils.isEmpty(specItem.specForm.imagePath) -> specItem.specForm.imagePath
                // The first product image is the fallback when the spec entry has no image path.
                productDetailResponse.detail!!.image.isNotEmpty() -> productDetailResponse.detail!!.image[0].filePath!!
                else -> ""
            }
            // productStock is already an Int here, so stock needs no parsing; inStock is true only
            // when it is above 0.
            Sku(
                id = specItem.productSkuId.toString(),
                mainImage =imageUrl,
                stockQuantity = specItem.productStock,
                inStock = specItem.productStock>0,
                originPrice = specItem.specForm.linePrice,
                sellingPrice = specItem.specForm.productPrice,
                attributes = specAttrNames,
                specSkuId = specItem.specSkuId
            )
        }
    }
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSKUBinding {
        // Not attached to the container here; attaching the view is left to the dialog.
        return DialogSKUBinding.inflate(inflater, container, false)
    }

    fun setConfirmCancelListener(onConfirmCancelListener: OnConfirmCancelListener) {
        this.confirmCancelListener = onConfirmCancelListener
    }

    override fun handleViewClick(view: View) {
        when(view.id){
            // Adds one while the count is below stock: with stock 3 it goes 1→2→3 and then stops.
            R.id.iv_add->{
                if (selectedSku!=null){
                    val value = binding.quantity.text.toString().toInt()
                    if(value < selectedSku!!.stockQuantity){
                        binding.quantity.text = (value+1).toString()
                    }
                }
            }
            R.id.iv_close->{
                // The listener hears the cancel before the dialog closes.
                confirmCancelListener?.onCancel()
                dismiss()
            }
            R.id.iv_reduce->{
                if (selectedSku != null) {
                    val value = binding.quantity.text.toString().toInt()
                    // Stops at 1; a shown 0 stays 0.
                    if(value > 1){
                        binding.quantity.text = (value-1).toString()
                    }
                }
            }
            R.id.txt_buy_now->{
                // Without a selection nothing happens and the dialog stays open.
                if(selectedSku!=null){
                    confirmCancelListener?.let {
                        // Sends the quantity text as a string, together with the assemble and
                        // points ids. Only the builder that matches dialogType fills its own pair
                        // of ids.
                        it.onConfirm(
                            mapOf(
                                "quantity" to binding.quantity.text.toString(),
                                "specSkuId" to selectedSku!!.specSkuId!!,
                                "buttonType" to buttonType,
                                "assembleProductId" to selectedSku!!.assembleProductId,
                                "assembleProductSkuId" to selectedSku!!.assembleProductSkuId,
                                "pointProductId" to selectedSku!!.pointProductId,
                                "pointProductSkuId" to selectedSku!!.pointProductSkuId,
                            )
                        )
                    }
                    // Closes the dialog even when no listener is set.
                    dismiss()
                }
            }
        }
    }

    override fun initListener() {

    }

    override fun initData() {
        // Routes these four clicks to handleViewClick through this fragment.
        binding.add.setOnClickListener(this)
        binding.close.setOnClickListener(this)
        binding.reduce.setOnClickListener(this)
        binding.buyNow.setOnClickListener(this)
        // Only onSkuSelected changes state; attribute select and unselect events are only logged.
        binding.skuList.setListener(object : OnSkuListener {
            override fun onAttributeSelected(selectAttribute: SkuAttribute) {
                LogUtils.debug("select: $selectAttribute")
            }

            // Every complete selection redraws the dialog.
            override fun onSkuSelected(sku: Sku) {
                selectedSku = sku
                updateSkuViews()
            }

            override fun onAttributeUnselected(unselectedAttribute: SkuAttribute) {
                LogUtils.debug("unselected: $unselectedAttribute")
            }
        })

    }

    override fun initView() {
        // Both arguments must be read before the when blocks below that branch on them.
        dialogType = getStringArg("type")
        buttonType = getStringArg("buttonType")
        when(buttonType){
            "1"->{
                binding.buyNow.text = "立即购买"
            }
            "2"->{
                binding.buyNow.text = "立即兑换"
            }
            "3"->{
                binding.buyNow.text = "加入购物车"
            }
            else->{
                binding.buyNow.text = "立即购买"
            }
        }
        when(dialogType){
            "1"->{
                // The response is parsed before the builder runs, because buildSpecSkus also reads
                // productDetailResponse.detail for image fallbacks.
                productDetailResponse= GsonUtils.fromJson(getStringArg("productDetail"), ProductDetailResponse::class.java)
                val data: SpecData = productDetailResponse.specData!!
                skuList = buildSpecSkus(data)
                binding.skuList.setSkuList(skuList)
                // Preselects the first SKU, or none on an empty list.
                selectedSku = skuList.firstOrNull()
            }
            "2"->{
                // buildAssembleSkus reads the field assigned here, so this assignment must come
                // first.
                assembleProductDetailResponse= GsonUtils.fromJson(getStringArg("assembleProductDetail"), AssembleProductDetailResponse::class.java)
                skuList = buildAssembleSkus()
                binding.skuList.setSkuList(skuList)
                selectedSku = skuList.firstOrNull()
            }
            "3"->{
                // buildPointSkus reads the field assigned here, so this assignment must come
                // first.
                pointsProductDetailResponse= GsonUtils.fromJson(getStringArg("pointsProductDetail"), PointsProductDetailResponse::class.java)
                skuList = buildPointSkus()
                binding.skuList.setSkuList(skuList)
                selectedSku = skuList.firstOrNull()
            }
        }

        // Runs once for any dialogType, after the preselection, so the first draw reflects the
        // first SKU.
        updateSkuViews()
    }

}
