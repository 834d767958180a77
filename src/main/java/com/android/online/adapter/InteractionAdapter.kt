package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.InteractionCategoryRecord
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * desc   : 互动分类
 */
class InteractionAdapter :
    BaseQuickAdapter<InteractionCategoryRecord, CustomViewHolder>(R.layout.item_interaction) {
    override fun convert(holder: CustomViewHolder, item: InteractionCategoryRecord) {
        // A missing count shows 0.
        holder.setText(R.id.txt_name, item.categoryName)
            .setText(R.id.txt_count, "${item.totalMaterialCount ?: 0}")
    }
}
