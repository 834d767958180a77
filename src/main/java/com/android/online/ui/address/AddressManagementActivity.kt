/*
 * Shows the user's saved addresses in a pull-to-refresh list and lets them add, edit, delete or
 * mark one as the default. initView registers with EventBus and attaches the view model observers,
 * then initData starts the first load; every load asks for page 1 with a page size of 100. Deletes
 * and default changes go to the view model. Each currentString emission either reloads the list
 * or, in pick mode after a default change, posts event 7 and closes the screen. pendingDelete
 * records which of the two requests was sent last so that emission can be told apart.
 */
package com.android.online.ui.address

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.AddressAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.Address
import com.android.online.bean.AddressResponse
import com.android.online.databinding.ActivityAddressManagementBinding
import com.android.online.dialog.TipsDialog
import com.android.online.event.MessageEvent
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.AddressViewModel
import com.android.online.utils.ClickUtils
import com.android.online.utils.ScrollViewUtils
import com.blankj.utilcode.util.GsonUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddressManagementActivity : BaseActivity<ActivityAddressManagementBinding>() {

    private lateinit var viewModel: AddressViewModel
    /**
     * Read from the "type" int extra; any value other than 1 means browse mode, where tapping a
     * row opens the editor instead.
     */
    private var sourceType: Int = 0 // 1: return to the caller once an address is chosen
    /**
     * Set to true before a delete and to false before a default change, so a delete in pick mode
     * reloads the list instead of closing the screen.
     */
    private var pendingDelete: Boolean = false

    private val adapter: AddressAdapter = AddressAdapter()

    /**
     * Neither paging value ever changes, so every request is for one page of up to 100 addresses.
     */
    private var pageSize: Int = 100
    private var pageNum: Int = 1

    override fun initListener() {
        binding.titleBar.back.setOnClickListener { finish() }
        binding.txtAddAddress.setOnClickListener(this)
        adapter.setOnItemClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) return@setOnItemClickListener
            // The adapter here is the lambda parameter, and its rows are assumed to be Address
            // objects.
            val address = adapter.data[position] as Address

            if (sourceType == 1) {
                // In pick mode, tapping the current default returns at once; tapping any other
                // address first saves it as the default, and the screen closes when currentString
                // emits.
                if (address.isDefault == "1") {
                    EventBus.getDefault().post(MessageEvent(7))
                    finish()
                } else {
                    toggleDefaultAddress(address)
                }
            } else {
                // The editor receives the address as JSON with source 1; the add button opens it
                // with no bundle.
                val bundle = Bundle().apply {
                    putString("address", GsonUtils.getGson().toJson(address))
                    putInt("source", 1)
                }
                navigateTo(AddressActivity::class.java, bundle)
            }
        }
        // Child views must be registered with the adapter before their clicks reach the listener
        // below.
        adapter.addChildClickViewIds(R.id.iv_edit, R.id.iv_delete, R.id.iv_checked)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) return@setOnItemChildClickListener
            val address = adapter.data[position] as Address
            when (view.id) {
                R.id.iv_edit -> {
                    val bundle = Bundle().apply {
                        putString("address", GsonUtils.getGson().toJson(address))
                        putInt("source", 1)
                    }
                    navigateTo(AddressActivity::class.java, bundle)
                }
                R.id.iv_delete -> {
                    val tipsDialog = TipsDialog()
                    tipsDialog.arguments = Bundle().apply {
                        putString("content", "您确定删除该地址吗?")
                    }
                    tipsDialog.setConfirmCancelListener(object : OnConfirmCancelListener {
                        override fun onConfirm(data: Any?) {
                            // Throws if the address has no id.
                            deleteAddress(address.addressId!!)
                        }

                        override fun onCancel() {}
                    })
                    tipsDialog.show(supportFragmentManager, "tipsDialog")
                }
                R.id.iv_checked -> {
                    toggleDefaultAddress(address)
                }
            }
        }
    }

    override fun initView() {
        ScrollViewUtils.disableOverScroll(binding.recyclerView)
        sourceType = this.getIntExtra("type")
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this).get(AddressViewModel::class.java)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        viewModel.addressList.observe(this) { response: AddressResponse? ->

            binding.smartRefreshLayout.finishRefresh()

            // The response and its list must be non-null, or this cast throws.
            val list = response?.list as MutableList<Address>

            // Mark only the address matching the default id as default
            for (i in 0 until list.size) {
                // The flags come from defaultId, not from the server's per-row value: with
                // defaultId "12" and ids "10" and "12", the flags become "0" and "1".
                if (list[i].addressId == response?.defaultId){
                    list[i].isDefault = "1"
                } else {

                    list[i].isDefault = "0"
                }
            }

            // Replaces all rows with the rebuilt list.
            adapter.setNewInstance(list)
        }

        // An error only stops the refresh animation, and the current rows stay as they are.
        viewModel.error.observe(this) { errorMsg ->
            binding.smartRefreshLayout.finishRefresh()
        }

        binding.smartRefreshLayout.setOnRefreshListener {
            loadAddressList()
        }

        // In pick mode this emission closes the screen after a default is saved, so a newly chosen
        // default is returned to the caller. Otherwise the list reloads to show the change.
        viewModel.currentString.observe(this) {
            if (sourceType == 1 && !pendingDelete) {
                EventBus.getDefault().post(MessageEvent(7))
                finish()
            } else {
                loadAddressList()
            }
        }
    }

    private fun deleteAddress(addressId: String) {
        val params = mutableMapOf<String, String>()
        params["addressId"] = addressId
        pendingDelete = true
        viewModel.deleteAddress(params)
    }

    /**
     * Every field is sent again, because the whole address is saved as the default. A null field is
     * sent as the text "null".
     */
    private fun toggleDefaultAddress(address: Address) {
        // Saves the address again as the default
        val params = mapOf(
            "addressId" to address.addressId.toString(),
            "name" to address.name.toString(),
            "phone" to address.phone.toString(),
            "detail" to address.detail.toString(),
            "isDefault" to "1",
            "provinceId" to address.provinceId.toString(),
            "cityId" to address.cityId.toString(),
            "regionId" to address.regionId.toString()
        )
        // This path is also reached through iv_checked in browse mode, where the emission only
        // reloads the list.
        pendingDelete = false
        viewModel.editAddress(params)
    }

    override fun createBinding(): ActivityAddressManagementBinding {
        return ActivityAddressManagementBinding.inflate(layoutInflater)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventMessage(event: MessageEvent) {
        // Event 7 is also posted by this screen before it finishes, and because this activity is
        // registered, it receives that event too.
        if (event.eventType == 7) {
            loadAddressList()
        }
    }

    override fun handleViewClick(view: View) {
        when (view.id) {
            R.id.txt_add_address -> {
                navigateTo(AddressActivity::class.java)
            }
        }
    }

    override fun initData() {
        // Posted so the refresh animation starts once the layout is on screen; the direct call
        // below requests the data.
        binding.smartRefreshLayout.post(java.lang.Runnable {
            binding.smartRefreshLayout.autoRefresh()
        })

        loadAddressList()
    }

    private fun loadAddressList() {
        val params = HashMap<String, String>()
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = pageSize.toString()
        // Results come back through the addressList or error observers.
        viewModel.getAddressList(params)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
