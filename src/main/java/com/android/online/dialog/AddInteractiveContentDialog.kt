/*
 * A dialog for adding or editing one piece of text content, optionally tied to a gift. initView
 * reads the arguments, which decide the mode, the gift section and whether the form is read-only,
 * then sets up both view models and their observers. In add mode, save passes the values to the
 * confirm listener. In update mode, save and delete go through InteractionViewModel, and any
 * emission of its currentString posts MessageEvent(13) and closes the dialog. On each resume, a
 * global layout listener switches the window's soft input mode as the keyboard shows or hides, and
 * the text field takes focus to raise the keyboard.
 */
package com.android.online.dialog

import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.android.online.R
import com.android.online.adapter.GiftAdapter
import com.android.online.base.BaseDialogFragment
import com.android.online.bean.DeepSeekResponse
import com.android.online.bean.GiftResponse
import com.android.online.databinding.DialogAddInteractiveContentBinding
import com.android.online.event.MessageEvent
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.InteractionViewModel
import com.android.online.model.LiveHelperViewModel
import com.android.online.utils.ClickUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AddInteractiveContentDialog : BaseDialogFragment<DialogAddInteractiveContentBinding>() {

    private lateinit var viewModel: InteractionViewModel
    private lateinit var liveHelperViewModel: LiveHelperViewModel
    private var confirmListener: OnConfirmCancelListener? = null
    /**
     * 1 and 3 hide the gift section; 2 shows it and loads the gift list; other values leave the
     * layout's own visibility.
     */
    private var triggerType = 0
    /**
     * Starts as the giftId argument, then changes when a gift is tapped, or when the loaded list
     * has no match and its first gift is chosen.
     */
    private var giftId = 0
    private var giftName: String? = ""
    /**
     * Only "update" turns cancel into delete and save into an update through the view model; any
     * other value behaves as add.
     */
    private var source = "add"

    private val giftAdapter = GiftAdapter()

    // 内容ID
    private var contentId = 0
    private var materialId = 0

    private var content: String? = null
    /**
     * A value of 2 makes the dialog read-only: the text field is disabled, the three buttons are
     * hidden and gift taps are ignored.
     */
    private var updateSource = 0

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAddInteractiveContentBinding {
        return DialogAddInteractiveContentBinding.inflate(inflater, container, false)
    }

    fun setConfirmListener(listener: OnConfirmCancelListener?) {
        this.confirmListener = listener
    }

    override fun onResume() {
        super.onResume()

        addKeyboardListener(binding.root)

        // 显示输入法键盘
        watchKeyboardVisibility()
    }

    fun addKeyboardListener(view: View) {
        view.viewTreeObserver.addOnGlobalLayoutListener {
            onKeyboardVisibilityChanged(view)
        }
    }

    /**
     * Worked example: with a root height of 2000 and a visible bottom of 1200, the gap is 800,
     * which is above 300 (15%), so the mode becomes ADJUST_PAN. With a bottom of 1950, the gap is
     * 50 and the mode becomes ADJUST_RESIZE.
     */
    private fun onKeyboardVisibilityChanged(rootView: View) {
        // 获取当前窗口可见区域
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)

        // 获取整个屏幕的高度
        val screenHeight = rootView.rootView.height

        // 如果键盘高度超过屏幕高度的 15%，说明键盘可见
        val keypadHeight = screenHeight - rect.bottom
        if (keypadHeight > screenHeight * 0.15) {
            // 键盘可见，设置 adjustPan
            setAdjustResize()

        } else {
            // 键盘不可见，设置 adjustResize
            setAdjustPan()
        }
    }


    fun setAdjustResize() {
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                val params = window.attributes
                // Applied while the keyboard is shown: the window pans instead of resizing. Set only
                // on a change: setting the attributes lays the window out again, which calls the
                // global layout listener, which would set them again, without end.
                if (params.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) return
                params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                window.attributes = params
            }
        }
    }

    fun setAdjustPan() {
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                val params = window.attributes
                // Applied while the keyboard is hidden (only on a change, as above).
                if (params.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) return
                params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                window.attributes = params
            }
        }
    }

    fun watchKeyboardVisibility() {
        // Posting defers the focus request until the pending layout has run, so focus and the
        // keyboard request act on a view that is already in the window.
        binding.root.post {
            focusInputAndShowKeyboard()
        }
    }

    private fun focusInputAndShowKeyboard() {
        binding.etContent.requestFocus()
        showSoftInput(binding.etContent)
    }

    /**
     * If the fragment has no context, or the service cannot be found, nothing is shown.
     * SHOW_IMPLICIT asks for the keyboard without forcing it.
     */
    fun showSoftInput(editText: EditText) {
        val imm = context?.getSystemService(InputMethodManager::class.java)
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun deleteContent() {
        // Deletes the record named by the contentId argument; no other field is sent.
        viewModel.deleteInteractionContent(contentId)
    }

    fun updateContent(content: String) {

        // Every value is sent as a string. giftId is whichever gift is selected at the moment,
        // which may not be the one passed in.
        val updateMap = mapOf(
            "materialId" to materialId.toString(),
            "triggerType" to triggerType.toString(),
            "content" to content,
            "giftId" to giftId.toString(),
            "contentId" to contentId.toString()
        )

        viewModel.updateInteractionContent(updateMap)
    }


    override fun handleViewClick(view: View) {
        when (view.id) {
            R.id.txt_cancel -> {
                // In update mode this button is labelled as delete and removes the record instead
                // of calling dismiss().
                if (source == "update") {
                    deleteContent()
                    return
                }
                dismiss()
            }

            R.id.txt_save -> {
                // Only an empty string is rejected; text made only of spaces passes.
                val contentStr = binding.etContent.text.toString()
                if (contentStr.isEmpty()) {
                    createLongToast("请输入内容")
                    return
                }

                // Update mode saves through the view model and skips the listener and dismiss().
                if (source == "update") {
                    updateContent(contentStr)
                    return
                }

                // Add mode hands the values back to the caller; dismiss() runs whether or not a
                // listener is set.
                if (confirmListener != null) {
                    val data = mapOf(
                        "content" to contentStr,
                        "triggerType" to triggerType.toString(),
                        "giftId" to giftId.toString(),
                        "giftName" to giftName!!
                    )

                    confirmListener!!.onConfirm(data)
                }
                dismiss()
            }

            R.id.iv_ai_generated -> {
                // The text in the field doubles as the prompt. A successful reply replaces it, as
                // set up in initView's deepSeekResponse observer.
                val proverbs = binding.etContent.text.toString()

                if (TextUtils.isEmpty(proverbs)) {
                    createLongToast("输入提示词")
                    return
                }

                requestDeepSeek(proverbs)
            }
        }
    }

    private fun requestDeepSeek(keyword: String) {
        val map = mutableMapOf("keyword" to keyword)
        liveHelperViewModel.getDeepSeek(map)
    }

    override fun initListener() {

        // Reads triggerType, which initView fills from the arguments, so the gift list is
        // requested only for trigger type 2.
        if (triggerType == 2) {
            loadGiftList()
        }

    }

    fun loadGiftList() {
        // The request is sent with no parameters; the result arrives through the giftList observer
        // in initView.
        val params = mutableMapOf<String, String>()

        viewModel.getGiftList(params)

    }

    override fun initData() {
        binding.txtCancel.setOnClickListener(this)
        binding.txtSave.setOnClickListener(this)
        binding.ivAiGenerated.setOnClickListener(this)

        // Clears every flag and then sets the tapped one, so exactly one gift is selected. A full
        // notify then redraws all items with their new state.
        giftAdapter.setOnItemClickListener { adapter, view, position ->
            if (updateSource == 2) {
                return@setOnItemClickListener
            }

            // Taps that come too quickly in a row are ignored, so the selection does not change.
            if (ClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }

            for (i in adapter.data.indices) {
                val gift = adapter.data[i] as GiftResponse
                gift.isSelected = false
            }

            val gift = adapter.data[position] as GiftResponse
            gift.isSelected = true
            giftName = gift.giftName
            giftId = gift.giftId!!
            adapter.notifyDataSetChanged()

        }

    }

    override fun initView() {
        // Falls back to "add" when the argument is missing.
        source = this.getStringArg("source") ?: "add"
        triggerType = this.getIntArg("triggerType")
        giftId = this.getIntArg("giftId")
        contentId = this.getIntArg("contentId")
        materialId = this.getIntArg("materialId")
        content = this.getStringArg("content")
        updateSource = this.getIntArg("updateSource")

        // Providers scoped to this fragment, so both view models live as long as the dialog.
        viewModel = ViewModelProvider(this).get(InteractionViewModel::class.java)
        liveHelperViewModel = ViewModelProvider(this).get(LiveHelperViewModel::class.java)
        observeViewModel(liveHelperViewModel)

        // 观察ViewModel
        observeViewModel(viewModel)

        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = giftAdapter

        // Example: with giftId 5 and list ids [3, 5, 7], only 5 is marked. With giftId 9, nothing
        // matches, so 3 is marked and giftId becomes 3. A null or empty list skips both loops and
        // is passed on unchanged.
        viewModel.giftList.observe(this, Observer { it ->

            if (it != null && it.isNotEmpty()) {
                for (i in it.indices) {
                    it[i].isSelected = it[i].giftId != null && it[i].giftId == giftId
                }

                var hasSelected = false
                for (i in it.indices) {
                    if (it[i].isSelected == true) {
                        hasSelected = true
                        break
                    }
                }

                if (!hasSelected) {
                    it[0].isSelected = true
                    giftId = it[0].giftId!!
                    giftName = it[0].giftName
                }
            }

            // toMutableList gives the adapter a new list, but the gift objects, whose flags were
            // just set, are the same ones.
            giftAdapter.setNewInstance(it?.toMutableList())
        })

        // The relabel and prefill need a nonzero contentId. The update and delete branches in
        // handleViewClick check only source.
        if (source == "update" && contentId != 0) {
            binding.txtCancel.text = "删除"
            binding.etContent.setText(content)
        }

        if (triggerType == 1 || triggerType == 3) {
            binding.txtGift.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
        } else if (triggerType == 2) {
            binding.txtGift.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
        }

        if (updateSource == 2) {
            binding.etContent.isEnabled = false
            binding.txtSave.visibility = View.GONE
            binding.txtCancel.visibility = View.GONE
            binding.ivAiGenerated.visibility = View.GONE
        }

        viewModel.currentString.observe(this) {
            // Every emission posts the event, then calls dismiss() 100 ms later on the main thread.
            EventBus.getDefault().post(MessageEvent(13))
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                dismiss()
            }
        }

        liveHelperViewModel.deepSeekResponse
            .observe(this, Observer { response: DeepSeekResponse? ->

                if (response!!.success == true) {
                    val deepSeekResponse = response

                    // The reply replaces the prompt that was typed; on failure the field is left
                    // as it was and the error message is shown.
                    binding.etContent.setText(deepSeekResponse.reply)
                } else {
                    createLongToast(response.errorMessage)
                }
            })

    }
}
