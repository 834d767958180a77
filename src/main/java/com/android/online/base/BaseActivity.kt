/*
 * Provides an abstract activity base that inflates a subclass-supplied view binding, runs the
 * subclass's setup hooks in a fixed order, and registers itself with ActivityUtils for as long as
 * it exists. Clicks reach handleViewClick only after ClickUtils's fast-click filter. A single
 * nullable loadingDialog field is the shared state for the loading indicator: showLoading fills
 * it, dismissLoading and dismissLoadingDialog clear it, and observeViewModel drives both from a
 * BaseViewModel's loading value while sending its error messages to a toast. It also offers
 * intent-extra readers, navigation helpers and width-based screen adaptation.
 */
package com.android.online.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.android.online.dialog.LoadingDialog
import com.android.online.utils.ActivityUtils
import com.android.online.utils.ClickUtils
import com.android.online.utils.LogUtils
import com.android.online.utils.ToastUtils
import com.blankj.utilcode.util.BarUtils
import me.jessyan.autosize.internal.CustomAdapt

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(),
    View.OnClickListener, CustomAdapt {
    /**
     * Assigned in onCreate from createBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    /**
     * Non-null from the moment showLoading creates a dialog until dismissLoadingDialog clears it,
     * so it also guards against showing a second loading dialog.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Runtime name of the concrete subclass, logged when the activity is created.
     */
    protected val tag = this::class.java.simpleName


    /**
     * 获取真正的 Binding 实例
     */
    abstract fun createBinding(): T
    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()

    /**
     * The binding must exist and be the content view before initView runs, and initListener comes
     * after initData, so subclasses can rely on views and data being ready when wiring listeners;
     * the status bar is styled only after all three hooks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display on while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        LogUtils.info(tag)
        // Paired with removeActivity in onDestroy, so ActivityUtils holds this activity only
        // between creation and destruction.
        ActivityUtils.addActivity(this)
        binding = createBinding()
        setContentView(binding.root)
        initView()
        initData()
        initListener()
        initStatusBar()
    }

    private fun initStatusBar() {
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this,true)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityUtils.removeActivity(this)
    }

    /**
     * 子类如果有特殊需要，可以覆盖此方法
     */
    protected open fun handleViewClick(v: View) {

    }

    /**
     * A null view is ignored, and clicks that ClickUtils reports as too fast are dropped before
     * handleViewClick sees them.
     */
    override fun onClick(v: View?) {
        v?.let {
            if (!ClickUtils.isFastClick()) {
                handleViewClick(it)
            }
        }
    }

    /**
     * Returns 0 when the key is absent, so a stored 0 and a missing extra look the same.
     */
    fun getIntExtra(key: String?): Int =
        intent.getIntExtra(key, 0)

    fun getStringExtra(key: String?): String? =
        intent.getStringExtra(key)

    /**
     * 一行跳转（带可选参数）
     */
    @JvmOverloads
    fun navigateTo(target: Class<*>, bundle: Bundle? = null) {
        // A target with no matching activity is logged through logActivityNotFound instead of
        // crashing; a null bundle starts the activity with no extras.
        try {
            Intent(this, target).apply { bundle?.let { putExtras(it) } }
                .let { startActivity(it) }
        } catch (e: ActivityNotFoundException) {
            logActivityNotFound(e)
        }
    }

    /**
     * 携带单个键值对跳转，不支持的类型不会放入 Bundle
     */
    fun navigateWithExtra(target: Class<*>, key: String?, value: Any?) {
        // Only the first matching type is stored; a null value or any other type, such as a List,
        // leaves the bundle empty and navigation still happens. For example, 3 goes through putInt
        // and 3L through putLong.
        val bundle = Bundle().apply {
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Double -> putDouble(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                is Parcelable -> putParcelable(key, value)
            }
        }
        navigateTo(target, bundle)
    }

    /**
     * 给 view 设置与状态栏等高的顶部内边距
     */
    fun setStatusBarPadding(view: View?) {
        val res = resources
        // If the platform dimension is missing the identifier is 0 and the top padding becomes 0.
        // The existing top padding is replaced, not added to, while left, right and bottom are
        // kept; a null view does nothing.
        val identifier = res.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (identifier > 0) res.getDimensionPixelSize(identifier) else 0
        view?.setPadding(view.paddingLeft, statusBarHeight, view.paddingRight, view.paddingBottom)
    }

    fun logActivityNotFound(e: Exception) {
        com.android.online.utils.LogUtils.error("Activity not found" + e)
    }


    /**
     * Together with the next override, screens scale by width against a design 375 dp wide, so a
     * layout 375 units wide fills the screen width on any device.
     */
    override fun isBaseOnWidth(): Boolean = true

    override fun getSizeInDp(): Float = 375f

    /**
     * 观察 ViewModel 的状态
     */
    protected fun observeViewModel(viewModel: BaseViewModel) {
        // Both observers are bound to this activity's lifecycle; a true loading value shows the
        // dialog, false dismisses it, and error messages become long toasts.
        viewModel.loading.observe(this) { isLoading ->
            dispatchLoading(this, isLoading)
        }
        viewModel.error.observe(this) { message ->
            dispatchError(this, message)
        }
    }

    protected open fun showToast(msg: String?) {
        // Null or empty messages are dropped.
        msg?.takeIf { it.isNotEmpty() }?.let {
            ToastUtils.showLong(it)
        }
    }


    open fun dismissLoading() {
        // Does nothing when no dialog is held; the current dialog is captured so the posted check
        // can tell whether it is still the referenced one when the message runs.
        loadingDialog?.let { dialog ->
            // 确保在主线程; a dialog shown since for a later load is left to that load
            Handler(Looper.getMainLooper()).post {
                if (loadingDialog === dialog) dismissLoadingDialog(this)
            }

        }
    }

    open fun showLoading() {
        // 已经显示过（或已提交、尚未加入），直接返回
        if (loadingDialog != null) return

        // Showing a fragment on a finishing or destroyed activity is skipped.
        if (isFinishing || isDestroyed) return

        // 重新创建新的 dialog
        try {
            // Not cancelable, so back presses and outside touches cannot close it; only the
            // dismiss path removes it.
            loadingDialog = LoadingDialog().apply {
                isCancelable = false
            }
            loadingDialog?.run {
                val manager = supportFragmentManager
                show(manager, tag)
            }

        } catch (e: Exception) {
            // 容错处理，避免崩溃
            e.printStackTrace()
        }


    }

    /**
     * 用于显示一个自定义 Toast 并返回对象，允许外层进一步控制（取消/替换）
     */
    fun createToast(msg: String?): Toast? {
        return ToastUtils.showShort(msg)
    }

    fun createLongToast(msg: String?): Toast? {
        return ToastUtils.showLong(msg)
    }

    companion object {

        /**
         * Maps the loading flag to showLoading for true and dismissLoading for false.
         */
        fun dispatchLoading(activity: BaseActivity<*>, loading: Boolean) {
            if (loading) {
                activity.showLoading()
            } else {
                activity.dismissLoading()
            }
        }

        fun dispatchError(activity: BaseActivity<*>, message: String?) {
            activity.showToast(message)
        }

        fun dismissLoadingDialog(activity: BaseActivity<*>) {
            // dismiss is called only if the dialog is added; the reference is cleared either way.
            activity.loadingDialog?.run {
                if (isAdded) dismiss()
                activity.loadingDialog = null // 确保清空引用, so the next showLoading builds a fresh instance
            }
        }
    }

}
