/*
 * Shows a list of BillData entries, decoded from the JSON string argument "groupList", and reports
 * the chosen entry back through an OnConfirmCancelListener. initView fills the RecyclerView.
 * initData sends the close icon to onCancel, and a tap on an item's txt_group_status view to
 * onConfirm with that item; both paths then dismiss the dialog.
 */
package com.android.online.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.GroupListAdapter
import com.android.online.base.BaseDialogFragment
import com.android.online.bean.BillData
import com.android.online.databinding.DialogGroupListBinding
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.utils.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

class GroupListDialog : BaseDialogFragment<DialogGroupListBinding>() {

    var listener: OnConfirmCancelListener? = null
    var adapter = GroupListAdapter()

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogGroupListBinding = DialogGroupListBinding.inflate(inflater, container, false)

    fun setOnConfirmCancelListener(onConfirmCancelListener: OnConfirmCancelListener?) {
        listener = onConfirmCancelListener
    }

    override fun initListener() {

    }

    override fun initData() {
       binding.ivClose.setOnClickListener{
            listener?.onCancel()
            dismiss()
       }
        // Only taps on txt_group_status reach the child-click listener below, so taps elsewhere on
        // a row report nothing.
        adapter.addChildClickViewIds(R.id.txt_group_status)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) return@setOnItemChildClickListener
            val item = adapter.getItem(position) as BillData
            listener?.onConfirm(item)
            dismiss()
        }
    }

    override fun initView() {
        // The anonymous TypeToken subclass keeps the ArrayList<BillData> element type that erasure
        // would drop, so Gson builds BillData objects rather than generic maps.
        val type = object : TypeToken<ArrayList<BillData>>() {}.type
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setNewInstance(GsonUtils.fromJson(getStringArg("groupList"),type))
    }
}
