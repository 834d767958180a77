/*
 * Binds a money record to a row with its title, signed amount, time and remark, and hides the
 * divider line on the last row.
 */
package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.RechargeRecord
import com.chad.library.adapter.base.BaseQuickAdapter

class WithdrawAdapter : BaseQuickAdapter<RechargeRecord, CustomViewHolder>(R.layout.item_withdraw) {
    override fun convert(holder: CustomViewHolder, item: RechargeRecord) {
        // adapterPosition is 0-based, so the last of 5 items is at position 4, and 4 + 1 equals
        // data.size.
        if (holder.adapterPosition + 1 == data.size) {
            holder.setGone(R.id.line, true)
        } else {
            holder.setGone(R.id.line, false)
        }
        holder.setText(R.id.txt_title, item.sceneText)
        if (item.moneyType == "income") {
            holder.setText(R.id.txt_money, "+ ¥${item.money}")
        } else {
            holder.setText(R.id.txt_money, "- ¥${item.money}")
        }

        holder.setText(R.id.txt_time, item.createTime)
        holder.setText(R.id.txt_remark, item.remark)
    }
}
