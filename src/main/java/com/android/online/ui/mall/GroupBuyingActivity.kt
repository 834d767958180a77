/*
 * Shows group-buying activities as swipeable tabs, each tab with its own product list page.
 * initView gets the ProductViewModel and observes assembleActiveList, and initData asks the model
 * to load that list. Each emitted list rebuilds both the MagicIndicator title strip and the
 * ViewPager. A fixed entry is put in front of the loaded items, and every tab gets a
 * GroupBuyingFragment keyed by its item's assembleActivityId. ViewPagerHelper ties the indicator
 * to the pager so that swipes and taps stay in step.
 */
package com.android.online.ui.mall

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.android.online.R
import com.android.online.adapter.ViewPagerAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.AssembleActiveItem
import com.android.online.databinding.ActivityGroupBuyingBinding
import com.android.online.model.ProductViewModel
import com.blankj.utilcode.util.ConvertUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class GroupBuyingActivity : BaseActivity<ActivityGroupBuyingBinding>(){
    /**
     * Assigned in initView and read by loadAssembleActive, so initView must run before initData.
     */
    private lateinit var viewModel: ProductViewModel

    /**
     * Replaced with a new adapter on every setupTabs call, so each list emission rebuilds all
     * pages.
     */
    private var pagerAdapter: ViewPagerAdapter? = null

    override fun initListener() {
        // Both buttons use the activity as their listener, and handleViewClick dispatches by view
        // id.
        binding.titleBar.back.setOnClickListener(this)
        binding.titleBar.rightIconButton.setOnClickListener(this)
    }

    override fun initView() {
        viewModel = ViewModelProvider(this).get(ProductViewModel::class.java)
        observeViewModel(viewModel)

        // Every emission rebuilds the tabs, with a fixed item (id "0", title "全部") put first;
        // three loaded items give four tabs, and index 0 is the fixed one.
        viewModel.assembleActiveList.observe(this) {
                tabList ->
            setupTabs(listOf(AssembleActiveItem("0", "全部")) + tabList)
        }
    }

    override fun createBinding(): ActivityGroupBuyingBinding {
        return ActivityGroupBuyingBinding.inflate(layoutInflater)
    }

    private fun setupTabs(tabList: List<AssembleActiveItem>) {
        // The navigator asks this adapter for the tab count, one shared indicator, and a title
        // view for each index.
        val commonNavigator = CommonNavigator(this).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabList.size
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        // MODE_EXACTLY draws the line at the fixed 28dp lineWidth rather than the
                        // title's width.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineHeight = ConvertUtils.dp2px(3f).toFloat()
                        lineWidth = ConvertUtils.dp2px(28f).toFloat()
                        roundRadius = ConvertUtils.dp2px(2f).toFloat()
                        yOffset = ConvertUtils.dp2px(3f).toFloat()
                        setColors(
                            getColor(R.color.rgb_F33C2B)
                        )
                    }
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return ClipPagerTitleView(context).apply {
                        text = tabList[index].title
                        // The dp value is converted to pixels before it is given as the text size.
                        textSize = ConvertUtils.dp2px(15f).toFloat()
                        setTextColor(getColor(R.color.rgb_666))
                        clipColor = getColor(R.color.rgb_333)
                        // A tap only changes the pager page, and the ViewPagerHelper binding then
                        // moves the indicator to match.
                        setOnClickListener {
                            binding.viewPager.currentItem = index
                        }
                    }
                }
            }
        }

        binding.magicIndicator.navigator = commonNavigator
        // 添加 ViewPager 数据
        pagerAdapter = ViewPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // Fragments are added in the same order as the titles, so title i maps to page i; each
        // item's assembleActivityId must be non-null, or the !! throws.
        for (i in 0..tabList.lastIndex) {
            val tabItem = tabList[i]
            pagerAdapter?.addFragment(
                GroupBuyingFragment().newInstance(tabItem.assembleActivityId!!)
            )
        }
        // Forwards the pager's scroll and selection events to the indicator.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    override fun handleViewClick(v: View) {
        when(v.id) {
            R.id.back -> finish()
        }
    }

    override fun initData() {
        loadAssembleActive()
    }

    private fun loadAssembleActive() {
        viewModel.getAssembleActive()
    }
}
