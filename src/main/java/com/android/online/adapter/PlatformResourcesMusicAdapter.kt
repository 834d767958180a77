/*
 * Binds each music material record to a row that shows its media name and its preformatted
 * duration text; no images or click handling are set here.
 */
package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.InteractionMaterialRecord
import com.chad.library.adapter.base.BaseQuickAdapter

class PlatformResourcesMusicAdapter :
  BaseQuickAdapter<InteractionMaterialRecord, CustomViewHolder>(R.layout.item_platform_resources_music) {

  override fun convert(holder: CustomViewHolder, item: InteractionMaterialRecord) {
    holder.setText(R.id.txt_music, item.mediaName)
    holder.setText(R.id.txt_duration, item.durationFormat)
  }
}
