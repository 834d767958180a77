/*
 * Shows search results in four tabs, each a SearchInteractionResultFragment created with its tab's
 * type string, paged by a ViewPager with a MagicIndicator title strip above it. The first query
 * comes from the "searchText" intent extra and is copied into the edit box. After that, every text
 * change, search-icon click and search-text click stores the trimmed text in searchText and posts
 * it on the default EventBus as a MessageEvent with code 2. The tab list must be built before the
 * navigator and the fragments, because both take their count and order from it.
 */
package com.android.online.ui.interaction

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import com.android.online.R
import com.android.online.adapter.ViewPagerAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.TabBean
import com.android.online.databinding.ActivitySearchInteractionResultBinding
import com.android.online.event.MessageEvent
import com.blankj.utilcode.util.ConvertUtils

import org.greenrobot.eventbus.EventBus

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class SearchInteractionResultActivity : BaseActivity<ActivitySearchInteractionResultBinding>() {
    /**
     * Latest trimmed query. Other classes can read it, but only this activity writes it: from the
     * intent extra, the keyboard search action, each text change and the two search clicks.
     */
    var searchText: String? = null
        private set
    /**
     * The order of this list sets both the title order and the page order, so index i in the
     * navigator always matches page i in the pager.
     */
    private var tabBeans = ArrayList<TabBean>()
    private var viewPagerAdapter: ViewPagerAdapter? = null

    override fun initListener() {
        binding.backIcon.setOnClickListener(this)
        binding.searchIcon.setOnClickListener(this)
        binding.searchText.setOnClickListener(this)
        // Only IME_ACTION_SEARCH is consumed (returns true), and other actions fall through to
        // default handling. A query that trims to empty, such as "   ", shows a long toast. This
        // branch stores the text but posts no event.
        binding.searchEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchText = binding.searchEditText.text.toString().trim()
                if (searchText!!.length<=0) {
                    createLongToast("请输入搜索分类名称/素材名称")
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Reads the box itself rather than s, and posts on every keystroke, including when
                // the box becomes empty, so subscribers also receive "".
                searchText = binding.searchEditText.text.toString().trim()
                EventBus.getDefault().post(MessageEvent(2,searchText))
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    override fun initData() {
    }

    override fun initView() {
        searchText = getStringExtra("searchText")
        // If the TextWatcher is already attached when this runs, setText triggers onTextChanged
        // and posts the initial query. Whether that happens depends on the order in which
        // BaseActivity calls initView and initListener.
        binding.searchEditText.setText(searchText)
        setStatusBarPadding(binding.topLayout)
        tabBeans = arrayListOf(TabBean().apply {
            name = "分组"
            type = "-1"
        },TabBean().apply {
            name = "文案"
            type = "1"
        },TabBean().apply {
            name = "音乐"
            type = "3"
        },TabBean().apply {
            name = "视频"
            type = "2"
        })
        val navigator = CommonNavigator(this)
        // Adjust mode spreads the four titles evenly across the strip's width.
        navigator.setAdjustMode(true)
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabBeans.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY makes the indicator use lineWidth, giving a fixed 28dp line under
                // the selected title, with the dp values converted to pixels.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = ConvertUtils.dp2px(3.0f).toFloat()
                indicator.lineWidth = ConvertUtils.dp2px(28.0f).toFloat()
                indicator.roundRadius = ConvertUtils.dp2px(2.0f).toFloat()
                indicator.yOffset = ConvertUtils.dp2px(4.0f).toFloat()
                indicator.setColors(this@SearchInteractionResultActivity.getColor(R.color.rgb_6119DE))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val simplePagerTitleView: ClipPagerTitleView = ClipPagerTitleView(context)
                simplePagerTitleView.text = tabBeans[index].name
                simplePagerTitleView.textSize = ConvertUtils.dp2px(15.0f).toFloat()
                simplePagerTitleView.setTextColor(this@SearchInteractionResultActivity.getColor(R.color.rgb_666))
                simplePagerTitleView.setClipColor(this@SearchInteractionResultActivity.getColor(R.color.rgb_333))
                // Tapping a title moves the pager to that index. Syncing the other way, from pager
                // to titles, comes from ViewPagerHelper.bind below.
                simplePagerTitleView.setOnClickListener { binding.viewPager.currentItem = index }
                return simplePagerTitleView
            }
        })
        binding.magicIndicator.setNavigator(navigator)

        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = viewPagerAdapter
        // Adds one fragment per tab in list order. The type!! assertion holds because each of the
        // four entries sets a type.
        val tabIndexs = tabBeans.size
        for (i in 0 until tabIndexs) {
            val tabBean = tabBeans[i]
            viewPagerAdapter?.addFragment(SearchInteractionResultFragment().newInstance(tabBean.type!!))
        }
        // Forwards the pager's scroll and selection events to the indicator so the highlight
        // follows swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    override fun createBinding(): ActivitySearchInteractionResultBinding {
         return ActivitySearchInteractionResultBinding.inflate(layoutInflater)
    }

    override fun handleViewClick(view: View) {
        // Back finishes the activity. The icon and text entries do the same work: re-read, trim,
        // then post code 2, with no empty check, unlike the keyboard path.
        when(view.id){
            R.id.back->{ finish()}
            R.id.iv_search->{
                searchText = binding.searchEditText.text.toString().trim()
                EventBus.getDefault().post(MessageEvent(2,searchText))
            }
            R.id.txt_search->{
                searchText = binding.searchEditText.text.toString().trim()
                EventBus.getDefault().post(MessageEvent(2,searchText))
            }
        }

    }
}
