/*
 * Shows interaction categories, each with a checkbox whose state is stored on the item's own
 * hasBoundMaterials flag, not in the adapter. A checkbox tap toggles one item, while selectAll and
 * unselectAll set every flag and then redraw the whole list. After each of these changes the
 * single registered listener is told whether every item is now selected. A null flag counts as
 * unselected everywhere.
 */
package com.android.online.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.android.online.R
import com.android.online.bean.InteractionCategoryRecord
import com.chad.library.adapter.base.BaseQuickAdapter

@SuppressLint("NotifyDataSetChanged")
class AddInteractionAdapter :
    BaseQuickAdapter<InteractionCategoryRecord, CustomViewHolder>(R.layout.item_add_interacton) {
    // 全选状态变化监听器
    private var selectAllStateChangeListener: OnSelectAllStateChangeListener? = null

    // 切换选中状态
    private fun toggleItemSelection(position: Int) {
        // A click can arrive while the holder has no position, when adapterPosition is -1. The
        // range check ignores such clicks, and in that case no listener call is made either.
        if (position in 0 until data.size) {
            val user = data[position]
            // A null flag counts as false, so the first tap on a null item sets it to true.
            user.hasBoundMaterials = !(user.hasBoundMaterials?:false)
            notifyItemChanged(position)



            // 通知全选状态变化
            selectAllStateChangeListener?.onAllSelectedChanged(isAllSelected())
        }
    }

    // 获取选中项数量
    fun getSelectedItemCount(): Int {
        if (data.isEmpty()) return 0
        return data.count { it.hasBoundMaterials == true }
    }

    // 获取所有选中项的位置
    fun getSelectedItems(): List<Int> {
        // The positions follow data order; flags [true, null, true] give [0, 2].
        val selectedItems = mutableListOf<Int>()
        for (i in 0 until data.size) {
            if (data[i].hasBoundMaterials == true) {
                selectedItems.add(i)
            }
        }
        return selectedItems
    }

    // 判断是否全选
    fun isAllSelected(): Boolean {
        // An empty list reports false, so the listener never hears "all selected" for an empty
        // list.
        if (data.isEmpty()) return false


        return data.all { it.hasBoundMaterials==true }
    }

    // 全选
    fun selectAll() {
        for (i in data.indices) {
                data[i].hasBoundMaterials = true
        }
        notifyDataSetChanged()
        // After selectAll, this reports true for a non-empty list and false for an empty one.
        selectAllStateChangeListener?.onAllSelectedChanged(isAllSelected())
    }

    // 设置全选状态变化监听器
    fun setOnSelectAllStateChangeListener(listener: OnSelectAllStateChangeListener) {
        this.selectAllStateChangeListener = listener
    }


    // 取消全选
    fun unselectAll() {
        for (i in data.indices) {
           data[i].hasBoundMaterials = false
        }
        notifyDataSetChanged()
        selectAllStateChangeListener?.onAllSelectedChanged(isAllSelected())
    }
    // 全选状态变化监听器接口
    fun interface OnSelectAllStateChangeListener {
        fun onAllSelectedChanged(isAllSelected: Boolean)
    }


    @SuppressLint("DefaultLocale")
    override fun convert(
        holder: CustomViewHolder,
        item: InteractionCategoryRecord
    ) {
        // The counts fall back to 0, so bound 3 with a null total shows "(3/0)".
        holder.setText(R.id.txt_name, item.categoryName)
            .setText(
                R.id.txt_count,
                String.format("(%d/%d)", item.boundMaterialCount?:0, item.totalMaterialCount?:0)
            )
            .getView<AppCompatImageView>(R.id.iv_check)
            .isSelected = item.hasBoundMaterials?:false

        // 设置复选框点击事件
        holder.getView<View>(R.id.iv_check).setOnClickListener {
            // The position is read when the tap happens, not when the row is bound, so it follows
            // the row if it moves.
            toggleItemSelection(holder.adapterPosition)
        }
    }
}
