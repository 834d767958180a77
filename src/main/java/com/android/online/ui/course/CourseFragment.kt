/*
 * Builds a course screen with one tab and one page per course category, plus a leading "全部" tab
 * with id 0. initData gets the view model and observes the category list; lazyLoad requests it, so
 * initData has to run first. Each answer rebuilds the categories list, the tab navigator and the
 * pager adapter together, in the same order, so tab i and page i always refer to the same
 * category. ViewPagerHelper links the indicator to the pager for swipes, while a tab click sets
 * the pager's item.
 */
package com.android.online.ui.course

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.android.online.R
import com.android.online.adapter.ViewPagerAdapter
import com.android.online.base.BaseFragment
import com.android.online.bean.CourseCategoryResponse
import com.android.online.databinding.FragmentCourseBinding
import com.android.online.model.CourseViewModel
import com.blankj.utilcode.util.ConvertUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

/**
 * 课程列表。
 */
class CourseFragment : BaseFragment<FragmentCourseBinding>() {

    private lateinit var viewModel: CourseViewModel
    /**
     * Rebuilt on each load, and read live by the navigator adapter below for counts and titles.
     */
    private var categories = ArrayList<CourseCategoryResponse>() //分类

    private var pagerAdapter: ViewPagerAdapter? = null


    /**
     * Nothing is set up here; all setup is in initData.
     */
    override fun initView() {

    }

    override fun initData() {
        applyStatusBarPadding(binding.llTop)

        viewModel = ViewModelProvider(this).get(CourseViewModel::class.java)
        observeViewModel(viewModel)

        // Observed with viewLifecycleOwner, so updates stop when the fragment's view is destroyed.
        viewModel.courseCategoryResponse.observe(viewLifecycleOwner) { categoryResponse ->
            onCategoriesLoaded(categoryResponse)
        }
    }


    override fun lazyLoad() {
        viewModel.getCourseCategoryList()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCourseBinding = FragmentCourseBinding.inflate(inflater, container, false)

    /**
     * A null list leaves the current tabs and pages unchanged.
     */
    private fun onCategoriesLoaded(list: List<CourseCategoryResponse>?) {
        if (list != null) {
            categories.clear()
            // Example: three categories from the server give four tabs, with "全部" at index 0 using
            // id 0.
            categories.add(CourseCategoryResponse(0, "全部"))
            for (item in list) {
                categories.add(item)
            }
            val commonNavigator = CommonNavigator(requireContext())
            commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return categories.size
                }

                override fun getIndicator(context: Context?): IPagerIndicator? {
                    val indicator = LinePagerIndicator(context)
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                    indicator.setLineHeight(ConvertUtils.dp2px(3f).toFloat())
                    indicator.setLineWidth(ConvertUtils.dp2px(28f).toFloat())
                    indicator.setRoundRadius(ConvertUtils.dp2px(2f).toFloat())
                    indicator.setYOffset(ConvertUtils.dp2px(4f).toFloat())
                    indicator.setColors(requireContext().getColor(R.color.rgb_6119DE))
                    return indicator
                }

                override fun getTitleView(context: Context?, i: Int): IPagerTitleView? {
                    val colorTransitionPagerTitleView = ClipPagerTitleView(context)
                    colorTransitionPagerTitleView.setText(categories.get(i).categoryName)
                    colorTransitionPagerTitleView.setTextSize(ConvertUtils.dp2px(15f).toFloat())
                    colorTransitionPagerTitleView.setTextColor(requireContext().getColor(R.color.rgb_666))
                    colorTransitionPagerTitleView.setClipColor(requireContext().getColor(R.color.rgb_333))
                    // Tab i selects page i, which matches because both are built from categories
                    // in the same order.
                    colorTransitionPagerTitleView.setOnClickListener { v: View? ->
                        binding.viewPager.setCurrentItem(i)
                    }
                    return colorTransitionPagerTitleView
                }
            })
            binding.magicIndicator.setNavigator(commonNavigator)

            //初始化适配器
            pagerAdapter = ViewPagerAdapter(childFragmentManager)
            binding.viewPager.setAdapter(pagerAdapter)
            for (item in categories) {
                if (pagerAdapter != null) {
                    val it = CourseItemFragment()
                    // Each page gets the category id through createWithType; the "全部" page gets 0.
                    pagerAdapter!!.addFragment(it.createWithType(item.categoryId!!))
                }
            }
            // Pager swipes now move the indicator as well.
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        }
    }
}
