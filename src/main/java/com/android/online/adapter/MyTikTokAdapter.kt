/*
 * Shows each linked account as the nickname followed by the account in full-width parentheses,
 * e.g. "A（b）"; a null field prints as "null".
 */
package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.DouyinResponse
import com.chad.library.adapter.base.BaseQuickAdapter

class MyTikTokAdapter :
    BaseQuickAdapter<DouyinResponse, CustomViewHolder>(R.layout.item_my_tiktok) {

    override fun convert(holder: CustomViewHolder, item: DouyinResponse) {
        holder.setText(R.id.txt_name, "${item.douyinNickname}（${item.douyinAccount}）")
    }
}
