/*
 * Lets the user pick what kind of material to add, returns the choice as a key string through the
 * listener's onConfirm, and then closes. When the "source" argument equals "1", initView hides the
 * newCategory and addMaterial views. The five clickable rows map in handleViewClick to the keys
 * music, video, addFolder, copywriting and platformResources.
 */
package com.android.online.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.online.R
import com.android.online.base.BaseDialogFragment
import com.android.online.databinding.DialogNewMaterialBinding
import com.android.online.interfaces.OnConfirmCancelListener

/**
 * 添加素材弹窗
 */
class NewMaterialDialog: BaseDialogFragment<DialogNewMaterialBinding>() {

    var listener: OnConfirmCancelListener? = null
    /**
     * Replaced in initView by the "source" argument, so the "0" start value only holds until then;
     * any value other than "1" leaves all views shown.
     */
    var source: String? = "0"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogNewMaterialBinding =
        DialogNewMaterialBinding.inflate(inflater, container, false)

    fun setOnConfirmCancelListener(onConfirmCancelListener: OnConfirmCancelListener) {
        listener = onConfirmCancelListener
    }

    override fun initListener() {

    }

    override fun initData() {
        // The fragment handles these clicks itself; no path in this dialog calls onCancel.
        binding.music.setOnClickListener(this)
        binding.video.setOnClickListener(this)
        binding.addFolder.setOnClickListener(this)
        binding.copywriting.setOnClickListener(this)
        binding.platformResources.setOnClickListener(this)
    }

    override fun initView() {
        source = getStringArg("source")
        if(source == "1"){
            binding.newCategory.visibility = View.GONE
            binding.addMaterial.visibility = View.GONE
        }
    }

    override fun handleViewClick(view: View) {
        when (view.id) {
            R.id.ll_music -> {
                listener?.onConfirm("music")
                dismiss()
            }

            R.id.ll_video -> {
                listener?.onConfirm("video")
                dismiss()
            }

            R.id.ll_add_folder -> {
                listener?.onConfirm("addFolder")
                dismiss()
            }

            R.id.ll_copywriting -> {
                listener?.onConfirm("copywriting")
                dismiss()
            }

            R.id.ll_platform_resources ->{
                listener?.onConfirm("platformResources")
                dismiss()
            }
        }
    }

}
