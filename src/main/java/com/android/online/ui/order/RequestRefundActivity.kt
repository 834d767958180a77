/*
 * Lets the user ask for a refund, or a return and refund, on one order product that arrives as a
 * JSON intent extra, with a text reason and up to three images. initView reads the extras, fills
 * the product card and sets up two LiveData observers, and initListener wires image adding, image
 * deleting and submit. A picked image goes from onActivityResult to UserViewModel.uploadImage, and
 * the uploaded result comes back through avatarInfo into the shared imageList that backs the
 * adapter. Submitting sends a RefundRequest through OrderViewModel, and the orderString result
 * closes the screen.
 */
package com.android.online.ui.order

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.Image2Adapter
import com.android.online.base.BaseActivity
import com.android.online.bean.AvatarInfo
import com.android.online.bean.ProductInfo
import com.android.online.bean.RefundRequest
import com.android.online.databinding.ActivityRequestRefundBinding
import com.android.online.event.MessageEvent
import com.android.online.model.OrderViewModel
import com.android.online.model.UserViewModel
import com.android.online.utils.ClickUtils
import com.android.online.utils.GlideUtils
import com.android.online.utils.SpannableStringHelper
import com.android.online.utils.StyleConfig
import com.android.online.utils.StyleType
import com.blankj.utilcode.util.GsonUtils
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import java.io.File
import org.greenrobot.eventbus.EventBus

class RequestRefundActivity : BaseActivity<ActivityRequestRefundBinding>() {

    private val imageAdapter = Image2Adapter()

    private val imageList: ArrayList<AvatarInfo> = ArrayList()
    // Placeholder item that shows the "add image" cell
    private val addImageInfo = AvatarInfo("addImage", "-9999")

    private lateinit var viewModel: UserViewModel
    private lateinit var orderViewModel: OrderViewModel
    /**
     * 10 sets the return-and-refund title, and 30 sets the refund-only title and hides the return
     * method row; any other value keeps the layout defaults. The same number is sent as the
     * request type.
     */
    private var selectType: Int = 0
    private var productInfo: ProductInfo? = null

    override fun createBinding(): ActivityRequestRefundBinding {
        return ActivityRequestRefundBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        orderViewModel = ViewModelProvider(this).get(OrderViewModel::class.java)
        observeViewModel(viewModel)
        observeViewModel(orderViewModel)

        selectType = getIntExtra("selectType")
        val jsonStr = getStringExtra("product")
        // Every later use goes through productInfo!!, so a missing or unparsable "product" extra
        // throws at the first product field read below.
        productInfo = GsonUtils.fromJson(jsonStr, ProductInfo::class.java)

        if (selectType == 10) {
            binding.titleBar.title .text = "申请退货退款"
        }
        else if (selectType == 30) {
            binding.titleBar.title .text = "申请退款"
            binding.llReturnMethod.visibility = View.GONE
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = imageAdapter
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false

        GlideUtils.loadImage(this, productInfo!!.productImage, binding.ivProductCover)
        binding.txtProductName.text = productInfo!!.productName
        //格式
        var str = String.format("¥%.2f", productInfo!!.productPrice.toDouble())
        val spannableStringBuilder = SpannableStringHelper.create(str)
        val list: MutableList<StyleConfig> = ArrayList()
        // The size span starts after the ¥ sign and stops three characters before the end, so for
        // "¥12.50" only "12" is enlarged and ".50" keeps the default size.
        list.add(StyleConfig(StyleType.SIZE, 1, spannableStringBuilder.length - 3, 18))
        SpannableStringHelper.applyStyles(spannableStringBuilder, list)
        //显示
        binding.txtSellingPrice.text = spannableStringBuilder

        str = String.format("¥%.2f", productInfo!!.linePrice.toDouble())
        //格式
        val spannableStringBuilder2 = SpannableStringHelper.create(str)
        SpannableStringHelper.applyStrikethrough(spannableStringBuilder2,  0, spannableStringBuilder2.length)
        //显示
        binding.txtOriginalPrice.text = spannableStringBuilder2

        binding.txtProductSku.text = productInfo!!.productAttr
        binding.txtProductNum.text = String.format("x%s", productInfo!!.totalNum.toString())

        // Products paid with points show the points count instead of a money total.
        if (productInfo!!.pointsNum > 0) {
            binding.txtAmount.text = String.format("积分%d",productInfo!!.pointsNum)
        }else {
            binding.txtAmount.text = String.format("¥%.2f", productInfo!!.totalPrice.toDouble())
        }

        // The list starts as just the add cell, so the row shows only the add button until an
        // upload finishes.
        imageList.add(addImageInfo)
        imageAdapter.setNewInstance(imageList)

        //头像上传成功
        viewModel.avatarInfo.observe(this) {
            // The uploaded image is appended, then the add cell is moved to the end or dropped.
            // From [add], one upload gives [img1, add], two give [img1, img2, add], and a third
            // makes the size 4, so the add cell is removed, leaving three images.
            imageList.add(it!!)
            if (imageList.size > 3) {
                imageList.remove(addImageInfo)
            }
            else {
                imageList.remove(addImageInfo)
                imageList.add(addImageInfo)
            }
            imageAdapter.notifyDataSetChanged()
        }

        //申请退货退款成功
        orderViewModel.orderString.observe(this) {
            // Other subscribers are notified with event code 15 before this screen closes.
            EventBus.getDefault().post(MessageEvent(15))
            finish()
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.txtSubmit.setOnClickListener(this)
        //返回
        binding.titleBar.back.setOnClickListener {
            finish()
        }
        //删除图片
        imageAdapter.addChildClickViewIds(R.id.iv_delete)
        imageAdapter.setOnItemChildClickListener{ adapter, view, position ->
            if (ClickUtils.isFastClick()) return@setOnItemChildClickListener
            when(view.id) {
                R.id.iv_delete-> {
                    // The same rebalance as after an upload: deleting from [i1, i2, i3] leaves
                    // [i2, i3]. remove is a no-op there, and the add cell is appended again,
                    // giving [i2, i3, add].
                    imageList.removeAt(position)
                    if (imageList.size > 3) {
                        imageList.remove(addImageInfo)
                    }
                    else {
                        imageList.remove(addImageInfo)
                        imageList.add(addImageInfo)
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
        //添加图片
        imageAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) return@setOnItemClickListener
            // Only the add cell opens the picker; taps on image cells are ignored.
            if (imageList[position] != addImageInfo) return@setOnItemClickListener

            XXPermissions.with(this)
                .permission(PermissionLists.getReadMediaImagesPermission())
                .permission(PermissionLists.getReadMediaVideoPermission())
                .permission(PermissionLists.getCameraPermission())
                .request { grantedList, deniedList ->
                    if (deniedList.none { it.permissionName == PermissionLists.getReadMediaImagesPermission().permissionName }) {
                        // The picker opens whenever read-images permission was not denied, even if
                        // camera or video permission was. Otherwise the permission settings page
                        // opens for the denied list.
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg")
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/png", "image/jpeg"))
                        // Request code 12 is the one onActivityResult checks for.
                        startActivityForResult(intent, 12)
                    }else {
                        XXPermissions.startPermissionActivity(this, deniedList)
                    }
                }
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the typed length out of 200; this listener only counts and does not cut
                // the text.
                binding.txtCount.text = String.format("%s/200", s!!.length)
            }
        })
    }

    private fun submitRefund() {
        val parameter = RefundRequest()
        parameter.type = selectType.toString()
        parameter.orderProductId = productInfo!!.orderProductId.toString()
        parameter.content = binding.etContent.text.toString().trim()
        // The add cell is filtered out, so only uploaded images are sent, in display order.
        parameter.images = imageList.filter { it != addImageInfo } as MutableList<AvatarInfo>
        //提交申请
        orderViewModel.refundApply(parameter)
    }
    override fun handleViewClick(view: View) {
        super.handleViewClick(view)
        when(view.id) {
            //提交申请
            R.id.txt_submit -> {
                submitRefund()
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 12 that carries an Intent is handled; anything
        // else is ignored.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK && data != null) {
            val type = "image"
            //extract the file path
            val selectedImage = data.data ?: return
            // The upload runs only when the URI resolves to a path of an existing file. Its result
            // arrives through the avatarInfo observer set in initView, not here.
            val path = GlideUtils.getPathFromUri(selectedImage, this)
            path?.let {
                val file = File(it)
                if (file.exists()) {
                    viewModel.uploadImage(file, type)
                }
            }
        }

    }

}
