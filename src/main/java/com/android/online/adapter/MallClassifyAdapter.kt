/*
 * Shows each category's name and picks its image source by category id.
 */
package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.CategoryItem
import com.chad.library.adapter.base.BaseQuickAdapter

class MallClassifyAdapter : BaseQuickAdapter<CategoryItem, CustomViewHolder>(R.layout.item_mall_classify) {

    override fun convert(holder: CustomViewHolder, item: CategoryItem) {
        holder.setText(R.id.txt_name, item.name)
        // The ids -777, -888 and -999 load from imageId. Every other id loads from imagePath.
        when (item.categoryId) {
            -777, -888, -999 -> {
                holder.loadImage(R.id.iv_image, item.imageId)
            }
            else -> {
                holder.loadImage(R.id.iv_image, item.imagePath)
            }
        }

    }
}
