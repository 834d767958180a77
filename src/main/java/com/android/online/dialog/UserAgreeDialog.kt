/*
 * A centered consent dialog that shows the service agreement text. Inside the text, the user
 * agreement and privacy policy titles can be tapped; each opens WebViewActivity with its own URL
 * and title. The agree and disagree buttons report the choice to an optional
 * OnConfirmCancelListener and then close the dialog. The listener has to be set through
 * setListener before the user taps a button, or the choice is not reported.
 */
package com.android.online.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.online.R
import com.android.online.base.BaseDialogFragment
import com.android.online.databinding.DialogUserAgreeBinding
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.ui.WebViewActivity
import com.android.online.utils.ClickUtils

/**
 * Description: 用户协议弹框
 */
class UserAgreeDialog : BaseDialogFragment<DialogUserAgreeBinding>() {

    /**
     * When null, both buttons only dismiss the dialog.
     */
    private var listener: OnConfirmCancelListener? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogUserAgreeBinding {
        return DialogUserAgreeBinding.inflate(inflater, container, false)
    }

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    fun setListener(listener: OnConfirmCancelListener?) {
        this.listener = listener
    }

    override fun handleViewClick(view: View) {
        super.handleViewClick(view)
        when(view.id) {
            R.id.txt_agree -> {
                // Agreement carries no data, so an empty string is passed.
                listener?.onConfirm("")
                dismiss()
            }
            R.id.txt_disagree -> {
                listener?.onCancel()
                dismiss()
            }
        }
    }

    override fun initListener() {

    }

    override fun initData() {
        binding.txtAgree.setOnClickListener(this)
        binding.txtDisagree.setOnClickListener(this)
    }

    override fun initView() {
        // trimIndent removes the shared leading indentation and the blank first and last lines, so
        // the text starts with the welcome sentence.
        val protocolContent = """
            欢迎使用黄嘟嘟APP
            感谢您对黄嘟嘟(以下简称“本平台”)的信赖，在使用本平台服务前，请您务必仔细阅读并同意本
        """.trimIndent()

        val protocolText = "《用户协议》"
        val privacyText = "《隐私政策》"
        val tailContent = "。我们将严格按照相关政策和协议内容为您提供服务。我们会收集您的必要信息(如位置、设备信息等以提供相关服务，您可在系统设置中管理授权，但关闭部分权限可能影响功能使用，特此说明。"
        // This is the full string shown to the user: intro, user agreement title, "和", privacy
        // policy title, then the closing text.
        val disagreeContent = "$protocolContent${protocolText}和$privacyText$tailContent"
        // agreeContent starts with the same prefix as disagreeContent, so the index of the user
        // agreement title is the same in both. The styling span below therefore covers exactly the
        // same characters as the clickable span.
        val agreeContent = "$protocolContent$protocolText"

        // indexOf returns the first match, and each title appears only once in the text.
        val protocolStartIndex: Int = disagreeContent.indexOf(protocolText)
        val protocolEndIndex = protocolStartIndex + protocolText.length

        val agreeStartIndex: Int = agreeContent.indexOf(protocolText)
        val agreeEndIndex = agreeStartIndex + protocolText.length

        val privacyStartIndex: Int = disagreeContent.indexOf(privacyText)
        val privacyEndIndex = privacyStartIndex + privacyText.length

        val spannableString = SpannableString(disagreeContent)

        // 用户协议
        val userAgreeClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Returns early when ClickUtils.isFastClick() reports true, so a quick double tap
                // does not open two pages.
                if (ClickUtils.isFastClick()) return
                val bundle = Bundle()
                // The URL, title and source value go to WebViewActivity through the bundle under
                // these keys.
                bundle.putString("POST_URL", "https://docs.example/protocol/")
                bundle.putString("title", "用户协议")
                bundle.putString("source", "2")
                navigateTo(WebViewActivity::class.java, bundle)
            }
        }
        spannableString.setSpan(userAgreeClick, protocolStartIndex, protocolEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Restyles the linked title: it is drawn in R.color.rgb_6119DE and its underline is turned
        // off, replacing the default underlined link look.
        spannableString.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(tp: TextPaint) {
                tp.apply {
                    this.color = requireContext().getColor(R.color.rgb_6119DE)
                    this.isUnderlineText = false
                }
            }
        }, agreeStartIndex, agreeEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 隐私政策
        val commentReportClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (ClickUtils.isFastClick()) return
                val bundle = Bundle()
                bundle.putString("POST_URL", "https://docs.example/privacy/")
                bundle.putString("title", "隐私政策")
                bundle.putString("source", "2")
                navigateTo(WebViewActivity::class.java, bundle)
            }
        }
        spannableString.setSpan(commentReportClick, privacyStartIndex, privacyEndIndex,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Gives the privacy policy title the same color and no-underline style as the user
        // agreement title.
        spannableString.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(tp: TextPaint) {
                tp.apply {
                    this.color = requireContext().getColor(R.color.rgb_6119DE)
                    this.isUnderlineText = false
                }
            }
        }, privacyStartIndex, privacyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.txtContent.text = spannableString
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans, and both
        // titles would do nothing when tapped.
        binding.txtContent.movementMethod = LinkMovementMethod.getInstance()
    }
}
