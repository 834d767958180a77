/*
 * Provides an abstract dialog fragment base that inflates a subclass-supplied view binding, sizes
 * and positions its window from three overridable values, and runs the subclass's setup hooks once
 * the view exists. The lifecycle path is onAttach storing the host context, onCreateDialog
 * building a dialog with base_dialog_style, onCreateView creating the binding, onViewCreated
 * applying window parameters and then initView, initData and initListener, and onStart applying
 * the width and height again. Clicks pass a fast-click filter before handleViewClick. A nested
 * loading dialog, shown through the child fragment manager, is tracked in loadingDialog and driven
 * by a BaseViewModel through observeViewModel.
 */
package com.android.online.base

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.android.online.R
import com.android.online.dialog.LoadingDialog
import com.android.online.utils.ClickUtils
import com.android.online.utils.LogUtils
import com.android.online.utils.ToastUtils

abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and never cleared. binding throws a NullPointerException if it is read
     * before the view is created.
     */
    private var _binding: T? = null
    val binding: T
        get() = _binding!!

    /**
     * Set in onAttach; reading it before attachment throws UninitializedPropertyAccessException.
     */
    lateinit var hostContext: Context
    /**
     * Non-null from the time showLoading creates a dialog until dismissLoadingDialog clears it; it
     * is the guard that keeps a second loading dialog from being shown. It is public, so outside
     * code can also change it.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * 子类可覆写弹窗的宽、高和位置
     */
    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * The defaults give a full-width, content-height dialog pinned to the bottom;
     * applyWindowParams and onStart both read these values.
     */
    open fun getDialogGravity(): Int = Gravity.BOTTOM

    /**
     * 创建 binding 供 binding 属性使用
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before being read back, so binding.root is valid here and in every
        // later callback.
        _binding = createBinding(inflater, container)
        return binding.root
    }

    /**
     * 真正创建 binding 的地方，子类实现
     */
    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): T

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostContext = context
    }

    override fun onStart() {
        super.onStart()
        // Reapplies the subclass size each time the fragment starts; dialog is null when the
        // fragment is not showing as a dialog, and then nothing happens.
        dialog?.window?.setLayout(getDialogWidth(), getDialogHeight())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Window parameters are applied before the hooks, and initView, initData and initListener
        // run in that order, so listeners are set up after views and data.
        applyWindowParams()
        initView()
        initData()
        initListener()
    }

    /**
     * Every subclass dialog uses base_dialog_style unless it overrides this.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.base_dialog_style)

    /**
     * 初始化视图、数据和监听
     */
    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()

    /**
     * 子类有特殊处理可以覆写
     */
    protected open fun handleViewClick(v: View) {
    }

    override fun show(manager: FragmentManager, tag: String?) {
        LogUtils.info("BaseDialogFragment "+tag)
        // Once the manager has saved its state, committing the show transaction would throw
        // IllegalStateException, so the request is dropped silently instead.
        if (manager.isStateSaved) {

            return
        }
        super.show(manager, tag)
    }


    /**
     * Each falls back when arguments are null or the key is missing: false, 0 and null
     * respectively.
     */
    fun getBooleanArg(key: String?): Boolean = arguments?.getBoolean(key) ?: false
    fun getIntArg(key: String?): Int = arguments?.getInt(key) ?: 0
    fun getStringArg(key: String?): String? = arguments?.getString(key)


    /**
     * A null view is ignored and clicks that ClickUtils treats as too fast are dropped before
     * handleViewClick.
     */
    override fun onClick(v: View?) {
        v?.let {
            if (!ClickUtils.isFastClick()) {
                handleViewClick(it)
            }
        }
    }

    /**
     * 观察 ViewModel 的状态
     */
    protected fun observeViewModel(viewModel: BaseViewModel) {
        // Observed with this fragment as lifecycle owner; true shows and false dismisses the
        // loading dialog, and error messages become short toasts.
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
            ToastUtils.showShort(it)
        }
    }




    open fun showLoading() {
        // 已经显示过（或已提交、尚未加入），直接返回
        if (loadingDialog != null) return

        // Skipped when the hosting activity is finishing or destroyed; isActivityAlive treats a
        // non-activity context as alive.
        if (!isActivityAlive()) return

        // 重新创建新的 dialog
        try {
            loadingDialog = LoadingDialog().apply { isCancelable = false }
            loadingDialog?.run {
                // Shown in this fragment's child fragment manager, so the loading dialog belongs
                // to this dialog fragment rather than to the activity.
                val manager = this@BaseDialogFragment.childFragmentManager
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

    open fun dismissLoading() {
        // Does nothing when no dialog is held; the captured instance lets the posted check skip a
        // dialog that has been replaced in the meantime.
        loadingDialog?.let { dialog ->
            // 确保在主线程
            Handler(Looper.getMainLooper()).post {
                // Runs on the main looper; a dialog shown since for a later load is left to that load.
                if (loadingDialog === dialog) dismissLoadingDialog(this)
            }
        }
    }

    companion object {
        /**
         * Routes the loading flag to showLoading for true and dismissLoading for false.
         */
        fun dispatchLoading(fragment: BaseDialogFragment<*>, isLoading: Boolean) {
            if (isLoading) {
                fragment.showLoading()
            } else {
                fragment.dismissLoading()
            }
        }

        fun dispatchError(fragment: BaseDialogFragment<*>, message: String?) {
            fragment.showToast(message)
        }

        fun dismissLoadingDialog(fragment: BaseDialogFragment<*>) {
            // dismiss is called only if the dialog is added; the reference is cleared either way,
            // including when show never added it.
            fragment.loadingDialog?.run {
                if (isAdded) dismiss()
                fragment.loadingDialog = null // 确保清空引用, so a later showLoading creates a new dialog
            }
        }

    }

    /**
     * 设置弹窗背景、位置和尺寸
     */
    protected fun applyWindowParams() {
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            // Edits the window's current LayoutParams in place; they take effect only once they
            // are set back on the window, which the reassignment below does.
            attributes.apply {
                gravity = getDialogGravity()
                width = getDialogWidth()
                height = getDialogHeight()
            }
            attributes = attributes // 必须重新赋值
            // Clears the decor view's padding so the content can reach the window edges at full
            // width.
            decorView.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Activity 是否还活着
     */
    protected fun isActivityAlive(): Boolean {
        // A finishing or destroyed activity gives false, while a non-activity or null context
        // gives true.
        return when (val activity = context) {
            is Activity -> !activity.isDestroyed && !activity.isFinishing
            else -> true // Fragment 或无上下文时默认安全
        }
    }

    @JvmOverloads
    fun navigateTo(target: Class<*>, bundle: Bundle? = null) {
        try {
            // Returns without navigating when the fragment has no context; a missing target
            // activity is logged instead of thrown.
            val context = context ?: return
            Intent(context, target).apply { bundle?.let { putExtras(it) } }
                .let { startActivity(it) }
        } catch (e: ActivityNotFoundException) {
            LogUtils.error("Activity not found" + e)
        }
    }

    fun navigateWithExtra(target: Class<*>, key: String?, value: Any?) {
        // Stores the value under the first type it matches; null or any other type leaves the
        // bundle empty and still navigates. For example, true goes through putBoolean and 1.5f
        // through putFloat.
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


}
