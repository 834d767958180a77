/*
 * Offers actions on one script record, decoded in initView from the JSON argument "scriptData".
 * Five of the rows only report an action key string to the listener's onConfirm and close, leaving
 * the work to the caller. The other two open an activity directly, passing either the record's
 * scriptId as a string or the whole record re-encoded as JSON, and then close. No row calls
 * onCancel.
 */
package com.android.online.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.online.R
import com.android.online.base.BaseDialogFragment
import com.android.online.bean.ScriptRecord
import com.android.online.databinding.DialogLiveRoomToolsBinding
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.ui.interaction.InteractiveManagementActivity
import com.android.online.ui.interaction.ParameterConfigurationActivity
import com.blankj.utilcode.util.GsonUtils

/**
 * 直播间工具弹窗
 */
class LiveRoomToolsDialog : BaseDialogFragment<DialogLiveRoomToolsBinding>() {

    var listener: OnConfirmCancelListener? = null
    /**
     * Null until initView runs; the interactive-management row asserts it non-null, so it depends
     * on a decodable "scriptData" argument.
     */
    var scriptRecord: ScriptRecord? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogLiveRoomToolsBinding =
        DialogLiveRoomToolsBinding.inflate(inflater, container, false)

    fun setOnConfirmCancelListener(onConfirmCancelListener: OnConfirmCancelListener) {
        listener = onConfirmCancelListener
    }

    override fun initListener() {

    }

    override fun initData() {
        // The fragment is the click listener for every row, and handleViewClick maps each clicked
        // id to one action.
        binding.delete.setOnClickListener(this)
        binding.editRoom.setOnClickListener(this)
        binding.liveCheckIn.setOnClickListener(this)
        binding.clearInteraction.setOnClickListener(this)
        binding.refreshTheBarrage.setOnClickListener(this)
        binding.interactiveManagement.setOnClickListener(this)
        binding.parameterConfiguration.setOnClickListener(this)
    }

    override fun initView() {
        scriptRecord = GsonUtils.fromJson(getStringArg("scriptData"), ScriptRecord::class.java)
    }

    override fun handleViewClick(view: View) {
        when (view.id) {
            R.id.ll_delete -> {
                listener?.onConfirm("deleteScript")
                dismiss()
            }

            R.id.ll_edit_room -> {
                listener?.onConfirm("editScript")
                dismiss()
            }

            R.id.ll_live_check_in -> {
                listener?.onConfirm("liveCheckIn")
                dismiss()
            }

            R.id.ll_clear_interaction -> {
                listener?.onConfirm("clearInteraction")
                dismiss()
            }

            R.id.ll_refresh_the_barrage -> {
                listener?.onConfirm("refreshTheBarrage")
                dismiss()
            }

            R.id.ll_interactive_management -> {
                // The id is sent as a String extra, so the receiving activity must read it as a
                // String, not as a number.
                navigateWithExtra(InteractiveManagementActivity::class.java, "scriptId", scriptRecord!!.scriptId.toString())
                dismiss()
            }

            R.id.ll_parameter_configuration -> {
                navigateWithExtra(
                    ParameterConfigurationActivity::class.java,
                    "scriptData",
                    GsonUtils.toJson(scriptRecord)
                )
                dismiss()
            }
        }
    }
}
