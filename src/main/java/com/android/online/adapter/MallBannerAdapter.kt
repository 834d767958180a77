/*
 * Feeds banner items into a carousel. onCreateHolder inflates a row that holds a rounded image,
 * and BannerViewHolder caches that view. onBindView then loads each item's image URL into it
 * through GlideUtils, using the application instance as context.
 */
package com.android.online.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.online.App
import com.android.online.R
import com.android.online.bean.BannerItem
import com.android.online.utils.GlideUtils
import com.android.online.widget.RoundedImageView
import com.youth.banner.adapter.BannerAdapter

class MallBannerAdapter(bannerList: List<BannerItem>) : BannerAdapter<BannerItem?, MallBannerAdapter.BannerViewHolder?>(
    bannerList
) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // Inflating with attachToRoot false lets the carousel's RecyclerView attach the row
        // itself.
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_mall_banner, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder?, data: BannerItem?, position: Int, size: Int) {
        GlideUtils.loadImage(App.instance, data?.imageUrl, holder?.image)
    }

    /**
     * The image view is found once, when the holder is created, so binding does not search the
     * layout again.
     */
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: RoundedImageView = view.findViewById(R.id.iv_image)
    }
}
