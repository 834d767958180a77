/*
 * Binds an invitation team member to a row with avatar, nickname, team income and team orders. The
 * avatar goes through the holder's loadUserImage rather than loadImage.
 */
package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.InvitationTeamMember
import com.chad.library.adapter.base.BaseQuickAdapter

class TeamMemberListAdapter : BaseQuickAdapter<InvitationTeamMember, CustomViewHolder>(R.layout.item_team_member_list) {
    override fun convert(holder: CustomViewHolder, item: InvitationTeamMember) {
        holder.loadUserImage(R.id.iv_avatar, item.avatarUrl)
        holder.setText(R.id.txt_name, item.nickname)
        holder.setText(R.id.txt_income, item.teamIncome)
        holder.setText(R.id.txt_order, item.teamOrders)
    }
}
