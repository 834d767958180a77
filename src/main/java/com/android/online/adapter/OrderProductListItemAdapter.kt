/*
 * Binds one ordered product row per ProductInfo. Items with pointsNum above zero show a points
 * price and hide the original price. All other items show a cash selling price next to a
 * struck-through original price. Name, cover, attributes and quantity are then set. The after-sale
 * area ends up as either a refund status text or an apply/detail button, chosen from
 * orderRefundId, isAgree and isAllowRefund.
 */
package com.android.online.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import com.android.online.R
import com.android.online.bean.ProductInfo
import com.android.online.utils.SpannableStringHelper
import com.android.online.utils.StyleConfig
import com.android.online.utils.StyleType
import com.chad.library.adapter.base.BaseQuickAdapter

class OrderProductListItemAdapter : BaseQuickAdapter<ProductInfo, CustomViewHolder>(R.layout.item_order_product_list_item) {

  @SuppressLint("DefaultLocale")
  override fun convert(holder: CustomViewHolder, item: ProductInfo) {

    if (item.pointsNum > 0) {
      // 显示积分
      val points = String.format("%s 积分", item.pointsNum)
      val spannableString = SpannableStringHelper.create(points)
      SpannableStringHelper.applyStyles(
        spannableString, listOf(
          StyleConfig(
            type = StyleType.SIZE,
            start = 0,
            end = spannableString.length - 2,
            size = 18
          )
        )
      )
      holder.setText(R.id.txt_selling_price, spannableString)
      holder.setVisible(R.id.txt_original_price, false)
      // The after-sale block at the end of convert runs after this and sets the same two views
      // again, so its choice is what is finally shown.
      if (!TextUtils.isEmpty(item.orderRefundId)) {
        // 存在售后结果
        holder.setGone(R.id.txt_apply_after_sale, true)
        holder.setGone(R.id.txt_refund_status, false)
        holder.setText(R.id.txt_refund_status, item.isAgreeText)
      } else {
        holder.setGone(R.id.txt_refund_status, true)
        holder.setGone(R.id.txt_apply_after_sale, !item.isAllowRefund)
      }
    } else {
      // Two decimals fix the tail length. For example, 12.5 gives "¥12.50" (length 6), so the span
      // runs from 1 to 3: it enlarges "12", while "¥" and ".50" keep the layout size.
      val sellingPrice = String.format("¥%.2f", item.productPrice.toDouble())
      val sellingPriceSpannable = SpannableStringHelper.create(sellingPrice)
      SpannableStringHelper.applyStyles(
        sellingPriceSpannable, listOf(
          StyleConfig(
            type = StyleType.SIZE,
            start = 1,
            end = sellingPriceSpannable.length - 3,
            size = 18
          )
        )
      )
      holder.setText(R.id.txt_selling_price, sellingPriceSpannable)
      val originalPrice = String.format("¥%.2f", item.linePrice.toDouble())
      val originalPriceSpannable = SpannableStringHelper.create(originalPrice)
      SpannableStringHelper.applyStyles(
        originalPriceSpannable,
        listOf(StyleConfig(StyleType.STRIKETHROUGH, 0, originalPriceSpannable.length))
      )
      holder.setText(R.id.txt_original_price, originalPriceSpannable)
      // This is shown again here because a recycled row may come from a points item, where it was
      // hidden.
      holder.setVisible(R.id.txt_original_price, true)
    }

    holder.setText(R.id.txt_product_name, item.productName)
    holder.loadImage(R.id.iv_product_cover,item.productImage)
    holder.setText(R.id.txt_product_sku, item.productAttr)
    holder.setText(R.id.txt_product_num, String.format("x%s", item.totalNum))
    if (!TextUtils.isEmpty(item.orderRefundId)) {
      // 存在售后结果
      if (item.isAgree == 10) {
        holder.setGone(R.id.txt_apply_after_sale, false)
        holder.setGone(R.id.txt_refund_status, true)
        holder.setText(R.id.txt_apply_after_sale, "退款详情")
      } else {
        holder.setGone(R.id.txt_apply_after_sale, true)
        holder.setGone(R.id.txt_refund_status, false)
        holder.setText(R.id.txt_refund_status, item.isAgreeText)
      }
    } else {
      holder.setGone(R.id.txt_refund_status, true)
      holder.setGone(R.id.txt_apply_after_sale, !item.isAllowRefund)
    }
  }
}
