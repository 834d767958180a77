/*
 * Binds each live-stream WebSocket message to one barrage row. It sets the text colour from
 * App.barrageTextColor, falling back to white, and builds the row text from the message type. Only
 * "enter" messages can show a gender icon. Every type except "info" and unknown types produces
 * text that starts with the user name, and createUserStyledSpannable colours exactly that leading
 * span.
 */
package com.android.online.adapter

import android.graphics.Color
import android.text.TextUtils
import com.android.online.App
import com.android.online.R
import com.android.online.bean.WebSocketResponseMessage
import com.android.online.utils.SpannableStringHelper
import com.android.online.utils.StyleConfig
import com.android.online.utils.StyleType
import com.chad.library.adapter.base.BaseQuickAdapter

//弹幕
class BarrageAdapter :
    BaseQuickAdapter<WebSocketResponseMessage, CustomViewHolder>(R.layout.item_barrage) {
    override fun convert(holder: CustomViewHolder, item: WebSocketResponseMessage) {
        // Rows are recycled, so the icon is hidden first; only the "enter" branch with gender "1"
        // or "0" shows it again.
        holder.setGone(R.id.iv_gender, true)
        if (!TextUtils.isEmpty(App.barrageTextColor)) {
            // The stored value must be a colour string Color.parseColor accepts, such as
            // "#RRGGBB"; a malformed value throws here.
            holder.setTextColor(R.id.txt_barrage, Color.parseColor(App.barrageTextColor))
        } else {
            holder.setTextColor(R.id.txt_barrage, context.getColor(R.color.white))
        }
        val displayText = when (item.type) {
            "enter" -> {
                // Gender "1" selects the man icon and "0" the woman icon; any other value,
                // including null, keeps the icon hidden.
                if (item.gender == "1" || item.gender == "0") {
                    holder.setGone(R.id.iv_gender, false)
                    if (item.gender == "1") {
                        holder.setImageResource(R.id.iv_gender, R.drawable.icon_man)
                    } else {
                        holder.setImageResource(R.id.iv_gender, R.drawable.icon_woman)
                    }
                } else {
                    holder.setGone(R.id.iv_gender, true)
                }
                // The user name comes first in the format, so the span from index 0 covers it:
                // user "Tom" colours characters 0 to 3.
                createUserStyledSpannable(
                    String.format("%s 进入直播间", item.user),
                    item.user
                )
            }
            "chat" -> createUserStyledSpannable(
                String.format("%s: %s", item.user, item.message),
                item.user
            )
            //info直接显示消息文本
            "info" -> {
                // A null message shows as empty text, with no styling.
                item.message ?: ""
            }
            "follow" -> createUserStyledSpannable(String.format("%s 关注了直播间", item.user), item.user)
            "like" -> createUserStyledSpannable(String.format("%s 点赞了直播间", item.user), item.user)
            "gift" -> {
                // A null count is treated as 0. A count of 3 gives the form with the quantity,
                // while 0 or less drops the quantity.
                if ((item.count?.toInt() ?: 0) > 0) {
                    createUserStyledSpannable(
                        String.format(
                            "%s 送出%s个%s",
                            item.user,
                            item.count,
                            item.gift
                        ), item.user
                    )
                } else {
                    createUserStyledSpannable(
                        String.format("%s 送出%s", item.user, item.gift),
                        item.user
                    )
                }
            }
            else -> item.message ?: ""
        }
        // displayText is either a styled CharSequence or a plain String, and setText takes both.
        holder.setText(R.id.txt_barrage, displayText)
    }

    //用户名着色
    private fun createUserStyledSpannable(text: String, user: String?): CharSequence {
        // The colour span runs from 0 to the user name's length. With a null user, String.format
        // prints "null" but the span ends at 0, so nothing is coloured.
        val spannable = SpannableStringHelper.create(text)

        val styles = listOf(
            StyleConfig(
                type = StyleType.COLOR,
                start = 0,
                end = user?.length ?: 0,
                color = context.getColor(R.color.rgb_FFD78C)
            )
        )
        SpannableStringHelper.applyStyles(spannable, styles)
        return spannable
    }
}
