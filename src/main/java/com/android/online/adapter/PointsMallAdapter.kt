/*
 * Binds points mall product cards with a cover, a name, the points cost of the first SKU and the
 * exchanged count.
 */
package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.PointsProduct
import com.chad.library.adapter.base.BaseQuickAdapter

class PointsMallAdapter : BaseQuickAdapter<PointsProduct, CustomViewHolder>(R.layout.item_points_mall) {

  override fun convert(holder: CustomViewHolder, item: PointsProduct) {
    holder.loadImage(R.id.iv_product_cover, item.imagePath)
    holder.setText(R.id.txt_product_name, item.productName)
    // sku must be non-null, or !! throws. An empty list falls through to the run branch and shows
    // "0 积分".
    val pointProductSku = if (item.sku!!.isNotEmpty()) {
      item.sku[0]
    } else {
      null
    }
    pointProductSku?.let {
      holder.setText(R.id.txt_points, String.format("%s 积分", it.pointNum))
    } ?: run {
      holder.setText(R.id.txt_points, String.format("%s 积分", 0))
    }
    holder.setText(R.id.txt_exchanged, String.format("已兑换%s",item.totalSales))
  }
}
