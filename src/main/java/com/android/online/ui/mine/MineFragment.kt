/*
 * Drives the profile tab. It fetches the user's info through UserViewModel, stores it in
 * App.userResponse and renders the nickname, invitation code, balance, points, VIP state and
 * monthly team figures from that shared object. Every registered view's click goes through
 * onViewClick, which opens screens or dialogs, copies to the clipboard, logs out or checks for an
 * update. initData must run before lazyLoad or any click, because it creates both view models and
 * attaches the observers. EventBus messages can trigger a fresh request or only a redraw from the
 * stored profile.
 */
package com.android.online.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.android.online.App
import com.android.online.R
import com.android.online.base.BaseFragment
import com.android.online.bean.UserResponse
import com.android.online.config.BaseConfig
import com.android.online.databinding.FragmentMineBinding
import com.android.online.dialog.CheckInDialog
import com.android.online.dialog.TipsDialog
import com.android.online.dialog.UpdateDialog
import com.android.online.event.MessageEvent
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.LoginViewModel
import com.android.online.model.UserViewModel
import com.android.online.ui.WebViewActivity
import com.android.online.ui.account.ChangePasswordActivity
import com.android.online.ui.account.LoginActivity
import com.android.online.ui.mall.PointsMallActivity
import com.android.online.utils.ActivityUtils
import com.android.online.utils.GlideUtils
import com.android.online.utils.LogUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//我的Fragment
class MineFragment : BaseFragment<FragmentMineBinding>() {

    /**
     * Created in initData; getUserInfo and checkUpdate both call it, so neither may run before
     * initData.
     */
    private lateinit var viewModel: UserViewModel

    //已处理过的更新结果
    private var handledUpdateResponse: Any? = null

    //登录VM
    private lateinit var loginViewModel: LoginViewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater, container, false)
    }

    /**
     * Each view wired in initView sends its click here; an id without a branch gets only the base
     * handling.
     */
    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.iv_my_team -> openActivity(MyTeamActivity::class.java)
            R.id.txt_nickname, R.id.iv_avatar -> openActivity(MyInformationActivity::class.java)
            R.id.iv_check_in_points -> CheckInDialog().apply {
                arguments = Bundle().apply { putString("source", "mine") }
            }.show(childFragmentManager, "checkInDialog")

            R.id.btn_open_vip -> openActivity(MemberCenterActivity::class.java)
            R.id.ll_log_out -> TipsDialog().apply {
                arguments = Bundle().apply { putString("content", "您确定要退出登录吗?") }
                setConfirmCancelListener(object : OnConfirmCancelListener {
                    override fun onConfirm(obj: Any?) {
                        // Confirming only asks the view model to log out; the token and the shared
                        // profile are cleared later, in the currentString observer.
                        loginViewModel.logout()
                    }

                    override fun onCancel() {}
                })
            }.show(childFragmentManager, "TipsDialog")

            R.id.iv_copy -> {
                // Reads the code from the shared App.userResponse, so it copies whatever profile
                // was last stored there.
                ClipboardUtils.copyText(App.userResponse.userInfo.invitationCode)
                makeToast("复制成功")
            }
            R.id.ll_my_tiktok -> openActivity(MyTikTokActivity::class.java)
            R.id.cl_my_wallet -> openActivity(MyWalletActivity::class.java)
            R.id.cl_my_points -> openActivity(PointsMallActivity::class.java)
            R.id.ll_customer_service -> {
                val bundle = Bundle()
                bundle.putString("POST_URL", "https://work.weixin.qq.com/kfid/YOUR_KFID")
                bundle.putString("source", "1")
                bundle.putString("title", "联系客服")
                openActivityWithBundle(WebViewActivity::class.java, bundle)
            }

            R.id.ll_invitation_poster -> openActivity(InvitationPosterActivity::class.java)

            R.id.ll_current_version -> checkUpdate()
            R.id.ll_system_notification -> openActivity(SystemNotificationActivity::class.java)
            R.id.ll_instructions_for_use -> openActivity(InstructionsForUseActivity::class.java)
            R.id.ll_i_want_to_give_feedback -> openActivity(MyFeedbackActivity::class.java)
            R.id.ll_change_password -> openActivity(ChangePasswordActivity::class.java)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initData; without it the bus would keep delivering
        // events to a fragment whose binding is gone.
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        binding.ivMyTeam.setOnClickListener(this)
        binding.ivAvatar.setOnClickListener(this)
        binding.llLogOut.setOnClickListener(this)
        binding.llMyTiktok.setOnClickListener(this)
        binding.ivCopy.setOnClickListener(this)
        binding.clMyPoints.setOnClickListener(this)
        binding.clMyWallet.setOnClickListener(this)
        binding.btnOpenVip.setOnClickListener(this)
        binding.txtNickname.setOnClickListener(this)
        binding.ivCheckInPoints.setOnClickListener(this)
        binding.llChangePassword.setOnClickListener(this)
        binding.llCurrentVersion.setOnClickListener(this)
        binding.llCustomerService.setOnClickListener(this)
        binding.llInvitationPoster.setOnClickListener(this)
        binding.llSystemNotification.setOnClickListener(this)
        binding.llInstructionsForUse.setOnClickListener(this)
        binding.llIWantToGiveFeedback.setOnClickListener(this)
    }

    /**
     * Each lazy load, and each event of type 15 or 17, sends a new user-info request; the result
     * arrives through the userResponse observer.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        getUserInfo()
    }

    private fun getUserInfo() {
        viewModel.getUserInfo()
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        binding.txtVersionName.text = String.format("v%s", AppUtils.getAppVersionName())
        viewModel = ViewModelProvider(this)[UserViewModel::class.java]
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        // Both view models are scoped to this fragment, so they survive view recreation, and their
        // LiveData replays the last value to the observers attached below.
        observeViewModel(viewModel)

        /*监听获取到的用户信息*/
        viewModel.userResponse.observe(viewLifecycleOwner) {
            // Storing the response in App makes it the one source that setUserInfo and the copy
            // action read.
            App.userResponse = it!!
            setUserInfo()
        }

        //退出登录
        loginViewModel.currentString.observe(viewLifecycleOwner) {
            // Any value on currentString counts as a finished logout: the token is cleared, the
            // shared profile is reset to an empty UserResponse, every activity is finished, and
            // then the login screen opens.
            BaseConfig.getInstance().setLoginToken(null)
            App.userResponse = UserResponse()
            ActivityUtils.finishAllActivities()
            openActivity(LoginActivity::class.java)
        }

        viewModel.updateResponse.observe(viewLifecycleOwner) {
            // LiveData delivers its last value again to a new observer, for example after the view
            // is recreated; the identity check keeps the same response from opening the update
            // dialog a second time.
            if (it === handledUpdateResponse) return@observe
            handledUpdateResponse = it
            if (it!!.update) {
                //发现新版本
                LogUtils.debug("updateInfo: $it")
                val dialog = UpdateDialog()
                val bundle = Bundle()
                // The dialog gets the installed version code alongside the offered version name,
                // package path and release notes.
                bundle.putInt("versionCode", AppUtils.getAppVersionCode())
                bundle.putString("path", it.pkgUrl)
                bundle.putString("versionName", it.version)
                bundle.putString("content", it.content)
                // Only isForced equal to 1 passes true; any other value marks the update as
                // optional.
                bundle.putBoolean("isForce", it.isForced == 1)
                dialog.arguments = bundle
                // The dialog cannot be dismissed by back or an outside touch, so it closes only
                // through its own controls.
                dialog.isCancelable = false
                dialog.show(childFragmentManager, "updateDialog")
            }
        }

    }

    private fun checkUpdate() {
        val map = mutableMapOf<String, String>()
        map["version"] = AppUtils.getAppVersionName()
        map["platform"] = "android"
        // The reply comes back through the updateResponse observer set up in initData.
        viewModel.update(map)
    }

    private fun setUserInfo() {
        // Renders only from App.userResponse, so event 24 can redraw the screen without a network
        // call.
        val response = App.userResponse
        val userInfo = response.userInfo
        binding.txtNickname.text = userInfo.nickName
        binding.txtInvitationCode.text = "邀请码:" + userInfo.invitationCode
        binding.txtBalance.text = userInfo.balance
        binding.txtPoints.text = userInfo.points
        // The tip view is shown only while the profile reports a system notice, and it is hidden
        // again otherwise.
        if (response.hasSystemNotice) {
            binding.txtTips.visibility = View.VISIBLE
        } else {
            binding.txtTips.visibility = View.GONE
        }
        GlideUtils.loadUserImage(requireContext(), userInfo.avatarUrl, binding.ivAvatar)
        val vip = response.isVip
        //会员
        if (vip == "1") {
            binding.txtOpenVip.text = "VIP会员"
            binding.btnOpenVip.text = "立即续费"
            val vipExpireTime = response.vipExpireTime
            binding.txtMembershipBenefits.text = String.format("将于 %s 到期", vipExpireTime)
        } else {
            binding.txtMembershipBenefits.text = "尊享专属商品、推三返本等权益"
            binding.btnOpenVip.text = "立即开通"
            binding.txtOpenVip.text = "开通VIP会员"
        }

        val teamData = response.teamData!!
        // The three team figures are shown as the strings delivered for the current month, without
        // any formatting.
        binding.txtPromotionIncome.text = teamData.monthPromotionIncome
        binding.txtPromotionOrder.text = teamData.monthPromotionOrders
        binding.txtPromotionNumber.text = teamData.monthPromotionUsers
    }

    /**
     * 接收EventBus
     *
     * @param event 返回的内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventMessage(event: MessageEvent) {
        // Types 15 and 17 reload from the server, type 24 only redraws from the stored profile,
        // and all other types are ignored.
        when (event.eventType) {
            15, 17 -> lazyLoad()
            24 -> setUserInfo()  //刷新UI
        }
    }
}
