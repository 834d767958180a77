/*
 * Shows a paged list of the user's team members with summary totals, filtered by all time, this
 * month or a custom date range. Filter taps and date picks change timeType, startTime and endTime,
 * then initData resets to page 1 and requestTeamList sends the current filter and page to
 * UserViewModel. Results arrive through the invitationTeamResponse observer in onTeamLoaded, which
 * replaces or appends adapter data depending on pageIndex, then either advances the page or turns
 * off load-more. Pull-to-refresh restarts at page 1, load-more reuses the current pageIndex, and
 * errors only stop the refresh and load-more indicators.
 */
package com.android.online.ui.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.MyTeamAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.InvitationTeamMember
import com.android.online.bean.InvitationTeamResponse
import com.android.online.databinding.ActivityMyTeamBinding
import com.android.online.model.UserViewModel
import com.android.online.utils.ClickUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.Calendar
import java.util.Date

class MyTeamActivity : BaseActivity<ActivityMyTeamBinding>() {

    private lateinit var viewModel: UserViewModel
    private val adapter = MyTeamAdapter()
    /**
     * Sent to the server as is, with the value "all", "month" or "custom", and changed only in
     * handleViewClick.
     */
    private var timeType = "all"
    private var pageSize = 10
    /**
     * One-based page for the next request. initData resets it to 1, and onTeamLoaded increments it
     * only while records remain, so onLoadMore asks for the page after the last one received.
     */
    private var pageIndex = 1
    /**
     * Both dates are "yyyy-MM-dd" strings from the picker. Each stays null until picked, or goes
     * back to null after a rejected pick, and is sent as an empty string while null.
     */
    private var startTime : String? = null
    private var endTime : String? = null

    override fun initListener() {
        binding.txtAll.setOnClickListener(this)
        binding.txtEndTime.setOnClickListener(this)
        binding.txtThisMonth.setOnClickListener(this)
        binding.txtCustomize.setOnClickListener(this)
        binding.txtStartTime.setOnClickListener(this)
        binding.titleBar.back.setOnClickListener {
            this@MyTeamActivity.onBackClick(it)
        }
        // Registering both detail views lets a tap on either reach onItemChildClick.
        adapter.addChildClickViewIds(R.id.txt_detail,R.id.iv_detail)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            this@MyTeamActivity.onItemChildClick(adapter,view,position)
        }
    }

    override fun createBinding(): ActivityMyTeamBinding {
        return ActivityMyTeamBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewModel = ViewModelProvider(this)[UserViewModel::class.java]
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // An error leaves the list and pageIndex unchanged, so the next load-more asks for the
        // same page again.
        viewModel.error.observe(this){
            this@MyTeamActivity.onError(it)
        }

        viewModel.invitationTeamResponse.observe(this){
            // The !! throws if the LiveData ever holds null.
            this@MyTeamActivity.onTeamLoaded(it!!)
        }

        // Refresh goes through initData and restarts at page 1. Load-more requests the pageIndex
        // that onTeamLoaded already advanced.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                this@MyTeamActivity.onLoadMore()
            }
        })
    }

    /**
     * startTime and endTime are always included, as empty strings when unset, even when timeType
     * is "all" or "month".
     */
    fun requestTeamList(){
        val map = mutableMapOf<String, String>()
        map["pageSize"] = pageSize.toString()
        map["pageIndex"] = pageIndex.toString()
        map["timeType"] = timeType
        map["startTime"] = startTime ?: ""
        map["endTime"] = endTime ?: ""
        viewModel.getInvitationTeam(map)
    }

    /**
     * The three filter buttons act as a single choice: the chosen one gets the rgb_6119DE fill
     * with white text, the others a white fill with rgb_333 text. "All" and "this month" hide the
     * date row and reload at once. "Custom" only shows the date row, and the reload waits until
     * onTimeSelected accepts a date while the other end is already set.
     */
    override fun handleViewClick(view: View) {
        if(view.id == R.id.txt_all){
            timeType = "all"
            binding.txtAll.shapeDrawableBuilder.setSolidColor(getColor(R.color.rgb_6119DE)).intoBackground()
            binding.txtAll.setTextColor(getColor(R.color.white))
            binding.txtThisMonth.shapeDrawableBuilder.setSolidColor(getColor(R.color.white)).intoBackground()
            binding.txtThisMonth.setTextColor(getColor(R.color.rgb_333))
            binding.txtCustomize.shapeDrawableBuilder.setSolidColor(getColor(R.color.white)).intoBackground()
            binding.txtCustomize.setTextColor(getColor(R.color.rgb_333))
            binding.llTime.visibility = View.GONE
            initData()
        }else if(view.id == R.id.txt_this_month){
            timeType = "month"
            binding.txtAll.shapeDrawableBuilder.setSolidColor(getColor(R.color.white)).intoBackground()
            binding.txtAll.setTextColor(getColor(R.color.rgb_333))
            binding.txtThisMonth.shapeDrawableBuilder.setSolidColor(getColor(R.color.rgb_6119DE)).intoBackground()
            binding.txtThisMonth.setTextColor(getColor(R.color.white))
            binding.txtCustomize.shapeDrawableBuilder.setSolidColor(getColor(R.color.white)).intoBackground()
            binding.txtCustomize.setTextColor(getColor(R.color.rgb_333))
            binding.llTime.visibility = View.GONE
            initData()
        }else if(view.id == R.id.txt_customize){
            timeType = "custom"
            binding.txtAll.shapeDrawableBuilder.setSolidColor(getColor(R.color.white)).intoBackground()
            binding.txtAll.setTextColor(getColor(R.color.rgb_333))
            binding.txtThisMonth.shapeDrawableBuilder.setSolidColor(getColor(R.color.white)).intoBackground()
            binding.txtThisMonth.setTextColor(getColor(R.color.rgb_333))
            binding.txtCustomize.shapeDrawableBuilder.setSolidColor(getColor(R.color.rgb_6119DE)).intoBackground()
            binding.txtCustomize.setTextColor(getColor(R.color.white))
            binding.llTime.visibility = View.VISIBLE
        }else if(view.id == R.id.txt_start_time){
            showTimePicker(1)
        }else if(view.id == R.id.txt_end_time){
            showTimePicker(2)
        }
    }

    /**
     * type 1 means the start date and 2 the end date. The value sets the title and is passed on to
     * onTimeSelected. Only the year, month and day columns are shown, and the range runs from
     * 1900-01-01 to the current moment.
     */
    fun showTimePicker(type : Int?){
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so (1900, 0, 1) is 1 January 1900.
        startDate.set(1900,0,1)
        selectedDate.set(2026,0,1)
        val pvTime = TimePickerBuilder(this) { date: Date?, v: View? ->
            onTimeSelected(type,date)
        }
            .setType(booleanArrayOf(true, true, true, false, false, false)) //年月日时分秒的显示与否
            .setCancelColor(getColor(R.color.rgb_999))
            .setTitleColor(getColor(R.color.rgb_333))
            .setSubmitColor(getColor(R.color.rgb_999))
            .setTitleBgColor(getColor(R.color.white))
            .setTitleSize(15)
            .setSubCalSize(13)
            .setContentTextSize(13)
            .setDate(selectedDate) //设置选中时间
            .setCancelText("取消").setSubmitText("确认")
            .setRangDate(startDate, Calendar.getInstance())
            .build()
        if(type == 1){
            pvTime.setTitleText("请选择开始时间")
        }else if(type == 2){
            pvTime.setTitleText("请选择结束时间")
        }
        pvTime.show()
    }

    /**
     * The fixed-width, zero-padded "yyyy-MM-dd" strings compare in date order, so "2024-03-05" <
     * "2024-11-01" because '0' < '1' at the month's first digit. The checks are strict, so the
     * same day for both ends is rejected. If the other end is still unset, the date is only
     * displayed and no request is sent.
     */
    fun onTimeSelected(type : Int?,  date : Date?){
        if(type == 1){
            startTime = TimeUtils.date2String(date!!, "yyyy-MM-dd")
            if(!TextUtils.isEmpty(endTime)){
                if((startTime ?: "") < (endTime ?: "")){
                    binding.txtStartTime.text = startTime
                    initData()
                }else{
                    // Only the newly picked value is cleared; the other date keeps its value and
                    // label.
                    startTime = null
                    binding.txtStartTime.text = "开始时间"
                    createLongToast("开始时间不能晚于结束时间")
                }
            }else{
                binding.txtStartTime.text = startTime
            }
        }else if(type == 2){
            endTime = TimeUtils.date2String(date!!, "yyyy-MM-dd")
            if(!TextUtils.isEmpty(startTime)){
                if((endTime ?: "") > (startTime ?: "")){
                    binding.txtEndTime.text = endTime
                    initData()
                }else{
                    endTime = null
                    binding.txtEndTime.text = "结束时间"
                    createLongToast("结束时间不能早于开始时间")
                }
            }else{
                binding.txtEndTime.text = endTime
            }
        }
    }

    /**
     * A previous last page may have turned off load-more and set no-more-data, so both are reset
     * here. pageIndex goes back to 1 before the request so that onTeamLoaded replaces the list
     * instead of appending to it.
     */
    override fun initData() {
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setNoMoreData(false)
        startAutoRefresh()
        pageIndex = 1
        requestTeamList()
    }

    private fun startAutoRefresh() {
        // Plays only the header animation without calling onRefresh, so initData does not call
        // itself.
        binding.smartRefreshLayout.autoRefreshAnimationOnly()
    }

    private fun onLoadMore() {
        requestTeamList()
    }

    private fun onBackClick(v : View) {
        finish()
    }

    /**
     * isFastClick drops rapid repeat taps so the details screen opens once. The row's userId and
     * nickname travel in the Bundle.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ClickUtils.isFastClick()) {
            return
        }
        if (view.id == R.id.txt_detail || view.id == R.id.iv_detail) {
            val item = adapter.getItem(position) as InvitationTeamMember
            val bundle = Bundle()
            bundle.putString("userId", item.userId)
            bundle.putString("nickname", item.nickname)
            this@MyTeamActivity.navigateTo(TeamDetailsActivity::class.java, bundle)
        }
    }

    private fun onError(it : String?){
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
    }

    /**
     * Both indicators are stopped, whichever one started the request, and the summary totals are
     * rewritten on every page.
     */
    private fun onTeamLoaded(it : InvitationTeamResponse){
        binding.smartRefreshLayout.finishLoadMore()
        binding.smartRefreshLayout.finishRefresh()
        binding.txtTeamIncome.text = it.overview.teamIncome
        binding.txtTeamNum.text = it.overview.teamUsers
        binding.txtTeamOrder.text = it.overview.teamOrders
        val list = it.members.records
        // Page 1 replaces the adapter data and later pages append to it.
        if(pageIndex == 1){
            adapter.setNewInstance(list as MutableList<InvitationTeamMember>)
        }else{
            adapter.addData(list as MutableList<InvitationTeamMember>)
        }
        // Example with total 25 and pageSize 10: page 1 gives 10 < 25, so pageIndex becomes 2.
        // Page 2 gives 20, so it becomes 3. Page 3 gives 25, which is not greater, so load-more is
        // turned off and pageIndex stays 3.
        if(it.members.total > adapter.data.size){
            pageIndex ++
        }else{
            // all pages loaded
            binding.smartRefreshLayout.setEnableLoadMore(false)
            binding.smartRefreshLayout.setNoMoreData(true)
        }
    }
}
