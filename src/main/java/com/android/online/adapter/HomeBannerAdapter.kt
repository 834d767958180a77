/*
 * Feeds a banner carousel from a list of BannerResponse items, inflating a rounded image page per
 * item and loading its imageUrl. The holder looks up the image view once at creation, so binding
 * only performs the image load.
 */
package com.android.online.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.online.App
import com.android.online.R
import com.android.online.bean.BannerResponse
import com.android.online.utils.GlideUtils
import com.android.online.widget.RoundedImageView
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter (
    bannerList: List<BannerResponse>
) : BannerAdapter<BannerResponse, HomeBannerAdapter.BannerViewHolder>(bannerList) {

    override fun onCreateHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BannerViewHolder {
        // attachToRoot is false because the banner's RecyclerView attaches the page view itself.
        return BannerViewHolder(LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_mall_banner, parent, false))
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: BannerResponse?,
        position: Int,
        size: Int
    ) {
        // Loads with the application instance rather than the view's context, and a null item or
        // holder is passed through as null.
        GlideUtils.loadImage(App.instance, data?.imageUrl, holder?.image)
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image = view.findViewById<RoundedImageView>(R.id.iv_image)
    }
}
