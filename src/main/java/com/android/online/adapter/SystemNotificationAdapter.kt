/*
 * Binds a Message to a notification row, chaining two setText calls to fill its title and content.
 */
package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.Message
import com.chad.library.adapter.base.BaseQuickAdapter

class SystemNotificationAdapter : BaseQuickAdapter<Message, CustomViewHolder>(R.layout.item_system_notification) {
    override fun convert(holder: CustomViewHolder, item: Message) {
        holder.setText(R.id.txt_title, item.title)
            .setText(R.id.txt_content, item.content)
    }
}
