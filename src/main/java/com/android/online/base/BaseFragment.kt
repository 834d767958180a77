/*
 * Base for fragments that use ViewBinding. It inflates the binding in onCreateView, then runs
 * initData and initView once the view exists. lazyLoad runs at most once until onDestroyView
 * resets the flags. It is reached either through tryLazyLoad, which needs a created view and a
 * visibility hint, or through onResume for pages that are shown. A BaseViewModel's loading and
 * error LiveData drive a single non-cancelable loading dialog and toasts. The class also drops
 * fast repeated clicks and starts activities with optional extras.
 */
package com.android.online.base

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.android.online.dialog.LoadingDialog
import com.android.online.utils.ClickUtils
import com.android.online.utils.LogUtils
import com.android.online.utils.ToastUtils

abstract class BaseFragment<T : ViewBinding> : Fragment(), View.OnClickListener {
    /**
     * Read from the runtime class, so each subclass gets its own name rather than BaseFragment.
     */
    protected val classTag: String = javaClass.simpleName

    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    private var _binding: T? = null
    /**
     * Non-null from showLoadingDialog until dismissLoadingDialog clears it, and used as the guard
     * against opening a second dialog.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Set in onAttach and not cleared anywhere in this class.
     */
    var attachedContext: Context? = null
    /**
     * These three flags gate lazy loading, and all of them are reset together in onDestroyView.
     */
    private var viewCreated = false
    private var userVisible = false
    private var dataLoaded = false

    protected fun canLazyLoad(): Boolean {
        return true
    }

    protected fun tryLazyLoad() {
        // All four checks must pass. If the visibility hint arrives before the view exists,
        // userVisible is true but viewCreated is false, so loading waits until onViewCreated calls
        // this again.
        if (viewCreated && userVisible && !dataLoaded && canLazyLoad()) {
            lazyLoad()
            // Marked loaded so that later hint changes or resumes do not repeat the load.
            dataLoaded = true
        }
    }

    abstract fun initData()

    abstract fun initView()

    open fun lazyLoad() {}

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * Throws NullPointerException when read outside the view lifetime, for example from a callback
     * that runs after onDestroyView.
     */
    protected val binding: T
        get() = _binding!!

    @Suppress("unused")
    protected fun getIntArgument(key: String?) = arguments?.getInt(key, 0) ?: 0

    @Suppress("unused")
    protected fun getStringArgument(key: String?) = arguments?.getString(key)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Assigned before binding.root is read, because the getter needs it non-null.
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs before initView. The flag is set before tryLazyLoad so that call sees
        // viewCreated as true.
        initData()
        initView()
        viewCreated = true
        tryLazyLoad()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null  // 释放ViewBinding引用
        // Clearing these lets a recreated view run lazyLoad again.
        viewCreated = false
        userVisible = false
        dataLoaded = false
    }

    open fun onViewClick(v: View) {}

    open fun showLoadingDialog() {
        // If the dialog is already showing (or shown and not yet added), return so a second one is not stacked on top.
        if (loadingDialog != null) {
            return
        }
        // Skips showing the dialog while the host activity is finishing or destroyed.
        if (!isActivityAlive()) {
            return
        }
        try {
            loadingDialog = LoadingDialog()
            loadingDialog?.isCancelable = false
            loadingDialog?.show(parentFragmentManager, loadingDialog!!.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun dismissLoading() {
        // Captured so the posted check can compare identity with whatever loadingDialog holds at
        // that time.
        val dialog = loadingDialog
        if (dialog != null) {
            // Posted to the main looper so this can be called from any thread; by then a shown
            // dialog has been added. A dialog shown since for a later load is left to that load.
            Handler(Looper.getMainLooper()).post { if (loadingDialog === dialog) dismissLoadingDialog(this@BaseFragment) }
        }
    }

    protected fun openActivity(target: Class<*>) {
        openActivityWithBundle(target, null)
    }

    protected fun openActivityWithBundle(target: Class<*>, bundle: Bundle?) {
        try {
            // requireContext throws IllegalStateException when the fragment is detached, and only
            // ActivityNotFoundException is caught here.
            val intent = Intent(requireContext(), target)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logActivityNotFound(e)
        }
    }

    protected fun openActivityWithValue(target: Class<*>, key: String?, value: Any?) {
        val bundle = Bundle()
        // Null or other types add nothing, so the activity still starts, with an empty bundle.
        when (value) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Double -> bundle.putDouble(key, value)
            is Long -> bundle.putLong(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Float -> bundle.putFloat(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            // 其他类型可以按需扩展
        }
        openActivityWithBundle(target, bundle)
    }

    private fun logActivityNotFound(e: Exception) {
        LogUtils.error("Activity not found$e")
    }

    fun applyStatusBarPadding(view: View?) {
        val resources = resources
        // Looks up the system dimension by name. If it is missing, the id is 0, the height stays 0
        // and any existing top padding is replaced by 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight = 0
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }

        view?.setPadding(
            view.paddingLeft,
            statusBarHeight,
            view.paddingRight,
            view.paddingBottom
        )
    }

    fun observeViewModel(viewModel: BaseViewModel) {
        // Uses the view lifecycle when a view exists, so the observers stop at onDestroyView.
        // Otherwise it falls back to the fragment's own lifecycle.
        val owner = viewLifecycleOwnerLiveData.value ?: this
        viewModel.loading.observe(
            owner
        ) { loading: Boolean -> handleLoading(this, loading) }
        viewModel.error.observe(
            owner
        ) { error: String? -> handleError(this, error) }
    }

    fun showToast(msg: String?) {
        // Null or empty messages are dropped, so an error LiveData emitting null shows nothing.
        if (msg != null && msg.isNotEmpty()) {
            ToastUtils.showShort(msg)
        }
    }

    fun makeToast(msg: String?): Toast {
        return ToastUtils.showLong(msg)
    }

    private fun isActivityAlive(): Boolean {
        // A null context, which happens when detached, or a non-Activity context counts as alive.
        return when (val act = context) {
            is Activity -> !act.isDestroyed && !act.isFinishing
            else -> true
        }
    }

    override fun onClick(v: View?) {
        // Clicks that ClickUtils.isFastClick reports are dropped, and so are null views.
        if (v != null && !ClickUtils.isFastClick()) {
            onViewClick(v)
        }
    }

    companion object {
        fun dismissLoadingDialog(fragment: BaseFragment<*>) {
            // Dismisses only a dialog that has been added. The reference is cleared either way, so
            // the next showLoadingDialog can create a new one.
            if (fragment.loadingDialog != null && fragment.loadingDialog!!.isAdded) {
                fragment.loadingDialog!!.dismiss()
            }
            fragment.loadingDialog = null
        }

        private fun handleLoading(fragment: BaseFragment<*>, isLoading: Boolean) {
            if (isLoading) {
                fragment.showLoadingDialog()
            } else {
                fragment.dismissLoading()
            }
        }

        private fun handleError(fragment: BaseFragment<*>, error: String?) {
            fragment.showToast(error)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Stores the hint and then retries the load, which still needs the view to have been
        // created.
        userVisible = isVisibleToUser
        tryLazyLoad()
    }

    override fun onResume() {
        super.onResume()
        // Covers pages that never get setUserVisibleHint; this path checks that the page is shown
        // (not hidden, and the current page of a pager) instead of isVisible, which is still false
        // at the activity's first resume, before its window is attached, so the first tab never loaded.
        if (canLazyLoad() && !isHidden && userVisibleHint && !dataLoaded) {
            lazyLoad()
            // Shares the flag with tryLazyLoad, so whichever path loads first stops the other one.
            dataLoaded = true
        }
    }
}
