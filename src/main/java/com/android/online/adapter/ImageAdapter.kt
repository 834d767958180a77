/*
 * Shows image paths in a grid, turning the literal string "addImage" into the add-image tile with
 * its delete icon hidden.
 */
package com.android.online.adapter

import com.android.online.R
import com.chad.library.adapter.base.BaseQuickAdapter

class ImageAdapter(private val source: Int = 0) : BaseQuickAdapter<String, CustomViewHolder>(R.layout.item_image) {
    override fun convert(
        holder: CustomViewHolder,
        item: String) {
        if (item == "addImage") {
            holder.setGone(R.id.iv_delete, true)
            holder.loadImage(R.id.iv_image, R.drawable.icon_add_img_2)
        }
        else {
            // For real images, an adapter built with source 1 hides the delete icon, and any other
            // source value shows it.
            if (source == 1) {
                holder.setGone(R.id.iv_delete, true)
            }
            else {
                holder.setGone(R.id.iv_delete, false)
            }
            holder.loadImage(R.id.iv_image, item)
        }
    }
}
