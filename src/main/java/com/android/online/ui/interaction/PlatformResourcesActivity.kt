/*
 * Shows platform resources in two swipeable tabs, music with type "3" and video with type "2".
 * Each tab is a `PlatformResourcesFragment` in a ViewPager under a MagicIndicator title strip. The
 * `materialType` extra is handed to both fragments and also picks which tab opens first. The
 * activity registers with EventBus in `initView` and unregisters in `onDestroy`, and it closes
 * itself when an event of type 14 arrives.
 */
package com.android.online.ui.interaction

import android.content.Context
import android.view.View
import com.android.online.R
import com.android.online.adapter.ViewPagerAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.TabBean
import com.android.online.databinding.ActivityPlatformResourcesBinding
import com.android.online.event.MessageEvent
import com.blankj.utilcode.util.ConvertUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlatformResourcesActivity : BaseActivity<ActivityPlatformResourcesBinding>() {

    private var pagerAdapter: ViewPagerAdapter? = null
    private var materialType: String? = null
    /**
     * Order matters: list index is both the indicator title index and the ViewPager page index, so
     * music is 0 and video is 1.
     */
    private var tabs = arrayListOf<TabBean>()

    override fun initView() {
        // Registration needs the `@Subscribe` method below and is paired with `unregister` in
        // `onDestroy`.
        EventBus.getDefault().register(this)
        materialType = getStringExtra("materialType")
        tabs = arrayListOf(
            TabBean().apply {
                name = "音乐"
                type = "3"
            },
            TabBean().apply {
                name = "视频"
                type = "2"
            }
        )


        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the strip width.
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws a line of the fixed 28dp `lineWidth` instead of matching the
                // title text width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = ConvertUtils.dp2px(3F).toFloat()
                indicator.lineWidth = ConvertUtils.dp2px(28F).toFloat()
                indicator.roundRadius = ConvertUtils.dp2px(2F).toFloat()
                indicator.yOffset = ConvertUtils.dp2px(4F).toFloat()
                indicator.setColors(getColor(R.color.rgb_6119DE))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: ClipPagerTitleView = ClipPagerTitleView(context)
                simplePagerTitleView.text = tabs[index].name
                // The size passed here is a pixel value converted from 15dp.
                simplePagerTitleView.setTextSize(ConvertUtils.dp2px(15F).toFloat())
                simplePagerTitleView.setTextColor(getColor(R.color.rgb_666))
                simplePagerTitleView.setClipColor((getColor(R.color.rgb_333)))
                // Tapping a title jumps to its page; swiping pages is reflected back onto the
                // strip by `ViewPagerHelper.bind` below.
                simplePagerTitleView.setOnClickListener { binding.viewPager.setCurrentItem(index) }
                return simplePagerTitleView
            }
        }
        binding.magicIndicator.setNavigator(commonNavigator)
        pagerAdapter = ViewPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        for (i in tabs.indices) {
            val bean = tabs[i]
            // Each fragment gets its tab's type plus the shared `materialType`. `type!!` relies on
            // every tab above setting a type.
            pagerAdapter?.addFragment(PlatformResourcesFragment().newInstance(bean.type!!, materialType))
        }
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        // Opens on the tab whose type matches `materialType`; any other value, including null,
        // leaves the ViewPager on its default first page.
        when (materialType) {
            "3" -> {
                binding.viewPager.setCurrentItem(0)
            }

            "2" -> {
                binding.viewPager.setCurrentItem(1)
            }
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.titleBar.back.setOnClickListener { view: View -> finish() }
    }

    override fun createBinding(): ActivityPlatformResourcesBinding = ActivityPlatformResourcesBinding.inflate(layoutInflater)

    /**
     * Delivered on the main thread. Only eventType 14 closes the screen, and all other events are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventMessage(event: MessageEvent) {
        if (event.eventType == 14) {
            finish()
        }
    }

    /**
     * Unregisters so EventBus no longer holds this finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
