/*
 * Binds each group-buying product row with its cover, name, group size, units sold and a price
 * line. The price line joins the group price and the original price into one string and then
 * styles it by character ranges. Those ranges are computed from the formatted group price, so they
 * depend on the exact layout of that string.
 */
package com.android.online.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import com.android.online.R
import com.android.online.bean.AssembleProductItem
import com.android.online.utils.SpannableStringHelper
import com.android.online.utils.StyleConfig
import com.android.online.utils.StyleType
import com.chad.library.adapter.base.BaseQuickAdapter

class GroupBuyingAdapter : BaseQuickAdapter<AssembleProductItem, CustomViewHolder>(R.layout.item_group_buying) {

    @SuppressLint("DefaultLocale")
    override fun convert(holder: CustomViewHolder, item: AssembleProductItem) {
        holder.loadImage(R.id.iv_product_cover, item.filePath)
        holder.setText(R.id.txt_product_name, item.productName)
        holder.setText(R.id.txt_group_buying, String.format("%d人团", item.assembleNum))
        holder.setText(R.id.txt_group_buying_count, String.format("已拼%d件", item.totalSales))
        // Both prices are formatted to two decimals, e.g. assemblePrice 9.9 and productPrice 19
        // give "¥9.90 ¥19.00", where the group price part "9.90" has length 4.
        val content = String.format("¥%s ¥%s", String.format("%.2f", item.assemblePrice?.toDouble()), String.format("%.2f", item.productPrice?.toDouble()))
        val spannableString = SpannableStringHelper.create(content)
        // For "¥9.90 ¥19.00" the first yen sign (0..1) is size 14, while indices 1..5 (end
        // exclusive, length+1) hold the group price digits and are size 20, bold and red.
        val styles = listOf(
            StyleConfig(type = StyleType.SIZE, start = 0, end = 1, size = 14),
            StyleConfig(type = StyleType.SIZE, start = 1, end = String.format("%.2f", item.assemblePrice?.toDouble()).length + 1, size = 20),
            StyleConfig(type = StyleType.STYLE, start = 0, end = String.format("%.2f", item.assemblePrice?.toDouble()).length + 1, style = Typeface.BOLD),
            StyleConfig(type = StyleType.COLOR, start = 0, end = String.format("%.2f", item.assemblePrice?.toDouble()).length + 1, color = context.getColor(R.color.rgb_F23827))
        )
        SpannableStringHelper.applyStyles(
            spannableString,
             styles
        )
        // Starting at length+2 skips the group price and the space, so for the example the strike
        // covers index 6 to the end, i.e. "¥19.00".
        SpannableStringHelper.applyStrikethrough(
            spannableString,
            String.format("%.2f", item.assemblePrice?.toDouble()).length + 2,
            spannableString.length
        )
        holder.setText(R.id.txt_product_price, spannableString)
    }

}
