/*
 * Shows the membership purchase screen: it asks UserViewModel for the grade list, fills the header
 * and three grade tabs from the response, lists the active tab's cards in a horizontal list and
 * prices the selected card. Tab taps and list taps change selectedCard. The pay button, once the
 * agreement box is ticked, opens PayDialog and turns the chosen PayType into a createVipOrder
 * request. The order response either finishes at once or hands its payment string to AliPayUtils.
 * EventBus messages of types 5 and 6 end the flow the same way, and each ending reloads the grade
 * list.
 */
package com.android.online.ui.mine

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.MemberTypeAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.Card
import com.android.online.bean.GradeList
import com.android.online.bean.PayType
import com.android.online.databinding.ActivityMemberCenterBinding
import com.android.online.dialog.PayDialog
import com.android.online.event.MessageEvent
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.UserViewModel
import com.android.online.ui.WebViewActivity
import com.android.online.utils.AliPayUtils
import com.android.online.utils.ClickUtils
import com.android.online.utils.GlideUtils
import com.android.online.utils.SpannableStringHelper
import com.android.online.utils.StyleConfig
import com.android.online.utils.StyleType
import com.android.online.utils.setClickable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Suppresses the lint warning for the literal and formatted strings this screen passes to setText.
 */
@SuppressLint("SetTextI18n")
class MemberCenterActivity : BaseActivity<ActivityMemberCenterBinding>() {
    /**
     * Assigned in initView before any observer or request, so initData and every order call depend
     * on initView having run first.
     */
    private lateinit var viewModel: UserViewModel
    /**
     * Grade entries from the latest response, matched by gradeLevel 1, 2 and 3; each stays null
     * until a response carries that level, and the tab handlers dereference them with !!.
     */
    private var partnerGrade: GradeList? = null
    private var memberGrade: GradeList? = null
    private var lifetimeGrade: GradeList? = null
    /**
     * Card an order is built for; it stays null until a level-1 grade with at least one card
     * arrives, and while null the pay button does nothing.
     */
    private var selectedCard: Card? = null
    /**
     * One adapter serves all three tabs; setNewInstance gets a fresh list, but the Card objects
     * are the grade's own, so isSelected flags set here show up in the list.
     */
    private val memberTypeAdapter = MemberTypeAdapter()
    private var selectedTab = 1

    /**
     * setupLinks finds its link targets in this text by exact substring, so rewording a linked
     * phrase makes that link disappear without any error.
     */
    private val agreementText =
        "1.购买会员后不支持退款，如有异议请停止下单，详情请阅读《会员服务协议》，如下单成功则表示已认可，感谢你的支持。\n2.点击查看 开通记录\n3.支付成后可能会有1-2分钟的会员生效时间，如果仍未成功。可 联系客服 进行咨询。\n4.推三反本说明：用户开通会员后即可参与“推三反本”活动。用户本人可点击个人主页“邀请海报”邀请他人扫描二维码，或邀请他人在注册登录账号时输入本人邀请码即视为邀请成功。被邀请人开通会员时本人即可享返利。邀请1人开通会员返10%实际付费金额、邀请2人返 20%、推荐3人返 70%。返本后持续分享，每满 3 人重复返利，佣金无上限。"


    override fun createBinding() = ActivityMemberCenterBinding.inflate(layoutInflater)


    override fun initListener() {
        binding.payText.setOnClickListener(this)
        binding.checkImage.setOnClickListener(this)
        binding.memberLayout.setOnClickListener(this)
        binding.partnerLayout.setOnClickListener(this)
        binding.lifetimeLayout.setOnClickListener(this)
        binding.titleBar.back.setOnClickListener(this)
        binding.titleBar.rightTextButton.setOnClickListener(this)
        // Puts the tapped card's price on screen, clears isSelected on every card of partnerGrade,
        // marks the tapped card and redraws the whole list so the highlight moves.
        memberTypeAdapter.setOnItemClickListener { adapter, view, position ->
            selectedCard = adapter.getItem(position) as Card
            showCardPrice(selectedCard!!)
            for (i in 0 until partnerGrade!!.cards.size) {
                partnerGrade!!.cards[i].isSelected = false
            }
            selectedCard!!.isSelected = true
            adapter.notifyDataSetChanged()
        }

    }

    override fun initView() {
        // Paired with unregister in onDestroy; getEventMessage receives nothing unless this
        // registration is in place.
        EventBus.getDefault().register(this)

        viewModel = ViewModelProvider(this)[UserViewModel::class.java]
        observeViewModel(viewModel)

        // Cards scroll sideways inside the page, and nested scrolling is turned off so the list
        // does not take over vertical scroll from its parent.
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = memberTypeAdapter

        // LinkMovementMethod is what lets the ClickableSpans built in setupLinks react to taps;
        // without it the phrases only show their color.
        binding.memberNoticeText.movementMethod = LinkMovementMethod.getInstance()
        setupLinks()
        setupAgreementText()

        // Runs on every grade-list response, including the reloads that follow a successful
        // payment, and rebuilds the header, tabs and level-1 cards each time.
        viewModel.vipGradeResponse.observe(this) {
            GlideUtils.loadImage(this, it!!.userInfo.avatarUrl, binding.avatarImage)
            binding.nicknameText.text = it.userInfo.nickName

            // isVip is compared as the string "1"; any other value shows the not-opened state, and
            // the renew state inserts vipExpireTime into the expiry text.
            if (it.userInfo.isVip == "1") {
                binding.payText.text = "立即续费"
                binding.memberStatusText.text = "将于 %s 到期".format(it.userInfo.vipExpireTime)
            } else {
                binding.payText.text = "立即开通"
                binding.memberStatusText.text = "会员权益暂未开通"
            }

            // Levels other than 1, 2 and 3 are ignored. Only level 1 fills the card list, so each
            // response shows the first tab's cards.
            it.gradeList.forEach {
                when (it.gradeLevel) {
                    1 -> {
                        partnerGrade = it
                        binding.partnerText.text = it.gradeLevelName
                        binding.partnerTitleText.text = "${it.gradeLevelName}权益"
                        // With cards [A, B, C], A becomes selectedCard and is priced, while B and
                        // C are cleared; an empty card list leaves selectedCard as it was.
                        for (i in 0 until it.cards.size) {
                            if (i == 0) {
                                selectedCard = it.cards[i]
                                showCardPrice(selectedCard!!)
                                it.cards[i].isSelected = true
                            } else {
                                it.cards[i].isSelected = false
                            }
                        }
                        memberTypeAdapter.setNewInstance(partnerGrade!!.cards.toMutableList())
                    }

                    2 -> {
                        memberGrade = it
                        binding.memberText.text = it.gradeLevelName
                    }

                    3 -> {
                        lifetimeGrade = it
                        binding.lifetimeText.text = it.gradeLevelName
                    }
                }
            }
        }

        //创建会员订单
        viewModel.vipOrderPayResponse.observe(this) {
            // payMethod 10 is handled as already paid: a toast, event 17 and a reload. For 30 the
            // payment string goes to AliPayUtils.pay, and any other value does nothing.
            when (it!!.payMethod) {
                10 -> {
                    createLongToast("支付成功")
                    EventBus.getDefault().post(MessageEvent(17))
                    initData()
                }

                30 -> AliPayUtils.pay(this, it.payment)
            }
        }
    }

    /**
     * Only refreshes the grade list; the payment handlers call it again so status, expiry and
     * prices reflect the new order.
     */
    override fun initData() {
        fetchVipGradeList()
    }


    private fun fetchVipGradeList() {
        viewModel.getVipGradeList()
    }


    /**
     * Relies on selectedCard being non-null, which the pay button checks before opening the
     * dialog. For example, PayType type "30" produces vipGradeId, useBalance=false, payMethod=30
     * and paySource=android, and only type "10" sets useBalance to true.
     */
    private fun createOrder(payType: PayType) {
        val map = mutableMapOf<String, String>()
        map["vipGradeId"] = selectedCard!!.vipGradeId.toString()
        if (payType.type == "10") {
            map["useBalance"] = "true"
        } else {
            map["useBalance"] = "false"
        }
        map["payMethod"] = payType.type!!
        map["paySource"] = "android"
        viewModel.createVipOrder(map)

    }

    /**
     * Builds the consent line beside the check box, with only the bracketed agreement title
     * clickable.
     */
    private fun setupAgreementText() {
        val text = "我已阅读并同意《会员服务协议》"
        val agreementSpannable = SpannableStringHelper.create(text)
        val clickStart = text.indexOf("《会员服务协议》")
        // The title starts at index 7 and is 8 characters long, so clickEnd is 15, the full length
        // of the text, and the span runs to the end.
        val clickEnd = clickStart + "《会员服务协议》".length

        if (clickStart != -1) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // isFastClick drops a quick second tap so the web page is not opened twice.
                    if (ClickUtils.isFastClick()) return
                    val bundle = Bundle()
                    bundle.putString("POST_URL", "member_agreement")
                    bundle.putString("title", "会员服务协议")
                    navigateTo(WebViewActivity::class.java, bundle)
                }

                // Replaces the default link look: no underline, and the rgb_333 color instead of
                // the theme's link color.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = getColor(R.color.rgb_333)
                }
            }


            agreementSpannable.setSpan(
                clickableSpan,
                clickStart,
                clickEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }


        binding.agreeText.text = agreementSpannable
        // Same rule as memberNoticeText: the span in the agreement line is only clickable with this
        // movement method set.
        binding.agreeText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupLinks() {
        val spannable = SpannableStringHelper.create(agreementText)
        val purpleColor = getColor(R.color.rgb_6119DE)

        val agreementStart = agreementText.indexOf("《会员服务协议》")
        // The 8 here and the 4 below are the character counts of the searched phrases; a change to
        // a phrase needs its length changed with it.
        val agreementEnd = agreementStart + 8
        if (agreementStart != -1) {
            // Each link gets a click handler and the purple color over the same range, and each is
            // added only when its phrase is found.
            spannable.setClickable(agreementStart, agreementEnd) {
                if (ClickUtils.isFastClick()) return@setClickable
                val bundle = Bundle().apply {
                    putString("POST_URL", "member_agreement")
                    putString("title", "会员服务协议")
                }
                navigateTo(WebViewActivity::class.java, bundle)
            }
            SpannableStringHelper.applyForegroundColor(spannable, purpleColor, agreementStart, agreementEnd)
        }

        val recordStart = agreementText.indexOf("开通记录")
        val recordEnd = recordStart + 4
        if (recordStart != -1) {
            spannable.setClickable(recordStart, recordEnd) {
                navigateTo(ActivationRecordActivity::class.java)
            }
            SpannableStringHelper.applyForegroundColor(spannable, purpleColor, recordStart, recordEnd)
        }

        val serviceStart = agreementText.indexOf("联系客服")
        val serviceEnd = serviceStart + 4
        if (serviceStart != -1) {
            spannable.setClickable(serviceStart, serviceEnd) {
                if (ClickUtils.isFastClick()) return@setClickable
                val bundle = Bundle()
                bundle.putString("POST_URL", "https://work.weixin.qq.com/kfid/YOUR_KF_ID")
                bundle.putString("source", "1")
                bundle.putString("title", "联系客服")
                navigateTo(WebViewActivity::class.java, bundle)
            }
            SpannableStringHelper.applyForegroundColor(spannable, purpleColor, serviceStart, serviceEnd)
        }

        binding.memberNoticeText.text = spannable
    }

    /**
     * Delivered on the main thread, so the handler can show toasts and reload views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventMessage(event: MessageEvent) {
        when (event.eventType) {
            5 -> {
                createLongToast("支付成功")
                EventBus.getDefault().post(MessageEvent(17))
                initData()
            }

            6 -> {
                // Type 6 must carry a String in data, since the cast fails on anything else; apart
                // from the toast text it ends the flow the same way as type 5.
                createLongToast(event.data as String)
                EventBus.getDefault().post(MessageEvent(17))
                initData()
            }
        }
    }

    /**
     * For price "99" and original "199" the text is "¥99 原价¥199", 10 characters long: the ¥ gets
     * size 14, "99" gets size 22, and indexes 0 to 3 are colored and bold.
     */
    private fun showCardPrice(card: Card) {
        val text = "¥%s 原价¥%s".format(card.price!!, card.originalPrice!!)

        val sp = SpannableStringHelper.create(text)

        SpannableStringHelper.applyStyles(
            sp, listOf(
                StyleConfig(StyleType.SIZE, start = 0, end = 1, size = 14),
                StyleConfig(StyleType.SIZE, start = 1, end = card.price.length + 1, size = 22),
                StyleConfig(
                    StyleType.COLOR,
                    start = 0,
                    end = card.price.length + 1,
                    color = getColor(R.color.rgb_FACC7D)
                ),
                StyleConfig(
                    StyleType.STYLE,
                    start = 0,
                    end = card.price.length + 1,
                    style = Typeface.BOLD
                )
            )
        )
        // The strike range is counted back from the end: 10 − 3 − 3 = 4, so it covers "原价¥199"
        // from index 4 to 10, the label included.
        val start = sp.length - 3 - card.originalPrice.length
        val end = sp.length
        SpannableStringHelper.applyStrikethrough(sp, start, end)

        binding.priceText.text = sp
    }


    /**
     * Receives the clicks from the views wired in initListener, matched by view id.
     */
    override fun handleViewClick(view: View) {
        when (view.id) {
            R.id.back -> finish()

            R.id.iv_check -> {
                binding.checkImage.isSelected = !binding.checkImage.isSelected
            }

            R.id.txt_pay -> {
                // With no card selected the tap is ignored, and with the box unticked a toast asks
                // for consent before any dialog opens.
                selectedCard?.let {
                    if (!binding.checkImage.isSelected) {
                        createLongToast("请先阅读并同意会员协议")
                        return
                    }
                    val payDialog = PayDialog().apply {
                        setConfirmCancelListener(object : OnConfirmCancelListener {
                            override fun onConfirm(data: Any?) {
                                // The dialog's confirm data is cast to PayType, so it must always
                                // pass one.
                                createOrder(data as PayType)
                            }

                            override fun onCancel() {
                            }
                        })
                    }
                    payDialog.show(supportFragmentManager, "payDialog")
                }
            }

            R.id.title_bar_right_button -> {
                navigateTo(ActivationRecordActivity::class.java)
            }

            // Every tab handler requires its grade to have arrived in a response first. It selects
            // and prices that grade's first card, replaces the list, and shows only this tab's
            // indicator, color and bold text.
            R.id.ll_partner -> {
                selectedTab = 1
                binding.partnerTitleText.text = "${partnerGrade!!.gradeLevelName}权益"
                for (i in 0 until partnerGrade!!.cards.size) {
                    if (i == 0) {
                        selectedCard = partnerGrade!!.cards[i]
                        partnerGrade!!.cards[i].isSelected = true
                        showCardPrice(selectedCard!!)
                    } else {
                        partnerGrade!!.cards[i].isSelected = false
                    }
                }
                memberTypeAdapter.setNewInstance(partnerGrade!!.cards.toMutableList())
                binding.shapeView1.visibility = View.VISIBLE
                binding.shapeView2.visibility = View.GONE
                binding.shapeView3.visibility = View.GONE
                binding.partnerText.setTextColor(getColor(R.color.rgb_A77306))
                binding.memberText.setTextColor(getColor(R.color.rgb_666))
                binding.lifetimeText.setTextColor(getColor(R.color.rgb_666))
                binding.partnerText.setTypeface(Typeface.DEFAULT_BOLD)
                binding.memberText.setTypeface(Typeface.DEFAULT)
                binding.lifetimeText.setTypeface(Typeface.DEFAULT)
                binding.partnerShapeView.visibility = View.VISIBLE
                binding.memberShapeView.visibility = View.GONE
                binding.lifetimeShapeView.visibility = View.GONE

            }

            R.id.ll_member -> {
                selectedTab = 2
                binding.partnerTitleText.text = "${memberGrade!!.gradeLevelName}权益"
                for (i in 0 until memberGrade!!.cards.size) {
                    if (i == 0) {
                        selectedCard = memberGrade!!.cards[i]
                        memberGrade!!.cards[i].isSelected = true
                        showCardPrice(selectedCard!!)
                    } else {
                        memberGrade!!.cards[i].isSelected = false
                    }
                }
                memberTypeAdapter.setNewInstance(memberGrade!!.cards.toMutableList())
                binding.shapeView1.visibility = View.GONE
                binding.shapeView2.visibility = View.VISIBLE
                binding.shapeView3.visibility = View.GONE

                binding.partnerText.setTextColor(getColor(R.color.rgb_666))
                binding.memberText.setTextColor(getColor(R.color.rgb_A77306))
                binding.lifetimeText.setTextColor(getColor(R.color.rgb_666))
                binding.partnerText.setTypeface(Typeface.DEFAULT)
                binding.memberText.setTypeface(Typeface.DEFAULT_BOLD)
                binding.lifetimeText.setTypeface(Typeface.DEFAULT)
                binding.partnerShapeView.visibility = View.GONE
                binding.memberShapeView.visibility = View.VISIBLE
                binding.lifetimeShapeView.visibility = View.GONE
            }

            R.id.ll_lifetime -> {
                selectedTab = 3
                binding.partnerTitleText.text = "${lifetimeGrade!!.gradeLevelName}权益"
                for (i in 0 until lifetimeGrade!!.cards.size) {
                    if (i == 0) {
                        selectedCard = lifetimeGrade!!.cards[i]
                        lifetimeGrade!!.cards[i].isSelected = true
                        showCardPrice(selectedCard!!)
                    } else {
                        lifetimeGrade!!.cards[i].isSelected = false
                    }
                }
                memberTypeAdapter.setNewInstance(lifetimeGrade!!.cards.toMutableList())
                binding.shapeView1.visibility = View.GONE
                binding.shapeView2.visibility = View.GONE
                binding.shapeView3.visibility = View.VISIBLE

                binding.partnerText.setTextColor(getColor(R.color.rgb_666))
                binding.memberText.setTextColor(getColor(R.color.rgb_666))
                binding.lifetimeText.setTextColor(getColor(R.color.rgb_A77306))
                binding.partnerText.setTypeface(Typeface.DEFAULT)
                binding.memberText.setTypeface(Typeface.DEFAULT)
                binding.lifetimeText.setTypeface(Typeface.DEFAULT_BOLD)
                binding.partnerShapeView.visibility = View.GONE
                binding.memberShapeView.visibility = View.GONE
                binding.lifetimeShapeView.visibility = View.VISIBLE
            }


        }
    }

    /**
     * Unregisters so the finished activity no longer receives events.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
