/*
 * Renders each top-level category as a titled section that holds a four-column grid of its child
 * categories. Tapping a child opens product search with that child's categoryId passed as an
 * intent extra.
 */
package com.android.online.adapter

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.online.R
import com.android.online.bean.Category
import com.android.online.ui.mall.ProductSearchActivity
import com.android.online.utils.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter

class MoreCategoriesAdapter :
    BaseQuickAdapter<Category, CustomViewHolder>(R.layout.item_more_categories) {

    override fun convert(holder: CustomViewHolder, item: Category) {
        // A new child adapter, layout manager and click listener are created on every bind, so a
        // recycled section never keeps the previous category's children or handler.
        val moreCategoriesItemAdapter = MoreCategoriesItemAdapter()

        holder.setText(R.id.txt_title, item.name)

        val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.setHasFixedSize(true)
        // Nested scrolling is off so that the outer list does the scrolling.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = moreCategoriesItemAdapter
        // A null children list gives an empty grid.
        moreCategoriesItemAdapter.setNewInstance(item.children?.toMutableList() ?: mutableListOf())
        moreCategoriesItemAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            val category = adapter.getItem(position) as Category
            val intent = Intent(context, ProductSearchActivity::class.java)
                .putExtra("categoryId", category.categoryId)
            context.startActivity(intent)
        }
    }
}
