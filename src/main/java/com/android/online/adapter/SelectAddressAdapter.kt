/*
 * Binds an Address to a row with the name, a masked phone and the joined address text. When
 * isDefault is "1", it marks the row selected through both the card colors and the check icon's
 * selected flag.
 */
package com.android.online.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.android.online.R
import com.android.online.bean.Address
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.shape.layout.ShapeConstraintLayout

class SelectAddressAdapter : BaseQuickAdapter<Address, CustomViewHolder>(R.layout.item_select_address) {
    override fun convert(holder: CustomViewHolder, item: Address) {
        val clItem = holder.getView<ShapeConstraintLayout>(R.id.cl_item)
        val ivCheck = holder.getView<AppCompatImageView>(R.id.iv_check)
        holder.setText(R.id.txt_name, item.name)
        // Phones of 7 or more characters keep the first 3 and last 4 characters with four
        // asterisks between, so 12345678901 shows as 123****8901; shorter ones show as they are.
        // phone must not be null.
        holder.setText(R.id.txt_phone, if (item.phone!!.length >= 7) item.phone.substring(0, 3) + "****" + item.phone.substring(item.phone.length - 4)+"" else item.phone)
        // Province, city, region and detail are joined with no separator; regionDetail must not be
        // null.
        holder.setText(R.id.txt_address,String.format("%s%s%s%s",item.regionDetail!!.province,item.regionDetail.city,item.regionDetail.region,item.detail))
        if (item.isDefault == "1"){
            //选中
            clItem.shapeDrawableBuilder.setSolidColor(context.getColor(R.color.rgb_056119DE))
                .setStrokeColor(context.getColor(R.color.rgb_6119DE))
                .intoBackground()
            ivCheck.isSelected = true
        }else{
            //未选中
            clItem.shapeDrawableBuilder.setSolidColor(context.getColor(R.color.rgb_F2F2F2))
                .setStrokeColor(context.getColor(R.color.rgb_F2F2F2))
                .intoBackground()
            ivCheck.isSelected = false
        }
    }
}
