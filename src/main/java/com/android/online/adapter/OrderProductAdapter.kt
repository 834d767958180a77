/*
 * Binds each product line of an order. The constructor's source value sets the pricing mode for
 * every row. "points" shows a points amount and hides the original price; any other value shows a
 * currency price with a struck-through line price. Name, cover image, attributes and quantity are
 * set the same way in both modes.
 */
package com.android.online.adapter

import android.annotation.SuppressLint
import com.android.online.R
import com.android.online.bean.Product
import com.android.online.utils.SpannableStringHelper
import com.android.online.utils.StyleConfig
import com.android.online.utils.StyleType
import com.chad.library.adapter.base.BaseQuickAdapter

class OrderProductAdapter(private val source: String = "") :
    BaseQuickAdapter<Product, CustomViewHolder>(R.layout.item_order_product) {

    @SuppressLint("DefaultLocale")
    override fun convert(holder: CustomViewHolder, item: Product) {
        if (source == "points") {
            val spannableString =
                SpannableStringHelper.create(String.format("%s 积分", item.pointsNum))
            SpannableStringHelper.applyStyles(
                spannableString, listOf(
                    StyleConfig(
                        type = StyleType.SIZE,
                        start = 0,
                        end = spannableString.length - 2,
                        size = 18
                    ),
                )
            )

            holder.setText(R.id.txt_selling_price, spannableString)
            holder.setVisible(R.id.txt_original_price, false)
        } else {
            val spannableString =
                SpannableStringHelper.create(String.format("¥%.2f", item.productPrice.toDouble()))
            SpannableStringHelper.applyStyles(
                spannableString, listOf(
                    StyleConfig(
                        type = StyleType.SIZE,
                        start = 1,
                        end = spannableString.length - 3,
                        size = 18
                    ),
                )
            )

            holder.setText(R.id.txt_selling_price, spannableString)
            val originalPriceSpannableString =
                SpannableStringHelper.create(String.format("¥%.2f", item.linePrice.toDouble()))
            SpannableStringHelper.applyStrikethrough(
                originalPriceSpannableString,
                0,
                originalPriceSpannableString.length
            )
            holder.setText(R.id.txt_original_price, originalPriceSpannableString)
            holder.setVisible(R.id.txt_original_price, true)
        }
        holder.setText(R.id.txt_product_name, item.productName)
        holder.loadImage(R.id.iv_product_cover, item.productImage)
        holder.setText(R.id.txt_product_sku, item.productAttr)
        // The quantity gets an "x" prefix, so 3 becomes "x3".
        holder.setText(R.id.txt_product_num, String.format("x%s", item.totalNum.toString()))
    }
}
