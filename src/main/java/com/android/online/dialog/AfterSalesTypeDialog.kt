/*
 * Lets the user pick one of two after-sales options and reports the choice through a confirm
 * callback. The two option views act as a toggle: tapping one stores its code in refundType and
 * restyles both views so that only the tapped one carries the highlight stroke and text colour.
 * Confirming passes the stored code to the listener given to setListener and then dismisses.
 * Closing dismisses without any callback.
 */
package com.android.online.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.online.R
import com.android.online.base.BaseDialogFragment
import com.android.online.databinding.DialogAfterSalesTypeBinding
import com.android.online.interfaces.OnConfirmCancelListener

class AfterSalesTypeDialog : BaseDialogFragment<DialogAfterSalesTypeBinding>() {
    /**
     * Optional. When it is null, confirm still dismisses, but the chosen code is not delivered
     * anywhere.
     */
    private var listener: OnConfirmCancelListener? = null
    /**
     * Code sent on confirm: 30 after tapping txt_only_refund and 10 after tapping
     * txt_return_goods. It starts at 30, so confirming without any tap sends 30.
     */
    private var refundType = 30

    override fun initListener() {}

    override fun initData() {
        // The fragment itself is the click listener for all four views, and handleViewClick
        // branches on their ids.
        binding.ivClose.setOnClickListener(this)
        binding.txtOnlyRefund.setOnClickListener(this)
        binding.txtReturnGoods.setOnClickListener(this)
        binding.txtConfirm.setOnClickListener(this)
    }

    override fun initView() {}

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAfterSalesTypeBinding {
        return DialogAfterSalesTypeBinding.inflate(inflater, container, false)
    }

    fun setListener(listener: OnConfirmCancelListener?) {
        this.listener = listener
    }

    override fun handleViewClick(view: View) {
        when (view.id) {
            R.id.iv_close -> {
                dismiss()
            }

            R.id.txt_only_refund -> {
                refundType = 30
                // Both views are restyled on every tap, so tapping the option that is already
                // selected just reapplies the same look.
                binding.txtOnlyRefund.shapeDrawableBuilder.setStrokeSize(1)
                    .setStrokeColor(requireContext().getColor(R.color.rgb_6119DE))
                    .setSolidColor(requireContext().getColor(R.color.white))
                    .intoBackground()
                binding.txtOnlyRefund.setTextColor(requireContext().getColor(R.color.rgb_6119DE))

                binding.txtReturnGoods.shapeDrawableBuilder.setStrokeSize(1)
                    .setStrokeColor(requireContext().getColor(R.color.rgb_F6F6F6))
                    .setSolidColor(requireContext().getColor(R.color.rgb_F6F6F6))
                    .intoBackground()
                binding.txtReturnGoods.setTextColor(requireContext().getColor(R.color.rgb_323232))
            }

            R.id.txt_return_goods -> {
                refundType = 10
                binding.txtOnlyRefund.shapeDrawableBuilder.setStrokeSize(1)
                    .setStrokeColor(requireContext().getColor(R.color.rgb_F6F6F6))
                    .setSolidColor(requireContext().getColor(R.color.rgb_F6F6F6))
                    .intoBackground()
                binding.txtOnlyRefund.setTextColor(requireContext().getColor(R.color.rgb_323232))

                binding.txtReturnGoods.shapeDrawableBuilder.setStrokeSize(1)
                    .setStrokeColor(requireContext().getColor(R.color.rgb_6119DE))
                    .setSolidColor(requireContext().getColor(R.color.white))
                    .intoBackground()
                binding.txtReturnGoods.setTextColor(requireContext().getColor(R.color.rgb_6119DE))
            }

            R.id.txt_confirm -> {
                listener?.onConfirm(refundType)
                dismiss()
            }
        }
    }
}
