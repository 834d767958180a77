/*
 * Builds and immediately shows a centered toast whose view is inflated from layout_check_in_toast,
 * using App.instance as the context. makeToast forwards to createToast with no title and
 * Toast.LENGTH_SHORT. Both methods return a toast that is already showing, so callers can only
 * adjust or cancel it.
 */
package com.android.online.utils

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.android.online.App
import com.android.online.R

/**
 * 自定义toast
 */
object CheckInToastUtils {

    /**
     * 生成body内容toast。
     *
     * @param content 描述文言
     * @return 传入参数，生成toast
     */
    @JvmStatic
    fun makeToast(content: String?): Toast {
        return createToast(null, content, Toast.LENGTH_SHORT)
    }

    /**
     * 生成完全自定义的toast。
     *
     * @param title    标题
     * @param content  描述文言
     * @param duration 显示时长(Toast.LENGTH_SHORT，Toast.LENGTH_LONG)
     * @return 传入参数，生成toast
     */
    @SuppressLint("InflateParams")
    @JvmStatic
    fun createToast(title: String?, content: String?, duration: Int): Toast {
        val context = App.instance
        val toast = Toast(context)
        val toastView = LayoutInflater.from(context).inflate(R.layout.layout_check_in_toast, null)
        toast.view = toastView
        val txtToastContent: TextView = toastView.findViewById<AppCompatTextView>(R.id.txt_toast_content)
        // A null or empty content leaves whatever text the layout itself defines.
        content?.takeIf { it.isNotEmpty() }?.let { txtToastContent.text = it }
        toast.duration = duration
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        return toast
    }
}
