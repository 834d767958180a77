/*
 * Shows a paged, searchable list of scripts, with a banner header above the list and a banner
 * footer below it. Adding, editing and deleting scripts go through dialogs and a per-row popup.
 * lazyLoad resets paging and requests banners. The banner observer fills both banners and then
 * requests the first script page. The script observer then replaces or appends rows and advances
 * pageIndex while records remain. The view model, banner views and observers are all created in
 * initData, so loading depends on initData having run, and the EventBus registration made there is
 * undone in onDestroy.
 */
package com.android.online.ui.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.online.App
import com.android.online.R
import com.android.online.adapter.HomeAdapter
import com.android.online.adapter.HomeBannerAdapter
import com.android.online.base.BaseFragment
import com.android.online.bean.BannerResponse
import com.android.online.bean.ScriptRecord
import com.android.online.databinding.FragmentHomeBinding
import com.android.online.dialog.CheckInDialog
import com.android.online.dialog.NewScriptDialog
import com.android.online.dialog.QuantityOnlineDialog
import com.android.online.dialog.TipsDialog
import com.android.online.event.MessageEvent
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.LiveHelperViewModel
import com.android.online.ui.mine.MemberCenterActivity
import com.android.online.utils.ClickUtils
import com.android.online.utils.ScrollViewUtils
import com.blankj.utilcode.util.GsonUtils
import com.example.zhouwei.library.CustomPopWindow
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    /**
     * Reassigned every time showItemPopup runs, so these refer to the buttons of the most recently
     * shown popup.
     */
    var editButton: AppCompatTextView? = null
    private var deleteButton: AppCompatTextView? = null
    private var popupWindow: CustomPopWindow? = null
    /**
     * Set only by the row's more-button handler in initView, and read by the edit and delete paths
     * to build their dialog text and request IDs.
     */
    private var selectedScript: ScriptRecord? = null
    private var topBanner: Banner<BannerResponse, HomeBannerAdapter>? = null
    private var bottomBanner: Banner<BannerResponse, HomeBannerAdapter>? = null

    /**
     * Refreshed from every script response; decides whether the add button opens the create dialog
     * or the upgrade prompt.
     */
    private var canAddCategory = false
    private lateinit var viewModel: LiveHelperViewModel
    private val scriptAdapter = HomeAdapter()
    /**
     * pageIndex is 1-based and always names the next page to request, because the script observer
     * increments it after each page that leaves records unfetched.
     */
    private var pageSize = 10
    private var pageIndex = 1

    private var searchKeyword = ""

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    /**
     * The fragment is registered as the click listener for the toolbar icons in initView and for
     * the popup buttons in showItemPopup, so all those clicks arrive here keyed by view id.
     */
    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.iv_check_in_points -> {
                CheckInDialog().apply {
                    arguments = Bundle().apply { putString("source", "mine") }
                }.show(childFragmentManager, "checkInDialog")
            }
            R.id.iv_add -> {
                if (canAddCategory) {
                    NewScriptDialog().apply {
                        setOnConfirmCancelListener(object : OnConfirmCancelListener {
                            override fun onConfirm(data: Any?) {
                                // The dialog is expected to return a map holding String values
                                // under scriptName and scriptContent; any other shape makes these
                                // casts throw.
                                val result = data as Map<*, *>
                                addScript(
                                    result["scriptName"] as String,
                                    result["scriptContent"] as String
                                )
                            }

                            override fun onCancel() {}
                        })
                    }.show(childFragmentManager, "newScriptDialog")
                } else {
                    // When adding is not allowed, confirming this prompt sends the user to
                    // MemberCenterActivity instead.
                    QuantityOnlineDialog().apply {
                        setConfirmCancelListener(object : OnConfirmCancelListener {
                            override fun onConfirm(data: Any?) {
                                openActivity(MemberCenterActivity::class.java)
                            }

                            override fun onCancel() {}
                        })
                    }.show(childFragmentManager, "quantityOnlineDialog")
                }
            }

            R.id.iv_search -> {
                openSearch()
            }

            // Resetting to page 1 makes the script observer replace the list rather than append to
            // it.
            R.id.iv_search_icon -> {
                searchKeyword = binding.etSearch.text.toString().trim()
                pageIndex = 1
                loadScriptList()
            }

            R.id.iv_back_to_top -> {
                binding.recyclerView.smoothScrollToPosition(0)
            }

            R.id.txt_edit -> {
                // Prefills the dialog from the selected row, passing its scriptDesc under the
                // scriptContent key that the dialog also returns.
                NewScriptDialog().apply {
                    arguments = Bundle().apply {
                        putString("scriptName", selectedScript?.scriptName)
                        putString("scriptContent", selectedScript?.scriptDesc)
                    }
                    setOnConfirmCancelListener(object : OnConfirmCancelListener {
                        override fun onConfirm(data: Any?) {
                            val result = data as Map<*, *>
                            editScript(
                                result["scriptName"] as String,
                                result["scriptContent"] as String
                            )
                        }

                        override fun onCancel() {}
                    })
                }.show(childFragmentManager, "newScriptDialog")
                // The popup is dismissed after the dialog is shown, so the edit runs against
                // selectedScript as it was when the row menu was opened.
                popupWindow?.dissmiss()
            }

            R.id.txt_delete -> {
                TipsDialog().apply {
                    arguments = Bundle().apply {
                        // Confirmation text is built from the selected row's name; the delete
                        // request is sent only from the dialog's confirm callback.
                        putString("content", "您确定要删除${selectedScript?.scriptName}吗？")
                    }
                    setConfirmCancelListener(object : OnConfirmCancelListener {
                        override fun onConfirm(data: Any?) {
                            deleteSelectedScript()
                        }

                        override fun onCancel() {}
                    })
                }.show(childFragmentManager, "tipsDialog")
                popupWindow?.dissmiss()
            }
        }
    }

    /**
     * Swaps the search icon for the input row and asks the input method to show the keyboard on
     * the focused field.
     */
    fun openSearch() {
        binding.llSearchInput.visibility = View.VISIBLE
        binding.ivSearch.visibility = View.GONE
        binding.etSearch.requestFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.etSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    fun closeSearch() {
        binding.llSearchInput.visibility = View.GONE
        binding.ivSearch.visibility = View.VISIBLE
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
        // The field is cleared before reloading, because loadScriptList reads its query from this
        // field and would otherwise keep filtering.
        binding.etSearch.setText("")
        pageIndex = 1
        loadScriptList()
    }

    override fun initView() {
        binding.apply {
            ivAdd.setOnClickListener(this@HomeFragment)
            ivSearch.setOnClickListener(this@HomeFragment)
            ivSearchIcon.setOnClickListener(this@HomeFragment)
            ivBackToTop.setOnClickListener(this@HomeFragment)
            ivCheckInPoints.setOnClickListener(this@HomeFragment)
        }
        // Registering iv_more as a child click id routes taps on it to the child listener below
        // instead of the row click listener.
        scriptAdapter.addChildClickViewIds(R.id.iv_more)
        scriptAdapter.setOnItemClickListener { adapter, _, position ->
            if (ClickUtils.isFastClick()) return@setOnItemClickListener
            val script = adapter.getItem(position) as ScriptRecord
            // A row tap opens ScriptActivity with the whole record serialized to JSON under the
            // key scriptData.
            openActivityWithValue(
                ScriptActivity::class.java, "scriptData", GsonUtils.toJson(script)
            )
        }
        scriptAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) return@setOnItemChildClickListener
            if (view.id == R.id.iv_more) {
                val script = adapter.getItem(position) as ScriptRecord
                selectedScript = script
                showItemPopup(view)
            }
        }
        // The keyboard's search action runs the same page-1 reload as the search icon; returning
        // true consumes the action, and other actions return false and fall through.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKeyword = binding.etSearch.text.toString().trim()
                pageIndex = 1
                loadScriptList()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.ivCloseSearch.setOnClickListener { closeSearch() }
    }

    override fun initData() {
        ScrollViewUtils.disableOverScroll(binding.recyclerView)
        EventBus.getDefault().register(this)
        applyStatusBarPadding(binding.llTop)
        
        // The header and footer are inflated without a parent and handed to the adapter, and each
        // holds its own banner view with the id banner.
        val headerView = View.inflate(requireContext(), R.layout.item_home_head, null)
        val footerView = View.inflate(requireContext(), R.layout.item_home_footer, null)
        scriptAdapter.addHeaderView(headerView)
        topBanner = headerView.findViewById(R.id.banner)
        bottomBanner = footerView.findViewById(R.id.banner)
        scriptAdapter.addFooterView(footerView)
        
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = scriptAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    updateBackToTopButton()
                }
            })
        }
        
        viewModel = ViewModelProvider(this)[LiveHelperViewModel::class.java]
        // Failures end both the refresh and the load-more indicators, so the layout does not stay
        // in a loading state after an error.
        viewModel.error.observe(this) { message ->
            showToast(message)
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
        }
        viewModel.bannerResponse.observe(this) { banners ->
            val topList = banners.filter { it.position == "live_helper" }
            val bottomList = banners.filter { it.position == "live_helper_bottom" }
            // App.userId is taken from the imageUrl of the first live_invite entry, or set to
            // empty text when there is none.
            App.userId = banners.firstOrNull { it.position == "live_invite" }?.imageUrl ?: ""

            // The non-null assertion relies on initData having assigned topBanner before any
            // banner response arrives.
            topBanner!!.run {
                setAdapter(HomeBannerAdapter(topList))
                setIndicator(CircleIndicator(requireContext()))
                setOnBannerListener { _, _ -> }
            }
            bottomBanner!!.run {
                setAdapter(HomeBannerAdapter(bottomList))
                setIndicator(CircleIndicator(requireContext()))
                setOnBannerListener { _, _ -> }
            }

            // Header and footer are only shown when they have banners
            if (topList.isNotEmpty()) headerView.visibility = View.VISIBLE else headerView.visibility = View.GONE
            if (bottomList.isNotEmpty()) footerView.visibility = View.VISIBLE else footerView.visibility = View.GONE
            // Script loading is chained after the banner response, so each refresh loads the
            // banners first and only then the first script page.
            loadScriptList()
        }
        // Any emission here or from deleteString triggers a full reload through lazyLoad, from
        // banners down to the first script page.
        viewModel.currentString.observe(this) {
            lazyLoad()
        }
        viewModel.deleteString.observe(this) {
            lazyLoad()
        }
        viewModel.scriptResponse.observe(this) { response ->
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
            // These non-null assertions throw if the response lacks a list, records cast,
            // canAddCategory or bulletScreenAddress.
            val data = response.list!!
            val scripts = data.records as MutableList<ScriptRecord>
            canAddCategory = response.canAddCategory!!
            App.avatar = response.bulletScreenAddress!!
            // Page 1 replaces the adapter's data; later pages append to it.
            if (pageIndex == 1) {
                scriptAdapter.setNewInstance(scripts)
            } else {
                scriptAdapter.addData(scripts)
            }
            // Stop loading more once every record has been fetched
            val total = data.total!!
            // Example with total 25 and pageSize 10: page 1 gives 10 rows, 25 > 10, so pageIndex
            // becomes 2; page 2 gives 20 rows, so pageIndex becomes 3; page 3 gives 25 rows, 25 is
            // not greater than 25, so load-more is switched off and pageIndex stays 3.
            if (total > scriptAdapter.data.size) {
                pageIndex++
                binding.smartRefreshLayout.setEnableLoadMore(true)
                binding.smartRefreshLayout.setNoMoreData(false)
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(false)
                binding.smartRefreshLayout.setNoMoreData(true)
            }
            updateBackToTopButton()
        }
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // onRefresh restarts from page 1 through lazyLoad. onLoadMore asks for pageIndex, which the last
            // response has already advanced.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                lazyLoad()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadScriptList()
            }
        })
        binding.llSearchInput.visibility = View.GONE
    }

    override fun lazyLoad() {
        super.lazyLoad()

        // Load-more is turned back on here because the script observer turns it off once every
        // record has been loaded.
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setNoMoreData(false)
        pageIndex = 1
        loadBanners()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so the paging reset and the reload touch views safely from any
     * posting thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventMessage(messageEvent: MessageEvent) {
        // These event types reload the script list from the first page
        when (messageEvent.eventType) {
            // On event types 10, 17 and 18 only the script list is reloaded from page 1; the
            // banners are left as they are.
            10, 17, 18 -> {
                pageIndex = 1
                loadScriptList()
            }
        }
    }

    /**
     * A new popup is built on every tap, anchored below the tapped more-button with no offset.
     */
    private fun showItemPopup(anchorView: View) {
        val popupView = View.inflate(requireContext(), R.layout.item_home_pop_view, null)
        editButton = popupView.findViewById(R.id.txt_edit)
        deleteButton = popupView.findViewById(R.id.txt_delete)
        
        popupWindow = CustomPopWindow.PopupWindowBuilder(requireContext())
            .setView(popupView)
            .create()
            .showAsDropDown(anchorView, 0, 0)
        
        editButton?.setOnClickListener(this)
        deleteButton?.setOnClickListener(this)
    }

    fun loadBanners() {
        viewModel.getBannerList()
    }

    /**
     * Every request sends the current pageIndex, the fixed pageSize of 10, and the trimmed text of
     * the search field as the name filter.
     */
    fun loadScriptList() {
        val params = mutableMapOf<String, String>()
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        params["scriptName"] = binding.etSearch.text.toString().trim()
        viewModel.getScriptList(params)
    }

    fun addScript(name: String, content: String) {
        val params = mutableMapOf<String, String>()
        params["scriptName"] = name
        params["scriptDesc"] = content
        viewModel.addScript(params)
    }

    fun editScript(name: String, content: String) {
        val params = mutableMapOf<String, String>()
        params["scriptName"] = name
        params["scriptDesc"] = content
        // The ID comes from selectedScript; if it is null, toString yields the text null.
        params["scriptId"] = selectedScript?.scriptId.toString()
        viewModel.editScript(params)
    }

    private fun deleteSelectedScript() {
        val params = mutableMapOf<String, String>()
        params["scriptId"] = selectedScript?.scriptId.toString()
        viewModel.deleteScript(params)
    }

    /**
     * Position 0 is the header view the adapter adds in initData. The button is hidden only while
     * the header is fully visible. findFirstCompletelyVisibleItemPosition returns -1 when no item
     * is completely visible, and that case shows the button.
     */
    private fun updateBackToTopButton() {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (firstVisible == 0) binding.ivBackToTop.visibility = View.GONE
        else binding.ivBackToTop.visibility = View.VISIBLE
    }
}
