/*
 * Thin wrappers over the Logger library. init must run first to register an adapter with thread
 * info and the tag Online.
 */
package com.android.online.utils

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

object LogUtils {
    @JvmStatic
    fun init() {
        val formatStrategy = PrettyFormatStrategy.newBuilder().showThreadInfo(true).tag("Online").build();
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            // Returning false for every priority and tag means this adapter prints no messages.
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        })
    }

    @JvmStatic
    fun debug(message: String) {
        Logger.d(message)
    }

    @JvmStatic
    fun info(message: String) {
        Logger.i(message)
    }

    @JvmStatic
    fun error(message: String) {
        Logger.e(message)
    }

    @JvmStatic
    fun json(json: String) {
        Logger.json(json)
    }
}
