/*
 * Binds each membership card to a row: the current price becomes a styled "¥" amount, the card
 * name is set, and the original price is struck through. The row's border, fill and price color
 * depend on the card's selected flag. Both branches of that check set the text color and rebuild
 * the background, so each bind replaces all styling a recycled row had from its previous card.
 */
package com.android.online.adapter

import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatTextView
import com.android.online.R
import com.android.online.bean.Card
import com.android.online.utils.SpannableStringHelper
import com.android.online.utils.StyleConfig
import com.android.online.utils.StyleType
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.shape.layout.ShapeLinearLayout

class MemberTypeAdapter :
    BaseQuickAdapter<Card, CustomViewHolder>(R.layout.item_member_type) {

    override fun convert(holder: CustomViewHolder, item: Card) {
        val linearLayout = holder.getView<ShapeLinearLayout>(R.id.ll_item)
        val txtSellingPrice: AppCompatTextView = holder.getView<AppCompatTextView>(R.id.txt_price)

        // The symbol is the single first character, so the spans split at index 1. For a price of
        // "99" the string is "¥99" (length 3): index 0 gets size 14, and indices 1 to 3 get size
        // 24 and bold.
        val spannableString = SpannableStringHelper.create(String.format("¥%s", item.price))
        SpannableStringHelper.applyStyles(
            spannableString, listOf(
                StyleConfig(
                    type = StyleType.SIZE,
                    start = 0,
                    end = 1,
                    size = 14
                ),
                StyleConfig(
                    type = StyleType.SIZE,
                    start = 1,
                    end = spannableString.length,
                    size = 24
                ),
                StyleConfig(
                    type = StyleType.STYLE,
                    start = 1,
                    end = spannableString.length,
                    style = Typeface.BOLD
                ),
            )
        )

        txtSellingPrice.text = spannableString
        holder.setText(R.id.txt_member_type, item.cardName)
        val originalPriceSpannableString =
            SpannableStringHelper.create(String.format("¥%s", item.originalPrice))
        // The strikethrough covers the whole string, including the symbol.
        SpannableStringHelper.applyStrikethrough(
            originalPriceSpannableString,
            0,
            originalPriceSpannableString.length
        )
        holder.setText(R.id.txt_original_price, originalPriceSpannableString)

        // isSelected must be non-null here, because a null throws. Selected cards get a 1 dp
        // stroke and others a 0.5 dp stroke; each width is converted to pixels before it is
        // applied.
        if (item.isSelected!!) {
            txtSellingPrice.setTextColor(context.getColor(R.color.rgb_A77306))
            linearLayout.shapeDrawableBuilder.setSolidColor(context.getColor(R.color.rgb_FBF4E8))
                .setStrokeColor(context.getColor(R.color.rgb_A77306))
                .setStrokeSize(ConvertUtils.dp2px(1f)).intoBackground()
        } else {
            txtSellingPrice.setTextColor(context.getColor(R.color.rgb_343434))
            linearLayout.shapeDrawableBuilder.setSolidColor(context.getColor(R.color.white))
                .setStrokeColor(context.getColor(R.color.rgb_CDCDCD))
                .setStrokeSize(ConvertUtils.dp2px(0.5f)).intoBackground()
        }
    }
}
