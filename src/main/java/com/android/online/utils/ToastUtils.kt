/*
 * Builds and shows a toast from a custom layout, centered on screen, and returns the Toast it
 * showed. showShort and showLong pass no title and a fixed duration to showToast, which inflates
 * the layout, fills or hides its title, icon and content views, then shows it.
 */
package com.android.online.utils

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.android.online.App
import com.android.online.R

object ToastUtils {

    @JvmStatic
    fun showShort(content: String?): Toast {
        return showToast(null, content, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showLong(content: String?): Toast {
        return showToast(null, content, Toast.LENGTH_LONG)
    }

    @JvmStatic
    fun showToast(title: String?, content: String?, duration: Int): Toast {
        // The context comes from App.instance, so none of these methods takes a Context argument.
        val context = App.instance
        val toast = Toast(context)
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.layout_toast, null)
        toast.view = view
        val txtTitle = view.findViewById<AppCompatTextView>(R.id.txt_toast_title)
        val txtContent = view.findViewById<AppCompatTextView>(R.id.txt_toast_content)
        val iv = view.findViewById<AppCompatImageView>(R.id.iv_toast)
        // A null or empty title hides both the title and the icon, so showShort and showLong
        // always show the content alone; a title shows its text and leaves the icon as the layout
        // sets it.
        if (title != null && title.isNotEmpty()) {
            txtTitle.visibility = View.VISIBLE
            txtTitle.text = title
        } else {
            txtTitle.visibility = View.GONE
            iv.visibility = View.GONE
        }
        // Null or empty content leaves the layout's own text in place.
        if (content != null && (content.isNotEmpty())) {
            txtContent.text = content
        }
        toast.duration = duration
        // Centered, with zero x and y offset.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        return toast
    }

}
