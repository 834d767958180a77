/*
 * Binds video material rows with a name, a duration and a thumbnail image.
 */
package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.InteractionMaterialRecord
import com.chad.library.adapter.base.BaseQuickAdapter

class PlatformResourcesVideoAdapter :
  BaseQuickAdapter<InteractionMaterialRecord, CustomViewHolder>(R.layout.item_platform_resources_video) {

  override fun convert(holder: CustomViewHolder, item: InteractionMaterialRecord) {
    holder.setText(R.id.txt_music, item.mediaName)
    holder.setText(R.id.txt_duration, item.durationFormat)
    // The OSS processing suffix asks for a PNG snapshot at time 0 instead of loading the video
    // itself. Because the suffix starts with "?", mediaUrl is expected to carry no query string of
    // its own.
    holder.loadImage(
      R.id.iv_video_url,
      item.mediaUrl + "?x-oss-process=video/snapshot,t_0,f_png,m_fast"
    )
  }
}
