/*
 * Shows interaction materials with a type icon and an optional manage mode with a check icon per
 * row. Selection lives in each record's isBound flag rather than in the adapter.
 * toggleItemSelection, selectAll and unselectAll change those flags, refresh rows and then report
 * to the registered listener whether every row is selected. getSelectedItems, getSelectedItemCount
 * and isAllSelected read the flags back. setManageMode only changes whether the check icons are
 * visible.
 */
package com.android.online.adapter

import android.annotation.SuppressLint
import androidx.appcompat.widget.AppCompatImageView
import com.android.online.R
import com.android.online.bean.InteractionMaterialRecord
import com.chad.library.adapter.base.BaseQuickAdapter

@SuppressLint("NotifyDataSetChanged")
class MaterialManagementAdapter : BaseQuickAdapter<InteractionMaterialRecord, CustomViewHolder>(R.layout.item_material_management) {

    interface OnSelectAllStateChangeListener {
        fun onSelectAllStateChanged(isAllSelected: Boolean)
    }

    private var isManageMode = false
    private var selectAllStateChangeListener: OnSelectAllStateChangeListener? = null

    fun setManageMode(manageMode: Boolean) {
        isManageMode = manageMode
        notifyDataSetChanged()
    }

    override fun convert(holder: CustomViewHolder, item: InteractionMaterialRecord) {
        if (isManageMode) {
            holder.setGone(R.id.iv_check, false)
            // A null flag counts as unchecked. The icon and the row share the state so their
            // selectors agree.
            val checked = item.isBound ?: false
            holder.getView<AppCompatImageView>(R.id.iv_check).isSelected = checked
            holder.itemView.isSelected = checked
        } else {
            holder.setGone(R.id.iv_check, true)
        }
        // Types 1, 3 and 2 each set the title and their own icon. Any other type leaves the name
        // and icon views untouched.
        when (item.materialType) {
            1 -> {
                holder.setText(R.id.txt_name, item.title)
                    .setImageResource(R.id.iv_icon, R.drawable.icon_copywriting)
            }
            3 -> {
                holder.setText(R.id.txt_name, item.title)
                    .setImageResource(R.id.iv_icon, R.drawable.icon_music)
            }
            2 -> {
                holder.setText(R.id.txt_name, item.title)
                    .setImageResource(R.id.iv_icon, R.drawable.icon_add_video)
            }
        }
    }

    fun toggleItemSelection(position: Int) {
        val item = getItem(position)
        // A null flag flips to true.
        item.isBound = !(item.isBound ?: false)
        notifyItemChanged(position)
        // Notifying after each toggle keeps a select-all control in step with single-row changes.
        selectAllStateChangeListener?.onSelectAllStateChanged(isAllSelected())
    }

    fun selectAll() {
        for (i in 0 until data.size) {
            getItem(i).isBound = true
        }
        // A full refresh is needed because every row's flag may have changed.
        notifyDataSetChanged()
        selectAllStateChangeListener?.onSelectAllStateChanged(isAllSelected())
    }

    fun unselectAll() {
        for (i in 0 until data.size) {
            getItem(i).isBound = false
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
            if (getItem(i).isBound == true) {
                selectedPositions.add(i)
            }
        }
        return selectedPositions
    }

    fun getSelectedItemCount(): Int {
        return data.count { it.isBound == true }
    }

    fun isAllSelected(): Boolean {
        // An empty list reports false, and null flags count as unselected. For example, three rows
        // with one null flag report false.
        return data.isNotEmpty() && data.all { it.isBound == true }
    }

    fun setOnSelectAllStateChangeListener(listener: OnSelectAllStateChangeListener) {
        selectAllStateChangeListener = listener
    }
}
