/*
 * Shows the user's Douyin accounts in a list and lets them add, edit or delete entries through
 * dialogs. initView gets the UserViewModel and wires two observers. Results from douyinResponse
 * replace the adapter's rows, and every change to currentString schedules a reload of the list.
 * Each dialog's confirm callback builds a string map and passes it to the matching view model
 * call. viewModel is lateinit, so every load and edit path depends on initView having run first.
 */
package com.android.online.ui.mine

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.MyTikTokAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.DouyinResponse
import com.android.online.databinding.ActivityMyTikTokBinding
import com.android.online.dialog.AddTiktokDialog
import com.android.online.dialog.TipsDialog
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.UserViewModel
import com.android.online.utils.ClickUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyTikTokActivity : BaseActivity<ActivityMyTikTokBinding>() {

    /**
     * Assigned only in initView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: UserViewModel
    private val adapter = MyTikTokAdapter()

    override fun createBinding(): ActivityMyTikTokBinding {
        return ActivityMyTikTokBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 初始化ViewModel
        viewModel = ViewModelProvider(this)[UserViewModel::class.java]
        observeViewModel(viewModel)

        // 配置RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is a single field instance, and the douyinResponse observer below replaces
        // its whole data set with the non-null entries of each emitted list.
        binding.recyclerView.adapter = adapter

        // 观察数据变化
        viewModel.douyinResponse.observe(this) { dataList ->
            adapter.setNewInstance(dataList!!.filterNotNull().toMutableList())
        }
        // 数据变更后延迟刷新列表
        viewModel.currentString.observe(this) {
            // Any value posted to currentString, whatever its content, starts one main-thread
            // coroutine that waits 200 ms and then reloads. Two quick emissions therefore give two
            // reloads.
            CoroutineScope(Dispatchers.Main).launch {
                delay(200)
                initData()
            }
        }
    }

    override fun initListener() {
        binding.titleBar.back.setOnClickListener {
            finish()
        }
        // 添加按钮点击事件
        binding.txtAdd.setOnClickListener(this)

        // 为Adapter添加子View点击监听（编辑和删除按钮）
        adapter.addChildClickViewIds(R.id.iv_edit, R.id.iv_delete)
        // Handles only the edit and delete icons registered above. Taps that
        // ClickUtils.isFastClick flags are dropped. The row is looked up by position in the
        // adapter's current data.
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            if(ClickUtils.isFastClick())return@setOnItemChildClickListener
            val item = baseQuickAdapter.data[position] as DouyinResponse
            when (view.id) {
                R.id.iv_edit -> {
                    // 编辑功能
                    val addTiktokDialog = AddTiktokDialog()
                    val bundle = Bundle()
                    // The item's current nickname and account go to the dialog under the same keys
                    // that the confirm map is read with below.
                    bundle.putString("title", "编辑抖音账号")
                    bundle.putString("douyinNickname", item.douyinNickname)
                    bundle.putString("douyinAccount", item.douyinAccount)
                    addTiktokDialog.arguments = bundle

                    addTiktokDialog.setConfirmListener(object : OnConfirmCancelListener {
                        override fun onConfirm(data: Any?) {
                            // The unchecked cast expects a map holding douyinAccount and
                            // douyinNickname. The !! calls make a missing value throw instead of
                            // sending an update.
                            data as Map<String, String>
                            val account = data["douyinAccount"]
                            val nickName = data["douyinNickname"]
                            // The item was captured when the row was tapped, so the update uses
                            // that row's douyinId.
                            updateDouyin(item.douyinId!!,account!!,nickName!!)

                        }

                        override fun onCancel() {

                        }

                    })
                    addTiktokDialog.show(supportFragmentManager, "addTiktokDialog")

                }
                R.id.iv_delete -> {
                    val tipsDialog = TipsDialog()
                    val bundle = Bundle()
                    // The prompt text is the account appended directly to the fixed prefix.
                    bundle.putString("content", "确定删除" + item.douyinAccount)
                    bundle.putString("title", "删除抖音号")
                    tipsDialog.arguments = bundle
                    tipsDialog.setConfirmCancelListener(object : OnConfirmCancelListener {
                        override fun onConfirm(data: Any?) {
                            // Delete sends only the id. The row stays on screen until a reload
                            // brings a new list.
                            deleteDouyin(item.douyinId!!)
                        }

                        override fun onCancel() {

                        }

                    })
                    tipsDialog.show(supportFragmentManager, "tipsDialog")
                }
            }
        }
    }


    /**
     * Receives clicks from views registered with setOnClickListener(this); only txt_add is
     * handled.
     */
    override fun handleViewClick(view: View) {
        when (view.id) {
            R.id.txt_add -> {
                // Unlike the edit path, no arguments bundle is set, so the dialog opens without
                // preset values.
                val addTiktokDialog = AddTiktokDialog()
                addTiktokDialog.setConfirmListener(object : OnConfirmCancelListener {
                    override fun onConfirm(data: Any?) {
                        data as Map<String, String>
                        val account = data["douyinAccount"]
                        val nickName = data["douyinNickname"]
                        addDouyin(account!!, nickName!!)

                    }

                    override fun onCancel() {

                    }

                })
                addTiktokDialog.show(supportFragmentManager, "addTiktokDialog")
            }
        }
    }


    /**
     * Called here and also from the currentString observer, so each reload goes through
     * getDouyinList.
     */
    override fun initData() {
        // 加载抖音列表数据
        loadDouyinList()
    }

    /**
     * 加载抖音列表
     */
    fun loadDouyinList() {
        viewModel.getDouyinList()
    }

    /**
     * 添加抖音账号
     */
    fun addDouyin(douyinAccount: String, douyinNickname: String) {
        val map = mutableMapOf<String,String>()
        map["douyinAccount"] = douyinAccount
        map["douyinNickname"] = douyinNickname
        viewModel.addDouyin(map)
    }

    /**
     * 删除抖音账号
     */
    fun deleteDouyin( douyinId: Int) {
        val map = mutableMapOf<String,String>()
        // All map values are strings, so the numeric id is converted, for example 12 becomes "12".
        map["douyinId"] = douyinId.toString()
        viewModel.deleteDouyin(map)
    }

    /**
     * 更新抖音
     */
    fun updateDouyin( douyinId: Int, douyinAccount: String, douyinNickname: String) {
        val map = mutableMapOf<String,String>()
        map["douyinId"] = douyinId.toString()
        map["douyinAccount"] = douyinAccount
        map["douyinNickname"] = douyinNickname
        viewModel.updateDouyin(map)
    }
}
