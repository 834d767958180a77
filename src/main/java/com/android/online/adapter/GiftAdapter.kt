/*
 * Shows each gift name on a text view whose background and text colour follow item.isSelected. A
 * selected gift gets an rgb_6119DE fill, no stroke and white text. Others get a white fill, a
 * 1-unit rgb_CCCCCC stroke and rgb_4C4C4C text.
 */
package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.GiftResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.shape.view.ShapeTextView

class GiftAdapter : BaseQuickAdapter<GiftResponse, CustomViewHolder>(R.layout.item_gift) {
    override fun convert(
        holder: CustomViewHolder,
        item: GiftResponse
    ) {
        holder.setText(R.id.txt_gift_name, item.giftName)
        val txtGiftName = holder.getView<ShapeTextView>(R.id.txt_gift_name)
        // isSelected is nullable; null counts as unselected.
        if (item.isSelected == true) {
            txtGiftName.shapeDrawableBuilder.setSolidColor(context.getColor(R.color.rgb_6119DE))
                .setStrokeSize(0).intoBackground()
            txtGiftName.setTextColor(context.getColor(R.color.white))
        } else {
            txtGiftName.shapeDrawableBuilder.setSolidColor(context.getColor(R.color.white))
                .setStrokeColor(context.getColor(R.color.rgb_CCCCCC)).setStrokeSize(1)
                .intoBackground()
            txtGiftName.setTextColor(context.getColor(R.color.rgb_4C4C4C))
        }
    }
}
