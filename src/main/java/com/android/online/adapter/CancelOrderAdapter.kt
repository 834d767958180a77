package com.android.online.adapter

import com.android.online.R
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * desc   : 取消订单原因
 */
class CancelOrderAdapter : BaseQuickAdapter<String, CustomViewHolder>(R.layout.item_cancel_order) {
    override fun convert(holder: CustomViewHolder, item: String) {
        holder.setText(R.id.txt_name, item)
    }
}
