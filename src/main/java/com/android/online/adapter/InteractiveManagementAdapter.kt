/*
 * Shows interaction categories with bound/total counts and an optional manage mode with a check
 * icon per row. Selection is not held in the adapter: it lives in each record's hasBoundMaterials
 * flag. toggleItemSelection, selectAll and unselectAll change those flags, refresh the rows, then
 * tell the registered listener whether every row is now selected. getSelectedItems,
 * getSelectedItemCount and isAllSelected read the same flags back. setManageMode only shows or
 * hides the check icons and leaves the flags as they are.
 */
package com.android.online.adapter

import android.annotation.SuppressLint
import androidx.appcompat.widget.AppCompatImageView
import com.android.online.R
import com.android.online.bean.InteractionCategoryRecord
import com.chad.library.adapter.base.BaseQuickAdapter

@SuppressLint("NotifyDataSetChanged")
class InteractiveManagementAdapter : BaseQuickAdapter<InteractionCategoryRecord, CustomViewHolder>(R.layout.item_interactive_management) {

    interface OnSelectAllStateChangeListener {
        fun onSelectAllStateChanged(isAllSelected: Boolean)
    }

    private var isManageMode = false
    private var selectAllStateChangeListener: OnSelectAllStateChangeListener? = null

    fun setManageMode(manageMode: Boolean) {
        isManageMode = manageMode
        notifyDataSetChanged()
    }

    @SuppressLint("DefaultLocale")
    override fun convert(holder: CustomViewHolder, item: InteractionCategoryRecord) {
        holder.setText(R.id.txt_name, item.categoryName)
        // Null counts print as 0, so a bound count of null and a total of 5 render "(0/5)".
        holder.setText(R.id.txt_count, String.format("(%d/%d)", item.boundMaterialCount ?: 0, item.totalMaterialCount ?: 0))
        val checkbox = holder.getView<AppCompatImageView>(R.id.iv_check)
        if (isManageMode) {
            holder.setGone(R.id.iv_check, false)
            // A null flag counts as unchecked. Both the row and the icon get the state so their
            // selectors match.
            val checked = item.hasBoundMaterials ?: false
            holder.itemView.isSelected = checked
            checkbox.isSelected = checked
        } else {
            holder.setGone(R.id.iv_check, true)
        }
    }

    fun toggleItemSelection(position: Int) {
        val item = getItem(position)
        // A null flag flips to true.
        item.hasBoundMaterials = !(item.hasBoundMaterials ?: false)
        notifyItemChanged(position)
        // The listener is told after every toggle so a select-all control can follow single-row
        // changes.
        selectAllStateChangeListener?.onSelectAllStateChanged(isAllSelected())
    }

    fun selectAll() {
        for (i in 0 until data.size) {
            getItem(i).hasBoundMaterials = true
        }
        notifyDataSetChanged()
        selectAllStateChangeListener?.onSelectAllStateChanged(isAllSelected())
    }

    fun unselectAll() {
        for (i in 0 until data.size) {
            getItem(i).hasBoundMaterials = false
        }
        notifyDataSetChanged()
        selectAllStateChangeListener?.onSelectAllStateChanged(isAllSelected())
    }

    /**
     * Returns positions in ascending order, not records. They are valid only until the data list
     * changes.
     */
    fun getSelectedItems(): List<Int> {
        val selectedPositions = mutableListOf<Int>()
        for (i in 0 until data.size) {
            if (getItem(i).hasBoundMaterials == true) {
                selectedPositions.add(i)
            }
        }
        return selectedPositions
    }

    fun getSelectedItemCount(): Int {
        return data.count { it.hasBoundMaterials == true }
    }

    fun isAllSelected(): Boolean {
        // An empty list reports false, and null flags count as unselected.
        return data.isNotEmpty() && data.all { it.hasBoundMaterials == true }
    }

    fun setOnSelectAllStateChangeListener(listener: OnSelectAllStateChangeListener) {
        selectAllStateChangeListener = listener
    }
}
