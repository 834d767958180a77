/*
 * Binds a material search result to a row: the title, the category name in the duration text view,
 * and an icon picked from materialType.
 */
package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.InteractionMaterialRecord
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * desc   : 搜索素材
 */
class SearchInteractionAdapter : BaseQuickAdapter<InteractionMaterialRecord, CustomViewHolder>(R.layout.item_search_interaction) {
    override fun convert(holder: CustomViewHolder, item: InteractionMaterialRecord) {
        holder.setText(R.id.txt_name, item.title)
        holder.setText(R.id.txt_duration, item.categoryName)
        // Only materialType 1, 2 and 3 set an icon; any other value leaves the image view as it
        // was.
        when (item.materialType) {
            1 -> {
                holder.setImageResource(R.id.iv_icon, R.drawable.icon_copywriting)
            }

            2 -> {
                holder.setImageResource(R.id.iv_icon, R.drawable.icon_add_video)
            }

            3 -> {
                holder.setImageResource(R.id.iv_icon, R.drawable.icon_music)
            }
        }

    }
}
