/*
 * Binds a ServiceInfo to a guarantee row, showing its name as the title and its description as the
 * body text.
 */
package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.ServiceInfo
import com.chad.library.adapter.base.BaseQuickAdapter

class ServiceGuaranteeAdapter : BaseQuickAdapter<ServiceInfo, CustomViewHolder>(R.layout.item_service_guarantee) {
    override fun convert(holder: CustomViewHolder, item: ServiceInfo) {
        holder.setText(R.id.txt_title, item.name)
        holder.setText(R.id.txt_content, item.description)
    }
}
