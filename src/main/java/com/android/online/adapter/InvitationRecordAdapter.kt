/*
 * Binds each invitation record to a row showing the avatar loaded from its URL, the nickname and
 * the bind time, using chained holder setters.
 */
package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.InvitationRecord
import com.chad.library.adapter.base.BaseQuickAdapter

class InvitationRecordAdapter : BaseQuickAdapter<InvitationRecord, CustomViewHolder>(R.layout.item_invitation_record) {

    override fun convert(holder: CustomViewHolder, item: InvitationRecord) {
        holder.loadImage(R.id.iv_avatar, item.avatarUrl)
            .setText(R.id.txt_nickname, item.nickname)
            .setText(R.id.txt_time, item.bindTime)
    }
}
