/*
 * Shows one inviter's team details: a summary of team income, member count and orders, plus a
 * paged member list for the user whose id and nickname arrive as the extras "userId" and
 * "nickname". Each request goes through UserViewModel.getInvitationTeam with the page, the time
 * filter and the parent id, and the reply arrives on invitationTeamResponse. Pulling down goes
 * back to page 1 through initData, and pulling up fetches the current pageIndex. The first page
 * replaces the adapter data and later pages are appended. Paging stops once the adapter holds as
 * many members as the reported total.
 */
package com.android.online.ui.mine

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.adapter.TeamMemberListAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.InvitationTeamMember
import com.android.online.bean.InvitationTeamResponse
import com.android.online.databinding.ActivityTeamDetailsBinding
import com.android.online.model.UserViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class TeamDetailsActivity : BaseActivity<ActivityTeamDetailsBinding>() {
    private lateinit var viewModel: UserViewModel
    private var parentUserId: String? = null
    private var nickname: String? = null

    private val adapter = TeamMemberListAdapter()
    /**
     * Neither startTime nor endTime is assigned anywhere in this class, so requests send them as
     * empty strings alongside timeType "all".
     */
    private var startTime: String? = null
    private var endTime: String? = null
    private var timeType = "all"
    private var pageSize = 10
    /**
     * The next page to request. It advances only after a reply that leaves members still to load,
     * and a value of 1 makes the reply replace the list.
     */
    private var pageIndex = 1


    override fun createBinding(): ActivityTeamDetailsBinding = ActivityTeamDetailsBinding.inflate(layoutInflater)

    override fun initView() {
        viewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        parentUserId = getStringExtra("userId")
        nickname = getStringExtra("nickname")
        binding.titleBar.title.text = String.format("%s的团队详情", nickname)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        viewModel.error.observe(this) { errorMsg ->
            handleError(errorMsg)
        }

        viewModel.invitationTeamResponse.observe(this) { response ->
            handleTeamResponse(response!!)
        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestMemberPage()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                initData()
            }

        })
    }

    override fun initListener() {
        binding.titleBar.back.setOnClickListener { _: View -> finish() }
    }

    override fun initData() {
        binding.refreshLayout.setEnableLoadMore(true) // 开启上拉加载
        binding.refreshLayout.setNoMoreData(false) // 取消没有更多数据状态

        // The refresh indicator closes on a later pass of the main loop, without waiting for the
        // reply to the request below.
        binding.refreshLayout.post { this.finishRefresh() }

        pageIndex = 1
        requestTeamMembers()
    }

    private fun handleError(errorMsg: String?) {
        binding.refreshLayout.resetNoMoreData() // 重置没有更多数据状态
        binding.refreshLayout.finishLoadMore() // 关闭加载更多
    }

    private fun handleTeamResponse(response: InvitationTeamResponse) {
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.resetNoMoreData()
        // The summary fields are rewritten from every reply, including the later pages that are
        // appended.
        binding.incomeText.text = response.overview.teamIncome
        binding.teamNumText.text = response.overview.teamUsers
        binding.orderText.text = response.overview.teamOrders

        val list = response.members.records as MutableList<InvitationTeamMember>
        if (pageIndex == 1) {
            adapter.setNewInstance(list)
        } else {
            adapter.addData(list)
        }
        // With a total of 12 and pageSize 10, the first reply leaves 10 < 12, so pageIndex becomes
        // 2. The second reply brings the list to 12 and load-more is switched off.
        if (response.members.total > adapter.data.size) {
            pageIndex++
        } else {
            binding.refreshLayout.setEnableLoadMore(false) // 关闭加载更多
            binding.refreshLayout.setNoMoreData(true) // 设置为没有更多数据
        }
    }


    private fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
    }

    private fun requestMemberPage() {
        requestTeamMembers()
    }

    private fun requestTeamMembers() {
        val params = mutableMapOf<String, String>()
        params["pageSize"] = pageSize.toString()
        params["pageIndex"] = pageIndex.toString()
        params["timeType"] = timeType
        params["startTime"] = startTime ?: ""
        params["endTime"] = endTime ?: ""
        // A missing userId extra sends an empty parentUserId.
        params["parentUserId"] = parentUserId ?: ""
        viewModel.getInvitationTeam(params)
    }

}
