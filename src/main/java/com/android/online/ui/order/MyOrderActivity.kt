/*
 * Builds a tabbed order screen from six fixed tabs, each pairing a label with a type key, and that
 * one list drives both the indicator strip and the pager. The CommonNavigator adapter reads tabs
 * for its count and titles, while the ViewPagerAdapter gets one MyOrderFragment per tab in the
 * same order. ViewPagerHelper then links the indicator to the pager, so swipes move the indicator
 * and title taps move the pager. The back button in the title bar finishes the activity.
 */
package com.android.online.ui.order

import android.content.Context
import com.android.online.R
import com.android.online.adapter.ViewPagerAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.TabBean
import com.android.online.databinding.ActivityMyOrderBinding
import com.blankj.utilcode.util.ConvertUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class MyOrderActivity : BaseActivity<ActivityMyOrderBinding>() {

    var pagerAdapter: ViewPagerAdapter? = null
    /**
     * Position i in this list must match page i of pagerAdapter, because a title tap sets the
     * pager's current item to the same index.
     */
    var tabs = ArrayList<TabBean>()

    override fun createBinding() = ActivityMyOrderBinding.inflate(layoutInflater)

    override fun initData() {

    }

    override fun initListener() {
        binding.titleBar.back.setOnClickListener {
            finish()
        }
    }

    override fun initView() {

        // Starting from a fresh list keeps the six entries below as the whole tab set, even if
        // initView runs again.
        tabs = ArrayList()
        tabs.addAll(arrayOf(
            TabBean().apply { name = "全部";type = "all" },
            TabBean().apply { name = "待付款";type = "payment" },
            TabBean().apply { name = "拼团中";type = "assemble" },
            TabBean().apply { name = "待发货";type = "delivery" },
            TabBean().apply { name = "待收货";type = "received" },
            TabBean().apply { name = "退款/售后";type = "refund" }
        ))
        val commonNavigator = CommonNavigator(this)
        // The adapter reads tabs every time it is asked, so the count and titles follow whatever
        // the list holds when the navigator builds its views.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabs.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY makes the line use lineWidth (28dp) instead of the width of the
                // title.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = ConvertUtils.dp2px(3F).toFloat()
                indicator.lineWidth = ConvertUtils.dp2px(28F).toFloat()
                indicator.roundRadius = ConvertUtils.dp2px(2F).toFloat()
                indicator.yOffset = ConvertUtils.dp2px(3F).toFloat()
                indicator.setColors(getColor(R.color.rgb_6119DE))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = ClipPagerTitleView(context)
                // ClipPagerTitleView draws the label in the text colour and repaints the selected
                // part in the clip colour.
                commonPagerTitleView.text = tabs[index].name
                commonPagerTitleView.textSize = ConvertUtils.dp2px(15F).toFloat()
                commonPagerTitleView.setTextColor(getColor(R.color.rgb_666))
                commonPagerTitleView.setClipColor(getColor(R.color.rgb_333))
                commonPagerTitleView.setOnClickListener { v ->
                    binding.viewPager.currentItem = index
                }
                return commonPagerTitleView
            }
        }
        binding.magicIndicator.navigator = commonNavigator

        pagerAdapter = ViewPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter

        tabs.forEach {
            // Each tab above sets type, so the non-null assertion holds, and each fragment later
            // reads the value back as its "type" argument.
            pagerAdapter?.addFragment(MyOrderFragment().newInstance(it.type!!))
        }

        // Binding comes last, after the navigator and the pager adapter are both in place.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }
}
