/*
 * Builds an invitation poster. The invitation record from UserViewModel fills the income and
 * user-count text and produces a QR code for the invitation link. The address in App.userId, when
 * set, supplies the poster background. Clicks on the title bar and the action rows are routed by
 * view id in handleViewClick. Saving draws the poster layout into a bitmap and writes it as a PNG
 * to the photo album, asking for storage permission first only below Android 10.
 */
package com.android.online.ui.mine

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.android.online.App
import com.android.online.R
import com.android.online.base.BaseActivity
import com.android.online.bean.InvitationRecord
import com.android.online.databinding.ActivityInvitationPosterBinding
import com.android.online.model.UserViewModel
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.king.zxing.util.CodeUtils

class InvitationPosterActivity : BaseActivity<ActivityInvitationPosterBinding>() {
    private lateinit var viewModel: UserViewModel
    /**
     * Holds the QR code last built in onInvitationRecordLoaded.
     */
    private var qrCodeBitmap: Bitmap? = null

    override fun createBinding(): ActivityInvitationPosterBinding {
        return ActivityInvitationPosterBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        binding.llSaveLocally.setOnClickListener(this)
        binding.llWechatShare.setOnClickListener(this)
        binding.llWechatMoments.setOnClickListener(this)
        binding.titleBar.back.setOnClickListener(this)
        binding.titleBar.rightTextButton.setOnClickListener(this)
    }

    override fun initView() {
        viewModel = ViewModelProvider(this)[UserViewModel::class.java]
        observeViewModel(viewModel)
        viewModel.invitationRecord.observe(this, ::onInvitationRecordLoaded)
        // The background (the live_invite banner URL HomeFragment keeps in App.userId) is only
        // requested when it is non-empty. Otherwise the layout keeps its own background.
        if (!TextUtils.isEmpty(App.userId)) {
            loadBackground()
        }
    }

    override fun initData() {
        // fetchPoster uses viewModel, which initView assigns, so initData can only run after
        // initView.
        fetchPoster()
    }

    override fun handleViewClick(view: View) {
        super.handleViewClick(view)
        when (view.id) {
            R.id.back -> finish()
            // The right title-bar button opens the list of invitation records.
            R.id.title_bar_right_button -> navigateTo(InvitationRecordActivity::class.java)
            R.id.ll_save_locally -> {
                // From Android 10 on the poster goes through MediaStore, which needs no permission.
                // Before that save2Album writes to shared storage and needs the write permission;
                // a denial sends the user to the permission settings instead of saving.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) saveImage()
                else XXPermissions.with(this)
                    .permission(PermissionLists.getWriteExternalStoragePermission())
                    .request { grantedList, deniedList -> onPermissionResult(grantedList, deniedList) }
            }

            // Both WeChat rows only show a toast for now.
            R.id.ll_wechat_share -> createToast("敬请期待")
            R.id.ll_wechat_moments -> createToast("敬请期待")
        }
    }

    private fun fetchPoster() {
        viewModel.getInvitationPoster()
    }

    private fun saveImage() {
        // The poster layout is captured from its drawing cache, so the saved image is the layout
        // as drawn, including the background, the text and the QR code.
        binding.clPoster.isDrawingCacheEnabled = true
        binding.clPoster.buildDrawingCache()
        val bitmap = Bitmap.createBitmap(binding.clPoster.drawingCache)
        // A failed save (save2Album's null, or no MediaStore row) says so. From Android 10 on the poster goes through
        // MediaStore as image/png: save2Album asks there for the MIME type "image/*", which Android 11 on refuses.
        val saved = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) ImageUtils.save2Album(bitmap, "Online_Pictures", Bitmap.CompressFormat.PNG) != null
        else contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Online_Pictures")
        })?.let { uri -> contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } } == true
        if (saved) createToast("图片已保存到相册")
        else createToast("保存失败")
        // The drawing cache is switched off again after every save attempt, whether it succeeded
        // or failed.
        binding.clPoster.isDrawingCacheEnabled = false
    }

    private fun loadBackground() {
        // A CustomTarget is used because the image becomes the background of clPoster instead of
        // an ImageView's content. The same drawable acts as both placeholder and error image.
        Glide.with(this)
            .asDrawable()
            .load(App.userId)
            .placeholder(R.drawable.icon_invitation_poster_bg)
            .error(R.drawable.icon_invitation_poster_bg)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.clPoster.background = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // When Glide clears the load, the placeholder is put back if one is given.
                    // Otherwise the current background stays.
                    placeholder?.let { binding.clPoster.background = it }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    when (errorDrawable) {
                        // If Glide passes no error drawable, the default poster background is set
                        // from resources.
                        null -> binding.clPoster.setBackgroundResource(R.drawable.icon_invitation_poster_bg)
                        else -> binding.clPoster.background = errorDrawable
                    }
                }
            })
    }

    private fun onPermissionResult(grantedList: List<IPermission>, deniedList: List<IPermission>) {
        // A save happens only when no permission was denied. Otherwise the settings page for the
        // denied permissions opens and nothing is saved.
        if (deniedList.isEmpty()) saveImage() else XXPermissions.startPermissionActivity(this, deniedList)
    }

    private fun onInvitationRecordLoaded(record: InvitationRecord?) {
        binding.txtPromotionOrder.text = record!!.totalIncome
        binding.txtPromotionNumber.text = record.totalUsers
        // The QR code is drawn at 600 pixels in black, and the bitmap is kept in qrCodeBitmap.
        qrCodeBitmap = CodeUtils.createQRCode(record.invitationLink, 600, getColor(R.color.black))
        binding.ivQrcode.setImageBitmap(qrCodeBitmap)
    }
}
