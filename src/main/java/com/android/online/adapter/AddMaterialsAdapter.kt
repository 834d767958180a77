/*
 * Shows interaction materials, each with a selection flag, isBound, stored on the item itself.
 * Tapping either the checkbox or the whole row toggles that flag. selectAll and unselectAll set
 * every flag and then redraw the whole list. Each change reports to one listener whether all items
 * are now bound. A null isBound counts as unselected throughout.
 */
package com.android.online.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.android.online.R
import com.android.online.bean.InteractionMaterialRecord
import com.chad.library.adapter.base.BaseQuickAdapter

@SuppressLint("NotifyDataSetChanged")
class AddMaterialsAdapter :
    BaseQuickAdapter<InteractionMaterialRecord, CustomViewHolder>(R.layout.item_add_materials) {
    // 全选状态变化监听器
    private var selectAllStateChangeListener: OnSelectAllStateChangeListener? = null

    // 切换选中状态
    private fun toggleItemSelection(position: Int) {
        // adapterPosition may be -1 when the holder is detached; such taps change nothing.
        if (position in 0 until data.size) {
            val user = data[position]
            user.isBound = !(user.isBound?:false)
            notifyItemChanged(position)

        }
        // This sits outside the range check, so an ignored tap still notifies the listener, which
        // gets back the unchanged all-selected state.
        selectAllStateChangeListener?.onAllSelectedChanged(isAllSelected())

    }

    // 获取选中项数量
    fun getSelectedItemCount(): Int {
        if (data.isEmpty()) return 0
        return data.count { it.isBound == true }
    }

    // 获取所有选中项的位置
    fun getSelectedItems(): List<Int> {
        val selectedItems = mutableListOf<Int>()
        for (i in 0 until data.size) {
            if (data[i].isBound == true) {
                selectedItems.add(i)
            }
        }
        return selectedItems
    }

    // 判断是否全选
    fun isAllSelected(): Boolean {
        // An empty list is never "all selected", so unselectAll and selectAll both report false
        // when there is no data.
        if (data.isEmpty()) return false


        return data.all { it.isBound==true }
    }

    // 全选
    fun selectAll() {
        for (i in data.indices) {
                data[i].isBound = true
        }
        notifyDataSetChanged()
        selectAllStateChangeListener?.onAllSelectedChanged(isAllSelected())
    }

    // 设置全选状态变化监听器
    fun setOnSelectAllStateChangeListener(listener: OnSelectAllStateChangeListener) {
        this.selectAllStateChangeListener = listener
    }


    // 取消全选
    fun unselectAll() {
        for (i in data.indices) {
            data[i].isBound = false
        }
        notifyDataSetChanged()
        selectAllStateChangeListener?.onAllSelectedChanged(isAllSelected())

    }
    // 全选状态变化监听器接口
    fun interface OnSelectAllStateChangeListener {
        fun onAllSelectedChanged(isAllSelected: Boolean)
    }


    override fun convert(
        holder: CustomViewHolder,
        item: InteractionMaterialRecord
    ) {
        // The null flag becomes false here, so the checkbox and the row always get a definite
        // selected state.
        val isSelected = item.isBound?:false
        holder
            .getView<AppCompatImageView>(R.id.iv_check)
            .isSelected = isSelected

        // The row's selected state mirrors the checkbox, so selector backgrounds on the row follow
        // the flag too.
        holder.itemView.isSelected = isSelected

        // Only types 1, 2 and 3 set the title and icon; each type picks its own drawable:
        // copywriting, video or music.
        when(item.materialType){
            1 -> {
                holder.setText(R.id.txt_name, item.title)
                holder.setImageResource(R.id.iv_icon, R.drawable.icon_copywriting)
            }
            3 -> {
                holder.setText(R.id.txt_name, item.title)
                holder.setImageResource(R.id.iv_icon, R.drawable.icon_music)
            }
            2 -> {
                holder.setText(R.id.txt_name, item.title)
                holder.setImageResource(R.id.iv_icon, R.drawable.icon_add_video)


            }
        }


        // 设置复选框点击事件
        holder.getView<View>(R.id.iv_check).setOnClickListener {
            toggleItemSelection(holder.adapterPosition)
        }

        // A row tap and a checkbox tap go through the same toggle, so both keep the listener in
        // step.
        holder.itemView.setOnClickListener {
            toggleItemSelection(holder.adapterPosition)
        }
    }
}
