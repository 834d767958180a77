/*
 * Shows an end-of-broadcast summary built from intent extras: points earned, duration, and four
 * counts for online viewers, likes, follows and gifts. Each count is followed by a one-character
 * unit and passed through SpannableStringHelper. Only that unit is drawn at size 11, in the
 * white50 color and with style 0, while the number keeps the view's own style. initView reads all
 * the extras before formatting them. The close button only finishes the activity, and initData
 * does nothing.
 */
package com.android.online.ui.home

import com.android.online.R
import com.android.online.base.BaseActivity
import com.android.online.databinding.ActivityLiveEndPageBinding
import com.android.online.utils.SpannableStringHelper
import com.android.online.utils.StyleConfig
import com.android.online.utils.StyleType

/**
 * Description：直播结束页面
 */
class LiveEndPageActivity : BaseActivity<ActivityLiveEndPageBinding>() {

    /**
     * These defaults hold only until initView, which overwrites each field; if getStringExtra
     * returns null, %s renders it as "null".
     */
    private var onlineCount: String? = "0"
    private var giftCount: String? = "0"
    private var likeCount: String? = "0"
    private var followCount: String? = "0"
    private var earnedPoints: String? = "0"
    private var duration: String? = "0"

    override fun initListener() {
        // Closing only finishes the screen; nothing is saved or posted.
        binding.txtClose.setOnClickListener {
            finish()
        }
    }

    override fun initView() {
        // All six values are read as strings and shown exactly as sent, with no number formatting.
        onlineCount = getStringExtra("online")
        giftCount = getStringExtra("giftCount")
        likeCount = getStringExtra("likeCount")
        followCount = getStringExtra("followCount")
        earnedPoints = getStringExtra("earnedPoints")
        duration = getStringExtra("duration")

        // Points and duration are set as plain text with no spans.
        binding.txtPoints.text = String.format("获得 %s 积分", earnedPoints)

        binding.txtDuration.text = String.format("时长 %s", duration)

        // Every style covers [length - 1, length), which is the final character only. For "128人"
        // (length 4) the span covers index 3, the unit, and the digits keep the TextView's style.
        // This works for a number of any width because the unit is always last.
        val popularity = SpannableStringHelper.create(String.format("%s人", onlineCount))
        SpannableStringHelper.applyStyles(
            popularity,
            listOf(
                StyleConfig(StyleType.SIZE, popularity.length - 1, popularity.length, size = 11),
                StyleConfig(StyleType.COLOR, popularity.length - 1, popularity.length, color = getColor(
                    R.color.white50)),
                StyleConfig(StyleType.STYLE, popularity.length - 1, popularity.length, style = 0)
            )
        )
        binding.txtPopularity.text = popularity

        // Same pattern as the online count; only the unit and the target view differ.
        val like = SpannableStringHelper.create(String.format("%s次", likeCount))
        SpannableStringHelper.applyStyles(
            like,
            listOf(
                StyleConfig(StyleType.SIZE, like.length - 1, like.length, size = 11),
                StyleConfig(StyleType.COLOR, like.length - 1, like.length, color = getColor(
                    R.color.white50)),
                StyleConfig(StyleType.STYLE, like.length - 1, like.length, style = 0)
            )
        )
        binding.txtLike.text = like

        // Follow count, styled the same way with its own unit.
        val follow = SpannableStringHelper.create(String.format("%s个", followCount))
        SpannableStringHelper.applyStyles(
            follow,
            listOf(
                StyleConfig(StyleType.SIZE, follow.length - 1, follow.length, size = 11),
                StyleConfig(StyleType.COLOR, follow.length - 1, follow.length, color = getColor(
                    R.color.white50)),
                StyleConfig(StyleType.STYLE, follow.length - 1, follow.length, style = 0)
            )
        )
        binding.txtFollow.text = follow

        // Gift count, the last of the four styled values.
        val gift = SpannableStringHelper.create(String.format("%s份", giftCount))
        SpannableStringHelper.applyStyles(
            gift,
            listOf(
                StyleConfig(StyleType.SIZE, gift.length - 1, gift.length, size = 11),
                StyleConfig(StyleType.COLOR, gift.length - 1, gift.length, color = getColor(
                    R.color.white50)),
                StyleConfig(StyleType.STYLE, gift.length - 1, gift.length, style = 0)
            )
        )
        binding.txtGift.text = gift
    }

    override fun createBinding(): ActivityLiveEndPageBinding {
        return ActivityLiveEndPageBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

}
