/*
 * Runs named countdowns that tick once per second and keeps at most one timer and one listener per
 * key in concurrent maps. Starting a key first cancels anything already under it. Finishing or
 * cancelling removes both entries, so the key can be reused.
 */
package com.android.online.utils

import android.os.CountDownTimer
import java.util.concurrent.ConcurrentHashMap

object CountdownManager {
    private val timers = ConcurrentHashMap<String, CountDownTimer>()
    private val listeners = ConcurrentHashMap<String, OnCountdownListener>()

    /**
     * 开始倒计时
     * @param key 倒计时标识
     * @param timeInMillis 倒计时时间
     */
    fun startCountdown(key: String, timeInMillis: Long, listener: OnCountdownListener) {
        // 取消已有的倒计时
        cancel(key)

        // 添加监听器
        listeners[key] = listener

        // 创建新的倒计时定时器
        val timer = object : CountDownTimer(timeInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                listener.onTick(millisUntilFinished, key)
            }

            // The listener is told first and the entries are removed after it; a cancelled timer
            // does not reach this callback.
            override fun onFinish() {
                listener.onFinish(key)
                listeners.remove(key)
                timers.remove(key)
            }
        }

        timers[key] = timer
        timer.start()
    }

    /**
     * 取消指定倒计时
     */
    fun cancel(key: String) {
        timers[key]?.cancel()
        timers.remove(key)
        listeners.remove(key)
    }

    interface OnCountdownListener {
        fun onTick(remainingTime: Long, key: String)
        fun onFinish(key: String)
    }
}
