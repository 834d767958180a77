/*
 * Binds group-buying products to a name, a cover image and one price line. The text is built
 * first, and then style ranges are computed from the length of the formatted group price. The
 * group price is sized, bolded and colored, and the original price is struck through.
 */
package com.android.online.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatTextView
import com.android.online.R
import com.android.online.bean.AssembleProductItem
import com.android.online.utils.SpannableStringHelper
import com.android.online.utils.StyleConfig
import com.android.online.utils.StyleType
import com.chad.library.adapter.base.BaseQuickAdapter

class MallGroupBuyingAdapter : BaseQuickAdapter<AssembleProductItem, CustomViewHolder>(R.layout.item_mall_group_buying) {

    @SuppressLint("DefaultLocale")
    override fun convert(holder: CustomViewHolder, item: AssembleProductItem) {
        val textView = holder.getView<AppCompatTextView>(R.id.txt_price)
        // Both prices are formatted to two decimals, so 9.9 becomes "9.90".
        val givePrice = String.format("%.2f", item.assemblePrice?.toDouble())
        val originalPrice = String.format("%.2f", item.productPrice?.toDouble())
        val mainPriceText = String.format("¥%s ¥%s", givePrice, originalPrice)

        val spannable = SpannableStringHelper.create(mainPriceText)

        // For a group price of "9.90", the text is "¥9.90 ¥19.90". Size 10 covers indices 0–1, the
        // first ¥. Size 13 covers 1–5, the digits "9.90". Bold and color cover 0–5.
        val styleConfigs = listOf(
            StyleConfig(StyleType.SIZE, 0, 1, 10),
            StyleConfig(StyleType.SIZE, 1, givePrice.length + 1, 13),
            StyleConfig(StyleType.STYLE, 0, givePrice.length + 1, style = Typeface.BOLD),
            StyleConfig(StyleType.COLOR, 0, givePrice.length + 1, color = context.getColor(R.color.rgb_F23827))
        )
        SpannableStringHelper.applyStyles(spannable, styleConfigs)
        // Starting at givePrice.length + 2 skips the first ¥, the digits and the space, so the
        // strike covers "¥19.90" to the end.
        SpannableStringHelper.applyStrikethrough(spannable, givePrice.length + 2, spannable.length)

        textView.text = spannable
        holder.loadImage(R.id.iv_product_cover, item.filePath)
            .setText(R.id.txt_product_name, item.productName)
    }
}
