/*
 * Binds on-demand rows for media materials: it picks the icon and action label from materialType,
 * then sets the name and duration.
 */
package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.MediaMaterial
import com.chad.library.adapter.base.BaseQuickAdapter

class PlayAdapter : BaseQuickAdapter<MediaMaterial, CustomViewHolder>(R.layout.item_play) {

  override fun convert(holder: CustomViewHolder, item: MediaMaterial) {
    // Type 3 uses a fixed music drawable and type 2 uses a snapshot of the video URL. Other values
    // set neither the icon nor the label.
    when (item.materialType) {

      3 -> {
        holder.loadImage(R.id.iv_music, R.drawable.icon_music)
        holder.setText(R.id.txt_play, "点歌")
      }

      2 -> {
        holder.loadImage(
          R.id.iv_music,
          item.mediaUrl + "?x-oss-process=video/snapshot,t_0,f_png,m_fast"
        )
        holder.setText(R.id.txt_play, "点播")
      }

    }

    holder.setText(R.id.txt_music, item.mediaName)
    holder.setText(R.id.txt_duration, item.durationFormat)

  }
}
