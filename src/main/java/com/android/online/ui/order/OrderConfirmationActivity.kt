/*
 * Runs a checkout confirmation screen for four purchase sources: a single product, the cart, an
 * assemble purchase and a points purchase, chosen by the "source" extra. initView reads that
 * source and its extras, builds the pay-type list and wires the observers. initData then asks
 * ProductViewModel for a preview order, and each preview that arrives is stored in orderResponse
 * and rendered by bindOrderInfo. Tapping pay builds a source-specific BuyRequest from that preview
 * and submits it through OrderViewModel; the returned order id goes to payOrder, and the pay
 * result either opens the order detail or starts Alipay. EventBus messages handle completion and
 * refresh, and initData depends on the source field that only initView assigns.
 */
package com.android.online.ui.order

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.App
import com.android.online.R
import com.android.online.adapter.OrderProductAdapter
import com.android.online.adapter.PayTypeAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.BuyRequest
import com.android.online.bean.OrderResponse
import com.android.online.bean.PayType
import com.android.online.bean.Product
import com.android.online.bean.StoreData
import com.android.online.bean.Supplier
import com.android.online.bean.SupplierItem
import com.android.online.databinding.ActivityOrderConfirmationBinding
import com.android.online.dialog.InputPayPasswordDialog
import com.android.online.event.MessageEvent
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.OrderViewModel
import com.android.online.model.ProductViewModel
import com.android.online.ui.address.AddressManagementActivity
import com.android.online.ui.mine.SettingPaymentPasswordActivity
import com.android.online.utils.AliPayUtils
import com.android.online.utils.ClickUtils
import com.android.online.utils.SpannableStringHelper
import com.android.online.utils.StyleConfig
import com.android.online.utils.StyleType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 订单确认页
 * 1.使用商品：商品id 规格id 购买数量 配送方式 支付方式
 * 2.使用购物车：购物车id 使用积分 优惠券 配送方式 支付方式
 * */
class OrderConfirmationActivity : BaseActivity<ActivityOrderConfirmationBinding>() {
  /**
   * Holds the "source" extra. It selects the pay types, the preview call, the buy call and the
   * points-or-money display. It is passed to the product adapter with !!, so a missing extra
   * throws there.
   */
  private var source: String? = null
  private var productId: String? = null
  private var specSkuId: String? = null
  private var productNum: String? = null
  /**
   * Only toCart sends this value; every BuyRequest sends couponId "0" instead.
   */
  private var couponId: String? = "-1"
  /**
   * Sent by toCart and copied into every supplier's StoreData in the buy methods. Nothing in this
   * class reassigns it, and the other preview calls hard-code "10" themselves.
   */
  private var delivery: String? = "10"
  /**
   * Only toCart sends this flag; the buy methods set isUsePoints per source instead.
   */
  private var usePoints = true
  private var productAdapter: OrderProductAdapter? = null
  /**
   * These three totals are zeroed and summed again over all suppliers on every bindOrderInfo call,
   * so repeated previews do not accumulate.
   */
  private var totalExpressPrice = 0.00
  private var totalOrderPrice = 0.00
  private var totalPoints = 0
  /**
   * Starts as the source's preselected type and is changed only by the pay-type click handler.
   * payOrder reads it, and the pay button refuses to continue while it is null.
   */
  private var selectedPayType: PayType? = null

  /**
   * Passed through unchanged as one string to both the cart preview and the cart buy request.
   */
  private var cartIds: String? = null

  /**
   * The assemble fields start as empty strings, but the assemble and points branches replace them
   * with the extra values, which may be null.
   */
  private var assembleBillId: String? = ""
  private var assembleProductId: String? = ""
  private var assembleProductSkuId: String? = ""
  private var productSkuId: String? = ""

  private var pointProductId: String? = null
  private var pointProductSkuId: String? = null


  private lateinit var viewModel: ProductViewModel

  private lateinit var orderViewModel: OrderViewModel

  /**
   * The latest preview result. Every buy method builds its per-supplier map from its supplierList.
   */
  private var orderResponse: OrderResponse? = null

  private var orderId: String? = null

  /**
   * The adapter receives payTypes through setNewInstance, and the click handler then edits the
   * isSelect flags through adapter.data.
   */
  private val payTypeAdapter = PayTypeAdapter()
  private val payTypes: ArrayList<PayType> = arrayListOf()


  override fun initListener() {
    binding.txtPay.setOnClickListener(this)
    binding.llLogistics.setOnClickListener(this)
    binding.titleBar.back.setOnClickListener { finish() }
    // The fast-click guard drops repeated taps. Type "20" only shows a toast and leaves the
    // current choice unchanged, so WeChat can never become selectedPayType.
    payTypeAdapter.setOnItemClickListener { adapter, view, position ->
      if (ClickUtils.isFastClick()) return@setOnItemClickListener
      val item: PayType = payTypeAdapter.data[position]
      if (item.type == "20") {
        createToast("暂未开通")
        return@setOnItemClickListener
      }
      // Clearing every flag first leaves exactly one row marked as selected.
      for (i in payTypeAdapter.data) {
        i.isSelect = false
      }
      selectedPayType = item
      item.isSelect = true
      // A full refresh is used because both the old row and the new row change.
      adapter.notifyDataSetChanged()
    }
  }

  override fun initView() {
    // Registration is paired with the unregister call in onDestroy.
    EventBus.getDefault().register(this)
    viewModel = ViewModelProvider(this)[ProductViewModel::class.java]
    orderViewModel = ViewModelProvider(this)[OrderViewModel::class.java]

    observeViewModel(viewModel)
    observeViewModel(orderViewModel)

    // The also block stores the extra while the when branches on it. An unrecognised value adds no
    // pay types and leaves selectedPayType null, so the pay button only shows the choose-pay-type
    // toast.
    when (getStringExtra("source").also { source = it }) {
      "product" -> {
        // WeChat is listed unselected next to preselected Alipay; the same pair is repeated for
        // the cart and assemble sources.
        val wechatPay = PayType("微信支付", "20", R.drawable.icon_wechat_2, false)
        payTypes.add(wechatPay)
        val aliPay = PayType("支付宝支付", "30", R.drawable.icon_alipay, true)
        payTypes.add(aliPay)
        selectedPayType = aliPay

        productId = getStringExtra("productId")
        specSkuId = getStringExtra("specSkuId")
        productNum = getStringExtra("productNum")
      }

      "cart" -> {
        val wechatPay = PayType("微信支付", "20", R.drawable.icon_wechat_2, false)
        payTypes.add(wechatPay)
        val aliPay = PayType("支付宝支付", "30", R.drawable.icon_alipay, true)
        payTypes.add(aliPay)
        selectedPayType = aliPay

        cartIds = getStringExtra("cartIds")
      }

      "assemble" -> {
        val wechatPay = PayType("微信支付", "20", R.drawable.icon_wechat_2, false)
        payTypes.add(wechatPay)
        val aliPay = PayType("支付宝支付", "30", R.drawable.icon_alipay, true)
        payTypes.add(aliPay)
        selectedPayType = aliPay

        productNum = getStringExtra("productNum")
        assembleBillId = getStringExtra("assembleBillId")
        assembleProductId = getStringExtra("assembleProductId")
        assembleProductSkuId = getStringExtra("assembleProductSkuId")
        productSkuId = getStringExtra("productSkuId")
      }

      "points" -> {
        productNum = getStringExtra("productNum")
        pointProductId = getStringExtra("pointProductId")
        pointProductSkuId = getStringExtra("pointProductSkuId")

        productSkuId = getStringExtra("productSkuId")

        // Points purchases offer only type "40", preselected. payOrder sends useBalance "true" for
        // this type.
        val payPoints = PayType("积分支付", "40", R.drawable.icon_points, true)
        payTypes.add(payPoints)
        selectedPayType = payPoints
      }
    }

    productAdapter = OrderProductAdapter(source!!)
    binding.recyclerView.apply {
      layoutManager = LinearLayoutManager(this@OrderConfirmationActivity)
      setHasFixedSize(true)
      isNestedScrollingEnabled = false
      adapter = productAdapter
    }
    binding.recyclerViewPayType.apply {
      layoutManager = LinearLayoutManager(this@OrderConfirmationActivity)
      setHasFixedSize(true)
      isNestedScrollingEnabled = false
      adapter = payTypeAdapter
    }
    payTypeAdapter.setNewInstance(payTypes)

    // Each preview response replaces orderResponse and re-renders the screen, so a reload through
    // event 7 refreshes everything.
    viewModel.orderResponse.observe(this) {
      orderResponse = it
      bindOrderInfo()
    }
    // Receives the id of the order a buy call just created and pays it after a 100 ms delay. A
    // null value throws at the !!.
    orderViewModel.orderString.observe(this) {
      CoroutineScope(Dispatchers.Main).launch {
        delay(100)
        payOrder(it!!)
      }
    }
    orderViewModel.orderInfo.observe(this) {
      // orderId is kept for events 5 and 6, which open the order detail with it. Pay types other
      // than 10, 40 and 30 get no handling here.
      orderId = it!!.orderId.toString()
      if (it.payType == 10 || it.payType == 40) {
        //余额支付 / 积分支付
        navigateWithExtra(OrderDetailActivity::class.java, "orderId", orderId)
        // Broadcasts MessageEvent(15) to other subscribers before this screen closes.
        EventBus.getDefault().post(MessageEvent(15))
        finish()
      } else if (it.payType == 30) {
        //支付宝
        AliPayUtils.pay(this, it.payment)
      }
    }
  }

  /**
   * Fills the address block when the preview has one, flattens every supplier's products into one
   * list for the adapter and sums freight, order price and points. The points source shows a
   * points total, and the others show the summed product total, the order total and the pay price.
   */
  private fun bindOrderInfo() {
    totalExpressPrice = 0.00
    totalOrderPrice = 0.00
    totalPoints = 0
    orderResponse?.orderData?.address?.let { address ->
      binding.txtName.text = address.name
      binding.txtPhone.text = address.phone
      var phone = address.phone
      // Numbers with at least seven characters keep their first three and last four, so
      // "12345678901" becomes "123****8901". Shorter numbers are shown unchanged.
      if (phone!!.length >= 7) {
        phone = phone.substring(0, 3) + "****" + phone.substring(phone.length - 4)
      }
      binding.txtPhone.text = phone
      // Joins the non-null province, city and region with no separator; with no region object this
      // part is empty.
      val region = orderResponse?.orderData?.address?.region?.let { listOfNotNull(it.province, it.city, it.region).joinToString("") } ?: ""
      val detail = orderResponse?.orderData?.address?.detail ?: ""
      binding.txtAddress.text =
        StringBuilder().append(region).append(detail).toString()
    }
    val orderPreList = orderResponse!!.supplierList
    val orderProductList2 = mutableListOf<Product>()
    // Example: two suppliers with freight 5 and 0 and order totals 20 and 30 give "5.00" freight
    // and a "50.00" product total.
    for (orderPre in orderPreList) {
      orderProductList2.addAll(orderPre.productList)
      totalExpressPrice += orderPre.orderData.expressPrice.toDouble()
      totalOrderPrice += orderPre.orderData.orderTotalPrice.toDouble()
      totalPoints += orderPre.orderData.pointsNum
    }
    productAdapter!!.setNewInstance(orderProductList2)
    binding.txtFreight.text = "%.2f".format(totalExpressPrice)
    // The text is the number followed by a two-character suffix. For 150 points the string "150积分"
    // has length 5, so the size-18 span covers indices 0 to 3, which is "150".
    if (source == "points") {
      binding.txtProductTotal.text = "%s积分".format(totalPoints)
      val totalPriceString = "%s积分".format(totalPoints)
      val totalPriceSpannableString = SpannableStringHelper.create(totalPriceString)
      SpannableStringHelper.applyStyles(
        totalPriceSpannableString, listOf(
          StyleConfig(StyleType.SIZE, 0, totalPriceSpannableString.length - 2, 18)
        )
      )
      binding.txtPayFee.text = totalPriceSpannableString

      // The same spannable is styled again, with size 17 over indices 0 to length-3, before it is
      // also set on the total view.
      SpannableStringHelper.applyStyles(
        totalPriceSpannableString, listOf(
          StyleConfig(StyleType.SIZE, 0, totalPriceSpannableString.length - 3, 17)
        )
      )
      binding.txtTotalPrice.text = totalPriceSpannableString
    } else {
      binding.txtProductTotal.text = "%.2f".format(totalOrderPrice)
      // The string always has two decimals, so length-3 ends the span before the separator. For
      // 12.5 the string "12.50" gets size 18 on "12" and leaves ".50" at normal size.
      val totalPriceString = "%.2f".format(orderResponse?.orderData?.orderTotalPrice!!.toDouble())
      val totalPriceSpannableString = SpannableStringHelper.create(totalPriceString)
      SpannableStringHelper.applyStyles(
        totalPriceSpannableString, listOf(
          StyleConfig(StyleType.SIZE, 0, totalPriceSpannableString.length - 3, 18)
        )
      )
      binding.txtPayFee.text = totalPriceSpannableString

      val payPriceString = "%.2f".format(orderResponse?.orderData?.orderPayPrice!!.toDouble())
      val payPriceSpannableString = SpannableStringHelper.create(payPriceString)
      SpannableStringHelper.applyStyles(
        payPriceSpannableString, listOf(
          StyleConfig(StyleType.SIZE, 0, payPriceSpannableString.length - 3, 18)
        )
      )
      binding.txtTotalPrice.text = payPriceSpannableString
    }
  }

  /**
   * Builds one StoreData per supplier, keyed by shopSupplierId, so two entries with the same id
   * keep only the last one. The request-level delivery is null because delivery travels in each
   * StoreData.
   */
  private fun buyProduct() {
    var supplierList: List<SupplierItem> = orderResponse!!.supplierList
    var storeDesc: MutableMap<String, StoreData> =
      mutableMapOf<String, StoreData>()
    for (orderSupplier in supplierList) {
      val supplier: Supplier = orderSupplier.supplier
      var storeData: StoreData = StoreData(
        "0",
        supplier.shopSupplierId.toString(),
        delivery!!,
        "0",
        ""
      )
      storeDesc.put(
        supplier.shopSupplierId.toString(),
        storeData
      )
    }
    val buyRequest = BuyRequest(
      isUsePoints = "false",
      couponId = "0",
      delivery = null,
      storeId = "0",
      productNum = productNum,
      productId = productId!!,
      specSkuId = specSkuId,
      supplier = storeDesc
    )
    orderViewModel.buy(buyRequest)
  }

  /**
   * Same supplier map as buyProduct, but it identifies the goods by cartIds and submits through
   * cartBuy.
   */
  private fun cartBuy() {
    var supplierList: List<SupplierItem> = orderResponse!!.supplierList
    var storeDesc: MutableMap<String, StoreData> =
      mutableMapOf<String, StoreData>()
    for (orderSupplier in supplierList) {
      val supplier: Supplier = orderSupplier.supplier
      var storeData: StoreData = StoreData(
        "0",
        supplier.shopSupplierId.toString(),
        delivery!!,
        "0",
        ""
      )
      storeDesc.put(
        supplier.shopSupplierId.toString(),
        storeData
      )
    }
    val buyRequest = BuyRequest(
      isUsePoints = "false",
      couponId = "0",
      delivery = null,
      storeId = "0",
      supplier = storeDesc,
      cartIds = cartIds
    )
    orderViewModel.cartBuy(buyRequest)
  }

  /**
   * The only buy path that sends isUsePoints "true". It carries the points product and SKU ids and
   * is reached only through the pay-password dialog.
   */
  private fun buyPoints() {
    var supplierList: List<SupplierItem> = orderResponse!!.supplierList
    var storeDesc: MutableMap<String, StoreData> =
      mutableMapOf<String, StoreData>()
    for (orderSupplier in supplierList) {
      val supplier: Supplier = orderSupplier.supplier
      var storeData: StoreData = StoreData(
        "0",
        supplier.shopSupplierId.toString(),
        delivery!!,
        "0",
        ""
      )
      storeDesc.put(
        supplier.shopSupplierId.toString(),
        storeData
      )
    }
    val buyRequest = BuyRequest(
      isUsePoints = "true",
      couponId = "0",
      delivery = null,
      storeId = "0",
      supplier = storeDesc,
      productNum = productNum,
      productSkuId = productSkuId,
      pointProductSkuId = pointProductSkuId,
      pointProductId = pointProductId
    )
    orderViewModel.buyPoints(buyRequest)
  }

  /**
   * Same supplier map, carrying the assemble bill, product and SKU ids together with the plain
   * productSkuId.
   */
  private fun buyAssemble() {
    var supplierList: List<SupplierItem> = orderResponse!!.supplierList
    var storeDesc: MutableMap<String, StoreData> =
      mutableMapOf<String, StoreData>()
    for (orderSupplier in supplierList) {
      val supplier: Supplier = orderSupplier.supplier
      var storeData: StoreData = StoreData(
        "0",
        supplier.shopSupplierId.toString(),
        delivery!!,
        "0",
        ""
      )
      storeDesc.put(
        supplier.shopSupplierId.toString(),
        storeData
      )
    }
    val buyRequest = BuyRequest(
      isUsePoints = "false",
      couponId = "0",
      delivery = null,
      storeId = "0",
      supplier = storeDesc,
      productNum = productNum,
      assembleBillId = assembleBillId,
      assembleProductId = assembleProductId,
      assembleProductSkuId = assembleProductSkuId,
      productSkuId = productSkuId
    )
    orderViewModel.buyAssemble(buyRequest)
  }

  /**
   * Example: with Alipay selected the params are payType "30" and useBalance "false". Types "10"
   * and "40" set useBalance "true".
   */
  private fun payOrder(orderId: String) {
    val params = mutableMapOf<String, String>()
    params["orderId"] = orderId
    params["payType"] = selectedPayType!!.type.toString()
    if (selectedPayType!!.type == "10" || selectedPayType!!.type == "40") {
      params["useBalance"] = "true"
    } else {
      params["useBalance"] = "false"
    }
    params["paySource"] = "android"

    // The pay result comes back through the orderInfo observer in initView.
    orderViewModel.pay(params)
  }

  override fun createBinding(): ActivityOrderConfirmationBinding {
    return ActivityOrderConfirmationBinding.inflate(layoutInflater)
  }

  /**
   * Requests the preview for the current source and does nothing for any other value. Event 7
   * calls it again to reload.
   */
  override fun initData() {
    when (source) {
      "product" -> toBuyProduct()
      "assemble" -> toBuyAssemble()
      "cart" -> toCart()
      "points" -> toBuyPoints()
    }
  }

  /**
   * Each preview builder uses !! on its extras, so a missing extra throws before any request is
   * made. Delivery is fixed at "10" here and in the other non-cart builders.
   */
  private fun toBuyPoints() {
    val params = mutableMapOf<String, String>()
    params["pointProductId"] = pointProductId!!
    params["pointProductSkuId"] = pointProductSkuId!!
    params["productNum"] = productNum!!
    params["productSkuId"] = productSkuId!!
    params["delivery"] = "10"
    params["isUsePoints"] = "true"
    params["paySource"] = "android"
    viewModel.toBuyPoints(params)
  }

  private fun toBuyAssemble() {
    val params = mutableMapOf<String, String>()
    params["assembleBillId"] = assembleBillId!!
    params["assembleProductId"] = assembleProductId!!
    params["assembleProductSkuId"] = assembleProductSkuId!!
    params["productNum"] = productNum!!
    params["productSkuId"] = productSkuId!!
    params["delivery"] = "10"
    params["isUsePoints"] = "false"
    params["paySource"] = "android"
    viewModel.toBuyAssemble(params)
  }

  /**
   * The only preview that sends the couponId, delivery and usePoints fields instead of literals.
   */
  private fun toCart() {
    val params = mutableMapOf<String, String>()
    params["cartIds"] = cartIds!!
    params["couponId"] = couponId!!
    params["delivery"] = delivery!!
    params["isUsePoints"] = usePoints.toString()
    params["paySource"] = "android"
    viewModel.toCart(params)
  }

  private fun toBuyProduct() {
    val params = mutableMapOf<String, String>()
    params["productId"] = productId!!
    params["specSkuId"] = specSkuId!!
    params["productNum"] = productNum!!
    params["delivery"] = "10"
    params["isUsePoints"] = "false"
    params["paySource"] = "android"
    viewModel.toBuy(params)
  }

  /**
   * Event 5 means payment succeeded, and event 6 carries a message string. Both open the order
   * detail with the orderId stored by the orderInfo observer. Event 7 reloads the preview, and
   * event 25 closes the screen after 200 ms.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun getEventMessage(event: MessageEvent) {
    when (event.eventType) {
      5 -> {
        createLongToast("支付成功")
        navigateWithExtra(OrderDetailActivity::class.java, "orderId", orderId)
        EventBus.getDefault().post(MessageEvent(15))
        finish()
      }

      6 -> {
        // The data is cast to String, so a payload of any other type throws ClassCastException.
        createLongToast(event.data as String)
        navigateWithExtra(OrderDetailActivity::class.java, "orderId", orderId)
        EventBus.getDefault().post(MessageEvent(15))
        finish()
      }

      7 -> {
        initData()
      }

      25 -> {
        CoroutineScope(Dispatchers.Main).launch {
          delay(200)
          finish()
        }
      }

    }
  }

  override fun handleViewClick(view: View) {
    when (view.id) {
      // Opens address management with type 1.
      R.id.ll_logistics -> {
        navigateWithExtra(AddressManagementActivity::class.java, "type", 1)
      }

      R.id.txt_pay -> {
        // Guards every source before any buy request is built.
        if (selectedPayType == null) {
          createLongToast("请选择支付方式")
          return
        }
        when (source) {
          "product" -> {
            buyProduct()
            return
          }

          "cart" -> {
            cartBuy()
            return
          }

          "assemble" -> {
            buyAssemble()
            return
          }

          "points" -> {
            // A points purchase needs a pay password. If one is set, confirming the dialog submits
            // buyPoints and cancelling does nothing. If not, the user is sent to set a password
            // and no order is created.
            if (App.userResponse.hasPayPassword) {
              val dialog: InputPayPasswordDialog = InputPayPasswordDialog()
              dialog.setOnConfirmCancelListener(object : OnConfirmCancelListener {
                override fun onConfirm(data: Any?) {
                  buyPoints()
                }

                override fun onCancel() {
                }

              })
              dialog.show(supportFragmentManager, "inputPayPasswordDialog")
            } else {
              navigateTo(SettingPaymentPasswordActivity::class.java)
            }
          }
        }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Matches the register call in initView, so no events reach this activity after it is
    // destroyed.
    EventBus.getDefault().unregister(this)
  }


}
