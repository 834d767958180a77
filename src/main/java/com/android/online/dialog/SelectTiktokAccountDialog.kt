/*
 * Lists the user's Douyin accounts and binds the chosen one to the script named in the dialog
 * arguments. initView reads scriptId and the current douyinAccountId, sets up both view models and
 * their observers, and initListener then loads the list through userViewModel. Picking a row marks
 * it alone as selected and sends the bind request through liveHelperViewModel, whose reply posts a
 * MessageEvent carrying the account and closes the dialog. Adding an account through the child
 * AddTiktokDialog goes through userViewModel, whose reply triggers a reload.
 */
package com.android.online.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.SelectTiktokAccountAdapter
import com.android.online.base.BaseDialogFragment
import com.android.online.bean.DouyinResponse
import com.android.online.databinding.DialogSelectTiktokAccountBinding
import com.android.online.event.MessageEvent
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.LiveHelperViewModel
import com.android.online.model.UserViewModel
import com.android.online.utils.ClickUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SelectTiktokAccountDialog : BaseDialogFragment<DialogSelectTiktokAccountBinding>() {

    private val accountAdapter = SelectTiktokAccountAdapter()
    private lateinit var userViewModel: UserViewModel
    private lateinit var liveHelperViewModel: LiveHelperViewModel
    /**
     * Id sent with bind requests; it starts from the argument, is replaced when a row is picked,
     * and the list observer compares each douyinId to it to mark the current account.
     */
    private var douyinAccountId = ""
    private var scriptId = 0
    private var selectedAccount: DouyinResponse? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSelectTiktokAccountBinding {
        return DialogSelectTiktokAccountBinding.inflate(inflater, container, false)
    }

    override fun handleViewClick(view: View) {
        when (view.id) {
            // The child dialog returns a map whose keys douyinAccount and douyinNickname must both
            // be present, as the !! calls throw otherwise.
            R.id.txt_add_tiktok -> {
                val addTiktokDialog = AddTiktokDialog()
                addTiktokDialog.setConfirmListener(object : OnConfirmCancelListener {
                    override fun onConfirm(data: Any?) {
                        val map = data as Map<String, String>
                        addDouyinAccount(map["douyinAccount"]!!, map["douyinNickname"]!!)
                    }

                    override fun onCancel() {}
                })
                val fragmentManager = childFragmentManager
                addTiktokDialog.show(fragmentManager, "addTiktokDialog")
            }

            R.id.iv_close -> dismiss()
        }
    }

    override fun initListener() {
        loadDouyinAccounts()
    }

    override fun initData() {
        binding.txtAddTiktok.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)

        accountAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) return@setOnItemClickListener

            selectedAccount = adapter.data[position] as DouyinResponse

            // 取消选择
            for (i in 0 until adapter.data.size) {
                val item = adapter.data[i] as DouyinResponse
                item.isSelected = false
            }

            // 选择
            douyinAccountId = selectedAccount!!.douyinId.toString()
            // All rows were just cleared, so this toggle always ends with the tapped row selected.
            selectedAccount!!.isSelected = !selectedAccount!!.isSelected
            // Binding is sent on every tap; its reply on liveHelperViewModel.currentString is what
            // closes the dialog.
            bindDouyinAccount()

            // Redraws every row so both the cleared and the newly set check marks show.
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        scriptId = getIntArg("scriptId")
        douyinAccountId = getStringArg("douyinAccountId") ?: ""

        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        liveHelperViewModel = ViewModelProvider(this).get(LiveHelperViewModel::class.java)
        observeViewModel(userViewModel)
        observeViewModel(liveHelperViewModel)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = accountAdapter

        userViewModel.douyinResponse.observe(this) { response ->
            // A null list throws here; null entries are dropped.
            val list = response!!.filterNotNull()
            // 设置选中状态
            for (i in list.indices) {
                val item = list[i]
                // Compares as text because douyinAccountId is held as a string; e.g. douyinId 42
                // matches the argument "42".
                item.isSelected = item.douyinId.toString() == douyinAccountId
            }
            accountAdapter.setNewInstance(list.toMutableList())
        }

        userViewModel.currentString.observe(this) {
            // Any userViewModel reply, such as the one after addDouyin, reloads the list on the
            // main thread after 200 ms.
            CoroutineScope(Dispatchers.Main).launch {
                delay(200)
                initListener()
            }
        }

        liveHelperViewModel.currentString.observe(this) {
            // selectedAccount is the row last tapped, so receivers of the event get the account
            // that was bound.
            EventBus.getDefault().post(MessageEvent(19, selectedAccount))
            dismiss()
        }
    }

    private fun loadDouyinAccounts() {
        userViewModel.getDouyinList()
    }

    fun addDouyinAccount(douyinAccount: String, douyinNickname: String) {
        val requestBody = mutableMapOf<String, String>()
        requestBody["douyinAccount"] = douyinAccount
        requestBody["douyinNickname"] = douyinNickname
        userViewModel.addDouyin(requestBody)
    }

    fun bindDouyinAccount() {
        val requestBody = mutableMapOf<String, String>()
        requestBody["douyinAccountId"] = douyinAccountId
        requestBody["scriptId"] = scriptId.toString()
        liveHelperViewModel.bindDouyin(requestBody)
    }
}
