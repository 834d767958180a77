/*
 * Shows a two-column, paged grid of interaction categories and lets the user filter it, search it,
 * open a category or create new material. Tab taps, pull-to-refresh and certain bus events go
 * through lazyLoad, which resets paging and calls loadInteractionCategory to request a page from
 * InteractionViewModel. Results come back through LiveData observers registered in initData, which
 * replace or append adapter data and advance pageIndex. pageIndex and sourceType are shared by the
 * click handlers, the refresh listener and the observers. initData must run before any load,
 * because it assigns viewModel and registers the observers and the EventBus subscriber that
 * onDestroy unregisters.
 */
package com.android.online.ui.interaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.android.online.R
import com.android.online.adapter.InteractionAdapter
import com.android.online.base.BaseFragment
import com.android.online.bean.InteractionCategoryRecord
import com.android.online.databinding.FragmentInteractionBinding
import com.android.online.dialog.EditDialog
import com.android.online.dialog.NewMaterialDialog
import com.android.online.event.MessageEvent
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.InteractionViewModel
import com.android.online.utils.ClickUtils
import com.android.online.utils.ScrollViewUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InteractionFragment : BaseFragment<FragmentInteractionBinding>() {
    /**
     * Assigned in initData; calling loadInteractionCategory before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: InteractionViewModel
    private val interactionAdapter = InteractionAdapter()
    private var pageSize = 10
    /**
     * 1-based page to request next; lazyLoad resets it to 1, and the response observer increments
     * it only while more records remain.
     */
    private var pageIndex = 1
    /**
     * Filter picked by the tabs: 0 for txt_all, 1 for txt_my_create, 2 for txt_from_platform.
     */
    private var sourceType = 0

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData, so the bus stops delivering events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    private fun loadInteractionCategory() {
        val params = mutableMapOf<String, String>()
        // Filter 0 is sent as an empty string rather than "0"; with sourceType 2 and pageIndex 3
        // the map holds sourceType "2", pageIndex "3" and pageSize "10".
        if (sourceType == 0) params["sourceType"] = "" else params["sourceType"] = sourceType.toString()
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        viewModel.getInteractionCategory(params)
    }

    private fun addInteractionCategory(name: String) {
        val params = mutableMapOf<String, String>()
        params["categoryName"] = name
        // Only the name is sent; this method does not change the local list.
        viewModel.addInteractionCategory(params)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentInteractionBinding =
        FragmentInteractionBinding.inflate(inflater, container, false)

    override fun onViewClick(view: View) {
        when (view.id) {
            // The picker dialog reports a string key, and each key selects a follow-up; a key that
            // matches none of the branches does nothing.
            R.id.iv_add -> {
                val newMaterialDialog = NewMaterialDialog()
                newMaterialDialog.setOnConfirmCancelListener(object : OnConfirmCancelListener {
                    override fun onConfirm(data: Any?) {
                        if (data == "addFolder") {
                            val editDialog = EditDialog()
                            val bundle = Bundle()
                            bundle.putString("title", "新建分类")
                            bundle.putString("etContentHint", "请输入分类名称")
                            editDialog.arguments = bundle
                            editDialog.setListener(object : OnConfirmCancelListener {
                                override fun onConfirm(data: Any?) {
                                    // A null result is ignored; a non-null one is cast to String
                                    // and sent as the new category name.
                                    data?.let {
                                        val name = data as String
                                        addInteractionCategory(name)
                                    }
                                }

                                override fun onCancel() {
                                }

                            })
                            editDialog.show(childFragmentManager, "editDialog")
                        } else if (data == "music") {
                            val bundle = Bundle()
                            // Music and video share one screen and differ only in materialType,
                            // "3" here and "2" in the video branch.
                            bundle.putString("materialType", "3")
                            openActivityWithBundle(
                                AddMaterialsGeneralActivity::class.java,
                                bundle
                            )
                        } else if (data == "video") {
                            val bundle = Bundle()
                            bundle.putString("materialType", "2")
                            openActivityWithBundle(
                                AddMaterialsGeneralActivity::class.java,
                                bundle
                            )
                        } else if (data == "copywriting") {
                            openActivity(AddCopywritingMaterialsActivity::class.java)
                        } else if (data == "platformResources") {
                            openActivity(PlatformResourcesActivity::class.java)
                        }
                    }

                    override fun onCancel() {
                    }

                })
                newMaterialDialog.show(childFragmentManager, "newMaterialDialog")
            }

            R.id.iv_search -> {
                // Passes the trimmed search text, which may be empty, to the search screen.
                openActivityWithValue(
                    SearchInteractionActivity::class.java,
                    "searchText",
                    binding.etSearch.text.toString().trim()
                )
            }

            R.id.txt_all -> {
                // All three tab branches follow one pattern: set sourceType, give the tapped tab a
                // dark fill with white text, return the other two to a light fill with grey text,
                // then reload from page 1.
                sourceType = 0
                binding.txtAll.shapeDrawableBuilder.setSolidColor(requireContext().getColor(R.color.rgb_343434)).intoBackground()
                binding.txtAll.setTextColor(requireContext().getColor(R.color.white))
                binding.txtMyCreate.shapeDrawableBuilder.setSolidColor(requireContext().getColor(R.color.rgb_F8F8F8)).intoBackground()
                binding.txtMyCreate.setTextColor(requireContext().getColor(R.color.rgb_666))
                binding.txtFromPlatform.shapeDrawableBuilder.setSolidColor(requireContext().getColor(R.color.rgb_F8F8F8)).intoBackground()
                binding.txtFromPlatform.setTextColor(requireContext().getColor(R.color.rgb_666))
                lazyLoad()
            }

            R.id.txt_my_create -> {
                sourceType = 1
                binding.txtMyCreate.shapeDrawableBuilder.setSolidColor(requireContext().getColor(R.color.rgb_343434)).intoBackground()
                binding.txtMyCreate.setTextColor(requireContext().getColor(R.color.white))
                binding.txtAll.shapeDrawableBuilder.setSolidColor(requireContext().getColor(R.color.rgb_F8F8F8)).intoBackground()
                binding.txtAll.setTextColor(requireContext().getColor(R.color.rgb_666))
                binding.txtFromPlatform.shapeDrawableBuilder.setSolidColor(requireContext().getColor(R.color.rgb_F8F8F8)).intoBackground()
                binding.txtFromPlatform.setTextColor(requireContext().getColor(R.color.rgb_666))
                lazyLoad()
            }

            R.id.txt_from_platform -> {
                sourceType = 2
                binding.txtFromPlatform.shapeDrawableBuilder.setSolidColor(requireContext().getColor(R.color.rgb_343434)).intoBackground()
                binding.txtFromPlatform.setTextColor(requireContext().getColor(R.color.white))
                binding.txtAll.shapeDrawableBuilder.setSolidColor(requireContext().getColor(R.color.rgb_F8F8F8)).intoBackground()
                binding.txtAll.setTextColor(requireContext().getColor(R.color.rgb_666))
                binding.txtMyCreate.shapeDrawableBuilder.setSolidColor(requireContext().getColor(R.color.rgb_F8F8F8)).intoBackground()
                binding.txtMyCreate.setTextColor(requireContext().getColor(R.color.rgb_666))
                lazyLoad()
            }
        }
    }

    override fun initView() {
        binding.ivAdd.setOnClickListener(this)
        binding.txtAll.setOnClickListener(this)
        binding.ivSearch.setOnClickListener(this)
        binding.txtMyCreate.setOnClickListener(this)
        binding.txtFromPlatform.setOnClickListener(this)
        // Mirrors the iv_search click. Returning true consumes the search action, and any other
        // action id returns false so default handling still runs.
        binding.etSearch.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                openActivityWithValue(
                    SearchInteractionActivity::class.java,
                    "searchText",
                    binding.etSearch.text.toString().trim()
                )
                true
            } else false
        }
        interactionAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            if (ClickUtils.isFastClick()) return@setOnItemClickListener
            val bean = baseQuickAdapter.getItem(position) as InteractionCategoryRecord
            val bundle = Bundle()
            bundle.putInt("categoryId", bean.categoryId!!)
            bundle.putString("categoryName", bean.categoryName)
            // Sends the record's own sourceType, not the tab filter currently selected in this
            // fragment.
            bundle.putInt("sourceType", bean.sourceType!!)
            openActivityWithBundle(ClassificationActivity::class.java, bundle)
        }
    }

    override fun initData() {
        ScrollViewUtils.disableOverScroll(binding.recyclerView)
        EventBus.getDefault().register(this)
        // Scoped to this fragment, so the same ViewModel instance outlives configuration changes.
        viewModel = ViewModelProvider(this)[InteractionViewModel::class.java]
        applyStatusBarPadding(binding.llTop)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = interactionAdapter
        //错误结果
        viewModel.error.observe(this) {
            // Stops both spinners on failure so the layout does not stay in its refreshing or
            // loading state.
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()

        }
        // Any currentString emission reloads from page 1; the emitted value itself is not used.
        viewModel.currentString.observe(this) {
            lazyLoad()
        }
        viewModel.interactionCategoryResponse.observe(this) {
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
            // The records are cast to MutableList so they can be handed straight to the adapter.
            val list = it!!.records as MutableList<InteractionCategoryRecord>
            // Page 1 replaces the adapter contents; later pages are appended to them.
            if (pageIndex == 1) {
                interactionAdapter.setNewInstance(list)
            } else {
                interactionAdapter.addData(list)
            }

            // Compares the server total with the rows held so far. With a total of 25 and pages of
            // 10, size 20 after page 2 moves pageIndex to 3; after page 3 the size is 25, so
            // load-more is disabled and no-more-data is shown.
            if (it.total!! > interactionAdapter.data.size) {
                pageIndex++
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(false)
                binding.smartRefreshLayout.setNoMoreData(true)
            }

        }

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Refresh restarts from page 1 through lazyLoad.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                lazyLoad()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more requests pageIndex, which the response observer has already advanced,
                // so the request does not reset paging.
                loadInteractionCategory()
            }

        })
    }

    override fun lazyLoad() {
        // Re-enables load-more and clears no-more-data, because the response observer turns both
        // off after the last page.
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setNoMoreData(false)
        pageIndex = 1
        loadInteractionCategory()
    }

    /**
     * Delivered on the main thread, so the reload can touch views and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventMessage(event: MessageEvent) {
        when (event.eventType) {
            // Only eventType 9 triggers a reload; any other event type is ignored.
            9 -> {
                lazyLoad()
            }
        }
    }
}
