/*
 * Shows a read-only list of service guarantees passed in as JSON under the "server" argument, with
 * the close button as its only action.
 */
package com.android.online.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.ServiceGuaranteeAdapter
import com.android.online.base.BaseDialogFragment
import com.android.online.bean.ServiceInfo
import com.android.online.databinding.DialogServiceGuaranteeBinding
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class ServiceGuaranteeDialog : BaseDialogFragment<DialogServiceGuaranteeBinding>() {

    private val serviceAdapter = ServiceGuaranteeAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogServiceGuaranteeBinding {
        return DialogServiceGuaranteeBinding.inflate(inflater, container, false)
    }

    override fun handleViewClick(view: View) {
        when (view.id) {
            R.id.iv_close -> dismiss()
        }
    }

    /**
     * Nothing to load here: all content comes from the arguments, parsed in initView.
     */
    override fun initListener() {
    }

    override fun initData() {
        binding.ivClose.setOnClickListener(this)
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = serviceAdapter

        // The token asks Gson for an ArrayList, which is why the parsed result can be cast to
        // MutableList for setNewInstance.
        val listType: Type = object : TypeToken<ArrayList<ServiceInfo?>?>() {}.type

        serviceAdapter.setNewInstance(GsonUtils.fromJson<List<ServiceInfo>>(
            getStringArg("server"),
            listType
        ) as MutableList<ServiceInfo>?)
    }
}
