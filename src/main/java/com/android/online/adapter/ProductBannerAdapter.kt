/*
 * Feeds a product banner whose pages are images or videos. onBindView loads the cover image for
 * every page and records each position's holder and player in two maps. For video pages it shows a
 * play icon that starts playVideo on tap. pauseAllVideos walks those maps to stop any playing
 * player and restore the cover. releasePlayers resets and destroys every recorded player and
 * empties the player map.
 */
package com.android.online.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.iplayer.widget.VideoPlayer
import com.android.iplayer.widget.WidgetFactory
import com.android.online.App
import com.android.online.R
import com.android.online.bean.Image
import com.android.online.interfaces.OnItemClickListener
import com.android.online.utils.GlideUtils
import com.android.online.widget.RoundedImageView
import com.youth.banner.adapter.BannerAdapter

class ProductBannerAdapter(imageData: List<Image>) : BannerAdapter<Image, ProductBannerAdapter.BannerViewHolder>(imageData) {


  var onItemClickListener: OnItemClickListener? = null

  /**
   * These maps are keyed by bound position. Binding only adds or overwrites entries, so each
   * position holds the holder most recently bound there.
   */
  private val playerMap = mutableMapOf<Int, VideoPlayer?>()
  private val holderMap = mutableMapOf<Int, BannerViewHolder?>()

  override fun onBindView(
    holder: BannerViewHolder?,
    data: Image?,
    position: Int,
    size: Int
  ) {

    // Video pages also load filePath, which serves as the cover while the player is hidden.
    GlideUtils.loadImage(App.instance, data?.filePath, holder?.imageView)

    playerMap[position] = holder?.videoPlayer
    holderMap[position] = holder
    // data is asserted non-null, so a null item throws here.
    if (data!!.isVideo) {
      holder?.videoPlayer?.visibility = View.GONE
      holder?.imageView?.visibility = View.VISIBLE
      holder?.playIcon?.visibility = View.VISIBLE
      holder?.playIcon?.setOnClickListener {
        playVideo(holder, data, it)
      }
    } else {
      holder?.imageView?.visibility = View.VISIBLE
      holder?.playIcon?.visibility = View.GONE
      holder?.videoPlayer?.visibility = View.GONE
    }

    // The listener is read at bind time, so one set after a page is bound reaches only pages bound
    // afterwards.
    if (onItemClickListener != null) {
      holder!!.itemView.setOnClickListener {
        onItemClickListener?.onItemClick(position, data)
      }
    }
  }

  class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: RoundedImageView? = view.findViewById(R.id.iv_image)
    val playIcon: AppCompatImageView? = view.findViewById(R.id.iv_play)
    val videoPlayer: VideoPlayer? = view.findViewById(R.id.video_player)

  }

  override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
    val view = LayoutInflater.from(parent?.context)
      .inflate(R.layout.item_product_banner, parent, false)
    return BannerViewHolder(view)
  }

  fun pauseAllVideos() {
    playerMap.forEach {
      val player = it.value
      val position = it.key
      if (player != null) {
        if (player.isPlaying) {
          player.onStop()
          val holder = holderMap[position]
          holder?.imageView?.visibility = View.VISIBLE
          holder?.videoPlayer?.visibility = View.GONE
          holder?.playIcon?.visibility = View.VISIBLE
        }
      }
    }
  }

  /**
   * holderMap is left as it is; only the players are cleared.
   */
  fun releasePlayers() {
    playerMap.forEach {
      val player = it.value
      if (player != null) {
        player.onReset()
        player.onDestroy()
      }
    }
    playerMap.clear()
  }

  companion object {
    private fun playVideo(holder: BannerViewHolder, image: Image, view: View) {
      // This throws if the layout has no video_player view. Otherwise a fresh controller with
      // default controls is built on every tap, before the source is set and prepared
      // asynchronously.
      val controller = holder.videoPlayer?.initController()!!
      WidgetFactory.bindDefaultControls(controller)
      controller.title = "商品视图"
      holder.videoPlayer?.setDataSource(image.videoPath)
      holder.videoPlayer?.prepareAsync()
      holder.playIcon?.visibility = View.GONE
      holder.imageView?.visibility = View.GONE
      holder.videoPlayer?.visibility = View.VISIBLE
    }
  }
}
