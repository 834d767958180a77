/*
 * Shows one shop item in one of three modes, chosen by the type extra: a plain product ("1"), a
 * group-buy item ("2") or a points item ("3"). Start-up loads the address list first. Its observer
 * picks a delivery address and only then requests the detail for the current mode, sending that
 * address id. Each detail observer stores its response in a field and binds prices, banner, HTML
 * description, freight and group rows. Buy, cart, exchange and join taps all go through
 * showSpecDialog, whose result opens order confirmation or adds to the cart. A new address or a
 * type-15 event refetches the detail.
 */
package com.android.online.ui.mall

import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.App
import com.android.online.R
import com.android.online.adapter.GroupListAdapter
import com.android.online.adapter.ProductBannerAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.Address
import com.android.online.bean.AssembleProductDetailResponse
import com.android.online.bean.BillData
import com.android.online.bean.DetailData
import com.android.online.bean.Image
import com.android.online.bean.PointProductSku
import com.android.online.bean.PointsProductDetail
import com.android.online.bean.PointsProductDetailResponse
import com.android.online.bean.ProductDetail
import com.android.online.bean.ProductDetailResponse
import com.android.online.bean.ProductInfo
import com.android.online.bean.RegionDetail
import com.android.online.bean.ServiceInfo
import com.android.online.bean.SpecAttribute
import com.android.online.bean.SpecData
import com.android.online.databinding.ActivityProductDetailBinding
import com.android.online.dialog.GroupListDialog
import com.android.online.dialog.SKUDialog
import com.android.online.dialog.SelectAddressDialog
import com.android.online.dialog.ServiceGuaranteeDialog
import com.android.online.dialog.SingleSpecificationDialog
import com.android.online.event.MessageEvent
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.AddressViewModel
import com.android.online.model.ProductViewModel
import com.android.online.ui.WebViewActivity
import com.android.online.ui.mine.MemberCenterActivity
import com.android.online.ui.order.OrderConfirmationActivity
import com.android.online.utils.ClickUtils
import com.android.online.utils.SpannableStringHelper
import com.blankj.utilcode.util.GsonUtils
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：商品详情页面
 */
class ProductDetailActivity : BaseActivity<ActivityProductDetailBinding>() {

    /**
     * Filled from the productId extra. Its meaning follows productType: the request methods send
     * it as productId in mode "1", as assembleProductId in mode "2" and as pointProductId in mode
     * "3".
     */
    private var productId: String? = null
    /**
     * Mode switch read by every observer, dialog and click branch. initView replaces this default
     * with the type extra. If the extra is missing the value is null, which matches none of the
     * "1"/"2"/"3" cases, so the address observer requests no detail.
     */
    private var productType: String? = "1"
    /**
     * Filled from the isVipOnly extra. A value of "1" makes the cart and buy taps send users whose
     * App.userResponse.isVip is not "1" to MemberCenterActivity instead of opening the spec
     * dialog.
     */
    private var vipOnlyFlag: String? = "0"
    /**
     * Rebuilt by each bind method. It is kept as a field so onDestroy and the next product bind
     * can release its players, and so the page listener can pause its videos.
     */
    private var bannerAdapter: ProductBannerAdapter? = null
    /**
     * Lists at most the first two open group bills. The status button in a row joins that group.
     */
    private var groupListAdapter: GroupListAdapter = GroupListAdapter()
    private lateinit var viewModel: ProductViewModel

    /**
     * Service entries from the last bound response. The first entry's description fills the
     * service row, and the whole list goes to ServiceGuaranteeDialog as JSON.
     */
    private var serviceInfoList: List<ServiceInfo>? = null
    /**
     * Delivery address. Its addressId is sent with every detail request, and buying, joining,
     * exchanging or adding from the group page all require it. The address list, the address
     * dialog or a points response can set it.
     */
    private var selectedAddress: Address? = null

    private lateinit var addressViewModel: AddressViewModel
    /**
     * These three responses start as default-constructed objects, and their observers replace
     * them. showSpecDialog and the click handlers read whichever one matches productType and
     * serialise it to JSON for the dialogs.
     */
    private var productDetailResponse = ProductDetailResponse()
    private var assembleProductDetailResponse = AssembleProductDetailResponse()
    private var pointsProductDetailResponse = PointsProductDetailResponse()

    override fun initListener() {
        binding.backImage.setOnClickListener(this)
        binding.buyText.setOnClickListener(this)
        binding.priceLayout.setOnClickListener(this)
        binding.contactLayout.setOnClickListener(this)
        binding.serviceLayout.setOnClickListener(this)
        binding.addCartLayout.setOnClickListener(this)
        binding.addCartText.setOnClickListener(this)
        binding.selectSkuLayout.setOnClickListener(this)
        binding.exchangeText.setOnClickListener(this)
        binding.groupPriceLayout.setOnClickListener(this)
        binding.deliveryAddressLayout.setOnClickListener(this)
        binding.groupMembersLayout.setOnClickListener(this)
        binding.goToGroupBuyLayout.setOnClickListener(this)
        // Registers txt_group_status so that taps on it inside a row reach the child-click
        // listener below.
        groupListAdapter.addChildClickViewIds(R.id.txt_group_status)
        // Taps that ClickUtils.isFastClick reports as fast are dropped. A join without a selected
        // address stops with a toast.
        groupListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) return@setOnItemChildClickListener
            // 点击拼团立即参与按钮
            if (selectedAddress == null) {
                createLongToast("请选择收货地址")
                return@setOnItemChildClickListener
            }
            val billData = adapter.getItem(position) as BillData
            // buttonType "1" leads to order confirmation. The row's assembleBillId is passed on
            // and ends up in the order extras, e.g. bill 42 is sent as "42".
            showSpecDialog("1",  billData.assembleBillId.toString())
        }
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy. getEventMessage receives posted
        // MessageEvents on the main thread.
        EventBus.getDefault().register(this)
        productId = getStringExtra("productId")
        productType = getStringExtra("type")
        vipOnlyFlag = getStringExtra("isVipOnly")
        addressViewModel = ViewModelProvider(this)[AddressViewModel::class.java]
        viewModel = ViewModelProvider(this)[ProductViewModel::class.java]
        observeViewModel(viewModel)
        observeViewModel(addressViewModel)
        setStatusBarPadding(binding.topLayout)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.setHasFixedSize(true)
        // The list holds at most two bills, which bindAssembleDetail and the group dialog
        // callbacks set.
        binding.recyclerView.adapter = groupListAdapter

        // Shared by two flows. In mode "1" the response is this page's product, so it is stored
        // and bound. In mode "2" it answers the group page's add-cart tap for the linked plain
        // product, and it only opens the SKU dialog without changing the page.
        viewModel.productDetail.observe(this) { productDetail ->
            if (productType == "1") {
                productDetailResponse = productDetail
                bindProductDetail(productDetail)
            } else if (productType == "2") {
                showProductSkuDialog(productDetail)
            }

        }

        // Each response is stored before binding so that later taps and dialogs read the same data
        // that is on screen.
        viewModel.assembleProductDetailResponse.observe(this) { assembleProductDetailResponse ->
            this.assembleProductDetailResponse = assembleProductDetailResponse
            bindAssembleDetail(assembleProductDetailResponse)
        }

        viewModel.pointsProductDetailResponse.observe(this) { pointsProductDetailResponse ->
            this.pointsProductDetailResponse = pointsProductDetailResponse
            bindPointsDetail(pointsProductDetailResponse)
        }
        // Every add-cart result posts MessageEvent(8) to other subscribers and shows a success
        // toast. The emitted value itself is not read.
        viewModel.cartString.observe(this) {
            EventBus.getDefault().post(MessageEvent(8))
            createLongToast("加入购物车成功")
        }
        // Runs when the address list arrives. It must finish before any detail fetch, because it
        // chooses the addressId those requests send.
        addressViewModel.addressList.observe(this) { addressResponse ->
            val list: MutableList<Address> = addressResponse?.list as MutableList<Address>
            var i: Int = 0
            val listSize: Int = list.size
            // Marks the entry whose addressId equals defaultId as default and selects it; every
            // other entry gets "0". Example: ids 3, 7 and 9 with defaultId 7 select address 7.
            while (i < listSize) {
                if (list[i].addressId == addressResponse.defaultId) {
                    list[i].isDefault = "1"
                    selectedAddress = list[i]
                } else {
                    list[i].isDefault = "0"
                }
                i++
            }
            // When no entry matches defaultId, the first address is used (3 in the example above).
            // An address selected earlier is kept.
            if (list.isNotEmpty() && selectedAddress == null) {
                selectedAddress = list[0]
            }
            // The label joins province, city, region and detail with no separator. regionDetail
            // must be present, or checkNotNull throws IllegalStateException.
            if (selectedAddress != null) {
                val regionDetail: RegionDetail? = selectedAddress!!.regionDetail
                checkNotNull(regionDetail)
                binding.deliveryAddressText.text = String.format(
                    "%s%s%s%s",
                    regionDetail.province, regionDetail.city, regionDetail.region,
                    selectedAddress!!.detail
                )
            }

            // The detail request fires here so it carries the chosen address. An empty address
            // list still triggers a request, with an empty addressId.
            when(productType) {
                "1"
                -> requestProductDetail(productId)

                "2"
                -> requestAssembleDetail()

                "3"
                -> requestPointsDetail()
            }

        }
    }

    override fun initData() {
        // Starts the chain: first the address list, then its observer requests the detail.
        loadAddressList()
    }

    override fun createBinding(): ActivityProductDetailBinding {
        return ActivityProductDetailBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Releases the players held by the last banner adapter along with the screen.
        bannerAdapter?.releasePlayers()
    }

    private fun loadAddressList() {
        val params: MutableMap<String, String> = HashMap<String, String>()
        params["pageNum"] = "1"
        // Only the first page of up to 100 addresses is loaded. The default address is found only
        // if it is among them.
        params["pageSize"] = "100"
        addressViewModel.getAddressList(params)
    }

    /**
     * Handles the plain-product detail fetched from the group page. Only a specType "20" item
     * opens a SKUDialog here, with type "1" and buttonType "3". Other spec types do nothing,
     * because the group page adds single-spec items directly.
     */
    private fun showProductSkuDialog(b:ProductDetailResponse) {
        val detail: ProductDetail? = b.detail
        checkNotNull(detail)
        if (detail.specType == "20") {
            val skuDialog = SKUDialog()
            val args = Bundle()
            args.putString("type", "1")
            args.putString("buttonType", "3")
            args.putString("productDetail", GsonUtils.toJson(b))
            skuDialog.arguments = args
            skuDialog.show(this.supportFragmentManager, "skuDialog")
            // On confirm, the plain product is added to the cart with the dialog's specSkuId and
            // quantity. Missing values default to "0" and "1".
            skuDialog.setConfirmCancelListener(object : OnConfirmCancelListener {
                override fun onConfirm(data: Any?) {
                    if (data is Map<*, *>) {
                        val listData: MutableMap<String?, String?> = data as MutableMap<String?, String?>
                        val specSkuId: String? = listData["specSkuId"]
                        val quantity: String? = listData["quantity"]
                        this@ProductDetailActivity.addToCart(
                            b.detail!!.productId.toString(),
                            specSkuId ?: "0", quantity ?: "1"
                        )
                    }
                }

                override fun onCancel() {
                }
            })

        }
    }

    /**
     * Opens the spec picker for the current mode and acts on its result. buttonType "1" means
     * order, "2" means points exchange and "3" means add to cart. b carries an assembleBillId when
     * the user joins a listed group; otherwise it stays "0".
     */
    private fun showSpecDialog(buttonType: String,  b: String? = "0") {
        // The spec type comes from the response that matches productType. An unknown mode yields
        // "", which leads to the single-spec dialog. The !! calls throw if that response has no
        // detail yet.
        val specType: String? = when (productType) {
            "1" -> productDetailResponse.detail!!.specType
            "2" -> assembleProductDetailResponse.detail!!.specType!!
            "3" -> pointsProductDetailResponse.detail!!.specType!!
            else -> ""
        }
        // "20" opens the multi-spec SKUDialog; any other value opens SingleSpecificationDialog.
        // Both dialogs receive type, buttonType and the response JSON under a mode-specific key.
        if (specType == "20") {
            val skuDialog = SKUDialog()
            val args = Bundle()
            args.putString("type", productType)
            args.putString("buttonType", buttonType)
            // The key tells the dialog which response model to parse: productDetail,
            // assembleProductDetail or pointsProductDetail.
            when (productType) {
                "1" -> args.putString("productDetail", GsonUtils.toJson(productDetailResponse))

                "2" -> args.putString(
                    "assembleProductDetail",
                    GsonUtils.toJson(assembleProductDetailResponse)
                )

                "3" -> args.putString(
                    "pointsProductDetail",
                    GsonUtils.toJson(pointsProductDetailResponse)
                )
            }
            skuDialog.arguments = args
            skuDialog.show(this.supportFragmentManager, "skuDialog")
            skuDialog.setConfirmCancelListener(object : OnConfirmCancelListener {
                override fun onConfirm(data: Any?) {
                    if (data is Map<*, *>) {
                        val listData: MutableMap<String?, String?> = data as MutableMap<String?, String?>
                        val specSkuId: String? = listData["specSkuId"]
                        val quantity: String? = listData["quantity"]
                        val assembleProductId: String? = listData["assembleProductId"]
                        val assembleProductSkuId: String? = listData["assembleProductSkuId"]
                        val pointProductId: String? = listData["pointProductId"]
                        val pointProductSkuId: String? = listData["pointProductSkuId"]
                        // In this branch, the buttonType that opened the dialog decides the
                        // action. The single-spec branch instead reads buttonType back from the
                        // dialog result.
                        when (buttonType) {
                            "1" -> {
                                val args = Bundle()
                                // A product order sends productId, specSkuId and the quantity with
                                // source "product". A group order sends the bill, the assemble ids
                                // and the SKU as productSkuId with source "assemble".
                                if (productType == "1") {
                                    args.putString("productId", productId)
                                    args.putString("specSkuId", specSkuId)
                                    args.putString("productNum", quantity)
                                    args.putString("source", "product")
                                }
                                else if (productType == "2") {
                                    // b is "0" when the order starts from the group price button.
                                    // It holds a real bill id when the user joins from the inline
                                    // list or the group dialog.
                                    args.putString("assembleBillId", b)
                                    args.putString("assembleProductId", assembleProductId)
                                    args.putString("assembleProductSkuId", assembleProductSkuId)
                                    // quantity.toString() turns a missing quantity into the text
                                    // "null". The product branch above passes the nullable value
                                    // unchanged.
                                    args.putString("productNum", quantity.toString())
                                    args.putString("productSkuId", specSkuId)
                                    args.putString("source", "assemble")
                                }
                                this@ProductDetailActivity.navigateTo(
                                    OrderConfirmationActivity::class.java,
                                    args
                                )
                            }

                            "2" -> {
                                // A points exchange sends the point product and point SKU ids with
                                // source "points". The plain SKU id is included as productSkuId.
                                val args = Bundle()
                                args.putString("pointProductId",pointProductId)
                                args.putString("pointProductSkuId",pointProductSkuId)
                                args.putString("productNum", quantity.toString())
                                args.putString("productSkuId", specSkuId)
                                args.putString("source", "points")
                                this@ProductDetailActivity.navigateTo(
                                    OrderConfirmationActivity::class.java,
                                    args
                                )
                            }

                            "3" -> this@ProductDetailActivity.addToCart(
                                productId.toString(),
                                specSkuId.toString(), quantity.toString()
                            )

                        }
                    }
                }

                override fun onCancel() {
                }
            })

        } else {
            val specificationDialog = SingleSpecificationDialog()
            val args = Bundle()
            args.putString("type", productType)
            args.putString("buttonType", buttonType)
            when (productType) {
                "1" -> args.putString("productDetail", GsonUtils.toJson(productDetailResponse))

                "2" -> args.putString(
                    "assembleProductDetail",
                    GsonUtils.toJson(assembleProductDetailResponse)
                )

                "3" -> args.putString(
                    "pointsProductDetail",
                    GsonUtils.toJson(pointsProductDetailResponse)
                )
            }
            specificationDialog.arguments = args
            // In this single-spec path the listener is attached before show is called, unlike in
            // the SKUDialog path.
            specificationDialog.setConfirmCancelListener(object : OnConfirmCancelListener {
                override fun onConfirm(data: Any?) {
                    if (data is Map<*, *>) {
                        val listData: MutableMap<String?, String?> = data as MutableMap<String?, String?>
                        val specSkuId: String? = listData["specSkuId"]
                        val quantity: String? = listData["quantity"]
                        // This shadows the parameter, so the action comes from the result map. A
                        // result without buttonType matches no branch, and nothing happens.
                        val buttonType: String? = listData["buttonType"]
                        val assembleProductId: String? = listData["assembleProductId"]
                        val assembleProductSkuId: String? = listData["assembleProductSkuId"]
                        // Here the SKU id for group and points orders is read from productSkuId.
                        // The SKUDialog branch forwards specSkuId under that key instead.
                        val productSkuId: String? = listData["productSkuId"]
                        val pointProductId: String? = listData["pointProductId"]
                        val pointProductSkuId: String? = listData["pointProductSkuId"]
                        when (buttonType) {
                            "1" -> {
                                val args = Bundle()
                                if (productType == "1") {
                                    args.putString("productId", productId)
                                    args.putString("specSkuId", specSkuId)
                                    args.putString("productNum", quantity)
                                    args.putString("source", "product")
                                } else if (productType == "2") {
                                    args.putString("assembleBillId", b)
                                    args.putString("assembleProductId", assembleProductId)
                                    args.putString("assembleProductSkuId", assembleProductSkuId)
                                    args.putString("productNum", quantity.toString())
                                    args.putString("productSkuId", productSkuId)
                                    args.putString("source", "assemble")
                                }
                                this@ProductDetailActivity.navigateTo(
                                    OrderConfirmationActivity::class.java,
                                    args
                                )
                            }

                            "2" -> {
                                val args = Bundle()
                                args.putString("pointProductId", pointProductId)
                                args.putString("pointProductSkuId", pointProductSkuId)
                                args.putString("productNum", quantity.toString())
                                args.putString("productSkuId", productSkuId)
                                args.putString("source", "points")
                                this@ProductDetailActivity.navigateTo(
                                    OrderConfirmationActivity::class.java,
                                    args
                                )
                            }

                            "3" -> this@ProductDetailActivity.addToCart(
                                productId.toString(),
                                specSkuId.toString(), quantity.toString()
                            )

                        }

                    }
                }

                override fun onCancel() {
                }
            })
            specificationDialog.show(this.supportFragmentManager, "singleSpecificationDialog")

        }
    }

    /**
     * Binds a group-buy response. It shows the regular price row and the group buy bar, hides the
     * plain buy bar, lists up to two open bills and sets up the banner and description. detail,
     * its prices, its images, expressPrice and bill must be present, or the checks and !! calls
     * throw.
     */
    private fun bindAssembleDetail(b: AssembleProductDetailResponse) {
        checkNotNull(b)
        val detail: DetailData? = b.detail
        checkNotNull(detail)
        // The service row shows the first entry's description. It is hidden when the list is null
        // or empty; the other bind methods follow the same rule.
        serviceInfoList = detail.server
        if (serviceInfoList != null) {
            checkNotNull(serviceInfoList)
            if (serviceInfoList!!.isNotEmpty()) {
                binding.serviceLayout.setVisibility(View.VISIBLE)
                binding.serviceText.setText(serviceInfoList!![0].description)
            } else {
                binding.serviceLayout.setVisibility(View.GONE)
            }
        } else {
            binding.serviceLayout.setVisibility(View.GONE)
        }
        // Group mode shows the price row, which links to the plain product, plus the group buy bar
        // and the add-cart row. It hides the plain buy bar.
        binding.priceLayout.setVisibility(View.VISIBLE)
        binding.buyLayout.setVisibility(View.GONE)
        binding.groupBuyLayout.setVisibility(View.VISIBLE)
        binding.addCartLayout.setVisibility(View.VISIBLE)
        // Prices are parsed from strings and shown with two decimals, e.g. "12.5" becomes ¥12.50.
        // A non-numeric string throws NumberFormatException.
        binding.priceText.setText(
            String.format(
                "¥%.2f",
                detail.productPrice!!.toDouble()
            )
        )
        binding.groupPriceText.setText(
            String.format(
                "¥%.2f",
                detail.assemblePrice!!.toDouble()
            )
        )
        // Example: assembleNum 3 shows 发起3拼团.
        binding.groupMembersText.setText(String.format("发起%s拼团", detail.assembleNum))
        if (detail.specType == "20") {
            binding.selectSkuLayout.setVisibility(View.VISIBLE)
            val specData: SpecData? = b.specData
            checkNotNull(specData)
            val specAttr: List<SpecAttribute>? = specData.specAttr
            // The SKU row joins the spec group names with "/", e.g. groups Color and Size give
            // Color/Size. A null specAttr leaves the row text empty.
            val stringsList: List<String?>? =
                specAttr?.map{ it.groupName }
            binding.selectSkuText.setText(stringsList?.joinToString("/"))
        } else {
            binding.selectSkuLayout.setVisibility(View.GONE)
        }
        // The large price shows the group price without a currency sign. The struck-through line
        // price is shown as the server gives it, without reformatting.
        binding.productPriceText.setText(
            String.format(
                "%.2f",
                detail.assemblePrice!!.toDouble()
            )
        )
        val priceText: SpannableString =
            SpannableStringHelper.create(String.format("¥%s", detail.linePrice))
        // The strikethrough covers the whole string, including the ¥ sign.
        SpannableStringHelper.applyStrikethrough(priceText, 0, priceText.length)
        binding.originalPriceText.setText(priceText)
        binding.saleCountText.setText(String.format("已售 %s", detail.totalSales))
        binding.productNameText.setText(detail.productName)

        val images = detail.image
        checkNotNull(images)
        val imagesLength: MutableList<Image> = images.toMutableList()
        // The index label starts at 1/n, e.g. 1/4 for four images, and the page listener below
        // keeps it updated.
        binding.bannerIndexText.setText(String.format("%d/%d", 1, imagesLength.size))
        bannerAdapter = ProductBannerAdapter(imagesLength)
        binding.banner.setAdapter(bannerAdapter).setIndicator(CircleIndicator(this))
        binding.banner.isAutoLoop(true)
        // A tap opens PicturePreviewActivity with all images as JSON and the tapped position. This
        // banner has no video entry, so banner positions match the image list directly.
        binding.banner.setOnBannerListener { data: Any?, position: Int ->
            val args = Bundle()
            args.putString("imageUrls", GsonUtils.toJson(detail.image))
            args.putInt("position", position)
            this@ProductDetailActivity.navigateTo(PicturePreviewActivity::class.java, args)
        }
        // onPageSelected shows position + 1, so page 0 of four reads 1/4.
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                binding.bannerIndexText.setText(
                    String.format(
                        "%d/%d",
                        position + 1,
                        imagesLength.size
                    )
                )
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })


        // When isPicture is "1", the description is built from contentImage file paths. Otherwise
        // the content HTML is used.
        if (detail.isPicture == "1") {
            val contentImages: List<Image>? = detail.contentImage
            // Each image gets its own paragraph at width 100%. Two paths give two consecutive
            // paragraphs with one img each, and a null list gives an empty body.
            val allImagesHtml: String =
                contentImages?.joinToString(separator = "") { "<p><img src=\"${it.filePath}\" width=\"100%\"/></p>" }
                    ?: ""
            binding.webView.loadDataWithBaseURL(
                null,
                wrapHtmlContent(allImagesHtml),
                "text/html",
                "utf-8",
                null
            )
        } else {
            // Drops the opening paragraph tag directly before each image tag. A null content stays
            // null here, and wrapHtmlContent then inserts it as the text null.
            val htmlContent: String? = detail.content
                ?.replace("<p><img src=", "<img src=")
                ?.replace("</p><p><img src=", "<img src=")
            binding.webView.loadDataWithBaseURL(
                null,
                wrapHtmlContent(htmlContent),
                "text/html",
                "utf-8",
                null
            )
        }
        // Freight above zero is shown as ¥ with two decimals, e.g. "8" becomes ¥8.00. Zero or a
        // negative value shows 免运费.
        if (b.expressPrice!!.toDouble() > 0) {
            binding.freightText.setText(
                String.format(
                    "¥%.2f",
                    b.expressPrice!!.toDouble()
                )
            )
        } else {
            binding.freightText.setText("免运费")
        }
        // bill must not be null. An empty list hides the group section; otherwise the first two
        // bills are listed inline, and GroupListDialog shows the full list.
        val tempList: List<BillData>? = b.bill
        checkNotNull(tempList)
        if (tempList.isNotEmpty()) {
            binding.groupListLayout.setVisibility(View.VISIBLE)
            val limitedList: MutableList<BillData> =
                tempList.take(2).toMutableList()
            groupListAdapter.setNewInstance(limitedList)
        } else {
            binding.groupListLayout.setVisibility(View.GONE)
        }
        // The VIP badge appears only when isJoinPushThreeReturn is "1". Empty, null or any other
        // value hides it.
        if (!TextUtils.isEmpty(detail.isJoinPushThreeReturn)) {
            if (detail.isJoinPushThreeReturn == "1") {
                binding.vipExclusiveText.setVisibility(View.VISIBLE)
            } else {
                binding.vipExclusiveText.setVisibility(View.GONE)
            }
        } else {
            binding.vipExclusiveText.setVisibility(View.GONE)
        }

    }

    /**
     * Binds a points response. Of the purchase controls only the exchange button stays visible.
     * The price becomes the first SKU's point count labelled 积分, and the address in the response
     * replaces the selected one.
     */
    private fun bindPointsDetail(b: PointsProductDetailResponse) {
        checkNotNull(b)
        // Overwrites the address chosen from the address list. If the response address is null,
        // exchange is blocked until the user picks an address.
        this.selectedAddress = b.address
        val detail: PointsProductDetail? = b.detail
        checkNotNull(detail)
        val product: ProductInfo? = detail.product
        serviceInfoList = b.server
        if (serviceInfoList != null) {
            checkNotNull(serviceInfoList)
            if (serviceInfoList!!.isNotEmpty()) {
                binding.serviceLayout.setVisibility(View.VISIBLE)
                binding.serviceText.setText(serviceInfoList!![0].description)
            } else {
                binding.serviceLayout.setVisibility(View.GONE)
            }
        } else {
            binding.serviceLayout.setVisibility(View.GONE)
        }
        binding.priceLayout.setVisibility(View.GONE)
        binding.buyLayout.setVisibility(View.GONE)
        binding.groupBuyLayout.setVisibility(View.GONE)
        binding.exchangeText.setVisibility(View.VISIBLE)
        binding.addCartLayout.setVisibility(View.GONE)
        if (detail.specType == "20") {
            binding.selectSkuLayout.setVisibility(View.VISIBLE)
            val specData: SpecData? = b.specData
            checkNotNull(specData)
            val specAttr: List<SpecAttribute>? = specData.specAttr
            val stringsList: List<String?>? =
                specAttr?.map { it.groupName }
            binding.selectSkuText.setText(stringsList?.joinToString("/"))
        } else {
            binding.selectSkuLayout.setVisibility(View.GONE)
        }
        // The point cost comes from the first SKU only. An empty sku list shows 0, and a null list
        // fails checkNotNull.
        var skuInfo: PointProductSku? = null
        val skuList: List<PointProductSku>? = detail.sku
        checkNotNull(skuList)
        if (skuList.isNotEmpty()) {
            skuInfo = detail.sku!![0]
        }
        // The currency symbol is hidden because the number is in points; originalPriceText carries
        // the 积分 label.
        binding.priceSymbolText.setVisibility(View.GONE)
        if (skuInfo != null) {
            binding.productPriceText.setText(skuInfo.pointNum.toString())
        } else {
            binding.productPriceText.setText("0")
        }
        binding.originalPriceText.setText("积分")
        binding.saleCountText.setText(String.format("已兑换 %s", detail.totalSales))
        binding.productNameText.setText(detail.productName)

        // Images come from the nested product, which must not be null. This mode adds no video
        // entry.
        val images = product!!.image
        checkNotNull(images)
        val imagesLength: MutableList<Image> = images.toMutableList()
        binding.bannerIndexText.setText(String.format("%d/%d", 1, imagesLength.size))
        bannerAdapter = ProductBannerAdapter(imagesLength)
        binding.banner.setAdapter(bannerAdapter).setIndicator(CircleIndicator(this))
        binding.banner.isAutoLoop(true)
        binding.banner.setOnBannerListener { data: Any?, position: Int ->
            val args = Bundle()
            args.putString("imageUrls", GsonUtils.toJson(product.image))
            args.putInt("position", position)
            this@ProductDetailActivity.navigateTo(PicturePreviewActivity::class.java, args)
        }
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {

            override fun onPageSelected(position: Int) {
                binding.bannerIndexText.setText(
                    String.format(
                        "%d/%d",
                        position + 1,
                        imagesLength.size
                    )
                )
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        if (product.isPicture == "1") {
            val contentImages: List<Image>? = product.contentImage
            val allImagesHtml: String =
                contentImages?.joinToString(separator = "") { "<p><img src=\"${it.filePath}\" width=\"100%\"/></p>" }
                    ?: ""
            binding.webView.loadDataWithBaseURL(
                null,
                wrapHtmlContent(allImagesHtml),
                "text/html",
                "utf-8",
                null
            )
        } else {
            // Unlike the group branch, content is required here: a null content throws at !!.
            val htmlContent: String = product.content!!
                .replace("<p><img src=", "<img src=")
                .replace("</p><p><img src=", "<img src=")
            binding.webView.loadDataWithBaseURL(
                null,
                wrapHtmlContent(htmlContent),
                "text/html",
                "utf-8",
                null
            )
        }
        if (b.expressPrice!!.toDouble() > 0) {
            binding.freightText.setText(
                String.format(
                    "¥%.2f",
                    b.expressPrice!!.toDouble()
                )
            )
        } else {
            binding.freightText.setText("免运费")
        }

        if (!TextUtils.isEmpty(detail.isJoinPushThreeReturn)) {
            if (detail.isJoinPushThreeReturn == "1") {
                binding.vipExclusiveText.setVisibility(View.VISIBLE)
            } else {
                binding.vipExclusiveText.setVisibility(View.GONE)
            }
        } else {
            binding.vipExclusiveText.setVisibility(View.GONE)
        }

    }

    /**
     * Binds a plain product. It shows the buy bar, puts an optional video first in the banner and
     * shows the group-buy link when a linked assemble product exists.
     */
    private fun bindProductDetail(b: ProductDetailResponse) {
        checkNotNull(b)
        val productDetail: ProductDetail? = b.detail
        checkNotNull(productDetail)
        serviceInfoList = productDetail.server
        binding.buyLayout.setVisibility(View.VISIBLE)
        if (serviceInfoList != null) {
            checkNotNull(serviceInfoList)
            if (serviceInfoList!!.isNotEmpty()) {
                binding.serviceLayout.setVisibility(View.VISIBLE)
                binding.serviceText.setText(serviceInfoList!![0].description)
            } else {
                binding.serviceLayout.setVisibility(View.GONE)
            }
        } else {
            binding.serviceLayout.setVisibility(View.GONE)
        }
        if (productDetail.specType == "20") {
            binding.selectSkuLayout.setVisibility(View.VISIBLE)
            val specData: SpecData? = b.specData
            checkNotNull(specData)
            val specAttr: List<SpecAttribute>? = specData.specAttr
            val stringsList: List<String?>? =
                specAttr?.map { it.groupName }
            binding.selectSkuText.setText(stringsList?.joinToString("/"))
        } else {
            binding.selectSkuLayout.setVisibility(View.GONE)
        }
        binding.productPriceText.setText(
            String.format(
                "%.2f",
                productDetail.productPrice!!.toDouble()
            )
        )
        val priceText: SpannableString =
            SpannableStringHelper.create(String.format("¥%s", productDetail.linePrice))
        SpannableStringHelper.applyStrikethrough(priceText, 0, priceText.length)
        binding.originalPriceText.setText(priceText)
        binding.saleCountText.setText(
            String.format(
                "已售 %d",
                productDetail.productSales
            )
        )
        binding.productNameText.setText(productDetail.productName)

        // When videoFilePath is non-empty, an Image built from the poster and video paths is
        // inserted at index 0. The click handler treats entries whose isVideo is true as video.
        // The preview list below still uses productDetail.image, which does not contain this
        // entry.
        val images: MutableList<Image> = productDetail.image.toMutableList()
        if (!TextUtils.isEmpty(productDetail.videoFilePath)) {
            images.add(
                0,
                Image(
                    99999999,
                    productDetail.posterFilePath,
                    productDetail.videoFilePath,
                    true
                )
            )
        }

        binding.bannerIndexText.setText(String.format("%d/%d", 1, images.size))

        // Releases the previous adapter's players before replacing it, because this bind runs
        // again after every refetch.
        bannerAdapter?.releasePlayers()
        bannerAdapter = ProductBannerAdapter(images)
        binding.banner.setAdapter(bannerAdapter).setIndicator(CircleIndicator(this))
        // Tapping the video page does nothing. Image taps open the preview with
        // productDetail.image, which lacks the video, so the position is shifted down by one when
        // the first banner entry is the video.
        binding.banner.setOnBannerListener { data: Any?, position: Int ->
            if ((data as Image).isVideo) {
                return@setOnBannerListener
            }
            if (images.isEmpty() || !images[0].isVideo) {
                val args = Bundle()
                args.putString("imageUrls", GsonUtils.toJson(productDetail.image))
                args.putInt("position", position)
                this@ProductDetailActivity.navigateTo(PicturePreviewActivity::class.java, args)
            } else {
                val args = Bundle()
                args.putString("imageUrls", GsonUtils.toJson(productDetail.image))
                // Example: the banner holds video, A and B. Tapping B at position 2 sends position
                // 1, which is B's index in productDetail.image.
                args.putInt("position", position - 1)
                this@ProductDetailActivity.navigateTo(PicturePreviewActivity::class.java, args)
            }
        }
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Videos are paused on every page selection and on every scroll state other than
                // 0.
                bannerAdapter?.pauseAllVideos()
                binding.bannerIndexText.setText(
                    String.format(
                        "%d/%d",
                        position + 1,
                        images.size
                    )
                )
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state != 0) {
                    bannerAdapter?.pauseAllVideos()
                }
            }
        })

        // Same description rule as in group mode, except that content must not be null here.
        if (productDetail.isPicture == "1") {
            val contentImages: List<Image>? = productDetail.contentImage
            val allImagesHtml: String =
                contentImages?.joinToString(separator = "") { "<p><img src=\"${it.filePath}\" width=\"100%\"/></p>" }
                    ?: ""
            binding.webView.loadDataWithBaseURL(
                null,
                wrapHtmlContent(allImagesHtml),
                "text/html",
                "utf-8",
                null
            )
        } else {
            val htmlContent: String = productDetail.content!!
                .replace("<p><img src=", "<img src=")
                .replace("</p><p><img src=", "<img src=")
            binding.webView.loadDataWithBaseURL(
                null,
                wrapHtmlContent(htmlContent),
                "text/html",
                "utf-8",
                null
            )
        }
        if (b.expressPrice!!.toDouble() > 0) {
            binding.freightText.setText(
                String.format(
                    "¥%.2f",
                    b.expressPrice!!.toDouble()
                )
            )
        } else {
            binding.freightText.setText("免运费")
        }
        if (!TextUtils.isEmpty(productDetail.isJoinPushThreeReturn)) {
            if (productDetail.isJoinPushThreeReturn == "1") {
                binding.vipExclusiveText.setVisibility(View.VISIBLE)
            } else {
                binding.vipExclusiveText.setVisibility(View.GONE)
            }
        } else {
            binding.vipExclusiveText.setVisibility(View.GONE)
        }
        // The group-buy link appears only when assembleProductId is non-empty. Tapping it opens
        // this screen in mode "2".
        if (!TextUtils.isEmpty(productDetail.assembleProductId)) {
            binding.goToGroupBuyLayout.setVisibility(View.VISIBLE)
        } else {
            binding.goToGroupBuyLayout.setVisibility(View.GONE)
        }

    }

    /**
     * Event 15 refetches the current mode's detail with the current address. Other event types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventMessage(event: MessageEvent) {
        if (event.eventType == 15) {
            when(productType) {
                "1"
                -> requestProductDetail(productId)

                "2"
                -> requestAssembleDetail()

                "3"
                -> requestPointsDetail()

            }


        }
    }

    /**
     * Dispatches on the clicked view's id. Branches that buy, join or exchange require a selected
     * address and show 请选择收货地址 when none is set.
     */
    override fun handleViewClick(v: View) {
        val id = v.id
        when (id) {
            // Opens the customer-service page in WebViewActivity with title 联系客服 and source "1".
            R.id.ll_contact -> {
                val args = Bundle()
                args.putString("POST_URL", "https://work.weixin.qq.com/kfid/YOUR_KF_ID")
                args.putString("source", "1")
                args.putString("title", "联系客服")
                this.navigateTo(WebViewActivity::class.java, args)
            }

            // Shows every bill of the group response in GroupListDialog. setCancelable(false)
            // below keeps back presses and outside taps from dismissing it.
            R.id.ll_number_of_group_members -> {
                if (selectedAddress == null) {
                    createLongToast("请选择收货地址")
                    return
                }
                val dialog = GroupListDialog()
                val args = Bundle()
                args.putString("groupList", GsonUtils.toJson(assembleProductDetailResponse.bill))
                dialog.arguments = args
                // Confirming with a bill starts the order flow for joining that group. Both
                // confirm and cancel reset the inline list to the first two bills.
                dialog.setOnConfirmCancelListener(object : OnConfirmCancelListener {
                    override fun onConfirm(data: Any?) {
                        val billId = (data as BillData).assembleBillId
                        this@ProductDetailActivity.showSpecDialog("1",billId.toString())
                        val tempList: List<BillData>? =
                            assembleProductDetailResponse.bill
                        checkNotNull(tempList)
                        val limitedList: MutableList<BillData> =
                            tempList.take(2).toMutableList()
                        groupListAdapter.setNewInstance(limitedList)
                    }

                    override fun onCancel() {
                        val tempList: List<BillData>? =
                            assembleProductDetailResponse.bill
                        checkNotNull(tempList)
                        val limitedList: MutableList<BillData> =
                            tempList.take(2).toMutableList()
                        groupListAdapter.setNewInstance(limitedList)
                    }
                })
                dialog.setCancelable(false)
                dialog.show(this.supportFragmentManager, "groupListDialog")
            }

            R.id.back -> {
                this.finish()
            }

            R.id.ll_service -> {
                val dialog = ServiceGuaranteeDialog()
                val args = Bundle()
                // Passes the whole service list of the last bound response as JSON.
                args.putString("server", GsonUtils.toJson(this.serviceInfoList))
                dialog.arguments = args
                dialog.show(this.supportFragmentManager, "serviceGuaranteeDialog")
            }

            // The spec row leads to each page's own action: the cart for a product, the group
            // buy or the points exchange on those pages (their ids are not cart products).
            R.id.ll_select_sku -> {
                this.showSpecDialog(when (productType) { "2" -> "1"; "3" -> "2"; else -> "3" })

            }

            // A picked address replaces the selection, updates the label and refetches the current
            // mode's detail with the new addressId.
            R.id.ll_delivery_address -> {
                val dialog = SelectAddressDialog()
                dialog.setConfirmListener(object : OnConfirmCancelListener {
                    override fun onConfirm(data: Any?) {
                        selectedAddress = data as Address
                        if (selectedAddress != null) {
                            val regionDetail: RegionDetail? = selectedAddress!!.regionDetail
                            checkNotNull(regionDetail)
                            binding.deliveryAddressText.setText(
                                String.format(
                                    "%s%s%s%s",
                                    regionDetail.province, regionDetail.city, regionDetail.region,
                                    selectedAddress!!.detail
                                )
                            )
                        }
                        when(productType) {
                            "1" -> requestProductDetail(productId)
                            "2" -> requestAssembleDetail()
                            "3" -> requestPointsDetail()
                        }
                    }

                    override fun onCancel() {
                    }
                })
                dialog.show(this.supportFragmentManager, "selectAddressDialog")
            }

            // Cart button: VIP-only items redirect users who are not VIP. Unlike the group page's
            // cart row, this path does not require an address.
            R.id.txt_add_cart -> {
                if (vipOnlyFlag == "1" && App.userResponse.isVip != "1") {
                    this.navigateTo(MemberCenterActivity::class.java)
                    return
                }
                this.showSpecDialog("3")
            }

            // Buy button: needs an address, then applies the same VIP rule, then opens the spec
            // dialog with buttonType "1".
            R.id.txt_buy -> {
                if (selectedAddress == null) {
                    createLongToast("请选择收货地址")
                    return
                }
                if (vipOnlyFlag == "1" && App.userResponse.isVip != "1") {
                    this.navigateTo(MemberCenterActivity::class.java)
                    return
                }
                this.showSpecDialog("1")

            }

            // In group mode the price row opens this activity again in mode "1" for the plain
            // product.
            R.id.ll_price -> {
                val temp1 = Bundle()
                temp1.putString("type", "1")
                val detail: DetailData? = assembleProductDetailResponse.detail
                checkNotNull(detail)
                temp1.putString("productId", detail.productId)
                this.navigateTo(ProductDetailActivity::class.java, temp1)

            }

            // The group price button starts a new group order: buttonType "1" with the default
            // bill "0".
            R.id.ll_group_price -> {
                if (selectedAddress == null) {
                    createLongToast("请选择收货地址")
                    return
                }
                this.showSpecDialog("1")

            }

            // Add-cart on the group page adds the plain product. A multi-spec item first fetches
            // its detail, and the productDetail observer routes that to showProductSkuDialog
            // because productType is "2". A single-spec item is added at once with spec "0" and
            // quantity "1".
            R.id.ll_add_cart -> {
                if (selectedAddress == null) {
                    createLongToast("请选择收货地址")
                    return
                }
                val detail: DetailData? = assembleProductDetailResponse.detail
                checkNotNull(detail)
                if (detail.specType == "20") {
                    val detail1: DetailData? = assembleProductDetailResponse.detail
                    checkNotNull(detail1)
                    this.requestProductDetail(detail1.productId)
                } else {
                    val detail2: DetailData? = assembleProductDetailResponse.detail
                    checkNotNull(detail2)
                    val productId: String? = detail2.productId
                    checkNotNull(productId)
                    this.addToCart(productId)
                }
            }

            R.id.txt_exchange -> {
                if (selectedAddress == null) {
                    createLongToast("请选择收货地址")
                    return
                }
                // Exchanging for points uses buttonType "2", which leads to order confirmation
                // with source "points".
                this.showSpecDialog("2")

            }

            R.id.ll_go_to_group_buy -> {
                val temp3 = Bundle()
                val detail: ProductDetail? = productDetailResponse.detail
                checkNotNull(detail)
                // toString() sends the text "null" if assembleProductId is null; bindProductDetail
                // hides this button in that case.
                temp3.putString("productId", detail.assembleProductId.toString())
                temp3.putString("type", "2")
                this.navigateTo(ProductDetailActivity::class.java, temp3)
            }
        }
    }

    /**
     * Sends productId, specSkuId and totalNum in insertion order. The result arrives through the
     * cartString observer. The defaults "0" and "1" serve single-spec items.
     */
    private fun addToCart(productId: String, specSkuId: String = "0", totalNum: String = "1") {
        val params: MutableMap<String, String> = LinkedHashMap<String, String>()
        params.put("productId", productId)
        params.put("specSkuId", specSkuId)
        params.put("totalNum", totalNum)
        viewModel.addCart(params)
    }

    /**
     * Wraps a fragment in a full HTML page with a viewport meta tag and base styles, including
     * images capped at the screen width. The content is inserted without escaping, and null
     * becomes the text null.
     */
    fun wrapHtmlContent(content: String?): String {
        return "<!DOCTYPE html>" +
                "<html><head>" +
                "<meta charset='UTF-8'>" +
                "<meta name='viewport' content='width=device-width, initial-scale=1.0'>" +
                "<style>" +
                "body {" +
                "font-family: -apple-system, BlinkMacSystemFont, 'Segoe UI', Roboto, sans-serif;" +
                " line-height: 1.6;" +
                " color: #333;" +
                " margin: 0;" +
                " padding: 15px;" +
                "}" +
                "h1, h2, h3 {" +
                "color: #2c3e50;" +
                " margin-top: 1.5em;" +
                " margin-bottom: 0.5em;" +
                "}" +
                "p {" +
                "margin: 0;" + // 去除段落默认边距
                " padding: 0;" +
                "}" +
                "img {" +
                "max-width: 100%;" +
                " height: auto;" +
                " display: block;" +
                " margin: 0px 0;" +
                "}" +
                "a {" +
                "color: #3498db;" +
                " text-decoration: none;" +
                "}" +
                "a:hover {" +
                "text-decoration: underline;" +
                "}" +
                "ul, ol {" +
                "padding-left: 20px;" +
                " margin-bottom: 1em;" +
                "}" +
                "li {" +
                "margin-bottom: 0.5em;" +
                "}" +
                "blockquote {" +
                "border-left: 4px solid #3498db;" +
                " margin: 1em 0;" +
                " padding: 0.5em 1em;" +
                " background-color: #f8f9fa;" +
                " color: #666;" +
                "}" +
                "code {" +
                "background-color: #f1f1f1;" +
                " padding: 2px 4px;" +
                " border-radius: 3px;" +
                " font-family: monospace;" +
                "}" +
                "pre {" +
                "background-color: #f1f1f1;" +
                " padding: 10px;" +
                " border-radius: 5px;" +
                " overflow-x: auto;" +
                "}" +
                "</style>" +
                "</head><body>" +
                content +
                "</body></html>"
    }

    /**
     * Group detail request keyed by assembleProductId. productId must be set or !! throws, and a
     * missing address sends an empty addressId.
     */
    private fun requestAssembleDetail() {
        val params: MutableMap<String, String> = LinkedHashMap<String, String>()
        params.put("assembleProductId", productId!!)
        params.put("addressId", selectedAddress?.addressId ?: "")
        viewModel.getAssembleProductDetail(params)
    }

    /**
     * Points detail request keyed by pointProductId, with the same address handling.
     */
    private fun requestPointsDetail() {
        val params: MutableMap<String, String> = LinkedHashMap<String, String>()
        params.put("pointProductId", productId!!)
        params.put("addressId", selectedAddress?.addressId ?: "")

        viewModel.getPointsProductDetail(params)

    }

    /**
     * Takes the id as a parameter so the group page can request its linked plain product. A null
     * id fails checkNotNull.
     */
    private fun requestProductDetail(productId: String?) {
        val params: MutableMap<String, String> = LinkedHashMap<String, String>()
        checkNotNull(productId)
        params.put("productId", productId)
        params.put("addressId", selectedAddress?.addressId ?: "")
        viewModel.getProductDetail(params)
    }
}
