/*
 * Draws each colour option as a swatch inside a card whose outline marks selection. A selected
 * item gets a 2-unit rgb_6119DE stroke and a visible check mark. Others get a zero-width white
 * stroke and a hidden check.
 */
package com.android.online.adapter

import android.graphics.Color
import com.android.online.R
import com.android.online.base.ColorSelection
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView

class ColorSelectionAdapter: BaseQuickAdapter<ColorSelection, CustomViewHolder>(R.layout.item_color_selection) {
    override fun convert(
        holder: CustomViewHolder,
        item: ColorSelection
    ) {
        val clItem = holder.getView<ShapeConstraintLayout>(R.id.cl_item)
        if(item.isSelected){
            clItem.shapeDrawableBuilder.setStrokeColor(context.getColor(R.color.rgb_6119DE)).setStrokeSize(2).intoBackground()
            holder.setGone(R.id.iv_color_selection,false)
        }else{
            clItem.shapeDrawableBuilder.setStrokeColor(context.getColor(R.color.white)).setStrokeSize(0).intoBackground()
            holder.setGone(R.id.iv_color_selection,true)
        }
        val txtColor = holder.getView<ShapeTextView>(R.id.txt_color)
        // Exact, case-sensitive match: only "#FFFFFF" gets the grey border that keeps white
        // visible, so "#ffffff" takes the other branch.
        if(item.color == "#FFFFFF"){
            txtColor.shapeDrawableBuilder.setSolidColor(Color.parseColor(item.color)).setStrokeColor(context.getColor(R.color.rgb_EBEBEB)).intoBackground()
        }else{
            // item.color must parse with Color.parseColor; it fills the swatch and is reused as
            // its own border.
            txtColor.shapeDrawableBuilder.setSolidColor(Color.parseColor(item.color)).setStrokeColor(Color.parseColor(item.color)).intoBackground()
        }
    }
}
