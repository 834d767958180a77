/*
 * Shows an interaction material in one of two layouts inside the same item view, chosen by
 * materialType. Type 1 shows ll_item with the title and a copywriting icon. Types 2 and 3 show
 * cl_item with the title, formatted duration and a video or music icon. Any other type matches no
 * branch, so a recycled holder keeps its previous visibility and text.
 */
package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.InteractionMaterialRecord
import com.chad.library.adapter.base.BaseQuickAdapter

class ClassificationAdapter : BaseQuickAdapter<InteractionMaterialRecord, CustomViewHolder>(R.layout.item_classification) {
    override fun convert(
        holder: CustomViewHolder,
        item: InteractionMaterialRecord
    ) {
        when (item.materialType) {
            1 -> {
                holder.setText(R.id.txt_name,item.title)
                // Each branch sets both containers' visibility so a reused row never shows both.
                holder.setGone(R.id.cl_item,true)
                holder.setGone(R.id.ll_item,false)
                holder.setImageResource(R.id.iv_icon,R.drawable.icon_copywriting)
            }
            2 -> {
                holder.setGone(R.id.cl_item,false)
                holder.setGone(R.id.ll_item,true)
                holder.setText(R.id.txt_name_2,item.title)
                holder.setText(R.id.txt_duration,item.durationFormat)
                // Types 2 and 3 differ only in this icon.
                holder.setImageResource(R.id.iv_icon_2,R.drawable.icon_add_video)
            }
            3 -> {
                holder.setGone(R.id.cl_item,false)
                holder.setGone(R.id.ll_item,true)
                holder.setText(R.id.txt_name_2,item.title)
                holder.setText(R.id.txt_duration,item.durationFormat)
                holder.setImageResource(R.id.iv_icon_2,R.drawable.icon_music)
            }
        }
    }
}
