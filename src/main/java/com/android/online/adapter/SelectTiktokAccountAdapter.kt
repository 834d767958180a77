/*
 * Binds a Douyin account to a row that shows the nickname with the account in full-width
 * parentheses. The check icon's selected state is taken from the item's isSelected flag.
 */
package com.android.online.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.android.online.R
import com.android.online.bean.DouyinResponse
import com.chad.library.adapter.base.BaseQuickAdapter

class SelectTiktokAccountAdapter : BaseQuickAdapter<DouyinResponse, CustomViewHolder>(R.layout.item_select_tiktok_account) {
    override fun convert(holder: CustomViewHolder, item: DouyinResponse) {
        val checkBox = holder.getView<AppCompatImageView>(R.id.iv_check)
        holder.setText(R.id.txt_account, "${item.douyinNickname}（${item.douyinAccount}）")
        checkBox.isSelected = item.isSelected
    }
}
