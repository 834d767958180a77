/*
 * Displays a seven-day sign-in panel. Once the view is set up, it asks LiveHelperViewModel to sign
 * in, and when the ViewModel publishes a SignInResponse the observer fills one cell per day, the
 * styled title and streak line, and the state of the go-live button. initView must run before
 * initListener, because signIn reads the lateinit viewModel that initView creates. Tapping go-live
 * dismisses the dialog, and first posts MessageEvent(23) on the default EventBus when the "source"
 * argument is "mine". The close icon only dismisses.
 */
package com.android.online.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.android.online.R
import com.android.online.base.BaseDialogFragment
import com.android.online.bean.SignInResponse
import com.android.online.databinding.DialogCheckInBinding
import com.android.online.event.MessageEvent
import com.android.online.model.LiveHelperViewModel
import com.android.online.utils.SpannableStringHelper
import com.android.online.utils.StyleConfig
import com.android.online.utils.StyleType
import org.greenrobot.eventbus.EventBus

class CheckInDialog : BaseDialogFragment<DialogCheckInBinding>() {
    lateinit var viewModel: LiveHelperViewModel
    /**
     * Read from the fragment arguments in initView. Only the value "mine" changes what the go-live
     * tap does.
     */
    private var source: String? = null

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val layoutParams = window.attributes
            // Offsets the window's vertical position by -80 pixels from where its gravity places
            // it. This runs after super.onStart() and is skipped when the dialog has no window.
            layoutParams.y = -80
            window.attributes = layoutParams
        }
    }

    override fun initListener() {
        // Starts the sign-in request. It throws UninitializedPropertyAccessException if viewModel
        // has not yet been assigned in initView.
        signIn()
    }

    override fun initData() {
        binding.txtGoLive.setOnClickListener(this)
        binding.ivCheckInClose.setOnClickListener(this)
        binding.llCheckInItem1.setOnClickListener(this)
        binding.llCheckInItem2.setOnClickListener(this)
        binding.llCheckInItem3.setOnClickListener(this)
        binding.llCheckInItem4.setOnClickListener(this)
        binding.llCheckInItem5.setOnClickListener(this)
        binding.llCheckInItem6.setOnClickListener(this)
        binding.llCheckInItem7.setOnClickListener(this)
    }

    override fun initView() {
        source = getStringArg("source")

        // Scoped to this fragment, so this dialog gets its own instance rather than one shared
        // with the host activity.
        viewModel = ViewModelProvider(this)[LiveHelperViewModel::class.java]
        observeViewModel(viewModel)

        // Kept disabled until a response arrives and canSign enables it, so the button cannot be
        // tapped before its state is known.
        binding.txtGoLive.isEnabled = false

        viewModel.signInResponse.observe(this) { response ->
            val signInResponse: SignInResponse = response!!
            // Each day shows "+rank" in both branches. isSign == 1 hides the day label and shows
            // the check icon; any other value does the reverse. Cells 2 to 7 repeat this with
            // their own views.
            signInResponse.week[0].let {
                if (it.isSign == 1) {
                    binding.txtCheckInIntegral1.text = "+${it.rank}"
                    binding.txtCheckInDay1.visibility = View.GONE
                    binding.ivCheckInCheck1.visibility = View.VISIBLE
                } else {
                    binding.txtCheckInIntegral1.text = "+${it.rank}"
                    binding.txtCheckInDay1.visibility = View.VISIBLE
                    binding.ivCheckInCheck1.visibility = View.GONE
                }
            }
            signInResponse.week[1].let {
                if (it.isSign == 1) {
                    binding.txtCheckInIntegral2.text = "+${it.rank}"
                    binding.txtCheckInDay2.visibility = View.GONE
                    binding.ivCheckInCheck2.visibility = View.VISIBLE
                } else {
                    binding.txtCheckInIntegral2.text = "+${it.rank}"
                    binding.txtCheckInDay2.visibility = View.VISIBLE
                    binding.ivCheckInCheck2.visibility = View.GONE
                }
            }
            signInResponse.week[2].let {
                if (it.isSign == 1) {
                    binding.txtCheckInIntegral3.text = "+${it.rank}"
                    binding.txtCheckInDay3.visibility = View.GONE
                    binding.ivCheckInCheck3.visibility = View.VISIBLE
                } else {
                    binding.txtCheckInIntegral3.text = "+${it.rank}"
                    binding.txtCheckInDay3.visibility = View.VISIBLE
                    binding.ivCheckInCheck3.visibility = View.GONE
                }
            }
            signInResponse.week[3].let {
                if (it.isSign == 1) {
                    binding.txtCheckInIntegral4.text = "+${it.rank}"
                    binding.txtCheckInDay4.visibility = View.GONE
                    binding.ivCheckInCheck4.visibility = View.VISIBLE
                } else {
                    binding.txtCheckInIntegral4.text = "+${it.rank}"
                    binding.txtCheckInDay4.visibility = View.VISIBLE
                    binding.ivCheckInCheck4.visibility = View.GONE
                }
            }
            signInResponse.week[4].let {
                if (it.isSign == 1) {
                    binding.txtCheckInIntegral5.text = "+${it.rank}"
                    binding.txtCheckInDay5.visibility = View.GONE
                    binding.ivCheckInCheck5.visibility = View.VISIBLE
                } else {
                    binding.txtCheckInIntegral5.text = "+${it.rank}"
                    binding.txtCheckInDay5.visibility = View.VISIBLE
                    binding.ivCheckInCheck5.visibility = View.GONE
                }
            }
            signInResponse.week[5].let {
                if (it.isSign == 1) {
                    binding.txtCheckInIntegral6.text = "+${it.rank}"
                    binding.txtCheckInDay6.visibility = View.GONE
                    binding.ivCheckInCheck6.visibility = View.VISIBLE
                } else {
                    binding.txtCheckInIntegral6.text = "+${it.rank}"
                    binding.txtCheckInDay6.visibility = View.VISIBLE
                    binding.ivCheckInCheck6.visibility = View.GONE
                }
            }
            signInResponse.week[6].let {
                if (it.isSign == 1) {
                    binding.txtCheckInIntegral7.text = "+${it.rank}"
                    binding.txtCheckInDay7.visibility = View.GONE
                    binding.ivCheckInCheck7.visibility = View.VISIBLE
                } else {
                    binding.txtCheckInIntegral7.text = "+${it.rank}"
                    binding.txtCheckInDay7.visibility = View.VISIBLE
                    binding.ivCheckInCheck7.visibility = View.GONE
                }
            }

            val spannable =
                SpannableStringHelper.create("直播签到领积分")
            // Colours from index 4 to the end, which covers the last three characters "领积分" of the
            // seven-character title.
            SpannableStringHelper.applyStyles(
                spannable,
                listOf(
                    StyleConfig(
                        StyleType.COLOR,
                        4,
                        spannable.length,
                        color = requireContext().getColor(R.color.rgb_FF585A)
                    )
                )
            )
            binding.txtTitle.text = spannable

            val spannable2 =
                SpannableStringHelper.create("已连续签到 ${signInResponse.days} 天，打卡中断将重置进度")
            // The day count starts at index 6, after five characters and a space. For example,
            // days = 12 gives the range 6 to 8, so only "12" gets the colour and the bold style.
            SpannableStringHelper.applyStyles(
                spannable2,
                listOf(
                    StyleConfig(
                        StyleType.COLOR,
                        6,
                        6 + "${signInResponse.days}".length,
                        color = requireContext().getColor(R.color.rgb_FF585A)
                    ),
                    StyleConfig(
                        StyleType.STYLE,
                        6,
                        6 + "${signInResponse.days}".length,
                        style = android.graphics.Typeface.BOLD
                    )
                )
            )
            binding.txtSubTitle.text = spannable2

            binding.txtTodayLive.text = signInResponse.liveStatusText

            // If this branch is not taken, the button stays disabled and the mask is shown over
            // it.
            if (signInResponse.canSign) {
                binding.txtGoLive.isEnabled = true
                binding.txtGoLive.text = "去直播"
                binding.txtGoLiveMask.visibility = View.GONE
            } else {
                binding.txtGoLive.isEnabled = false
                binding.txtGoLiveMask.visibility = View.VISIBLE
                binding.txtGoLive.text = "今日已签到"
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCheckInBinding {
        return DialogCheckInBinding.inflate(inflater, container, false)
    }

    override fun handleViewClick(view: View) {
        when (view.id) {
            R.id.txt_go_live -> {
                // Any other source value, including a missing argument, just closes the dialog.
                if (source == "mine") {
                    EventBus.getDefault().post(MessageEvent(23))
                }
                dismiss()
            }

            R.id.iv_check_in_close -> {
                dismiss()
            }

            else -> {}
        }
    }

    /**
     * Only triggers the request. The result reaches the UI through the signInResponse observer
     * registered in initView.
     */
    fun signIn() {
        viewModel.signIn()
    }

    /**
     * Centres the dialog. The y offset set in onStart is applied relative to this position.
     */
    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }
}
