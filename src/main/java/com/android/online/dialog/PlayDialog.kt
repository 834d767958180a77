/*
 * Lets the user browse media materials by category and pick one to play. initView reads
 * materialType and scriptId from arguments, creates LiveHelperViewModel and observes its category
 * list and materials response; initListener fires the category request. Each category response
 * selects its first entry and requests that category's materials, a title tap requests another
 * category, and each materials response replaces the play list with musics when materialType is 3,
 * otherwise videos. Tapping an item's play button passes that MediaMaterial to onConfirm and
 * closes the dialog.
 */
package com.android.online.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.PlayAdapter
import com.android.online.adapter.PlayTitleAdapter
import com.android.online.base.BaseDialogFragment
import com.android.online.bean.InteractionCategoryRecord
import com.android.online.bean.MediaMaterial
import com.android.online.databinding.DialogPlayBinding
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.LiveHelperViewModel
import com.android.online.utils.ClickUtils

/**
 * 播放弹窗
 */
@SuppressLint("NotifyDataSetChanged")
class PlayDialog(
    private val title: String? = "播放音乐"
) : BaseDialogFragment<DialogPlayBinding>() {

    private var confirmCancelListener: OnConfirmCancelListener? = null
    private val playAdapter = PlayAdapter()
    private val titleAdapter = PlayTitleAdapter()
    /**
     * Assigned in initView; calling loadCategories or loadCategoryMedia before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: LiveHelperViewModel
    /**
     * Overwritten from arguments in initView; 3 picks the musics branch of the materials observer,
     * any other value the videos branch, and it is sent as a string with both requests.
     */
    private var materialType: Int = 3 // 默认音频
    private var scriptId: Int = 0

    /**
     * 加载分类列表
     */
    private fun loadCategories(scriptId: String, materialType: String) {
        // The result is not returned; it arrives through interactionCategoryRecordList, observed
        // in initView.
        viewModel.getCategoriesWithMedia(scriptId, materialType)
    }

    /**
     * 加载分类下的素材列表
     */
    private fun loadCategoryMedia(scriptId: String, categoryId: String?, materialType: String) {
        // The result arrives through scriptMaterialsResponse; categoryId is null when the category
        // record has none.
        viewModel.getCategoryMediaList(scriptId, categoryId, materialType)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogPlayBinding {
        return DialogPlayBinding.inflate(inflater, container, false)
    }

    fun setConfirmCancelListener(confirmCancelListener: OnConfirmCancelListener?) {
        this.confirmCancelListener = confirmCancelListener
    }

    override fun handleViewClick(view: View) {
        super.handleViewClick(view)
        when (view.id) {
            R.id.iv_close -> dismiss()
        }
    }

    override fun initListener() {
        // 加载分类列表
        loadCategories(scriptId.toString(), materialType.toString())
    }

    override fun initData() {
        binding.close.setOnClickListener(this)

        // 播放按钮点击事件
        playAdapter.addChildClickViewIds(R.id.txt_play)
        // Only child views registered with addChildClickViewIds reach this listener, so only
        // txt_play taps arrive here.
        playAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) {
                return@setOnItemChildClickListener
            }
            val item = adapter.getItem(position) as MediaMaterial

            // 根据点击 view 的 ID 执行不同的业务逻辑
            when (view.id) {
                R.id.txt_play -> {
                    confirmCancelListener?.onConfirm(item)
                    dismiss()
                }
            }
        }

        // 标题 - 分类点击事件
        titleAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            // 设置选中状态（单选）
            titleAdapter.data.forEachIndexed { index, item ->
                item.isSelected = index == position
            }
            // 加载对应分类的素材列表
            val selectedCategory = titleAdapter.getItem(position)
            // For example, tapping position 2 marks index 2 and clears every other title; the
            // reply then replaces the whole play list.
            loadCategoryMedia(
                scriptId.toString(),
                selectedCategory.categoryId?.toString(),
                materialType.toString()
            )
            // 刷新适配器
            titleAdapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        // 获取 materialType 参数
        materialType = getIntArg("materialType")
        scriptId = getIntArg("scriptId")

        // 初始化 ViewModel
        viewModel = ViewModelProvider(this).get(LiveHelperViewModel::class.java)
        observeViewModel(viewModel)

        binding.title.text = title
        binding.recyclerViewTitle.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewTitle.adapter = titleAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = playAdapter

        // 监听分类列表变化
        viewModel.interactionCategoryRecordList.observe(this) { categoryList ->
            // 默认第一个选中（单选）
            categoryList?.forEach { it.isSelected = false }
            // A null or empty list selects nothing and sends no media request, so the play list
            // keeps whatever it showed before.
            if (!categoryList.isNullOrEmpty()) {
                categoryList[0].isSelected = true
                // Loading the first category here fills the play list without the user tapping a
                // title.
                loadCategoryMedia(scriptId.toString(), categoryList[0].categoryId?.toString(), materialType.toString())
            }
            titleAdapter.setNewInstance(categoryList as MutableList<InteractionCategoryRecord>?)
        }

        // 监听素材列表变化
        viewModel.scriptMaterialsResponse.observe(this) { response ->
            // 给每个素材添加 materialType 字段
            if (materialType == 3) {
                // 音频
                response?.musics?.forEach { it.materialType = materialType }
                // Each item is stamped with materialType so the value the request used travels
                // with the MediaMaterial into onConfirm.
                playAdapter.setNewInstance(response?.musics?.toMutableList())
            } else {
                // 视频
                response?.videos?.forEach { it.materialType = materialType }
                // Any materialType other than 3 shows the videos list instead.
                playAdapter.setNewInstance(response?.videos?.toMutableList())
            }
        }
    }
}
