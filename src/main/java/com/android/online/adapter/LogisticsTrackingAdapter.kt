/*
 * Lists tracking entries, showing status and time on one line above the entry text. The row at
 * position 0 gets distinct colors from all later rows.
 */
package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.ExpressData
import com.chad.library.adapter.base.BaseQuickAdapter

class LogisticsTrackingAdapter : BaseQuickAdapter<ExpressData, CustomViewHolder>(R.layout.item_logistics_tracking) {

    override fun convert(holder: CustomViewHolder, item: ExpressData) {
        // Both branches set both colors because a recycled holder would otherwise keep the colors
        // of its previous row.
        if (holder.adapterPosition == 0) {
            holder.setTextColor(R.id.txt_logistics_time, context.getColor(R.color.rgb_F72B1A))
            holder.setTextColor(R.id.txt_logistics_info, context.getColor(R.color.rgb_333))
        } else {
            holder.setTextColor(R.id.txt_logistics_time, context.getColor(R.color.rgb_999))
            holder.setTextColor(R.id.txt_logistics_info, context.getColor(R.color.rgb_999))
        }
        // For example, status "S" and time "T" render as "S T", joined by a single space.
        holder.setText(R.id.txt_logistics_time, String.format("%s %s", item.status, item.time))
        holder.setText(R.id.txt_logistics_info, item.context)
    }
}
