/*
 * Hosts a WebView that shows one of three kinds of content, chosen by the "source" extra. Source
 * "0" (the default) fetches agreement HTML through UserViewModel and renders it, "1" builds a chat
 * page URL carrying the login token, and "2" loads the passed URL directly. Pages can call
 * uploadImage on the injected AndroidNative object, which stores a JS callback name, requests
 * media permissions, opens the gallery, copies the chosen image into the cache directory and
 * uploads it through the view model. Each step that reports back evaluates the stored callback
 * with a JSON object holding success plus either imageUrl and fileId or a message. Back presses
 * walk the WebView history before finishing.
 */
package com.android.online.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.android.online.base.BaseActivity
import com.android.online.bean.AvatarInfo
import com.android.online.bean.Description
import com.android.online.config.BaseConfig
import com.android.online.databinding.ActivityWebViewBinding
import com.android.online.model.UserViewModel
import com.android.online.utils.LogUtils
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import kotlin.io.copyTo
import kotlin.io.use

class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {
    private var postUrl: String? = null
    private var title: String? = null
    private var sourceType: String? = null
    /**
     * Set by uploadImage and never cleared. Each result is sent by appending a parenthesised JSON
     * argument to this name, so it must be a callable JS expression, and later results still reach
     * the last caller.
     */
    private var jsCallback: String? = null // 缓存的JS回调
    private lateinit var viewModel: UserViewModel
    /**
     * Written only by checkKeyboardVisibility, and only when the detected state differs from the
     * stored one.
     */
    private var keyboardShown = false // 键盘当前是否可见

    /**
     * Enabled from creation, so it replaces default back handling for the whole life of the
     * activity. The toolbar back button does not go through it and always finishes.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 优先检查WebView中是否有可返回的页面
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                // 无页面可返回时，执行默认的返回（退出Activity）
                finish()
            }
        }
    }


    // 键盘状态监听器
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        checkKeyboardVisibility()
    }

    override fun initView() {
        onBackPressedDispatcher.addCallback(this,backPressedCallback)
        viewModel = ViewModelProvider(this)[UserViewModel::class.java]
        observeViewModel(viewModel)
        postUrl = getStringExtra("POST_URL")
        title = getStringExtra("title")
        // A missing source extra falls back to "0", so such an intent is treated as an agreement
        // request and postUrl as the agreement code.
        sourceType = getStringExtra("source") ?: "0"
        binding.titleText.text = title
        setupWebView()
        registerKeyboardListener()
        viewModel.descriptionModel.observe(
            this
        ) { descriptionModel ->
            showAgreement(descriptionModel)
        }
    }

    /**
     * Counts the keyboard as shown when the visible frame ends more than a quarter of the root
     * height above the bottom. For example, a 2000 px root with the frame bottom at 1400 gives a
     * diff of 600, which exceeds 500 and counts as shown; a 100 px navigation gap does not.
     */
    private fun checkKeyboardVisibility() {
        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)
        val screenHeight = binding.root.rootView.height
        val heightDiff = screenHeight - rect.bottom
        if (heightDiff > screenHeight / 4) {
            // 键盘可见时（屏幕高度差大于1/4）
            if (!keyboardShown) {
                keyboardShown = true
            }
        } else {
            // 键盘隐藏时
            if (keyboardShown) {
                keyboardShown = false
            }
        }
    }

    override fun initListener() {
        binding.backButton.setOnClickListener {this.onBackClicked(it)}
    }

    private fun onBackClicked(view: View) { 
        finish() 
    }

    /**
     * Only the code "member_agreement" takes the member text from the description, and any other
     * code renders an empty page. For that code, a null description or member field throws at the
     * non-null assertions.
     */
    private fun showAgreement(descriptionModel: Description?) {
        val str = if (postUrl == "member_agreement") {
            descriptionModel!!.member!!
        } else {
            ""
        }
        // A null base URL makes the string load as inline HTML rather than fetching anything.
        binding.webView.loadDataWithBaseURL(null, str, "text/html", "utf-8", null)
    }

    /**
     * For source "0", postUrl is an agreement code rather than a URL, and the result arrives later
     * through the descriptionModel observer. Source "1" replaces postUrl with a chat URL built
     * from the login token. Any source value other than the three handled here loads nothing.
     */
    override fun initData() {
        if (sourceType == "0") {//协议
            val param: MutableMap<String, String> = LinkedHashMap()
            param["code"] = postUrl!!
            viewModel.getAgreementDetail(param)
        } else if (sourceType == "1") {//客服
            // 拼接url
            postUrl = String.format(
                "https://live.example/h5/pagesPlus/chat/chat?userId=%s&shopSupplierId=11&nickName=%s&appId=10001&token=%s",
                "1",
                "客服",
                BaseConfig.getInstance().getLoginToken()
            )
            // Only the part before the query string is logged, which keeps the token out of the
            // log.
            LogUtils.debug("url:" + postUrl?.substringBefore("?"))
            binding.titleText.text = "客服帮助"
            binding.webView.loadUrl(postUrl!!)
        }else if (sourceType=="2"){
            binding.titleText.text=title
            binding.webView.loadUrl(postUrl!!)
        }
    }

    override fun createBinding(): ActivityWebViewBinding {
        return ActivityWebViewBinding.inflate(layoutInflater)
    }

    // 打开图库
     fun openImagePicker() {
        // Request code 12 must match the check in onActivityResult. EXTRA_MIME_TYPES narrows the
        // pick to JPEG and PNG.
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png", "image/jpg"))
        startActivityForResult(intent, 12)
    }

     /**
      * Requests image, video and camera permissions together, though onPermissionResult looks only
      * at the image permission when deciding whether to open the picker.
      */
     fun requestMediaPermissions() {
        XXPermissions.with(this)
            .permission(PermissionLists.getReadMediaImagesPermission())
            .permission(PermissionLists.getReadMediaVideoPermission())
            .permission(PermissionLists.getCameraPermission())
            .request(this::onPermissionResult)
    }



    /**
     * 注册键盘监听器
     */
     fun registerKeyboardListener() {
        // The same listener instance is removed in onDestroy, so it has to remain this single
        // field value.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Enables JavaScript and DOM and database storage for loaded pages, and exposes
        // WebViewJavaScriptInterface to them under the name AndroidNative.
        val settings = binding.webView.settings
        settings.javaScriptEnabled = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        // 设置显示隐藏缩放控制按钮
        settings.setDisplayZoomControls(false)
        settings.cacheMode = WebSettings.LOAD_DEFAULT//默认缓存模式
        settings.domStorageEnabled = true // 开启 DOM storage API 功能
        settings.databaseEnabled = true   //开启 database storage API 功能

        settings.useWideViewPort = true //使用宽视口
        settings.loadWithOverviewMode = true // 缩放至屏幕的大小
        //不支持多窗口，新窗口在当前页面中打开
        settings.setSupportMultipleWindows(false)
        //自动打开窗口
        settings.javaScriptCanOpenWindowsAutomatically = true

        // Appends to the default user agent instead of replacing it.
        settings.userAgentString += " MyApp/1.0"

        // JavaScript接口
        binding.webView.addJavascriptInterface(WebViewJavaScriptInterface(), "AndroidNative")

        //设置是否保存表单数据
        settings.saveFormData = true

        //不保存密码
        settings.savePassword = false

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // 页面加载完成后重新请求焦点
                view?.requestFocus()
            }
            override fun onReceivedError(
                view: WebView?, errorCode: Int, description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: String
            ): Boolean {
                if (request.contains("weixin://")) {
                    val intent2 = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(request)
                    )
                    intent2.addFlags(268435456)
                    try {
                        startActivity(intent2)
                    } catch (e: Exception) {
                        createToast("尚未安装微信，请安装微信后重试!")
                    }
                    finish()
                    return true
                }
                // All other URLs get the default handling, so the WebView loads them in place.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        // 设置焦点变化监听器
        binding.webView.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Only gaining focus is forwarded, and onEditorFocusChange then calls
                // requestFocusFromTouch on the WebView.
                onEditorFocusChange(v, hasFocus)
            }
        }
    }

    /**
     * 处理Activity结果
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results carrying request code 12, RESULT_OK and non-null data are handled, so a
        // cancelled pick sends nothing to the page's callback.
        super.onActivityResult(requestCode, resultCode, data)
        // 处理相册选择
        if (requestCode == 12 && resultCode == RESULT_OK && data != null) {
            val selectedImageUri = data.data
            if (selectedImageUri != null) {
                // The image is copied into a timestamped cache file so it can be uploaded as a
                // plain File. If openInputStream returns null, no bytes are copied but
                // handleUploadImage still runs with that path.
                try {
                    // 创建一个临时文件来保存选择的图片
                    val tempFile = File(cacheDir, "temp_upload_image_" + System.currentTimeMillis() + ".jpg")
                    // 打开输入流读取选择的图片
                    contentResolver.openInputStream(selectedImageUri)?.use { inputStream ->
                        // 打开输出流写入临时文件
                        FileOutputStream(tempFile).use { outputStream ->
                            inputStream.copyTo(outputStream)
                        }
                    }
                    handleUploadImage(tempFile)
                } catch (e: Exception) {
                    // Any exception while copying or starting the upload reports a fixed failure
                    // message to the stored callback, if one is set.
                    LogUtils.debug("图片处理失败: " + e.message)
                    if (jsCallback != null) {
                        binding.webView.evaluateJavascript(
                            jsCallback + "({\"success\":false,\"message\":\"图片处理失败\"})",
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Both observers detach themselves after a non-null value (in handleAvatarUploaded and
     * handleError), so each upload registers them again before calling uploadImage.
     */
    private fun handleUploadImage(imgFile: File) {
        // 上传文件
        viewModel.avatarInfo.observe(this) { avatarInfo ->
            handleAvatarUploaded(
                avatarInfo
            )
        } //头像上传
        viewModel.error.observe(this) { errorMessage -> handleError(errorMessage) } //错误
        viewModel.uploadImage(imgFile, "image")
    }

    /**
     * JSONObject.quote turns the path and id into valid JS string literals. For example, filePath
     * x.jpg and fileId 7 produce callback({"success":true,"imageUrl":"x.jpg","fileId":"7"}).
     */
    private fun handleAvatarUploaded(info: AvatarInfo?) {
        if (info != null) {
            if (jsCallback != null) {
                binding.webView.evaluateJavascript(
                    jsCallback + "({\"success\":true,\"imageUrl\":" +
                            JSONObject.quote(info.filePath.toString()) + ",\"fileId\":" +
                            JSONObject.quote(info.fileId.toString()) + "})",
                    null
                )
            }
            viewModel.avatarInfo.removeObservers(this)
        }
    }

    // JavaScript接口类
    inner class WebViewJavaScriptInterface() {

        /**
         * 处理JavaScript上传请求
         */
        private fun handleJsUpload(activity: WebViewActivity, callback: String?) {
            // Each call overwrites the stored callback, so when requests overlap only the latest
            // page function receives results.
            activity.jsCallback = callback!!
            activity.requestMediaPermissions() // 权限检测逻辑
        }

        // JavaScript调用的上传图片方法
        @JavascriptInterface
        fun uploadImage(callbackFunction: String) {
            // JavascriptInterface methods run on a WebView background thread, so the work is
            // posted to the UI thread before it touches the activity or its views.
            runOnUiThread {
                handleJsUpload(this@WebViewActivity, callbackFunction)
            }
        }
    }

    /**
     * 错误处理
     */
    private fun handleError(message: String?) {
        // Only a non-null message is forwarded, quoted as a JS string. The error observer then
        // detaches until the next upload adds it again.
        if (message != null) {
            if (jsCallback != null) {
                binding.webView.evaluateJavascript(
                    jsCallback + "({\"success\":false,\"message\":" + JSONObject.quote(message) + "})",
                    null
                )
            }
            viewModel.error.removeObservers(this)
        }
    }

    private fun onEditorFocusChange(@Suppress("UNUSED_PARAMETER") view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // 请求WebView获取焦点
            binding.webView.requestFocusFromTouch()
        }
    }
    /**
     * 权限请求结果处理
     */
    private fun onPermissionResult(grantedList: List<IPermission>, deniedList: List<IPermission>) {
        // Success is judged by the image permission alone, so denied video or camera permissions
        // still open the picker. Otherwise the permission settings screen is opened for all denied
        // permissions, and the page receives a failure result.
        if (deniedList.none { it.permissionName == PermissionLists.getReadMediaImagesPermission().permissionName }) {
            // 权限获取成功，继续打开图片选择器
            openImagePicker()
        } else {
            // 权限请求被拒绝，显示提示信息
            XXPermissions.startPermissionActivity(this, deniedList)
            if (jsCallback != null) {
                binding.webView.evaluateJavascript(
                    jsCallback + "({\"success\":false,\"message\":\"权限被拒绝\"})",
                    null
                )
            }
        }
    }

    /**
     * The layout listener is removed and the cache cleared while the views still exist, and
     * destroy is the last use of the WebView, after super.onDestroy.
     */
    override fun onDestroy() {
        // 移除键盘监听器
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        binding.webView.clearCache(true) // 清理缓存
        super.onDestroy()
        binding.webView.destroy()
    }


}
