/*
 * Extends the base holder with image helpers. Each one passes the application instance, a path and
 * the target view to GlideUtils, then returns the holder so calls chain like the base setters.
 */
package com.android.online.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.android.online.App
import com.android.online.utils.GlideUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CustomViewHolder(itemView: View) : BaseViewHolder(itemView) {
    fun loadImage(
        viewId: Int, path: Any?
    ): CustomViewHolder {
        // The view at viewId must be an AppCompatImageView, since getView is typed to it.
        GlideUtils.loadImage(App.instance, path, getView<AppCompatImageView>(viewId))
        return this
    }

    fun loadUserImage(
        viewId: Int, path: Any?
    ): CustomViewHolder {
        GlideUtils.loadUserImage(App.instance, path, getView<AppCompatImageView>(viewId))
        return this
    }
}
