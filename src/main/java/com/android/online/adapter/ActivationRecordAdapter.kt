/*
 * Fills each activation record row with its card name, its price prefixed by a yuan sign, and its
 * pay time.
 */
package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.VipOrderRecord
import com.chad.library.adapter.base.BaseQuickAdapter

class ActivationRecordAdapter :
    BaseQuickAdapter<VipOrderRecord, CustomViewHolder>(R.layout.item_activation_record) {
    override fun convert(holder: CustomViewHolder, item: VipOrderRecord) {
        holder
            .setText(R.id.txt_vip_type, item.cardName)
            .setText(R.id.txt_price, String.format("¥ %s",item.payPrice))
            .setText(R.id.txt_time,item.payTime)
    }
}
