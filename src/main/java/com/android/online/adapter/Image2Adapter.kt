/*
 * Shows avatar images in a grid where a sentinel item, fileId "-9999" together with filePath
 * "addImage", becomes the add-image tile with no delete icon. Every other item shows its own image
 * with a delete icon.
 */
package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.AvatarInfo
import com.chad.library.adapter.base.BaseQuickAdapter

class Image2Adapter(private val source: Int = 0) : BaseQuickAdapter<AvatarInfo, CustomViewHolder>(R.layout.item_image_2) {
    override fun convert(holder: CustomViewHolder, item: AvatarInfo) {

        if (item.fileId == "-9999" && item.filePath == "addImage" ) {
            holder.setGone(R.id.iv_delete, true)
            holder.loadImage(R.id.iv_image, R.drawable.icon_add_img_2)
        }
        else {
            holder.setGone(R.id.iv_delete, false)
            holder.loadImage(R.id.iv_image, item.filePath)
        }
    }
}
