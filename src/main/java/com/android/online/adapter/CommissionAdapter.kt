/*
 * Shows one commission record per row, with the divider hidden under the last row.
 */
package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.CommissionRecord
import com.chad.library.adapter.base.BaseQuickAdapter

//佣金记录
class CommissionAdapter : BaseQuickAdapter<CommissionRecord, CustomViewHolder>(R.layout.item_commission_record) {
    override fun convert(
        holder: CustomViewHolder,
        item: CommissionRecord
    ) {
        // adapterPosition is zero-based: with 5 records, position 4 is last and hides the line.
        if (holder.adapterPosition + 1 == data.size){
            holder.setGone(R.id.line,true)
        }else{
            holder.setGone(R.id.line,false)
        }
        holder.setText(R.id.txt_title, item.sourceDesc)
        holder.setText(R.id.txt_money,"+ ¥${item.amount}")
        holder.setText(R.id.txt_time, item.createTime)
    }
}
