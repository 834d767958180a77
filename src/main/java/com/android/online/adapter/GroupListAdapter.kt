/*
 * Binds each open group bill row: join label, up to three member avatars padded with a join
 * placeholder, the number of people still missing, and a live remaining-time countdown. Timers run
 * in CountdownManager under string keys. Two maps hold the key per adapter position and the key
 * per view holder, so a rebind, a recycled holder or detaching from the RecyclerView can each
 * cancel the right timer. Each tick writes to the holder captured when the timer started, which is
 * why the old timer must be cancelled before that holder is bound again.
 */
package com.android.online.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.android.online.R
import com.android.online.bean.BillData
import com.android.online.utils.CountdownManager
import com.chad.library.adapter.base.BaseQuickAdapter

class GroupListAdapter : BaseQuickAdapter<BillData, CustomViewHolder>(R.layout.item_group_list) {
    // 存储每个位置对应的唯一key
    private val countdownKeys = mutableMapOf<Int, String>()
    // 存储每个ViewHolder当前对应的key
    private val holderKeys = mutableMapOf<CustomViewHolder, String>()

    /**
     * 格式化时间为“xx:xx:xx”
     */
    @SuppressLint("DefaultLocale")
    private fun formatTime(millis: Long): String {

        // Hours are not wrapped at 24, e.g. 90,061,000 ms gives 25 h, 1 min, 1 s, shown as
        // "25:01:01".
        val hours = millis / (1000 * 60 * 60)
        val minutes = (millis % (1000 * 60 * 60)) / (1000 * 60)
        val seconds = (millis % (1000 * 60)) / 1000
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * Cancels both the timer this holder was still driving and the timer registered for this
     * position before starting a new one, so a reused holder never has two listeners writing its
     * time text.
     */
    private fun startCountdownForItem(
        holder: CustomViewHolder,
        item: BillData,
        position: Int
    ) {
        // 先清理可能存在的旧倒计时
        holderKeys.remove(holder)?.let { CountdownManager.cancel(it) }
        stopCountdownForPosition(position)

        // 创建唯一key
        val key = "group_countdown_${item.assembleBillId}_$position"
        // The key includes the position, so the same bill shown at two positions gets two separate
        // timers.
        countdownKeys[position] = key
        // Drops any other holder that still maps to this key, so that each key is owned by one
        // holder at most.
        holderKeys.values.remove(key)
        holderKeys[holder] = key

        // 计算剩余时间
        val currentTime = System.currentTimeMillis()
        // endTime is in seconds and is scaled to milliseconds. For example, an endTime one hour
        // past now leaves about 3,600,000 ms, which shows as "还剩01:00:00". A null endTime gives 0
        // and falls through to the ended text.
        val remainingTime = item.endTime?.let { endTime -> (endTime * 1000) - currentTime } ?: 0L

        if (remainingTime > 0) {
            // 启动倒计时
            CountdownManager.startCountdown(
                key = key,
                timeInMillis = remainingTime,
                listener = object : CountdownManager.OnCountdownListener {
                    override fun onTick(remainingTimeMs: Long, key: String) {
                        val formatted = formatTime(remainingTimeMs)
                        // The listener holds the holder beyond the bind, so each write checks the
                        // view's context first.
                        if (holder.itemView.context != null) {
                            holder.setText(R.id.txt_group_time, "还剩$formatted")
                        }
                    }

                    override fun onFinish(key: String) {
                        if (holder.itemView.context != null) {
                            holder.setText(R.id.txt_group_time, "已结束")
                        }
                    }
                }
            )
        } else {
            // 已结束
            holder.setText(R.id.txt_group_time, "已结束")
        }
    }

    /**
     * Cancels the timer only if this position has a registered key, and forgets that key.
     */
    private fun stopCountdownForPosition(position: Int) {
        countdownKeys[position]?.let {
            CountdownManager.cancel(it)
            countdownKeys.remove(position)
        }
    }

    // 清理所有倒计时
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cancelling by position keys also covers the holder map, since both maps store the same
        // key strings.
        countdownKeys.values.forEach { CountdownManager.cancel(it) }
        countdownKeys.clear()
        holderKeys.clear()
    }

    override fun convert(
        holder: CustomViewHolder,
        item: BillData) {
        val pos = holder.adapterPosition
        // A difPeople of 1 means one more member completes the group, so the label reads as
        // forming immediately.
        if (item.difPeople == 1) {
            holder.setText(R.id.txt_group_status, "直接拼成")
        }else {
            holder.setText(R.id.txt_group_status, "立即参团")
        }
        // Group size is difPeople plus actualPeople, and both must be non-null or this throws. For
        // example, 1 + 2 = 3 uses three avatar slots; with two members the third slot shows the
        // join placeholder.
        if (item.difPeople!! + item.actualPeople!! > 2) {
            holder.setGone(R.id.iv_group_avatar_2, false)
            val userList = item.billUser!!
            if (userList.isNotEmpty() && userList.size > 2) {
                holder.loadImage(R.id.iv_group_avatar, userList[0].avatarUrl)
                holder.loadImage(R.id.iv_group_avatar_1, userList[1].avatarUrl)
                holder.loadImage(R.id.iv_group_avatar_2, userList[2].avatarUrl)
            }
            else if (userList.isNotEmpty() && userList.size > 1) {
                holder.loadImage(R.id.iv_group_avatar, userList[0].avatarUrl)
                holder.loadImage(R.id.iv_group_avatar_1, userList[1].avatarUrl)
                holder.loadImage(R.id.iv_group_avatar_2, R.drawable.icon_join_group)
            }
            else if (userList.isNotEmpty()) {
                holder.loadImage(R.id.iv_group_avatar, userList[0].avatarUrl)
                holder.loadImage(R.id.iv_group_avatar_1, R.drawable.icon_join_group)
                holder.loadImage(R.id.iv_group_avatar_2, R.drawable.icon_join_group)
            }
        }
        else {
            // Groups of two or fewer hide the third slot and fill only two avatars, padding with
            // the placeholder when there is one member.
            holder.setGone(R.id.iv_group_avatar_2, true)
            val userList = item.billUser!!
            if (userList.isNotEmpty() && userList.size > 1) {
                holder.loadImage(R.id.iv_group_avatar, userList[0].avatarUrl)
                holder.loadImage(R.id.iv_group_avatar_1, userList[1].avatarUrl)
            }
            else if (userList.isNotEmpty()) {
                holder.loadImage(R.id.iv_group_avatar, userList[0].avatarUrl)
                holder.loadImage(R.id.iv_group_avatar_1, R.drawable.icon_join_group)
            }
        }
        holder.setText(R.id.txt_group_number, "还差${item.difPeople}人")

        // The countdown starts last, after the static fields are set, and uses the position read
        // at bind time as part of its key.
        startCountdownForItem(
            holder,
            item,
            pos
        )
    }

    // 当ViewHolder被回收时停止其倒计时
    override fun onViewRecycled(holder: CustomViewHolder) {
        super.onViewRecycled(holder)
        // Stops the recycled holder's timer and also removes that key from the position map, so
        // detaching later does not cancel it twice.
        holderKeys.remove(holder)?.let { key ->
            CountdownManager.cancel(key)
            countdownKeys.values.remove(key)
        }
    }
}
