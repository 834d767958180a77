/*
 * Full-screen image viewer that swipes through a list of images handed over in the intent and
 * shows a "current/total" counter. initView reads the start index and a JSON array of Image,
 * builds a PhotoPagerAdapter over that list, jumps to the start page and then keeps the counter in
 * step through a page-change listener. The images field feeds both the counter text and the pager,
 * so it is parsed before either uses it.
 */
package com.android.online.ui.mall

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.android.online.base.BaseActivity
import com.android.online.bean.Image
import com.android.online.databinding.ActivityPicturePreviewBinding
import com.android.online.utils.GlideUtils
import com.blankj.utilcode.util.GsonUtils
import com.github.chrisbanes.photoview.PhotoView
import com.google.gson.reflect.TypeToken

class PicturePreviewActivity : BaseActivity<ActivityPicturePreviewBinding>() {
    private var position: Int = 0
    private var images: List<Image> = emptyList()

    override fun createBinding() = ActivityPicturePreviewBinding.inflate(layoutInflater)

    override fun initListener() {
        binding.backButton.setOnClickListener {
            finish()
        }
    }

    override fun initData() {

    }

    override fun initView() {
        setStatusBarPadding(binding.llTop)
        // Passing false asks for light status-bar icons, which suit the dark area behind the
        // preview.
        WindowCompat.getInsetsController(window, window.decorView)?.setAppearanceLightStatusBars(false)
        // Get the position and image URLs
        position = getIntExtra("position")
        val json = getStringExtra("imageUrls")
        // Convert JSON string to list of images
        images = GsonUtils.fromJson(json, object : TypeToken<List<Image>>() {}.type)
        //update 1/3
        binding.txtPosition.text = "${position + 1}/${images.size}"

        // Set up the ViewPager with images
        val adapter = PhotoPagerAdapter(this, images)
        binding.viewPager.adapter = adapter

        // Show the current position
        binding.viewPager.setCurrentItem(position, true)

        // The counter is set directly before this point because the listener is only added after
        // the jump to the start page; from then on each selected page updates it, so index 2 of 3
        // images shows "3/3".
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                //update 1/3
                binding.txtPosition.text = "${position + 1}/${images.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Makes one zoomable PhotoView per page on demand and loads that image's filePath into it. The
     * view itself is the page key, so isViewFromObject is an equality check and destroyItem just
     * removes that same view.
     */
    private class PhotoPagerAdapter(private val context: Context, private val images: List<Image>) :
        PagerAdapter() {

        override fun getCount(): Int = images.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val photoView = PhotoView(context)
            // Load image using Glide
            GlideUtils.loadImage(context, images[position].filePath, photoView)
            container.addView(photoView)
            return photoView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
    }
}
