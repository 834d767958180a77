/*
 * Shows a dialog with a vertical list driven by CancelOrderAdapter, which initView fills with the
 * ten strings "1" to "10".
 */
package com.android.online.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.adapter.CancelOrderAdapter
import com.android.online.base.BaseDialogFragment
import com.android.online.databinding.DialogCancelOrderBinding

class CancelOrderDialog : BaseDialogFragment<DialogCancelOrderBinding>() {
    /**
     * Created with the fragment and attached to the RecyclerView in initView. setNewInstance
     * replaces whatever data the adapter held.
     */
    private val adapter: CancelOrderAdapter = CancelOrderAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCancelOrderBinding {
        return DialogCancelOrderBinding.inflate(inflater, container, false)
    }

    override fun initListener() {}

    override fun initData() {}

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setNewInstance((mutableListOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10")))

    }
}
