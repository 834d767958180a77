/*
 * Shows and edits the signed-in user's profile: nickname, avatar, payment-password entry,
 * invitation-code binding, the two policy pages and account closing. initView creates both view
 * models and registers observers, and initData then asks for the user info. Each fetched response
 * is stored in App.userResponse, announced on EventBus and drawn by updateViews. Edits go out
 * through UserViewModel. Any currentString emission triggers a new fetch, which redraws the
 * screen. The avatar moves through a permission request, the gallery picker (request 12), a UCrop
 * square crop and an upload, and its returned path is saved with the profile.
 */
package com.android.online.ui.mine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.android.online.App
import com.android.online.R
import com.android.online.base.BaseActivity
import com.android.online.bean.UserResponse
import com.android.online.config.BaseConfig
import com.android.online.databinding.ActivityMyInformationBinding
import com.android.online.dialog.EditDialog
import com.android.online.dialog.TipsDialog
import com.android.online.event.MessageEvent
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.LoginViewModel
import com.android.online.model.UserViewModel
import com.android.online.ui.WebViewActivity
import com.android.online.ui.account.LoginActivity
import com.android.online.utils.ActivityUtils
import com.android.online.utils.GlideUtils
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.yalantis.ucrop.UCrop
import java.io.File
import org.greenrobot.eventbus.EventBus

/**
 * Row clicks that are routed through setOnClickListener(this) arrive in handleViewClick. The back
 * button is the exception and finishes the screen directly.
 */
class MyInformationActivity : BaseActivity<ActivityMyInformationBinding>() {
  /**
   * Assigned only in initView, so initData, the observers and every click handler need initView to
   * have run first.
   */
  lateinit var viewModel: UserViewModel
  lateinit var loginViewModel: LoginViewModel

  override fun createBinding(): ActivityMyInformationBinding = ActivityMyInformationBinding.inflate(layoutInflater)

  override fun initData() {
    loadUserInfo()
  }

  private fun loadUserInfo() {
    viewModel.getUserInfo()
  }

  override fun initListener() {
    binding.rlAvatar.setOnClickListener(this)
    binding.llNickname.setOnClickListener(this)
    binding.titleBar.back.setOnClickListener { finish() }
    binding.llPayPassword.setOnClickListener(this)
    binding.llBindInvitationCode.setOnClickListener(this)
    binding.llPrivacyPolicy.setOnClickListener(this)
    binding.llUserAgreement.setOnClickListener(this)
    binding.llLogOut.setOnClickListener(this)
  }

  override fun initView() {
    // Both view models are scoped to this activity, so they live across configuration changes but
    // not beyond the activity.
    viewModel = ViewModelProvider(this).get(UserViewModel::class.java)
    loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

    observeViewModel(viewModel)
    observeViewModel(loginViewModel)

    // The fetched response replaces the global App.userResponse before updateViews runs, because
    // updateViews reads the global and not this value. A null response fails the non-null
    // assertion.
    viewModel.userResponse.observe(this) { userResponse ->
      App.userResponse = userResponse!!
      EventBus.getDefault().post(MessageEvent(24))
      updateViews()
    }
    // The upload result's filePath becomes the new avatarUrl. saveUserInfo then sends the whole
    // profile, not just the avatar.
    viewModel.avatarInfo.observe(this) { uploadResponse ->
      saveUserInfo(avatarUrl = uploadResponse!!.filePath)
    }

    // The emitted value is ignored. Any emission reloads the user info, and the userResponse
    // observer above then redraws the screen.
    viewModel.currentString.observe(this) {
      viewModel.getUserInfo()
    }

    // Order matters here. The token is cleared and the global profile reset to an empty
    // UserResponse before every activity is finished, and only then is the login screen opened.
    loginViewModel.logOffString.observe(this) {
      BaseConfig.getInstance().setLoginToken(null)
      App.userResponse = UserResponse()
      ActivityUtils.finishAllActivities()
      navigateTo(LoginActivity::class.java)
    }
  }

  fun submitInvitationCode(invitationCode: String) {
    // The invitation code is sent as a single-entry map under the key "invitationCode".
    val map = mutableMapOf<String, String>().apply {
      put("invitationCode", invitationCode)
    }
    viewModel.bindInvitation(map)
  }

  /**
   * Freestyle cropping is off and the bottom controls are hidden. The crop box therefore stays at
   * the 1:1 ratio set in onActivityResult.
   */
  fun getCropOptions(): UCrop.Options {
    val options = UCrop.Options()
    options.run {
      setFreeStyleCropEnabled(false)
      setHideBottomControls(true)
      setToolbarColor(ContextCompat.getColor(this@MyInformationActivity, R.color.white))
      setStatusBarColor(ContextCompat.getColor(this@MyInformationActivity, R.color.white))
    }
    return options
  }


  /**
   * This draws entirely from App.userResponse, so it shows whatever was last stored there.
   */
  fun updateViews() {
    val cacheUserInfo = App.userResponse
    val userInfo = cacheUserInfo.userInfo
    binding.txtNickname.text = userInfo.nickName
    GlideUtils.loadImage(this@MyInformationActivity, userInfo.avatarUrl, binding.ivAvatar)
    // The payment-password row's label switches on hasPayPassword. Its click target is the same
    // screen either way.
    if (cacheUserInfo.hasPayPassword) {
      binding.txtPayPassword.text = "修改支付密码"
    } else {
      binding.txtPayPassword.text = "设置支付密码"
    }

    // The invitation-code row is hidden once a referee is bound, so the user can bind only while
    // none is recorded.
    if (cacheUserInfo.hasBindReferee) {
      binding.llBindInvitationCode.visibility = View.GONE
    } else {
      binding.llBindInvitationCode.visibility = View.VISIBLE
    }

  }

  override fun handleViewClick(view: View) {
    when (view.id) {
      R.id.rl_avatar -> {
        // The gallery picker opens when the image read permission was not denied.
        XXPermissions.with(this).permission(PermissionLists.getReadMediaImagesPermission()).permission(PermissionLists.getReadMediaVideoPermission())
          .permission(PermissionLists.getCameraPermission())
          .request { grantedList, deniedList ->
            if (deniedList.none { it.permissionName == PermissionLists.getReadMediaImagesPermission().permissionName }) {
              // Request code 12 must match the check in onActivityResult. PNG and JPEG are accepted
              // through EXTRA_MIME_TYPES.
              val intent = Intent(Intent.ACTION_PICK)
              // The data type names JPEG alone, and the EXTRA_MIME_TYPES array below widens the
              // accepted types to PNG as well.
              intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg")
              val permissions = arrayOf(
                  "image/png",
                  "image/jpeg",
              )
              intent.putExtra(Intent.EXTRA_MIME_TYPES, permissions)
              startActivityForResult(intent, 12)
            } else {
              // If image reading is denied, the whole denied list goes to
              // XXPermissions.startPermissionActivity and no picker is shown.
              XXPermissions.startPermissionActivity(this, deniedList)
            }
          }
      }

      R.id.ll_nickname -> {
        val dialog = EditDialog()
        val bundle = Bundle()
        bundle.run {
          putString("title", "请输入昵称")
          putString("etContentHint", "请输入昵称")
          // The dialog is prefilled with the current nickname from the global profile.
          putString("content", App.userResponse.userInfo.nickName)
        }
        dialog.arguments = bundle
        dialog.setListener(object : OnConfirmCancelListener {
          override fun onConfirm(data: Any?) {
            // A null result is ignored. Otherwise the result is cast to String and saved as the
            // nickname.
            if (null != data) {
              saveUserInfo(nickName = data as String)
            }
          }

          override fun onCancel() {
          }

        })
        dialog.show(supportFragmentManager, "editDialog")
      }

      R.id.ll_pay_password -> {
        navigateTo(SettingPaymentPasswordActivity::class.java)
      }

      R.id.ll_bind_invitation_Code -> {
        //绑定邀请码
        val dialog = EditDialog()
        val bundle = Bundle()
        bundle.run {
          putString("title", "请输入邀请码")
          putString("etContentHint", "请输入邀请码")
        }
        dialog.arguments = bundle
        dialog.setListener(object : OnConfirmCancelListener {
          override fun onConfirm(data: Any?) {
            // The dialog result is turned into text with toString and submitted as the invitation
            // code.
            submitInvitationCode(data.toString())
          }

          override fun onCancel() {
          }
        })
        dialog.show(supportFragmentManager, "editDialog")
      }

      R.id.ll_privacy_policy -> {
        //隐私政策
        val bundle = Bundle()
        bundle.run {
          putString("POST_URL", "https://app.example/privacy/")
          putString("title", "隐私政策")
          putString("source", "2")
        }
        navigateTo(WebViewActivity::class.java, bundle)
      }
      R.id.ll_user_agreement -> {
        val bundle = Bundle()
        bundle.run {
          putString("POST_URL", "https://app.example/protocol/")
          putString("title", "用户协议")
          putString("source", "2")
        }
        navigateTo(WebViewActivity::class.java, bundle)
      }
      // Closing the account takes two confirmations. Confirming the first dialog opens a second,
      // shorter one, and only confirming that second dialog calls logOff. The logOffString
      // observer then performs the sign-out.
      R.id.ll_log_out -> {
        val dialog = TipsDialog()
        val bundle = Bundle()
        bundle.run {
          putString("title", "注销账号")
          putString(
            "content", "您确定要注销账号吗? " +
                "注销之后您的账户余额，积分等都会清零，账号信息将无法找回。"
          )
        }
        dialog.arguments = bundle
        dialog.setConfirmCancelListener(object : OnConfirmCancelListener {
          override fun onConfirm(data: Any?) {
            val dialog = TipsDialog()
            val bundle = Bundle()
            bundle.run {
              putString("content", "您确定要注销账号吗?")
            }
            dialog.arguments = bundle
            dialog.setConfirmCancelListener(object : OnConfirmCancelListener {
              override fun onConfirm(data: Any?) {
                loginViewModel.logOff()
              }

              override fun onCancel() {
              }
            })
            dialog.show(supportFragmentManager, "TipsDialog")
          }

          override fun onCancel() {
          }

        })
        dialog.show(supportFragmentManager, "TipsDialog")
      }

    }
  }

  /**
   * An empty or null argument leaves that field unchanged. For example, saveUserInfo(nickName =
   * "A") changes only nickName, and the avatarUrl already in App.userResponse goes out as before.
   * The fields are set on the userInfo read from App.userResponse before updateUserInfo is called.
   */
  fun saveUserInfo(
    avatarUrl: String? = "",
    nickName: String? = "",
  ) {
    val userInfo = App.userResponse.userInfo
    if (!TextUtils.isEmpty(avatarUrl)) {
      userInfo.avatarUrl = avatarUrl!!
    }
    if (!TextUtils.isEmpty(nickName)) {
      userInfo.nickName = nickName!!
    }
    viewModel.updateUserInfo(userInfo)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // 12: image picked from the gallery, crop it; REQUEST_CROP: cropped avatar, upload it
    if (requestCode == 12 && resultCode == Activity.RESULT_OK && data != null) {
      val sourceUri = data.data
      if (sourceUri != null) {
        // Every crop writes to the same avatar.jpg in cacheDir, so each new crop overwrites the
        // previous one.
        val file = File(cacheDir, "avatar.jpg")
        val destinationUri = Uri.fromFile(file)
        // UCrop returns its result to this activity with UCrop.REQUEST_CROP, which the second
        // branch below handles.
        UCrop.of(sourceUri, destinationUri)
          .withAspectRatio(1f, 1f)
          .withOptions(getCropOptions())
          .start(this)
      }
    } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
      // UCrop.getOutput reads the cropped file's Uri from the result intent. Its path is uploaded
      // with the "image" argument, and the reply arrives through avatarInfo.
      val resultUri = UCrop.getOutput(data!!)!!
      viewModel.uploadImage(File(resultUri.path), "image")
    }
  }

}
