/*
 * Lists the products of one group-buying activity in a pull-to-refresh RecyclerView. The activity
 * id arrives in the arguments bundle under "assembleActivityId" and is read in initData. lazyLoad
 * starts the refresh animation and requests products through ProductViewModel. The
 * assembleActiveResponse observer replaces the list and ends the refresh, and errors also end it.
 * Tapping an item's join button opens ProductDetailActivity for that product.
 */
package com.android.online.ui.mall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.GroupBuyingAdapter
import com.android.online.base.BaseFragment
import com.android.online.bean.AssembleProductItem
import com.android.online.databinding.FragmentGroupBuyingBinding
import com.android.online.model.ProductViewModel
import com.android.online.utils.ClickUtils

class GroupBuyingFragment : BaseFragment<FragmentGroupBuyingBinding>() {
    private lateinit var viewModel: ProductViewModel

    private  var assembleActivityId: String? = null

    /**
     * Builds and returns a separate fragment carrying the id in its arguments; the instance it is
     * called on is left unchanged.
     */
    fun newInstance(id: String): GroupBuyingFragment {
        val args = Bundle()
        args.putString("assembleActivityId", id)
        val fragment = GroupBuyingFragment()
        fragment.arguments = args
        return fragment
    }

    /**
     * Created along with the fragment, so initView can register click handling before any data
     * arrives.
     */
    private val groupBuyingAdapter = GroupBuyingAdapter()

    override fun initView() {
        groupBuyingAdapter.addChildClickViewIds(R.id.txt_group_buying_join)
        groupBuyingAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (!ClickUtils.isFastClick()) {
                when (view.id) {
                    R.id.txt_group_buying_join -> {
                        val item = adapter.getItem(position) as AssembleProductItem

                        val bundle = Bundle().apply {
                            putString("productId", item.assembleProductId.toString())
                            // The product id is sent as a string, together with a fixed type of
                            // "2".
                            putString("type", "2")
                        }
                        openActivityWithBundle(ProductDetailActivity::class.java, bundle)
                    }
                }
            }
        }
    }


    override fun initData() {
        // loadProducts reads this with !!, so initData must run before lazyLoad.
        assembleActivityId = getStringArgument("assembleActivityId")
        viewModel = ViewModelProvider(this).get(ProductViewModel::class.java)
        // Ends the refresh on error too, so the spinner does not keep running.
        viewModel.error.observe(this) {
            binding.smartRefreshLayout.finishRefresh()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = groupBuyingAdapter
        // A pull-to-refresh reruns the same path as the first load.
        binding.smartRefreshLayout.setOnRefreshListener {
            this@GroupBuyingFragment.lazyLoad()
        }
        viewModel.assembleActiveResponse.observe(this) {
            binding.smartRefreshLayout.finishRefresh()
            // Replaces the whole list with the response; list must be non-null.
            groupBuyingAdapter.setNewInstance(it.list!!.toMutableList())
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGroupBuyingBinding {
        return FragmentGroupBuyingBinding.inflate(inflater, container, false)
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Posted to the view's queue, so autoRefresh runs after the current pass rather than
        // immediately.
        binding.smartRefreshLayout.post{
            binding.smartRefreshLayout.autoRefresh()
        }
        loadProducts()
    }

    private fun loadProducts() {
        viewModel.getAssembleProduct(mutableMapOf("assembleActivityId" to assembleActivityId!!))
    }

}
