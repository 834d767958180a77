/*
 * Two-tab screen whose tab strip and pager are built together in initView from one tabs list. A
 * CommonNavigator draws a title per tab plus a line indicator. A ViewPagerAdapter holds one
 * PointsConsumptionFragment per tab, created from that tab's type, and ViewPagerHelper links the
 * strip and the pager. Titles and fragments are both produced by walking tabs in order, so title
 * index i matches page i.
 */
package com.android.online.ui.mall

import android.content.Context
import com.android.online.R
import com.android.online.adapter.ViewPagerAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.TabBean
import com.android.online.databinding.ActivityPointsConsumptionBinding
import com.blankj.utilcode.util.ConvertUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class PointsConsumptionActivity : BaseActivity<ActivityPointsConsumptionBinding>() {
    /**
     * Stays null until initView runs.
     */
    var pagerAdapter: ViewPagerAdapter? = null
    /**
     * Each entry supplies a tab title and the type string passed to that tab's fragment.
     */
    var tabs: ArrayList<TabBean> = arrayListOf()
    override fun createBinding() = ActivityPointsConsumptionBinding.inflate(layoutInflater)

    override fun initListener() {
        binding.titleBar.back.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
    }

    override fun initView() {
        // Filled before the navigator is attached, since its adapter reads tabs for the count and
        // for each title.
        tabs = arrayListOf(
            TabBean().apply {
                name = "兑换记录"
                type = "expense"
            },
            TabBean().apply {
                name = "收支明细"
                type = ""
            },
        )

        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles across the strip's width instead of letting them scroll.
        commonNavigator.isAdjustMode = true // 自适应模式
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabs.size

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = 2
                    // Indicator sizes are written in dp and converted to pixel floats, which is
                    // the unit the indicator expects.
                    lineHeight = ConvertUtils.dp2px(3f).toFloat()
                    lineWidth = ConvertUtils.dp2px(28f).toFloat()
                    roundRadius = ConvertUtils.dp2px(2f).toFloat()
                    yOffset = ConvertUtils.dp2px(3f).toFloat()
                    setColors(this@PointsConsumptionActivity.getColor(R.color.rgb_6119DE))
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ClipPagerTitleView(context).apply {
                    text = tabs[index].name
                    // Also converted from dp to pixels; the title is drawn in the normal color and
                    // switches to the clip color as its page becomes selected.
                    textSize = ConvertUtils.dp2px(15f).toFloat()
                    setTextColor(this@PointsConsumptionActivity.getColor(R.color.rgb_666))
                    setClipColor(this@PointsConsumptionActivity.getColor(R.color.rgb_333))
                    // Tapping a title moves the pager, and the binding below then moves the
                    // indicator to match.
                    setOnClickListener { binding.viewPager.setCurrentItem(index) }
                }
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // 创建 ViewPagerAdapter
        pagerAdapter =
            ViewPagerAdapter(supportFragmentManager) // 注意：在 Activity 中，使用 supportFragmentManager
        binding.viewPager.adapter = pagerAdapter

        // 为每个标签添加对应类型的 PointsConsumptionFragment
        tabs.forEach {
            // Added in tabs order, so each fragment lines up with its title; the second tab's
            // empty type is passed on as it is.
            pagerAdapter?.addFragment(PointsConsumptionFragment().newInstance(it.type!!))
        }
        // 将 ViewPager 与 MagicIndicator 绑定
        ViewPagerHelper.bind(
            binding.magicIndicator,
            binding.viewPager
        )
    }

}
