/*
 * Fills a course row with its title and its cover loaded through loadImage. The description goes
 * into the txt_time view.
 */
package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.CourseRecord
import com.chad.library.adapter.base.BaseQuickAdapter

class CourseItemAdapter : BaseQuickAdapter<CourseRecord, CustomViewHolder>(R.layout.item_course_item) {
    override fun convert(
        holder: CustomViewHolder,
        item: CourseRecord
    ) {
        holder.setText(R.id.txt_title,item.title)
        holder.setText(R.id.txt_time,item.description)
        holder.loadImage(R.id.iv_cover,item.coverImage)
    }
}
