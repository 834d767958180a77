/*
 * Lets the user create or edit an interaction copywriting material, which holds a title, a
 * category, a trigger type (1, 2 or 3), newline-separated keywords and a list of content items.
 * initView reads the "source" extra. In "update" mode it parses the record JSON, fills the form
 * and asks InteractionViewModel for the stored contents. Otherwise it takes the category from
 * extras and keeps new content items in one local list per trigger type. Clicks go through
 * handleViewClick, and LiveData observers refresh the adapter or, after a save, post
 * MessageEvent(12) and close. EventBus events 11 and 13 change the category and reload contents.
 */
package com.android.online.ui.interaction

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.InteractiveContentListAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.InteractionContent
import com.android.online.bean.InteractionMaterialRecord
import com.android.online.databinding.ActivityAddCopywritingMaterialsBinding
import com.android.online.dialog.AddInteractiveContentDialog
import com.android.online.event.MessageEvent
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.InteractionViewModel
import com.android.online.utils.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddCopywritingMaterialsActivity : BaseActivity<ActivityAddCopywritingMaterialsBinding>() {
    /**
     * Zero means no category has been chosen yet, and save refuses to proceed while it stays zero.
     */
    private var categoryId = 0
    private var categoryName: String? = null
    private lateinit var viewModel: InteractionViewModel
    private var materialRecord: InteractionMaterialRecord? = null
    /**
     * Stays 0 in add mode. handleViewClick uses a non-zero value to choose between reloading from
     * the view model and showing the local per-type list.
     */
    private var materialId = 0
    private val contentAdapter = InteractiveContentListAdapter()
    private var triggerType = 1 // 触发方式
    private var contents: MutableList<InteractionContent> = ArrayList() // 素材数据
    private var giftContents: MutableList<InteractionContent> = ArrayList() // 赠送礼物素材数据
    private var followContents: MutableList<InteractionContent> = ArrayList() // 关注素材数据
    private var textContents: MutableList<InteractionContent> = ArrayList() // 文本素材数据
    /**
     * Either "add" or "update". It decides which save method runs and whether a newly added
     * content item is kept locally or posted at once.
     */
    private var source = "add"
    /**
     * Stays -1 until an update record is parsed. While it is -1, editing a listed item is refused,
     * and its value is passed to the edit dialog.
     */
    private var updateSource = -1
    override fun createBinding(): ActivityAddCopywritingMaterialsBinding {
        return ActivityAddCopywritingMaterialsBinding.inflate(
            layoutInflater
        )
    }

    override fun initData() {}
    override fun initView() {
        // Needed so getEventMessage receives category picks and reload requests. It is paired with
        // the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        viewModel =
            ViewModelProvider(this)[InteractionViewModel::class.java]
        observeViewModel(viewModel)
        // A missing extra falls back to "add".
        source = getStringExtra("source") ?: "add"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setNestedScrollingEnabled(false)
        binding.recyclerView.adapter = contentAdapter
        // The whole record arrives as JSON under the "category" extra. The !! reads below crash if
        // categoryId, source, triggerType, keywords or materialId is absent.
        if (source == "update") {
            materialRecord =
                GsonUtils.fromJson(
                    getStringExtra("category"),
                    InteractionMaterialRecord::class.java
                )
            categoryId = materialRecord!!.categoryId!!
            if (!TextUtils.isEmpty(materialRecord!!.categoryName)) {
                binding.categoryText.text = materialRecord!!.categoryName
            }
            updateSource = materialRecord!!.source!!

            // Record source 2 hides the save bar and locks the category, keyword and name inputs.
            // Source 1 unlocks them, and any other value leaves the layout defaults.
            if (updateSource == 2) {
                binding.arrowIcon.visibility = View.GONE
                binding.categoryLayout.isEnabled = false
                binding.bottomLayout.visibility = View.GONE
                binding.keywordEdit.isEnabled = false
                binding.nameEdit.isEnabled = false
            } else if (updateSource == 1) {
                binding.arrowIcon.visibility = View.VISIBLE
                binding.categoryLayout.isEnabled = true
                binding.bottomLayout.visibility = View.VISIBLE
                binding.keywordEdit.isEnabled = true
                binding.nameEdit.isEnabled = true
            }
            triggerType = materialRecord!!.triggerType!!
            val keywords = materialRecord!!.keywords!!
            // Keywords are stored comma-separated but shown one per line, so "a,b" becomes "a\nb".
            // The save methods reverse this with replace.
            val keywordStr = keywords.split(",").joinToString("\n")
            binding.keywordEdit.setText(keywordStr)
            materialId = materialRecord!!.materialId!!
            binding.nameEdit.setText(materialRecord!!.title)
            // The result arrives asynchronously through the interactionContent observer registered
            // below.
            loadInteractionContent()
        } else {
            // In add mode, a passed category name locks the category row. Without one, the user
            // picks a category through ClassificationListActivity, and the choice comes back as
            // event 11.
            categoryId = getIntExtra("categoryId")
            categoryName = getStringExtra("categoryName")
            if (!TextUtils.isEmpty(categoryName)) {
                binding.categoryText.text = categoryName
                binding.arrowIcon.visibility = View.GONE
                binding.categoryLayout.isEnabled = false
            }
        }
        // Highlights the button for the current trigger type, so any value other than 1 or 2
        // highlights the follow button. The keyword input is visible only for type 1.
        when (triggerType) {
            1 -> {
                binding.contentText.shapeDrawableBuilder
                    .setSolidColor(getColor(R.color.rgb_6119DE))
                    .setStrokeSize(0)
                    .intoBackground()
                binding.contentText.setTextColor(getColor(R.color.white))
                binding.keywordLayout.visibility = View.VISIBLE
            }

            2 -> {
                binding.giftText.shapeDrawableBuilder
                    .setSolidColor(getColor(R.color.rgb_6119DE))
                    .setStrokeSize(0)
                    .intoBackground()
                binding.giftText.setTextColor(getColor(R.color.white))
                binding.keywordLayout.visibility = View.GONE
            }

            else -> {
                binding.followText.shapeDrawableBuilder
                    .setSolidColor(getColor(R.color.rgb_6119DE))
                    .setStrokeSize(0)
                    .intoBackground()
                binding.followText.setTextColor(getColor(R.color.white))
                binding.keywordLayout.visibility = View.GONE
            }
        }
        // Server content replaces both the adapter data and contents, which updateMaterial sends
        // back on save. A null emission crashes on content!!.
        viewModel.interactionContent.observe(this, { content ->
            contents.clear()
            contents.addAll(content!!)
            contentAdapter.setNewInstance(content as MutableList<InteractionContent>)
        })
        // After addInteractionContent succeeds, the list is fetched again instead of appending the
        // item locally.
        viewModel.addContentString.observe(this, { content: String? ->
            loadInteractionContent()
        })
        // Any emission means an add or update finished. Event 12 is posted to other subscribers
        // before the screen closes.
        viewModel.currentString.observe(this, {
            EventBus.getDefault().post(MessageEvent(12))
            finish()
        })
    }

    override fun initListener() {
        binding.saveText.setOnClickListener(this)
        binding.giftText.setOnClickListener(this)
        binding.followText.setOnClickListener(this)
        binding.categoryLayout.setOnClickListener(this)
        binding.contentText.setOnClickListener(this)
        binding.titleBar.back.setOnClickListener { finish() }
        binding.addInteractiveContentText.setOnClickListener(this)
        // The child click listener below fires only for ids registered here.
        contentAdapter.addChildClickViewIds(R.id.iv_edit)
        contentAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (ClickUtils.isFastClick()) return@setOnItemChildClickListener
            // Editing is allowed only after an update record has been loaded. Items added in add
            // mode exist only locally and carry no contentId.
            if (updateSource == -1) {
                createLongToast("请先保存文案素材！")
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.iv_edit -> {
                    val content = adapter.getItem(position) as InteractionContent
                    val dialog = AddInteractiveContentDialog()
                    val bundle = Bundle()
                    bundle.putInt("triggerType", triggerType)
                    bundle.putString("content", content.content)
                    // contentId!! assumes the item came from the server list.
                    bundle.putInt("contentId", content.contentId!!)
                    bundle.putString("source", "update")
                    val giftId = content.giftId
                    // The gift id is held as a string and sent as an int. For example, "15" is
                    // sent as 15, while an empty or non-numeric value is sent as 0.
                    if (!giftId.isNullOrEmpty()) {
                        try {
                            bundle.putInt("giftId", giftId.toInt())
                        } catch (e: Exception) {
                            bundle.putInt("giftId", 0)
                        }
                    } else {
                        bundle.putInt("giftId", 0)
                    }
                    bundle.putInt("materialId", materialId)
                    bundle.putInt("updateSource", updateSource)
                    dialog.arguments = bundle
                    dialog.show(supportFragmentManager, "addInteractiveContentDialog")
                }
            }
        }
    }

    /**
     * Runs on the main thread because it touches views. Event 11 carries a string map from the
     * category picker, and event 13 reloads the contents after the dialog changes one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventMessage(event: MessageEvent) {
        when (event.eventType) {
            11 -> {
                val eventMessageMap =
                    event.data as MutableMap<String, String>
                // A value such as "7" becomes 7. A missing key or non-numeric text throws here.
                categoryId = eventMessageMap["categoryId"]!!.toInt()
                categoryName = eventMessageMap["categoryName"]
                binding.categoryText.text = categoryName
            }

            13 -> loadInteractionContent()
        }
    }

    /**
     * Each trigger branch fills only the selected button, outlines the other two, and then shows
     * that type's content. It reloads from the view model when a material id exists, or else shows
     * the matching local list.
     */
    override fun handleViewClick(view: View) {
        val id = view.id
        if (id == R.id.txt_content) {
            triggerType = 1
            binding.contentText.shapeDrawableBuilder.setSolidColor(
                getColor(R.color.rgb_6119DE)
            )
                .setStrokeSize(0)
                .intoBackground()
            binding.giftText.shapeDrawableBuilder.setSolidColor(
                getColor(R.color.white)
            ).setStrokeColor(getColor(R.color.rgb_E6E6E6)).setStrokeSize(1).intoBackground()
            binding.followText.shapeDrawableBuilder.setSolidColor(
                getColor(R.color.white)
            ).setStrokeColor(getColor(R.color.rgb_E6E6E6)).setStrokeSize(1).intoBackground()
            binding.contentText.setTextColor(getColor(R.color.white))
            binding.giftText.setTextColor(getColor(R.color.rgb_333))
            binding.followText.setTextColor(getColor(R.color.rgb_333))
            binding.keywordLayout.visibility = View.VISIBLE
            if (materialId != 0) loadInteractionContent() else contentAdapter.setNewInstance(textContents)
        } else if (id == R.id.txt_gift) {
            triggerType = 2
            binding.contentText.shapeDrawableBuilder.setSolidColor(
                getColor(R.color.white)
            ).setStrokeColor(getColor(R.color.rgb_E6E6E6)).setStrokeSize(1).intoBackground()
            binding.followText.shapeDrawableBuilder.setSolidColor(
                getColor(R.color.white)
            ).setStrokeColor(getColor(R.color.rgb_E6E6E6)).setStrokeSize(1).intoBackground()
            binding.giftText.shapeDrawableBuilder.setSolidColor(
                getColor(R.color.rgb_6119DE)
            ).setStrokeSize(0).intoBackground()
            binding.contentText.setTextColor(getColor(R.color.rgb_333))
            binding.followText.setTextColor(getColor(R.color.rgb_333))
            binding.giftText.setTextColor(getColor(R.color.white))
            binding.keywordLayout.visibility = View.GONE
            if (materialId != 0) loadInteractionContent() else contentAdapter.setNewInstance(giftContents)
        } else if (id == R.id.txt_follow) {
            triggerType = 3
            binding.contentText.shapeDrawableBuilder.setSolidColor(
                getColor(R.color.white)
            ).setStrokeColor(getColor(R.color.rgb_E6E6E6)).setStrokeSize(1).intoBackground()
            binding.followText.shapeDrawableBuilder.setSolidColor(
                getColor(R.color.rgb_6119DE)
            ).setStrokeSize(0).intoBackground()
            binding.giftText.shapeDrawableBuilder.setSolidColor(
                getColor(R.color.white)
            ).setStrokeColor(getColor(R.color.rgb_E6E6E6)).setStrokeSize(1).intoBackground()
            binding.contentText.setTextColor(getColor(R.color.rgb_333))
            binding.followText.setTextColor(getColor(R.color.white))
            binding.giftText.setTextColor(getColor(R.color.rgb_333))
            binding.keywordLayout.visibility = View.GONE
            if (materialId != 0) loadInteractionContent() else contentAdapter.setNewInstance(followContents)
        } else if (id == R.id.ll_category) {
            navigateTo(ClassificationListActivity::class.java)
        } else if (id == R.id.txt_save) {
            // Validation runs in a fixed order: name, then keywords (required only for trigger
            // type 1), then category. The first failure shows a toast and stops the save.
            val keywords = binding.keywordEdit.text.toString()
            if (TextUtils.isEmpty(
                    binding.nameEdit.text.toString()
                )
            ) {
                createLongToast("请输入素材名称")
                return
            }
            if (TextUtils.isEmpty(keywords) && triggerType == 1) {
                createLongToast("请输入关键词")
                return
            }
            if (categoryId == 0) {
                createLongToast("请选择分类")
                return
            }
            // A source other than "add" or "update" makes save do nothing.
            if (source == "add") {
                submitNewMaterial()
            } else if (source == "update") {
                updateMaterial()
            }
        } else if (id == R.id.txt_add_interactive_content) { // 新增素材
            val dialog = AddInteractiveContentDialog()
            val bundle = Bundle()
            bundle.putInt("triggerType", triggerType)
            dialog.arguments = bundle
            // The dialog returns a string map, and its own "triggerType" entry, not the activity
            // field, decides which list receives the item.
            dialog.setConfirmListener(object : OnConfirmCancelListener {
                override fun onConfirm(data: Any?) {
                    val map =
                        data as MutableMap<String, String>
                    val content = InteractionContent()
                    val interactiveContent = map["content"]
                    val giftId = map["giftId"]
                    val tType = map["triggerType"]
                    // In add mode the item lives only in the local list until save. In update mode
                    // it is posted at once and shows up after the addContentString observer
                    // reloads.
                    content.content = interactiveContent
                    content.triggerType = tType
                    when (tType) {
                        "1" -> {
                            if (source == "add") {
                                textContents.add(content)
                                contentAdapter.setNewInstance(textContents)
                                contentAdapter.notifyDataSetChanged()
                            } else if (source == "update") {
                                // giftId!! requires the dialog to include a "giftId" key even for
                                // text and follow items.
                                saveInteractionContent(interactiveContent!!, giftId!!)
                            }
                        }

                        "2" -> {
                            content.giftId = giftId
                            content.giftName = map["giftName"]
                            if (source == "add") {
                                giftContents.add(content)
                                contentAdapter.setNewInstance(giftContents)
                                contentAdapter.notifyDataSetChanged()
                            } else if (source == "update") {
                                saveInteractionContent(interactiveContent!!, giftId!!)
                            }
                        }

                        "3" -> {
                            if (source == "add") {
                                followContents.add(content)
                                contentAdapter.setNewInstance(followContents)
                                contentAdapter.notifyDataSetChanged()
                            } else if (source == "update") {
                                saveInteractionContent(interactiveContent!!, giftId!!)
                            }
                        }
                    }
                }

                override fun onCancel() {
                }
            })
            dialog.show(supportFragmentManager, "addInteractiveContentDialog")
        }
    }

    /**
     * Builds a fresh record from the form. Its contents are the last server-loaded list, not the
     * local per-type lists.
     */
    private fun updateMaterial() {
        val materialRecord = InteractionMaterialRecord()
        materialRecord.categoryId = categoryId
        materialRecord.triggerType = triggerType
        materialRecord.keywords = binding.keywordEdit.text.toString().replace("\n", ",")
        materialRecord.contents = contents
        materialRecord.title = binding.nameEdit.text.toString()
        materialRecord.materialId = materialId
        viewModel.updateText(materialRecord)
    }

    private fun submitNewMaterial() {
        val materialRecord = InteractionMaterialRecord()
        materialRecord.categoryId = categoryId
        materialRecord.triggerType = triggerType
        materialRecord.title = binding.nameEdit.text.toString()
        // Keywords are set for every trigger type, and the type-1 branch sets the same value
        // again.
        materialRecord.keywords = binding.keywordEdit.text.toString().replace("\n", ",")
        // Sends only the local list that matches the current trigger. Any other type leaves
        // contents unset.
        when (triggerType) {
            1 -> {
                materialRecord.keywords = binding.keywordEdit.text.toString().replace("\n", ",")
                materialRecord.contents = textContents
            }

            2 -> {
                materialRecord.contents = giftContents
            }

            3 -> {
                materialRecord.contents = followContents
            }
        }
        viewModel.addText(materialRecord)
    }

    /**
     * Uses the activity's current triggerType and materialId, not the type returned by the dialog.
     * Success is reported through addContentString.
     */
    private fun saveInteractionContent(materialContent: String, giftId: String) {
        val map = LinkedHashMap<String, String>()
        map["materialId"] = materialId.toString()
        map["triggerType"] = triggerType.toString()
        map["content"] = materialContent
        map["giftId"] = giftId
        viewModel.addInteractionContent(map)
    }

    /**
     * The material id and trigger type together select the list. The reply reaches the
     * interactionContent observer, which replaces the adapter data.
     */
    private fun loadInteractionContent() {
        val map = LinkedHashMap<String, String>()
        map["materialId"] = materialId.toString()
        map["triggerType"] = triggerType.toString()
        viewModel.getInteractionContent(map)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops events from reaching a destroyed activity whose binding is
        // gone.
        EventBus.getDefault().unregister(this)
    }
}
