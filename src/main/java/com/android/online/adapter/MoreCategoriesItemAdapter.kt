/*
 * Binds one child category cell: its name, with null shown as empty text, and its icon loaded from
 * the category's image path.
 */
package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.Category
import com.chad.library.adapter.base.BaseQuickAdapter

class MoreCategoriesItemAdapter :
    BaseQuickAdapter<Category, CustomViewHolder>(R.layout.item_more_categories_item) {

    override fun convert(holder: CustomViewHolder, item: Category) {
        holder.setText(R.id.txt_name, item.name ?: "")
        holder.loadImage(R.id.iv_icon, item.imagePath)
    }
}
