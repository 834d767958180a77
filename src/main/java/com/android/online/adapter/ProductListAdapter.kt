/*
 * Binds product list cards with a cover, a name, a styled two-part price, a sales count and a
 * group-buy tag. The tag is shown only when assembleProductId is non-empty.
 */
package com.android.online.adapter

import android.graphics.Typeface
import android.text.TextUtils
import com.android.online.R
import com.android.online.bean.Product
import com.android.online.utils.SpannableStringHelper
import com.android.online.utils.StyleConfig
import com.android.online.utils.StyleType
import com.chad.library.adapter.base.BaseQuickAdapter

class ProductListAdapter : BaseQuickAdapter<Product, CustomViewHolder>(R.layout.item_product_list) {

  override fun convert(holder: CustomViewHolder, item: Product) {

    // With productPrice "99" and linePrice "129" this gives "¥99 ¥129". The styles below colour
    // and bold indices 0 to 3 ("¥99"), size "¥" at 12 and "99" at 17. The earlier applyStyles call
    // bolds from index 4 to the end ("¥129").
    val priceSales = String.format("¥%s ¥%s", item.productPrice, item.linePrice)
    val spannableString = SpannableStringHelper.create(priceSales)
    val styles = listOf(
      StyleConfig(
        StyleType.COLOR, 0, item.productPrice.length + 1,
        color = context.getColor(R.color.rgb_FF383C)
      ),
      StyleConfig(StyleType.STYLE, 0, item.productPrice.length + 1, style = Typeface.BOLD),
      StyleConfig(StyleType.SIZE, 0, 1, size = 12),
      StyleConfig(StyleType.SIZE, 1, item.productPrice.length + 1, size = 17),
    )
    SpannableStringHelper.applyStyles(
      spannableString,
      listOf(StyleConfig(StyleType.STYLE, item.productPrice.length + 2, spannableString.length, style = Typeface.BOLD))
    )
    SpannableStringHelper.applyStyles(
      spannableString, styles
    )
    holder.loadImage(R.id.iv_product_cover,item.productImage)
    holder.setText(R.id.txt_product_name, item.productName)
    holder.setText(R.id.txt_price, spannableString)
    holder.setText(R.id.txt_sales, String.format("销量%s", item.productSales))
    if (!TextUtils.isEmpty(item.assembleProductId)) {
      holder.setGone(R.id.txt_group_buy, false)
    } else {
      holder.setGone(R.id.txt_group_buy, true)
    }

  }
}
