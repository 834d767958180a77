/*
 * Renders an expandable help list in which each row always binds its title and content. isOpen
 * decides whether the content is visible and which arrow icon is shown.
 */
package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.HelpMessage
import com.chad.library.adapter.base.BaseQuickAdapter

class InstructionsForUseAdapter : BaseQuickAdapter<HelpMessage, CustomViewHolder>(R.layout.item_instructions_for_use) {
    override fun convert(holder: CustomViewHolder, item: HelpMessage) {
        holder.setText(R.id.txt_title, item.title)
        holder.setText(R.id.txt_content, item.content)


        // Only an exact true expands the row, so a null isOpen is treated as collapsed.
        if (item.isOpen == true){
            holder.setGone(R.id.txt_content, false)
            holder.setImageResource(R.id.iv_arrow, R.drawable.icon_down_arrow_gray)
        } else {
            holder.setGone(R.id.txt_content, true)
            holder.setImageResource(R.id.iv_arrow, R.drawable.icon_arrow_gray_2)
        }
    }
}
