/*
 * Builds a horizontal row of one-character EditText boxes, each in its own vertical column with an
 * optional underline below it, from styled attributes that init reads once. bindBox wires every
 * box: a focus change swaps its background and underline colour, a TextWatcher moves focus forward
 * after a character and hands the joined code to the listener once no box is empty, and a key
 * listener turns delete into clearing the current or previous box followed by onClear. The boxes
 * and underlines lists are filled in step, so one index addresses a box and its underline. getCode
 * and the requestFocus override read the boxes in list order.
 */
package com.android.online.widget.vciv

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.android.online.R

/**
 * A row of one-character boxes for a verification code or payment password. Typing fills the
 * boxes left to right; when the last one is filled the listener gets the whole code. Delete on
 * an empty box clears the box before it and tells the listener. Attributes: styleable
 * VerificationCodeInputView (vciv_et_number boxes, vciv_et_width/height/spacing, vciv_et_inputType,
 * text, background, cursor and underline looks).
 */
class VerificationCodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * onInput can fire more than once: deleting any character and typing it again calls it anew
     * whenever the row ends up full.
     */
    interface OnInputListener {
        /** The last box was filled; code holds every box's character. */
        fun onInput(code: String)

        /** A character was deleted, so the code is no longer complete. */
        fun onClear()
    }

    /**
     * Stays null until setOnInputListener is called, and every call site uses ?., so input before
     * that is simply not reported.
     */
    private var listener: OnInputListener? = null
    /**
     * Boxes in left-to-right order; the index that bindBox captures is a box's position in this
     * list.
     */
    private val boxes = mutableListOf<AppCompatEditText>()
    /**
     * Filled only when vciv_et_underline_show is true, then one entry per box at the same index;
     * otherwise empty, and the getOrNull lookups in bindBox find nothing.
     */
    private val underlines = mutableListOf<View>()

    /**
     * A template, never set on a view directly: every box gets its own mutated copy, so a state
     * change on one box's drawable does not show on the others.
     */
    private val boxBackground: Drawable?
    private val focusBackground: Drawable?
    private val underlineColor: Int
    /**
     * The unfocused and focused colours are kept as fields because the focus listener repaints the
     * underline on every focus change.
     */
    private val underlineFocusColor: Int

    init {
        // Horizontal, so the per-box columns added below sit side by side.
        orientation = HORIZONTAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInputView)
        // Defaults to 4 boxes; 0 or a negative value builds none, and then getCode returns an
        // empty string.
        val number = a.getInt(R.styleable.VerificationCodeInputView_vciv_et_number, 4)
        val boxWidth = a.getDimensionPixelSize(
            R.styleable.VerificationCodeInputView_vciv_et_width, DensityUtils.dpToPx(context, 40f)
        )
        val boxHeight = a.getDimensionPixelSize(
            R.styleable.VerificationCodeInputView_vciv_et_height, DensityUtils.dpToPx(context, 40f)
        )
        val spacing = a.getDimensionPixelSize(
            R.styleable.VerificationCodeInputView_vciv_et_spacing, DensityUtils.dpToPx(context, 10f)
        )
        // Attribute value 1 gives a numeric password, 2 plain text, 3 a text password; 0 and any
        // other value give plain numbers.
        val inputType = when (a.getInt(R.styleable.VerificationCodeInputView_vciv_et_inputType, 0)) {
            1 -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            2 -> InputType.TYPE_CLASS_TEXT
            3 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            else -> InputType.TYPE_CLASS_NUMBER
        }
        val textColor = a.getColor(
            R.styleable.VerificationCodeInputView_vciv_et_text_color,
            ContextCompat.getColor(context, R.color.rgb_333)
        )
        // Read as a float pixel size and applied later with COMPLEX_UNIT_PX, so the sp default is
        // scaled only once.
        val textSize = a.getDimension(
            R.styleable.VerificationCodeInputView_vciv_et_text_size,
            DensityUtils.spToPx(context, 18f).toFloat()
        )
        boxBackground = a.getDrawable(R.styleable.VerificationCodeInputView_vciv_et_background)
            ?: ContextCompat.getDrawable(context, R.drawable.draw_vciv_bg)
        // Has no default; while it is null the focus listener leaves the background unchanged.
        focusBackground = a.getDrawable(R.styleable.VerificationCodeInputView_vciv_et_foucs_background)
        val cursorColor = a.getColor(
            R.styleable.VerificationCodeInputView_vciv_et_cursor_color,
            ContextCompat.getColor(context, R.color.rgb_6119DE)
        )
        val cursorWidth = a.getDimensionPixelSize(
            R.styleable.VerificationCodeInputView_vciv_et_cursor_width, DensityUtils.dpToPx(context, 2f)
        )
        val cursorHeight = a.getDimensionPixelSize(
            R.styleable.VerificationCodeInputView_vciv_et_cursor_height, DensityUtils.dpToPx(context, 20f)
        )
        val underlineShow = a.getBoolean(R.styleable.VerificationCodeInputView_vciv_et_underline_show, false)
        val underlineHeight = a.getDimensionPixelSize(
            R.styleable.VerificationCodeInputView_vciv_et_underline_height, DensityUtils.dpToPx(context, 1f)
        )
        underlineColor = a.getColor(
            R.styleable.VerificationCodeInputView_vciv_et_underline_default_color,
            ContextCompat.getColor(context, R.color.rgb_CCCCCC)
        )
        underlineFocusColor = a.getColor(
            R.styleable.VerificationCodeInputView_vciv_et_underline_focus_color,
            ContextCompat.getColor(context, R.color.rgb_6119DE)
        )
        // Every attribute was copied into a local or field first, because the TypedArray must not
        // be read after recycle.
        a.recycle()

        for (i in 0 until number) {
            val column = LinearLayout(context).apply { orientation = VERTICAL }
            val box = AppCompatEditText(context).apply {
                gravity = Gravity.CENTER
                setPadding(0, 0, 0, 0)
                // The explicit this is needed: inside apply, a bare inputType resolves to the
                // local val above rather than to the EditText property.
                this.inputType = inputType
                // One character per box; pasted or typed text longer than that is cut to its first
                // character.
                filters = arrayOf(InputFilter.LengthFilter(1))
                setTextColor(textColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                // Null when the template is null or has no constant state, leaving the box without
                // a background.
                background = boxBackground?.constantState?.newDrawable()?.mutate()
                isLongClickable = false
                // textCursorDrawable can only be set from API 29; earlier devices keep the theme's
                // cursor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    textCursorDrawable = GradientDrawable().apply {
                        setColor(cursorColor)
                        setSize(cursorWidth, cursorHeight)
                    }
                }
            }
            column.addView(box, LayoutParams(boxWidth, boxHeight))
            if (underlineShow) {
                val underline = View(context).apply { setBackgroundColor(underlineColor) }
                column.addView(underline, LayoutParams(boxWidth, underlineHeight))
                underlines.add(underline)
            }
            // Only columns after the first get the start margin. For example, 4 boxes 40dp wide
            // with 10dp spacing measure 4×40 + 3×10 = 190dp.
            addView(column, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                if (i > 0) marginStart = spacing
            })
            boxes.add(box)
            // Called after boxes.add, so the index passed matches the box's slot in the list.
            bindBox(i, box)
        }
    }

    /**
     * Replaces any earlier listener; passing null stops both callbacks.
     */
    fun setOnInputListener(listener: OnInputListener?) {
        this.listener = listener
    }

    /** The characters typed so far. */
    fun getCode(): String = boxes.joinToString("") { it.text?.toString() ?: "" }

    /** Empties every box and puts the focus back on the first. */
    fun clearCode() {
        // Each clear runs afterTextChanged, which returns at once on empty text, so clearCode
        // calls neither onInput nor onClear.
        boxes.forEach { it.text = null }
        boxes.firstOrNull()?.requestFocus()
    }

    /** Focus goes to the first empty box (or the last one when all are filled). */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // With boxes "1", "2", "", "" focus goes to the third box; when every box is filled it
        // goes to the last; with no boxes the call falls back to LinearLayout.
        val target = boxes.firstOrNull { it.text.isNullOrEmpty() } ?: boxes.lastOrNull()
        return target?.requestFocus() ?: super.requestFocus(direction, previouslyFocusedRect)
    }

    private fun bindBox(index: Int, box: AppCompatEditText) {
        box.setOnFocusChangeListener { _, hasFocus ->
            if (focusBackground != null) {
                // Each focus change sets a fresh mutated copy rather than reusing one instance.
                box.background = (if (hasFocus) focusBackground else boxBackground)
                    ?.constantState?.newDrawable()?.mutate()
            }
            // With underlines turned off the list is empty, so this does nothing.
            underlines.getOrNull(index)?.setBackgroundColor(
                if (hasFocus) underlineFocusColor else underlineColor
            )
        }
        box.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Empty text comes from deletes and clearCode, which must not move focus forward
                // or report a code; moving backward is the key listener's job.
                if (s.isNullOrEmpty()) return
                // The last box has no successor, so focus stays on it.
                val next = boxes.getOrNull(index + 1)
                next?.requestFocus()
                // Every box is checked, not only this one, so filling the boxes out of order still
                // reports once the last empty box gets a character.
                if (boxes.all { !it.text.isNullOrEmpty() }) {
                    listener?.onInput(getCode())
                }
            }
        })
        box.setOnKeyListener { _, keyCode, event ->
            if (keyCode != KeyEvent.KEYCODE_DEL || event.action != KeyEvent.ACTION_DOWN) {
                // Any key other than a delete press is left to the EditText's normal handling.
                return@setOnKeyListener false
            }
            if (box.text.isNullOrEmpty()) {
                // On an empty box, delete clears the box before it and moves there.
                val previous = boxes.getOrNull(index - 1) ?: return@setOnKeyListener false
                // Setting null here runs the previous box's afterTextChanged, which returns early
                // on empty text.
                previous.text = null
                previous.requestFocus()
            } else {
                // A filled box is cleared in place and keeps focus; returning true below consumes
                // the key, so the EditText does not run its own delete as well.
                box.text = null
            }
            // Called after either kind of delete, even if the code was never complete.
            listener?.onClear()
            true
        }
    }
}
