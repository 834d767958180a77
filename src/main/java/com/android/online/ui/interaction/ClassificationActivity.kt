/*
 * Shows one interaction category's materials in a paged list and lets the user rename it, delete
 * it or add materials to it. initView reads categoryId, categoryName and sourceType from the
 * launch extras, attaches the adapter and observes the view model's LiveData. initData resets
 * pageIndex to 1, and fetchMaterials asks for the page at pageIndex; the response observer then
 * replaces or extends the adapter data. Pull-to-refresh runs initData, load-more runs
 * fetchMaterials, and an EventBus event of type 12 also reloads from page 1. A successful rename
 * or delete posts MessageEvent(9), and the EventBus registration made in initView is undone in
 * onDestroy.
 */
package com.android.online.ui.interaction

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.ClassificationAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.InteractionMaterialRecord
import com.android.online.databinding.ActivityClassificationBinding
import com.android.online.dialog.EditDialog
import com.android.online.dialog.NewMaterialDialog
import com.android.online.dialog.TipsDialog
import com.android.online.event.MessageEvent
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.InteractionViewModel
import com.android.online.utils.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.example.zhouwei.library.CustomPopWindow
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 互动模块 分类
 */
class ClassificationActivity : BaseActivity<ActivityClassificationBinding>() {
    /**
     * Used both as the filter for material requests and as the id sent when editing or deleting
     * the category.
     */
    private var categoryId = 0
    /**
     * Shown as the title and replaced locally when a rename is confirmed; several later uses apply
     * !!, so a launch without this extra throws when editing or adding material.
     */
    private var categoryName: String? = null
    /**
     * A value of 2 hides the menu button and the add-material text, so that category can only be
     * browsed and its items opened.
     */
    private var sourceType = 1
    private lateinit var viewModel: InteractionViewModel
    private var editView: AppCompatTextView? = null
    private var deleteView: AppCompatTextView? = null
    /**
     * Rebuilt by each showPopupMenu call and dismissed once edit or delete is chosen.
     */
    private var popWindow: CustomPopWindow? = null

    // 具体互动素材 请求参数
    private var pageSize: Int = 10 // 页大小
    /**
     * Next page to request; initData sets it to 1, and only the response observer advances it.
     */
    private var pageIndex: Int = 1
    private val adapter = ClassificationAdapter()


    override fun createBinding() = ActivityClassificationBinding.inflate(layoutInflater)
    override fun initView() {
        EventBus.getDefault().register(this)
        categoryId = getIntExtra("categoryId")
        categoryName = getStringExtra("categoryName")
        sourceType = getIntExtra("sourceType")
        viewModel = ViewModelProvider(this)[InteractionViewModel::class.java]

        binding.titleBar.title.text = categoryName
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        if (sourceType == 2) {
            binding.titleBar.rightIconButton.visibility = View.GONE
            binding.txtAddMaterial.visibility = View.GONE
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
            // it!! throws if the response is null.
            val list = it!!.records as MutableList<InteractionMaterialRecord>
            // Page 1 means a refresh, so the list is replaced; any later page is appended.
            if (pageIndex == 1) {
                adapter.setNewInstance(list)
            } else {
                adapter.addData(list)
            }

            // For example, with total 25 and pageSize 10, page 1 leaves 10 items and pageIndex
            // becomes 2, and page 2 leaves 20 and pageIndex becomes 3. After page 3 there are 25
            // items, which is not more than 25, so load-more is switched off until initData turns
            // it back on.
            if (it.total!! > adapter.data.size) {
                pageIndex++
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(false);
                binding.smartRefreshLayout.setNoMoreData(true);
            }
        }

        // Refresh restarts from page 1, while load-more asks for whatever pageIndex the last
        // response left.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                fetchMaterials()
            }
        })

        // 编辑互动 分类  通知互动根页
        viewModel.currentString.observe(this) {
            // Fires for any emitted value, without checking what the value is.
            EventBus.getDefault().post(MessageEvent(9))
        }

        // 删除互动分类
        viewModel.deleteString.observe(this) {
            EventBus.getDefault().post(MessageEvent(9))
            // The screen closes because the category it shows no longer exists.
            finish()
        }
    }

    override fun initListener() {
        binding.txtAddMaterial.setOnClickListener(this)
        binding.titleBar.back.setOnClickListener(this)
        binding.titleBar.rightIconButton.setOnClickListener(this)
        // Fast repeat taps are ignored. The tapped record goes to the editor as JSON under
        // "category" with source "update". Type 1 opens the copywriting editor, types 2 and 3 open
        // the general editor with the type as a string, and any other type does nothing.
        adapter.setOnItemClickListener { adapter, _, position ->
            if (!ClickUtils.isFastClick()) {
                val item = adapter.getItem(position) as InteractionMaterialRecord
                val data = Bundle()
                data.putString("source", "update")
                data.putString("category", GsonUtils.toJson(item))
                if (item.materialType == 1) {
                    navigateTo(AddCopywritingMaterialsActivity::class.java, data)
                } else if (item.materialType == 2 || item.materialType == 3) {
                    data.putString("materialType", item.materialType.toString())
                    navigateTo(AddMaterialsGeneralActivity::class.java, data)
                }
            }
        }
    }


    /**
     * 删除 互动 分类  通知所有的互动列表
     */
    private fun deleteCategory() {
        // The delete request takes a list of ids, so this category is wrapped in a one-element
        // list.
        val categoryIds = ArrayList<Int>()
        categoryIds.add(categoryId)
        viewModel.deleteInteractionCategory(categoryIds)
    }


    /**
     * 编辑 互动 分类  通知所有的互动列表
     */
    private fun editCategory() {
        // A LinkedHashMap keeps the parameters in insertion order.
        val map = LinkedHashMap<String, String>()
        map["categoryId"] = categoryId.toString()
        map["categoryName"] = categoryName!!
        viewModel.editInteractionCategory(map)
    }

    /**
     * 获取 互动素材
     */
    private fun fetchMaterials() {
        // pageIndex is not advanced here, so two load-more calls made before a response both ask
        // for the same page.
        val map = LinkedHashMap<String, String>()
        map["categoryId"] = categoryId.toString()
        map["pageSize"] = pageSize.toString()
        map["pageIndex"] = pageIndex.toString()
        viewModel.getInteractionMaterial(map)
    }


    /**
     * Delivered on the main thread because initData changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventMessage(event: MessageEvent) {
        when (event.eventType) {
            // Every other event type is ignored.
            12 -> initData() // 刷新当前页面
            else -> {}
        }
    }

    /**
     * Handles clicks on every view whose listener is this activity, including the popup's edit and
     * delete items that showPopupMenu wires up.
     */
    override fun handleViewClick(v: View) {
        when (v.id) {
            R.id.back -> finish()
            R.id.title_bar_right_icon_button -> showPopupMenu(v)
            R.id.txt_edit -> {
                // 分类 编辑
                val editDialog = EditDialog()
                val data = Bundle()
                data.putString("title", "编辑分类")
                data.putString("etContentHint", "请输入分类名称")
                data.putString("content", categoryName)
                editDialog.arguments = data
                editDialog.setListener(object : OnConfirmCancelListener {
                    override fun onConfirm(data: Any?) {
                        // A null result from the dialog is ignored. Otherwise the title changes
                        // before the server call and is not restored if that call fails.
                        if (data != null) {
                            categoryName = data as String
                            binding.titleBar.title.text = categoryName
                            editCategory()
                        }
                    }

                    override fun onCancel() {
                    }
                })
                editDialog.show(supportFragmentManager, "editDialog")
                popWindow?.dissmiss()

            }
            R.id.txt_delete -> {
                val tipsDialog = TipsDialog()
                val data = Bundle()
                data.putString("content", "您确定要删除${categoryName}吗？")
                tipsDialog.arguments = data
                tipsDialog.setConfirmCancelListener(object : OnConfirmCancelListener {
                    override fun onConfirm(data: Any?) {
                        // 分类 删除
                        deleteCategory()
                    }

                    override fun onCancel() {

                    }
                })
                tipsDialog.show(supportFragmentManager, "tipsDialog")
                popWindow?.dissmiss()
            }
            R.id.txt_add_material -> {
                // 新增素材
                val newMaterial = NewMaterialDialog()
                val data = Bundle()
                data.putString("source", "1")
                newMaterial.arguments = data
                newMaterial.setOnConfirmCancelListener(object : OnConfirmCancelListener {
                    override fun onConfirm(data: Any?) {
                        // The dialog returns a string key. "music" and "video" both open the
                        // general editor, with material types 3 and 2, the same codes the item
                        // click uses. Copywriting and platform resources open their own screens
                        // without a material type, and an unmatched key does nothing.
                        if (data == "music") {
                            // 音乐
                            val data1 = Bundle()
                            data1.putInt("categoryId", categoryId)
                            data1.putString("categoryName", categoryName!!)
                            data1.putString("materialType", "3")
                            navigateTo(AddMaterialsGeneralActivity::class.java, data1)
                        } else if (data == "video") {
                            // 视频
                            val data1 = Bundle()
                            data1.putInt("categoryId", categoryId)
                            data1.putString("categoryName", categoryName!!)
                            data1.putString("materialType", "2")
                            navigateTo(AddMaterialsGeneralActivity::class.java, data1)
                        } else if (data == "copywriting") {
                            // 文案
                            val data1 = Bundle()
                            data1.putInt("categoryId", categoryId)
                            data1.putString("categoryName", categoryName!!)
                            navigateTo(AddCopywritingMaterialsActivity::class.java, data1)
                        } else if (data == "platformResources") {
                            // 平台资源
                            val data1 = Bundle()
                            data1.putInt("categoryId", categoryId)
                            data1.putString("categoryName", categoryName!!)
                            navigateTo(PlatformResourcesActivity::class.java, data1)
                        }
                    }

                    override fun onCancel() {

                    }
                })
                newMaterial.show(supportFragmentManager, "newMaterialDialog")
            }
            else -> {

            }
        }
    }


    /**
     * 显示弹出菜单
     *
     * @param v View
     */
    private fun showPopupMenu(v: View) {
        // The popup view is inflated again on every menu tap, so editView and deleteView always
        // point at the current popup.
        val contentView: View = View.inflate(this, R.layout.item_home_pop_view, null)
        editView = contentView.findViewById(R.id.txt_edit)
        deleteView = contentView.findViewById(R.id.txt_delete)
        popWindow =
            CustomPopWindow.PopupWindowBuilder(this) //显示的布局
                .setView(contentView) //创建PopupWindow
                .create() //显示PopupWindow
                .showAsDropDown(v, 0, 0)

        // The null checks cover a layout that lacks these ids.
        if (editView != null) {
            editView!!.setOnClickListener(this)
        }

        if (deleteView != null) {
            deleteView!!.setOnClickListener(this)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView; without it EventBus would keep delivering to
        // the destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        // Re-enables load-more and clears the no-more-data state, since reaching the last page
        // earlier may have turned both off.
        binding.smartRefreshLayout.setEnableLoadMore(true);
        binding.smartRefreshLayout.setNoMoreData(false);
        // Plays only the header animation and does not call onRefresh, so it does not loop back
        // into initData.
        binding.smartRefreshLayout.autoRefreshAnimationOnly()

        // 重置参数
        pageIndex = 1

        fetchMaterials()
    }
}
