package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.InteractionCategoryRecord
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * desc   : 选择分类
 */
class ClassificationListAdapter :
    BaseQuickAdapter<InteractionCategoryRecord, CustomViewHolder>(R.layout.item_classification_list) {
    override fun convert(holder: CustomViewHolder, item: InteractionCategoryRecord) {
        holder.setText(R.id.txt_name, item.categoryName)
    }
}
