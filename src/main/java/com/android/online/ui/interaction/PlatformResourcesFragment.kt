/*
 * Shows a paged, searchable list of platform materials of one type and lets the user quote an item
 * by posting it on the EventBus. initData reads the type and materialType arguments, binds the
 * music adapter for type "3" or the video adapter for type "2", and observes the view model's
 * response and error LiveData. lazyLoad resets to page one and calls requestMaterials. Each
 * response then replaces or appends adapter data depending on pageIndex, and either advances
 * pageIndex or switches off load-more. Search, pull-to-refresh and load-more all feed back into
 * that same request path.
 */
package com.android.online.ui.interaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.PlatformResourcesMusicAdapter
import com.android.online.adapter.PlatformResourcesVideoAdapter
import com.android.online.base.BaseFragment
import com.android.online.bean.InteractionMaterialRecord
import com.android.online.databinding.FragmentPlatformResourcesBinding
import com.android.online.event.MessageEvent
import com.android.online.model.InteractionViewModel
import com.android.online.utils.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus

class PlatformResourcesFragment : BaseFragment<FragmentPlatformResourcesBinding>() {

    /**
     * Assigned in initData, so initData must run before any request or this lateinit access
     * throws.
     */
    lateinit var viewModel: InteractionViewModel
    /**
     * Compared with type before a quote is posted; a missing argument becomes "-1", which turns
     * quoting off.
     */
    var materialType: String?=null

    /**
     * "3" selects the music adapter and "2" the video adapter; any other value leaves the list
     * without an adapter. The value is also sent as materialType in each request.
     */
    var type: String? = null
    private val musicAdapter = PlatformResourcesMusicAdapter()
    private val videoAdapter = PlatformResourcesVideoAdapter()
    private var pageSize: Int = 10
    /**
     * One-based; it holds the page the next requestMaterials asks for and moves forward only after
     * a response arrives.
     */
    private var pageIndex: Int = 1
    /**
     * Kept between requests, so refresh and load-more reuse the last searched text; it stays empty
     * until a search.
     */
    private var keyword: String = ""

    /**
     * Results do not come back from this call but arrive later through
     * interactionMaterialResponse, which reads the same pageIndex to decide whether to replace or
     * append.
     */
    private fun requestMaterials() {
        val requestMap = mutableMapOf<String, String>()
        requestMap["materialType"] = "$type"
        requestMap["pageSize"] = "$pageSize"
        requestMap["pageIndex"] = "$pageIndex"
        // Every request from this screen sends sourceType "2".
        requestMap["sourceType"] = "2"
        requestMap["keyword"] = "$keyword"
        viewModel.getInteractionMaterial(requestMap)
    }




    /**
     * Instance method that builds a new fragment; initData reads these arguments back, so they
     * decide the adapter and whether quoting is allowed.
     */
    fun newInstance(type: String?,materialType:String?): PlatformResourcesFragment {
        val args = Bundle()
        args.putString("type", type)
        args.putString("materialType", materialType)
        val fragment = PlatformResourcesFragment()
        fragment.arguments = args
        return fragment
    }

    override fun onViewClick(view: View) {
        if(view.id==R.id.iv_search){
            // The trimmed text is stored before lazyLoad so the restarted page-one request carries
            // it; an empty field is still sent as the keyword.
            keyword = binding.searchInput.text.toString().trim()
            lazyLoad()
        }
    }

    override fun initView() {
        binding.searchIcon.setOnClickListener(this)
       // The keyboard's search action behaves like the search icon; other actions return false and
       // are left to default handling.
       binding.searchInput.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    keyword = binding.searchInput.text.toString().trim()
                    lazyLoad()
                    true
                }
                else -> {
                    false
                }
            }
        }
        musicAdapter.addChildClickViewIds(R.id.txt_quote)
        // Quoting is ignored on fast repeat clicks and when materialType is "-1". When the types
        // differ a toast is shown and nothing is posted. Otherwise event 14 carries the tapped
        // record serialized to JSON.
        musicAdapter.setOnItemChildClickListener { adapter, view, position ->
            if(!ClickUtils.isFastClick()&&materialType!="-1"){
                if (materialType!=type){
                    makeToast("素材类型不一致")
                    return@setOnItemChildClickListener
                }
                val record = adapter.data[position] as InteractionMaterialRecord
                when (view.id) {
                    R.id.txt_quote -> {
                        EventBus.getDefault().post(MessageEvent(14, GsonUtils.toJson(record)))
                    }
                }
            }
        }
        videoAdapter.addChildClickViewIds(R.id.txt_quote)
        // Same quoting rule as the music list, applied to video rows.
        videoAdapter.setOnItemChildClickListener { adapter, view, position ->
            if(!ClickUtils.isFastClick()&&materialType!="-1"){
                if (materialType!=type){
                    makeToast("素材类型不一致")
                    return@setOnItemChildClickListener
                }
                val record = adapter.data[position] as InteractionMaterialRecord
                when (view.id) {
                    R.id.txt_quote -> {
                        EventBus.getDefault().post(MessageEvent(14, GsonUtils.toJson(record)))
                    }
                }
            }
        }
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(InteractionViewModel::class.java)
        type = getStringArgument("type")
        // "-1" marks that no material type was passed in
        materialType = getStringArgument("materialType")?:"-1"
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())


        if (type=="3"){
            binding.recyclerView.adapter=musicAdapter
        }else if (type=="2"){
            binding.recyclerView.adapter=videoAdapter
        }

        // Stops both indicators so the layout does not keep spinning; pageIndex is left unchanged,
        // so the next load-more asks for the same page again.
        viewModel.error.observe(this) {
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
        }
        viewModel.interactionMaterialResponse.observe(this) {
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
            // Both the response and its records are forced non-null. pageIndex still equals the
            // page just requested, so page 1 replaces the list and later pages append.
            val list = it!!.records as MutableList<InteractionMaterialRecord>
            if (type=="3"){
                if (pageIndex == 1) {
                    musicAdapter.setNewInstance(list)
                } else {
                    musicAdapter.addData(list)
                }
            }else if (type=="2"){
                if (pageIndex == 1) {
                    videoAdapter.setNewInstance(list)
                } else {
                    videoAdapter.addData(list)
                }
            }

            // count the records held by the adapter that matches this type
            val loadedCount = if (type == "2") videoAdapter.data.size else musicAdapter.data.size
            // Example with total 25 and pageSize 10: after page 1 there are 10 loaded, so
            // pageIndex becomes 2. After page 2 it becomes 3. After page 3 there are 25 loaded,
            // which is not greater, so load-more is disabled and no-more-data is shown. A null
            // total throws here.
            if (it.total!! > loadedCount) {
                pageIndex++
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(false)
                binding.smartRefreshLayout.setNoMoreData(true)
            }
        }
        // Refresh restarts from page 1, while load-more requests the current pageIndex, which the
        // last response has already advanced.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(
            object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    lazyLoad()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    requestMaterials()
                }

            }
        )
    }

    /**
     * Re-enables the load-more state that the last page switched off and shows the refresh
     * animation, which the response or error observer stops.
     */
    override fun lazyLoad() {
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setNoMoreData(false)
        binding.smartRefreshLayout.autoRefreshAnimationOnly()
        pageIndex = 1
        requestMaterials()
    }

    /**
     * Passing false leaves attaching the root view to the fragment machinery.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPlatformResourcesBinding {
        return FragmentPlatformResourcesBinding.inflate(inflater,container,false)
    }


}
