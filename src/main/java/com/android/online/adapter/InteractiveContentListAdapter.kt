/*
 * Lists interaction content rows and shows the gift name only for rows whose triggerType is "2".
 */
package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.InteractionContent
import com.chad.library.adapter.base.BaseQuickAdapter

class InteractiveContentListAdapter : BaseQuickAdapter<InteractionContent, CustomViewHolder>(R.layout.item_interactive_content_list) {
    override fun convert(holder: CustomViewHolder, item: InteractionContent) {
        holder.setText(R.id.txt_content, item.content)
        // triggerType is compared as a string, so null or any other value hides the gift label.
        if (item.triggerType == "2") {
            holder.setGone(R.id.txt_gift, false)
            holder.setText(R.id.txt_gift, item.giftName)
        }
        else {
            holder.setGone(R.id.txt_gift, true)
        }
    }
}
