/*
 * Renders category title tabs, restyling the same ShapeTextView's stroke, text colour and typeface
 * from item.isSelected on every bind.
 */
package com.android.online.adapter

import android.graphics.Typeface
import com.android.online.R
import com.android.online.bean.InteractionCategoryRecord
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.shape.view.ShapeTextView

class PlayTitleAdapter : BaseQuickAdapter<InteractionCategoryRecord, CustomViewHolder>(R.layout.item_play_title) {

  override fun convert(holder: CustomViewHolder, item: InteractionCategoryRecord) {
    val textView = holder.getView<ShapeTextView>(R.id.txt_title)
    // isSelected is compared with true, so null counts as unselected. Both branches set the
    // stroke, colour and typeface, so a recycled view never keeps the previous item's look.
    if (item.isSelected == true) {
      // 修改边框颜色和文本颜色
      textView.shapeDrawableBuilder
        .setStrokeColor(context.getColor(R.color.rgb_6119DE))
        .intoBackground()
      textView.setTextColor(context.getColor(R.color.rgb_323232))
      textView.typeface = Typeface.DEFAULT_BOLD
    } else {
      // 恢复默认边框和文字颜色
      textView.shapeDrawableBuilder
        .setStrokeColor(context.getColor(R.color.white))
        .intoBackground()
      textView.setTextColor(context.getColor(R.color.rgb_666))
      textView.typeface = Typeface.DEFAULT
    }
    textView.text = item.categoryName
  }
}
