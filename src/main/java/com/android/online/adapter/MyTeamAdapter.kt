/*
 * Binds each invited team member: the avatar goes through the holder's user-image loader, then the
 * nickname, team income, team order count and team user count are set in one chain.
 */
package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.InvitationTeamMember
import com.chad.library.adapter.base.BaseQuickAdapter

class MyTeamAdapter :
    BaseQuickAdapter<InvitationTeamMember, CustomViewHolder>(R.layout.item_my_team) {

    override fun convert(holder: CustomViewHolder, item: InvitationTeamMember) {
        holder.loadUserImage(R.id.iv_avatar, item.avatarUrl)
        holder.setText(R.id.txt_name, item.nickname).setText(R.id.txt_team_income, item.teamIncome)
            .setText(R.id.txt_team_order, item.teamOrders).setText(R.id.txt_team_num, item.teamUsers)
    }
}
