package com.android.online.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ImageViewCompat
import com.android.online.R

/**
 * The screens' top bar (layout_title_bar): a back button (id back), a centred title text or
 * image, and on the right an optional text button (id title_bar_right_button) or icon button
 * (id title_bar_right_icon_button). The screen sets the click listeners. XML attributes
 * (styleable TitleBar): tb_back_enable, tb_back_icon, tb_back_icon_color, tb_bg, tb_title_text,
 * tb_title_text_color, tb_title_img, tb_right_button_text, tb_right_button_text_color,
 * tb_right_button_icon. The right buttons and the title image are shown only when set.
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val back: AppCompatImageView
    val title: AppCompatTextView
    val titleImage: AppCompatImageView
    val rightTextButton: AppCompatTextView
    val rightIconButton: AppCompatImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true)
        back = findViewById(R.id.back)
        title = findViewById(R.id.title_bar_title)
        titleImage = findViewById(R.id.title_img)
        rightTextButton = findViewById(R.id.title_bar_right_button)
        rightIconButton = findViewById(R.id.title_bar_right_icon_button)

        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        back.visibility =
            if (a.getBoolean(R.styleable.TitleBar_tb_back_enable, true)) View.VISIBLE else View.GONE
        a.getDrawable(R.styleable.TitleBar_tb_back_icon)?.let { back.setImageDrawable(it) }
        if (a.hasValue(R.styleable.TitleBar_tb_back_icon_color)) {
            ImageViewCompat.setImageTintList(
                back, ColorStateList.valueOf(a.getColor(R.styleable.TitleBar_tb_back_icon_color, 0))
            )
        }
        // The bar's own layout paints the background, so tb_bg replaces that one.
        a.getDrawable(R.styleable.TitleBar_tb_bg)?.let { getChildAt(0).background = it }

        title.text = a.getString(R.styleable.TitleBar_tb_title_text)
        if (a.hasValue(R.styleable.TitleBar_tb_title_text_color)) {
            title.setTextColor(a.getColor(R.styleable.TitleBar_tb_title_text_color, 0))
        }
        a.getDrawable(R.styleable.TitleBar_tb_title_img)?.let {
            titleImage.setImageDrawable(it)
            titleImage.visibility = View.VISIBLE
        }

        a.getString(R.styleable.TitleBar_tb_right_button_text)?.let {
            rightTextButton.text = it
            rightTextButton.visibility = View.VISIBLE
        }
        if (a.hasValue(R.styleable.TitleBar_tb_right_button_text_color)) {
            rightTextButton.setTextColor(a.getColor(R.styleable.TitleBar_tb_right_button_text_color, 0))
        }
        a.getDrawable(R.styleable.TitleBar_tb_right_button_icon)?.let {
            rightIconButton.setImageDrawable(it)
            rightIconButton.visibility = View.VISIBLE
        }
        a.recycle()
    }
}
