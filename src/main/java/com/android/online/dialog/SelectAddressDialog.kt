/*
 * Shows the user's addresses in a dialog and lets them pick one or make one the default, all
 * through AddressViewModel. initView must run first, because it creates the view model that
 * loadAddresses and editAddress use. Tapping a row saves that address as default with selectedFlag
 * 1, and tapping its check icon does the same with selectedFlag 0. When the edit reports back on
 * currentString, flag 1 hands the address to the confirm listener and closes the dialog, while
 * flag 0 reloads the list so the default marks refresh.
 */
package com.android.online.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.SelectAddressAdapter
import com.android.online.base.BaseDialogFragment
import com.android.online.bean.Address
import com.android.online.databinding.DialogSelectAddressBinding
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.AddressViewModel
import com.android.online.ui.address.AddressActivity
import com.android.online.utils.ClickUtils

class SelectAddressDialog : BaseDialogFragment<DialogSelectAddressBinding>() {

    /**
     * Created in initView; loadAddresses and editAddress both read it, so neither may run before
     * initView, including the first load in initListener.
     */
    private lateinit var viewModel: AddressViewModel
    private var confirmListener: OnConfirmCancelListener? = null
    public var selectedAddress: Address? = null
    private val addressAdapter = SelectAddressAdapter()
    /**
     * Decides what the next currentString reply does: 1 means a row was picked and the dialog
     * returns it, 0 means only the default changed and the list is reloaded.
     */
    public var selectedFlag = 0
    var pageSize = 100
    var pageNum = 1

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSelectAddressBinding {
        return DialogSelectAddressBinding.inflate(inflater, container, false)
    }

    fun setConfirmListener(listener: OnConfirmCancelListener) {
        this.confirmListener = listener
    }

    override fun handleViewClick(view: View) {
        when (view.id) {
            R.id.iv_close -> dismiss()
            // Leaves for the address screen and closes, so no result reaches the confirm listener
            // on this path.
            R.id.txt_add_address -> {
                navigateTo(AddressActivity::class.java)
                dismiss()
            }
        }
    }

    override fun initListener() {
        loadAddresses()
    }

    override fun initData() {
        binding.ivClose.setOnClickListener(this)
        binding.txtAddAddress.setOnClickListener(this)
    }

    override fun initView() {
        viewModel = ViewModelProvider(this).get(AddressViewModel::class.java)
        observeViewModel(viewModel)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = addressAdapter

        // Marks each entry whose addressId equals defaultId as default and all others not,
        // overwriting whatever flag arrived; e.g. with defaultId 7 and ids 3 and 7 the flags
        // become "0" and "1".
        viewModel.addressList.observe(this) {
            val data = it.list as MutableList<Address>

            data.forEachIndexed { index, address ->
                if (address.addressId == it.defaultId) {
                    address.isDefault = "1"
                } else {
                    address.isDefault = "0"
                }
            }

            addressAdapter.setNewInstance(data)
        }

        // Stores the tapped address before the edit is sent, since the currentString observer
        // reads selectedAddress to hand it back.
        addressAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) return@setOnItemClickListener

            selectedFlag = 1
            selectedAddress = adapter.data[position] as Address
            editAddress(selectedAddress!!)
        }

        addressAdapter.addChildClickViewIds(R.id.iv_check)
        addressAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) return@setOnItemChildClickListener

            val item = adapter.data[position] as Address

            when (view.id) {
                R.id.iv_check -> {
                    selectedFlag = 0
                    editAddress(item)
                }
            }
        }

        viewModel.currentString.observe(this) {
            if (selectedFlag == 1) {
                confirmListener?.onConfirm(selectedAddress)
                dismiss()
            } else {
                loadAddresses()
            }
        }
    }

    /**
     * All fields are sent with isDefault "1": the address becomes the default. Null fields are sent
     * as the text "null".
     */
    private fun editAddress(item: Address) {
        viewModel!!.editAddress(
            mapOf(
                "addressId" to item.addressId.toString(),
                "name" to item.name.toString(),
                "phone" to item.phone.toString(),
                "detail" to item.detail.toString(),
                "isDefault" to "1",
                "provinceId" to item.provinceId.toString(),
                "cityId" to item.cityId.toString(),
                "regionId" to item.regionId.toString()
            )
        )
    }

    /**
     * Asks for a single page, pageNum with pageSize entries; with the defaults that is the first
     * 100 addresses.
     */
    private fun loadAddresses() {
        val params = HashMap<String, String>()
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = pageSize.toString()
        viewModel.getAddressList(params)
    }
}
