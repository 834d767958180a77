/*
 * Renders one tab per delivery package. A tab whose isSelected flag is true gets one fill and
 * white text, and the others get a different fill and text color. Each label is numbered by its
 * position.
 */
package com.android.online.adapter

import android.annotation.SuppressLint
import com.android.online.R
import com.android.online.bean.OrderDeliverInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.shape.view.ShapeTextView

class LogisticsTabAdapter : BaseQuickAdapter<OrderDeliverInfo, CustomViewHolder>(R.layout.item_logistics_tab) {
    @SuppressLint("DefaultLocale")
    override fun convert(holder: CustomViewHolder, item: OrderDeliverInfo) {
        val tvTitle = holder.getView<ShapeTextView>(R.id.txt_title)
        // isSelected must be non-null, or binding throws a NullPointerException.
        if (item.isSelected!!) {
            tvTitle.shapeDrawableBuilder.setSolidColor(context.getColor(R.color.rgb_6119DE)).intoBackground()
            tvTitle.setTextColor(context.getColor(R.color.white))
        } else {
            tvTitle.shapeDrawableBuilder.setSolidColor(context.getColor(R.color.rgb_F8F8F8)).intoBackground()
            tvTitle.setTextColor(context.getColor(R.color.rgb_333))
        }
        // The number is the 1-based adapter position, so position 0 shows the prefix followed by
        // 1.
        tvTitle.text = String.format("包裹%d", holder.adapterPosition + 1)
    }
}
