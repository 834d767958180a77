/*
 * Backs the shopping-cart list, where each CartItem carries its own isSelect flag. convert shows
 * that flag in the check icon, and the selection helpers read or flip it across the whole data
 * list. toggleSelectAll uses isAllItemsSelected to pick between selectAll and unselectAll. The
 * totals come from getSelectedItems, so they follow whatever flags are currently set.
 */
package com.android.online.adapter

import android.annotation.SuppressLint
import androidx.appcompat.widget.AppCompatImageView
import com.android.online.R
import com.android.online.bean.CartItem
import com.android.online.utils.SpannableStringHelper
import com.android.online.utils.StyleConfig
import com.android.online.utils.StyleType
import com.chad.library.adapter.base.BaseQuickAdapter

class CartProductAdapter :
    BaseQuickAdapter<CartItem, CustomViewHolder>(R.layout.item_cart_product) {

    /**
     * Every row's check state may change, so the whole list is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectAll() {
        data.forEach { it.isSelect = true }
        notifyDataSetChanged()
    }
    @SuppressLint("NotifyDataSetChanged")
    fun unselectAll() {
        data.forEach { it.isSelect = false }
        notifyDataSetChanged()
    }
    fun isAllItemsSelected(): Boolean {
        // An empty cart does not count as all selected, so toggleSelectAll on an empty list calls
        // selectAll, which only redraws.
        return data.isNotEmpty() && data.all { it.isSelect }
    }
    fun toggleSelectAll(){
        if (isAllItemsSelected()){
            unselectAll()
        }else{
            selectAll()
        }
    }
    fun getSelectedItems(): List<CartItem> {
        return data.filter { it.isSelect }
    }
    fun calculateSelectedTotalPrice(): Double {
        // Adds price times quantity for each selected item: price "12.50" with totalNum "3" adds
        // 37.5. A null field counts as 0, and an item that fails to parse adds 0.0 without
        // stopping the sum.
        return getSelectedItems().sumOf {
            // 价格或数量无法解析时按0计算
            try {
                (it.productPrice?.toDouble() ?: 0.0) * (it.totalNum?.toInt() ?: 0)
            } catch (e: NumberFormatException) {
                0.0
            }
        }
    }
    fun getSelectedItemCount(): Int {
        if (data.isEmpty()) {
            return 0
        }

        return this.data.count { it.isSelect }
    }
    @SuppressLint("DefaultLocale")
    override fun convert(
        holder: CustomViewHolder,
        item: CartItem
    ) {
        // Set on every bind because holders are reused.
        holder.getView<AppCompatImageView>(R.id.iv_check).isSelected = item.isSelect
        holder.setText(R.id.txt_product_sku,item.productAttr)
        holder.loadImage(R.id.iv_product_cover,item.productImage)
        holder.setText(R.id.txt_product_name,item.productName)
        holder.setText(R.id.txt_count,item.totalNum)
        // productPrice, and linePrice below, must be non-null and numeric, or binding throws.
        val productPrice = String.format("¥%.2f", item.productPrice!!.toDouble())
        val spannableStringBuilder = SpannableStringHelper.create(productPrice)
        // The size span skips the "¥" and the ".xx" decimals. For "¥12.50" (length 6) it covers
        // indices 1 to 3, "12".
        val styles = listOf(
            StyleConfig(type = StyleType.SIZE, start = 1, end = spannableStringBuilder.length - 3,size=18)
        )
        SpannableStringHelper.applyStyles(spannableStringBuilder, styles)
        holder.setText(R.id.txt_selling_price,spannableStringBuilder)

        val linePrice = String.format("¥%.2f",item.linePrice!!.toDouble())
        val spannableStringBuilder2 = SpannableStringHelper.create(linePrice)
        // The whole line-price string is struck through, currency sign included.
        SpannableStringHelper.applyStrikethrough(spannableStringBuilder2,0,spannableStringBuilder2.length)
        holder.setText(R.id.txt_original_price,spannableStringBuilder2)
    }
}
