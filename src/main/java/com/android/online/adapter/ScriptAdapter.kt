/*
 * Binds each ScriptItem to one of three blocks in item_script, chosen by type: a video card, a
 * music card, or a text block for any other type. Every branch sets the visibility of all three
 * blocks, so a reused holder never keeps the block shown for an earlier row.
 */
package com.android.online.adapter

import android.text.TextUtils
import com.android.online.R
import com.android.online.bean.ScriptItem
import com.chad.library.adapter.base.BaseQuickAdapter

class ScriptAdapter : BaseQuickAdapter<ScriptItem, CustomViewHolder>(R.layout.item_script) {
    override fun convert(holder: CustomViewHolder, item: ScriptItem) {
        if (item.type == "video") {
            holder.setGone(R.id.cv_music, true)
            holder.setGone(R.id.cv_video, false)
            holder.setGone(R.id.ll_text, true)
            holder.setText(R.id.txt_video_name, item.mediaName)
            // The cover image comes from the media URL with a fixed snapshot query appended; no
            // separate cover field is read.
            holder.loadImage(R.id.iv_video_cover, item.mediaUrl + "?x-oss-process=video/snapshot,t_0,f_png,m_fast")
        } else if (item.type == "music") {
            holder.setGone(R.id.cv_music, false)
            holder.setGone(R.id.cv_video, true)
            holder.setGone(R.id.ll_text, true)
            holder.setText(R.id.txt_music, item.mediaName)
            holder.setText(R.id.txt_duration, item.durationFormat)
            // playState 1 shows the stop icon; any other value shows the play icon.
            if (item.playState == 1) {
                holder.loadImage(R.id.iv_play_music, R.drawable.icon_live_stop)
            } else {
                holder.loadImage(R.id.iv_play_music, R.drawable.icon_music_play)
            }
        } else {
            holder.setGone(R.id.cv_music, true)
            holder.setGone(R.id.cv_video, true)
            holder.setGone(R.id.ll_text, false)
            holder.setText(R.id.txt_live_time, item.createTime)
            holder.setText(R.id.txt_live_script, item.content)
            // 根据类型显示不同前缀
            when (item.type) {
                "gift" -> {
                    holder.setText(R.id.txt_live_stats, "礼物：${item.keywords}")
                }
                "chat" -> {
                    holder.setText(R.id.txt_live_stats, "关键词：${item.keywords}")
                }
                else -> {
                    // Types other than gift and chat show the keywords without a label.
                    holder.setText(R.id.txt_live_stats, item.keywords)
                }
            }
            // The AI block is hidden when aiContent is null or empty and shown otherwise, and it
            // is set on every bind.
            if (!TextUtils.isEmpty(item.aiContent)) {
                holder.setGone(R.id.ll_ai_text, false)
                holder.setText(R.id.txt_live_script_text, item.aiContent)
            } else {
                holder.setGone(R.id.ll_ai_text, true)
            }
        }
    }
}
