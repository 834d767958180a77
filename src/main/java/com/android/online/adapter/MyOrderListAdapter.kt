/*
 * Binds each order row: a nested list of its products, summary texts, and action buttons plus a
 * payment countdown chosen from the order, payment, delivery and receipt status codes. Countdowns
 * run in CountdownManager under string keys. The adapter keeps a position-to-key map and a
 * holder-to-key map, so a timer can be cancelled when its position is rebound, when its holder is
 * recycled, or when the adapter is detached. Callbacks write only to a holder that is still at the
 * position it had when its timer started.
 */
package com.android.online.adapter

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.online.R
import com.android.online.bean.OrderInfo
import com.android.online.bean.ProductInfo
import com.android.online.utils.CountdownManager
import com.android.online.widget.NoTouchRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

class MyOrderListAdapter :
    BaseQuickAdapter<OrderInfo, CustomViewHolder>(R.layout.item_my_order_list) {
    // 存储每个item的倒计时key，用于管理和停止倒计时
    private val countdownKeys = mutableMapOf<Int, String>()
    /**
     * Maps each holder to its key so that onViewRecycled can find and cancel the timer that the
     * recycled view was showing.
     */
    private val holderKeys = mutableMapOf<CustomViewHolder, String>()

    /**
     * Splits milliseconds into hours, minutes and seconds, and hours do not wrap into days. For
     * 3,723,000 ms: 1 h, then 123,000 ms left gives 2 min, then 3,000 ms gives 3 s, so the result
     * is "01:02:03". A value of 90,000,000 ms prints as "25:00:00".
     */
    private fun formatTime(millis: Long): String {
        val hours = millis / (60 * 60 * 1000)
        val minutes = (millis % (60 * 60 * 1000)) / (60 * 1000)
        val seconds = (millis % (60 * 1000)) / 1000

        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    private fun startCountdownForOrder(holder: CustomViewHolder, item: OrderInfo, position: Int) {
        // 如果该位置已经有倒计时，先停止
        stopCountdownForPosition(position)

        // 为每个订单生成唯一的key
        val countdownKey = "order_countdown_${item.orderId}_${position}"
        // Both maps are written here: countdownKeys lets the next bind at this position stop the
        // timer, and holderKeys lets recycling stop it.
        countdownKeys[position] = countdownKey
        holderKeys[holder] = countdownKey

        // payEndTimeLong 乘以 1000，为空时为 0
        val endTimeStamp = if (!TextUtils.isEmpty(item.payEndTimeLong)) {
            // payEndTimeLong is an epoch time in seconds and CountdownManager takes the
            // milliseconds left. A non-numeric string throws here.
            item.payEndTimeLong!!.toLong() * 1000 - System.currentTimeMillis()
        } else {
            0L
        }

        // 如果大于0，启动倒计时
        if (endTimeStamp > 0) {
            // For example, an end time 90 seconds ahead passes 90,000 ms of remaining time to the
            // manager.
            CountdownManager.startCountdown(
                countdownKey,
                endTimeStamp,
                object : CountdownManager.OnCountdownListener {
                    // The listener captures this holder and position. If the holder has been
                    // rebound to another position, the tick is dropped rather than written into
                    // another order's row.
                    override fun onTick(remainingTime: Long, key: String) {
                        // 确保 holder 仍对应该位置
                        if (holder.adapterPosition == position && holder.itemView.context != null) {
                            val timeText = formatTime(remainingTime)
                            holder.setText(R.id.txt_order_time, "支付剩余 $timeText")
                        }
                    }

                    // When the countdown finishes, its text is hidden, under the same position
                    // check as onTick.
                    override fun onFinish(key: String) {
                        // 倒计时结束，隐藏倒计时显示
                        if (holder.adapterPosition == position && holder.itemView.context != null) {
                            holder.setGone(R.id.txt_order_time, true)
                        }
                    }
                }
            )
        } else {
            // 否则直接隐藏倒计时
            holder.setGone(R.id.txt_order_time, true)
        }
    }

    private fun stopCountdownForPosition(position: Int) {
        // Only the position entry is removed here; the holder entry stays until that holder is
        // recycled.
        countdownKeys[position]?.let { key ->
            CountdownManager.cancel(key)
            countdownKeys.remove(position)
        }
    }

    /**
     * Cancels every timer still tracked by position, so none keeps firing into views after the
     * adapter is detached.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // 清理所有倒计时
        countdownKeys.values.forEach { key ->
            CountdownManager.cancel(key)
        }
        countdownKeys.clear()
        holderKeys.clear()
    }

    override fun convert(holder: CustomViewHolder, item: OrderInfo) {
        // The position is read once at bind time. It becomes part of the timer key and is also
        // what the callbacks compare against.
        val position = holder.adapterPosition
        val recyclerView = holder.getView<NoTouchRecyclerView>(R.id.recycler_view)
        val orderProductListItemAdapter: BaseQuickAdapter<ProductInfo, CustomViewHolder> =
            OrderProductListItemAdapter()

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = orderProductListItemAdapter
        // item.product is used as non-null and is copied into a new mutable list for the inner
        // adapter.
        orderProductListItemAdapter.setNewInstance(item.product.toMutableList())

        holder.setText(R.id.txt_order_status, item.orderStatusText)
        holder.setText(R.id.txt_order_id, String.format("订单编号：%s", item.orderNo))
        holder.setText(R.id.txt_shipping_fee, String.format("含运费：¥%s", item.expressPrice))
        holder.setText(R.id.txt_order_price, String.format("实付：¥%s", item.payPrice))
        if (item.orderStatus == 10) {
            //未支付
            if (item.payStatus == 10) {
                //显示倒计时
                holder.setVisible(R.id.txt_order_time, true)
                // The countdown label is made visible before startCountdownForOrder runs, because
                // that call hides it again when the end time has passed. Reversing these steps
                // would leave an expired label showing.
                holder.setTextColor(R.id.txt_order_time, context.getColor(R.color.rgb_F72B1A))

                // 启动倒计时
                startCountdownForOrder(holder, item, position)

                holder.setText(R.id.btn_cancel_order, "取消订单")
                holder.setVisible(R.id.btn_cancel_order, true)
                holder.setText(R.id.btn_pay_order, "立即支付")
                holder.setVisible(R.id.btn_pay_order, true)
            } else if (item.payStatus == 20) {
                //隐藏倒计时
                holder.setGone(R.id.txt_order_time, true)
                //未发货
                if (item.deliveryStatus == 10) {
                    holder.setText(R.id.btn_cancel_order, "联系商家")
                    holder.setVisible(R.id.btn_cancel_order, true)

                    holder.setGone(R.id.btn_pay_order, true)
                } else if (item.deliveryStatus == 20) {
                    //已发货
                    if (item.receiptStatus == 10) {
                        //未收货
                        holder.setText(R.id.btn_cancel_order, "申请售后")
                        // When an order is shipped but not yet received, the after-sales button
                        // gets its text but stays hidden; only the confirm-receipt button is
                        // shown.
                        holder.setVisible(R.id.btn_cancel_order, false)

                        holder.setText(R.id.btn_pay_order, "确认收货")
                        holder.setVisible(R.id.btn_pay_order, true)

                    } else if (item.receiptStatus == 20) {
                        //已收货
                        holder.setText(R.id.btn_cancel_order, "申请售后")
                        holder.setVisible(R.id.btn_cancel_order, true)

                        holder.setGone(R.id.btn_pay_order, true)
                    }
                }
            }
        } else {
            //隐藏倒计时
            if (item.orderStatus == 20) {
                holder.setGone(R.id.txt_order_time, true)
                //已取消
                holder.setText(R.id.btn_cancel_order, "删除订单")
                holder.setVisible(R.id.btn_cancel_order, true)

                holder.setGone(R.id.btn_pay_order, true)
            } else if (item.orderStatus == 30) {
                holder.setGone(R.id.txt_order_time, true)
                //已完成
                holder.setGone(R.id.btn_cancel_order, true)

                holder.setGone(R.id.btn_pay_order, true)
            }
        }
    }

    // 当 item 被回收时，停止其对应的倒计时
    override fun onViewRecycled(holder: CustomViewHolder) {
        super.onViewRecycled(holder)
        // Removing the key through countdownKeys.values also drops the matching position entry, so
        // both maps forget the timer once its holder is recycled.
        holderKeys.remove(holder)?.let { key ->
            CountdownManager.cancel(key)
            countdownKeys.values.remove(key)
        }
    }
}
