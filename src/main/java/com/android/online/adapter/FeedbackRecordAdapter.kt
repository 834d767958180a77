/*
 * Renders a feedback record with its type, content, time, an optional reply block and a horizontal
 * strip of attached images. The reply text, reply time and divider are hidden together only when
 * both reply fields are empty; if either has content, all three show.
 */
package com.android.online.adapter

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.online.R
import com.android.online.bean.FeedbackMessage
import com.chad.library.adapter.base.BaseQuickAdapter

class FeedbackRecordAdapter :
    BaseQuickAdapter<FeedbackMessage, CustomViewHolder>(R.layout.item_feedback_record) {
    override fun convert(holder: CustomViewHolder, item: FeedbackMessage) {
        holder.setText(R.id.txt_title, item.feedbackType)
        holder.setText(R.id.txt_content, item.content)
        holder.setText(R.id.txt_time, item.createTime)
        holder.setText(R.id.txt_reply_content, item.replyContent)
        holder.setText(R.id.txt_reply_time, item.replyTime)
        if (TextUtils.isEmpty(item.replyContent) && TextUtils.isEmpty(item.replyTime)) {
            holder.setGone(R.id.txt_reply_content, true)
            holder.setGone(R.id.txt_reply_time, true)
            holder.setGone(R.id.line, true)
        } else {
            holder.setGone(R.id.txt_reply_content, false)
            holder.setGone(R.id.txt_reply_time, false)
            holder.setGone(R.id.line, false)
        }

        // 设置横向图片列表
        val imageAdapter = ImageAdapter(1)
        // A fresh ImageAdapter(1) and layout manager are attached on every bind, so a recycled row
        // never keeps the previous item's images.
        val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = imageAdapter
        recyclerView.setHasFixedSize(true)
        // Nested scrolling is off so the inner strip does not take vertical scrolling from the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false)
        val imagesList = mutableListOf<String>()
        if (!TextUtils.isEmpty(item.images)) {
            // "a.jpg,b.jpg" gives two entries; split keeps empty pieces, so a trailing comma adds
            // an empty entry.
            imagesList.addAll((item.images!!).split(","))
        }
        // A null or empty images string leaves the list empty, so the strip shows nothing.
        imageAdapter.setNewInstance(imagesList)
    }
}
