/*
 * Shows search results for one tab of the search screen: a two-column grid of categories when the
 * "type" argument is "-1", otherwise a list of materials of that type. initData reads the
 * argument, registers with EventBus, picks the adapter and layout, observes the view model's
 * responses and wires refresh and load-more. lazyLoad resets paging and requests the first page
 * with the host activity's current search text. Both response observers share pageIndex: page 1
 * replaces the adapter data, later pages append, and pageIndex advances only while the server's
 * total exceeds the rows held.
 */
package com.android.online.ui.interaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.adapter.InteractionAdapter
import com.android.online.adapter.SearchInteractionAdapter
import com.android.online.base.BaseFragment
import com.android.online.bean.InteractionCategoryRecord
import com.android.online.bean.InteractionCategoryResponse
import com.android.online.bean.InteractionMaterialRecord
import com.android.online.bean.InteractionMaterialResponse
import com.android.online.databinding.FragmentSearchInteractionResultBinding
import com.android.online.event.MessageEvent
import com.android.online.model.InteractionViewModel
import com.android.online.utils.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchInteractionResultFragment : BaseFragment<FragmentSearchInteractionResultBinding>() {
    // "-1" searches categories, any other value is the material type to search
    private var materialType: String? = null
    private var keyword: String? = null
    private lateinit var viewModel: InteractionViewModel
    private val categoryAdapter = InteractionAdapter()
    private val materialAdapter = SearchInteractionAdapter()
    /**
     * pageIndex is the 1-based page the next request asks for. For example, with total 25 and
     * pageSize 10, the first page leaves 10 rows and pageIndex 2, and the second leaves 20 rows
     * and pageIndex 3. The third leaves 25 rows, which is not below 25, so load-more is switched
     * off and pageIndex stays 3.
     */
    private var pageSize = 10
    private var pageIndex = 1

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSearchInteractionResultBinding {
        return FragmentSearchInteractionResultBinding.inflate(inflater, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds a new fragment carrying "type" in its arguments, which initData later reads with
     * getStringArgument.
     */
    fun newInstance(type: String): SearchInteractionResultFragment {
        val bundle = Bundle()
        bundle.putString("type", type)
        val fragment = SearchInteractionResultFragment()
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Only refreshes keyword, so a later load-more uses the activity's current text. It does not
     * reload the results itself.
     */
    override fun onResume() {
        super.onResume()
        if (requireActivity() is SearchInteractionResultActivity) {
            keyword = (requireActivity() as SearchInteractionResultActivity).searchText
        }
    }

    override fun initView() {
        // categoryId and sourceType are unwrapped with !!, so a record missing either throws
        // before the activity opens.
        categoryAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
            if (ClickUtils.isFastClick()) return@setOnItemClickListener
            val record = adapter.getItem(position) as InteractionCategoryRecord
            val bundle = Bundle()
            bundle.putInt("categoryId", record.categoryId!!)
            bundle.putString("categoryName", record.categoryName)
            bundle.putInt("sourceType", record.sourceType!!)
            openActivityWithBundle(ClassificationActivity::class.java, bundle)
        }

        materialAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
            if (ClickUtils.isFastClick()) return@setOnItemClickListener
            val record = adapter.getItem(position) as InteractionMaterialRecord

            val bundle = Bundle()
            // The whole record travels as JSON under "category" with source "update". Type 1 opens
            // the copywriting editor, types 2 and 3 open the general editor with the type as a
            // string, and any other type opens nothing.
            val gson = GsonUtils.toJson(record)

            bundle.putString("source", "update")
            bundle.putString("category", gson)
            if (record.materialType == 1) {
                openActivityWithBundle(AddCopywritingMaterialsActivity::class.java, bundle)
            } else if (record.materialType == 2 || record.materialType == 3) {
                bundle.putString("materialType", record.materialType.toString())
                openActivityWithBundle(AddMaterialsGeneralActivity::class.java, bundle)
            }
        }
    }

    override fun initData() {
        materialType = getStringArgument("type")
        // Pairs with the unregister in onDestroy. getEventMessage can only receive events after
        // this runs.
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this)[InteractionViewModel::class.java]


        // "-1" selects the category grid. Only the material list gets the 6dp vertical padding.
        if (materialType == "-1") {
            binding.recyclerView.layoutManager =
                GridLayoutManager(requireContext(), 2)
            binding.recyclerView.adapter = categoryAdapter
        } else {
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = materialAdapter
            binding.recyclerView.setPadding(0, ConvertUtils.dp2px(6f), 0, ConvertUtils.dp2px(6f))
        }
        // A failure only stops the spinners and leaves pageIndex unchanged, so the next load-more
        // asks for the same page again.
        viewModel.error.observe(this) { error: String? ->
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
        }
        viewModel.interactionCategoryResponse.observe(
            this
        ) { response: InteractionCategoryResponse? ->
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
            // Throws if the response or its records are null, because of the !! and the unchecked
            // cast.
            val list = response!!.records as MutableList<InteractionCategoryRecord>
            if (pageIndex == 1) {
                if (list.isEmpty()) {
                    makeToast("未搜索到结果，请换个分类名称")
                }
                categoryAdapter.setNewInstance(list)
            } else {
                categoryAdapter.addData(list)
            }
            val total = response.total!!
            // Compares the total with the rows already in the adapter, not with a page count, so
            // the appended list must hold exactly the rows fetched so far.
            if (total > categoryAdapter.data.size) {
                pageIndex++
            } else {
                // Reversed by the setEnableLoadMore(true)/setNoMoreData(false) pair in lazyLoad
                // when the search restarts.
                binding.smartRefreshLayout.setEnableLoadMore(false)
                binding.smartRefreshLayout.setNoMoreData(true)
            }
        }

        viewModel.interactionMaterialResponse.observe(
            this
        ) { response: InteractionMaterialResponse? ->
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
            val list = response!!.records as MutableList<InteractionMaterialRecord>
            if (pageIndex == 1) {
                if (list.isEmpty()) {
                    makeToast("未搜索到结果，请换个素材名称")
                }
                materialAdapter.setNewInstance(list)
            } else {
                materialAdapter.addData(list)
            }
            val total = response.total!!
            if (total > materialAdapter.data.size) {
                pageIndex++
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(false)
                binding.smartRefreshLayout.setNoMoreData(true)
            }
        }
        // Refresh restarts from page 1 through lazyLoad. Load-more requests whatever page the
        // observers last advanced pageIndex to.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                lazyLoad()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (materialType == "-1") {
                    loadCategories()
                } else {
                    loadMaterials()
                }
            }
        })
    }

    override fun lazyLoad() {
        super.lazyLoad()

        // Re-enables the load-more that an observer turned off after reaching the last page of the
        // previous search.
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setNoMoreData(false)

        // Plays the refresh header animation without firing onRefresh, which would otherwise call
        // lazyLoad a second time.
        binding.smartRefreshLayout.autoRefreshAnimationOnly()


        // Must be reset before the request, so that the observer takes the page-1 branch and
        // replaces the old results instead of appending to them.
        pageIndex = 1
        if (requireActivity() is SearchInteractionResultActivity) {
            keyword = (requireActivity() as SearchInteractionResultActivity).searchText
        }
        if (materialType == "-1") {
            loadCategories()
        } else {
            loadMaterials()
        }
    }

    private fun loadCategories() {
        // The category search sends the text as categoryName, while loadMaterials sends it as
        // keyword. Both send the current pageIndex and pageSize as strings.
        val map: MutableMap<String, String> = LinkedHashMap()
        map["sourceType"] = ""
        map["categoryName"] = keyword.toString()
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        viewModel.getInteractionCategory(
            map
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventMessage(event: MessageEvent) {
        // Reload the results on the material change events
        when (event.eventType) {
            // These event types restart the search from page 1. All other types are ignored.
            2,
            9,
            12 -> {
                if (requireActivity() is SearchInteractionResultActivity) {
                    keyword = (requireActivity() as SearchInteractionResultActivity).searchText
                }
                lazyLoad()
            }

        }
    }

    private fun loadMaterials() {
        val map: MutableMap<String, String> = LinkedHashMap()
        // Passes the tab's "type" argument through unchanged as the material type filter.
        map["materialType"] = materialType.toString()
        map["pageSize"] = pageSize.toString()
        map["pageIndex"] = pageIndex.toString()
        map["keyword"] = keyword.toString()
        viewModel.getInteractionMaterial(
            map
        )
    }
}
