/*
 * Binds points history rows with a description, a time and a signed points value.
 */
package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.RechargeRecord
import com.chad.library.adapter.base.BaseQuickAdapter

class PointsConsumptionAdapter : BaseQuickAdapter<RechargeRecord, CustomViewHolder>(R.layout.item_points_consumption) {

  override fun convert(holder: CustomViewHolder, item: RechargeRecord) {

    holder.setText(R.id.txt_title, item.description)
    holder.setText(R.id.txt_time, item.createTime)
    // Values that already carry a sign are shown as they are, and unsigned ones get a plus. So
    // "30" shows as "+30", and "-30" stays unchanged.
    if (item.value.startsWith("-")) {
      holder.setText(R.id.txt_points, item.value)
    } else if (item.value.startsWith("+")) {
      holder.setText(R.id.txt_points, item.value)
    } else {
      holder.setText(R.id.txt_points, "+${item.value}")
    }
  }
}
