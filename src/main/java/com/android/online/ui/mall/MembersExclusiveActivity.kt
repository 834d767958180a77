/*
 * Shows a member-exclusive screen: a header with the user's avatar, nickname and VIP state, and a
 * ViewPager of product fragments switched by a MagicIndicator tab strip. initView registers with
 * EventBus and builds tabList. It then sets up a navigator that reads tabList, fills the pager
 * with one fragment per tab, binds the strip to the pager and fills the header. The header reads
 * App.userResponse at each refresh and is refreshed again whenever an event of type 17 arrives.
 * The open button leads to MemberCenterActivity, and onDestroy unregisters from EventBus.
 */
package com.android.online.ui.mall

import android.content.Context
import android.view.View
import com.android.online.App
import com.android.online.R
import com.android.online.adapter.ViewPagerAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.TabBean
import com.android.online.databinding.ActivityMembersExclusiveBinding
import com.android.online.event.MessageEvent
import com.android.online.ui.mine.MemberCenterActivity
import com.android.online.utils.GlideUtils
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

class MembersExclusiveActivity : BaseActivity<ActivityMembersExclusiveBinding>() {
    /**
     * Created in initView; it is nullable, so the fragment additions go through safe calls.
     */
    private var pagerAdapter: ViewPagerAdapter? = null
    /**
     * Drives both the title strip (count and text) and the pages; each tab's type is passed to a
     * fragment with !!, so a tab without a type throws.
     */
    private var tabList: MutableList<TabBean> = mutableListOf()

    override fun createBinding(): ActivityMembersExclusiveBinding {
        return ActivityMembersExclusiveBinding.inflate(layoutInflater)
    }

    override fun initView()  {
        // Paired with the unregister in onDestroy, so events reach getEventMessage for the whole
        // life of the activity.
        EventBus.getDefault().register(this)

        // Initialize tabs: a single "全部" tab
        tabList = mutableListOf(TabBean().apply {
             name = "全部"
             type  = "all"
        })

        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The count is read from tabList each time the navigator asks, so the list must be
            // complete before setNavigator.
            override fun getCount(): Int = tabList.size

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY keeps the line at the fixed 28dp lineWidth instead of following
                    // the title width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = ConvertUtils.dp2px(3f).toFloat()
                    lineWidth = ConvertUtils.dp2px(28f).toFloat()
                    roundRadius = ConvertUtils.dp2px(2f).toFloat()
                    yOffset = ConvertUtils.dp2px(4f).toFloat()
                    setColors(getColor(R.color.rgb_6119DE))
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ClipPagerTitleView(context).apply {
                    text = tabList[index].name
                    setTextSize(ConvertUtils.dp2px(15f).toFloat())
                    setTextColor(getColor(R.color.rgb_666))
                    clipColor = (getColor(R.color.rgb_333))
                    // Tapping a title moves the pager to that index; the reverse direction comes
                    // from ViewPagerHelper.bind below.
                    setOnClickListener {
                        binding.viewPager.currentItem = index
                    }
                }
            }
        }

        binding.magicIndicator.setNavigator(commonNavigator)

        pagerAdapter = ViewPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter

        // Fragments are added in tabList order, so page i matches title i.
        tabList.forEach { tab ->
             pagerAdapter?.addFragment(MembersExclusiveFragment().newInstance(tab.type!!))
        }

        // Binding comes after both adapters are set, so page scrolls and selections move the
        // indicator.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)

        // Fills the header once at start; later updates arrive only through the event handler.
        refreshVipInfo()
    }

    /**
     * Reads the user at call time, so a refresh after an event shows the current App.userResponse
     * values.
     */
    fun refreshVipInfo() {
        val user = App.userResponse.userInfo
        GlideUtils.loadImage(this, user.avatarUrl, binding.avatarImage)
        binding.nicknameText.text = user.nickName

        // isVip is compared with the string "1"; any other value, including null, shows the
        // not-opened text.
        if (App.userResponse.isVip == "1") {
             binding.openVipButton.text = "立即续费"
             binding.vipLevelText.text = String.format("将于 %s 到期", App.userResponse.vipExpireTime)
        } else {
             binding.openVipButton.text = "立即开通"
             binding.vipLevelText.text = "会员权益暂未开通"
        }
    }

    override fun initListener() {
        binding.titleBar.back. setOnClickListener { finish() }
        // The activity itself is the listener; handleViewClick acts only on the R.id.btn_open_vip
        // id.
        binding.openVipButton.setOnClickListener(this)
    }

    override fun handleViewClick(view: View) {
        if (view.id == R.id.btn_open_vip) {
            navigateTo(MemberCenterActivity::class.java)
        }
    }

    /**
     * Nothing to load here; all setup happens in initView.
     */
    override fun initData() {
    }

    /**
     * MAIN thread mode lets refreshVipInfo touch views whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventMessage(event:MessageEvent) {
        // Only type 17 is handled; any other event type is ignored.
        when (event.eventType) {
            // Refresh VIP info
            17 -> refreshVipInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops event delivery once the activity is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
