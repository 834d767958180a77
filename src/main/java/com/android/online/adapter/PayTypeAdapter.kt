/*
 * Binds payment method rows with a name, a logo and a check mark whose selected state mirrors
 * item.isSelect, and hides the bottom divider on the last row.
 */
package com.android.online.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.android.online.R
import com.android.online.bean.PayType
import com.chad.library.adapter.base.BaseQuickAdapter

class PayTypeAdapter : BaseQuickAdapter<PayType, CustomViewHolder>(R.layout.item_pay_type) {


  override fun convert(holder: CustomViewHolder, item: PayType) {
    // With 3 items, position 2 gives 3 == data.size, so only that row drops its divider.
    if (holder.adapterPosition + 1 == data.size){
      holder.setGone(R.id.line,true)
    }else{
      holder.setGone(R.id.line,false)
    }
    val checkView: AppCompatImageView = holder.getView<AppCompatImageView>(R.id.iv_pay_check)
    holder.setText(R.id.txt_pay_name, item.name)
      .setImageResource(R.id.iv_pay_logo, item.icon!!)
    checkView.isSelected = item.isSelect
  }


}
