package com.android.online.sku.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.android.online.R
import com.android.online.sku.bean.Sku
import com.android.online.sku.bean.SkuAttribute
import com.android.online.sku.interfaces.OnSkuListener

/**
 * Lets the user pick one value of each attribute (e.g. colour, size) of a product's SKUs. Each
 * attribute key is a titled row of value chips. A value is disabled when no in-stock SKU has it
 * together with the values picked in the other rows. Once every row has a value, the listener
 * gets the SKU with exactly those values.
 */
class SkuSelectScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private val container = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val density = resources.displayMetrics.density

    private var listener: OnSkuListener? = null
    private var skuList: List<Sku> = emptyList()
    /** The attribute keys in first-seen order, and each key's values in first-seen order. */
    private var keys: List<String> = emptyList()
    private var values: Map<String, List<String>> = emptyMap()
    /** The picked value of each key, or null. */
    private val selected = mutableMapOf<String, String?>()
    private val chips = mutableMapOf<String, MutableMap<String, AppCompatTextView>>()

    init {
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setListener(listener: OnSkuListener?) {
        this.listener = listener
    }

    /**
     * Shows the attribute rows of these SKUs with nothing picked.
     */
    fun setSkuList(skuList: List<Sku>) {
        this.skuList = skuList
        val attributes = skuList.flatMap { it.attributes.orEmpty() }
        keys = attributes.map { it.key }.distinct()
        values = keys.associateWith { key ->
            attributes.filter { it.key == key }.map { it.value }.distinct()
        }
        selected.clear()
        keys.forEach { selected[it] = null }
        buildRows()
        refreshChips()
    }

    /**
     * Picks the values of this SKU in every row, without telling the listener.
     */
    fun setSelectedSku(sku: Sku) {
        keys.forEach { selected[it] = null }
        sku.attributes.orEmpty().forEach { if (it.key in selected) selected[it.key] = it.value }
        refreshChips()
    }

    private fun buildRows() {
        container.removeAllViews()
        chips.clear()
        for (key in keys) {
            val title = AppCompatTextView(context).apply {
                text = key
                setTextColor(ContextCompat.getColor(context, R.color.rgb_333))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setPadding(0, dp(16), 0, dp(10))
            }
            container.addView(title)
            val flow = FlowLayout(context).apply {
                itemSpacing = dp(10)
                lineSpacing = dp(10)
            }
            val keyChips = mutableMapOf<String, AppCompatTextView>()
            for (value in values[key].orEmpty()) {
                val chip = AppCompatTextView(context).apply {
                    text = value
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    setTextColor(ContextCompat.getColorStateList(context, R.color.sku_item_text_selector))
                    setBackgroundResource(R.drawable.sku_item_selector)
                    setPadding(dp(14), dp(6), dp(14), dp(6))
                    setOnClickListener { onChipClick(key, value) }
                }
                flow.addView(chip)
                keyChips[value] = chip
            }
            chips[key] = keyChips
            container.addView(flow, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            ))
        }
    }

    private fun onChipClick(key: String, value: String) {
        val attribute = SkuAttribute(key, value)
        if (selected[key] == value) {
            selected[key] = null
            refreshChips()
            listener?.onAttributeUnselected(attribute)
        } else {
            selected[key] = value
            refreshChips()
            listener?.onAttributeSelected(attribute)
            if (keys.all { selected[it] != null }) {
                skuList.firstOrNull { matches(it, selected) }?.let { listener?.onSkuSelected(it) }
            }
        }
    }

    /**
     * Marks the picked chips and disables each value no in-stock SKU offers with the other picks.
     */
    private fun refreshChips() {
        for (key in keys) {
            for ((value, chip) in chips[key].orEmpty()) {
                val wanted = selected.toMutableMap().apply { this[key] = value }
                chip.isEnabled = skuList.any { it.inStock && matches(it, wanted) }
                chip.isSelected = selected[key] == value
            }
        }
    }

    /** Whether the SKU has every non-null value of picks. */
    private fun matches(sku: Sku, picks: Map<String, String?>): Boolean {
        val attributes = sku.attributes.orEmpty()
        return picks.all { (key, value) ->
            value == null || attributes.any { it.key == key && it.value == value }
        }
    }

    private fun dp(value: Int): Int = (value * density).toInt()
}
