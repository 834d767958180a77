/*
 * Base for one item type in a multi-type list adapter. Each subclass supplies a layout id and a
 * view type, builds its holder from that layout, binds data in convert, and may override the click
 * and lifecycle hooks. The adapter is held through a weak reference set by setAdapter, and context
 * is a lateinit field that must be assigned before it is read. The child view ids registered for
 * click and long click live in lists that are created lazily.
 */
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode

abstract class BaseItemProvider<T> {
    /**
     * 获取provider 依附的adapter
     */
    var adapterRef: WeakReference<BaseProviderMultiAdapter<T>>? = null
    /**
     * 获取当前 Context
     */
    lateinit var context: Context
    /**
     * item layout id
     */
    abstract fun getLayoutId(): Int

    /**
     * item view type
     */
    abstract fun getItemViewType(): Int

    fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        adapterRef = WeakReference(adapter)
    }

    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Builds the item view from getLayoutId() through the getItemView extension; the viewType
        // argument is not used here.
        return BaseViewHolder(parent.getItemView(getLayoutId()))
    }

    /**
     * 带 payloads 参数的数据绑定，默认不做处理
     */
    open fun convertPayloads(helper: BaseViewHolder, item: T?, payloads: List<Any?>) {}

    /**
     * 做数据绑定.
     */
    abstract fun convert(helper: BaseViewHolder, item: T?)

    /**
     * 当view标记为消失时调用
     */
    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {

    }

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {
    }

    open fun onViewRecycled(viewHolder: BaseViewHolder, viewType: Int) {
    }

    /**
     * 需要点击与长按事件的子控件 id
     */
    private val clickViewIdsLazy = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }
    /**
     * LazyThreadSafetyMode.NONE skips locking, so these lists should be read from a single thread.
     * Each one is allocated on its first read.
     */
    private val longClickViewIdsLazy = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }
    val clickViewIds: ArrayList<Int>
        get() = clickViewIdsLazy.value
    val longClickViewIds: ArrayList<Int>
        get() = longClickViewIdsLazy.value

    /**
     * Returns the live list, not a copy, so adding ids here also changes clickViewIds.
     */
    fun getChildClickViewIds(): ArrayList<Int> = clickViewIds

    fun getChildLongClickViewIds(): ArrayList<Int> = longClickViewIds

    /**
     * item 子控件点击事件
     */
    open fun onItemChildClick(helper: BaseViewHolder, view: View, data: T?, position: Int) {}
    /**
     * item 子控件长按事件
     */
    open fun onItemChildLongClick(
        helper: BaseViewHolder,
        view: View,
        data: T?,
        position: Int
    ): Boolean {
        // The default is false, the usual Android signal that a long click was not handled.
        return false
    }

    /**
     * item 点击事件
     */
    open fun onItemClick(helper: BaseViewHolder, view: View, data: T?, position: Int) {}

    /**
     * item 长按事件
     */
    open fun onItemLongClick(helper: BaseViewHolder, view: View, data: T?, position: Int): Boolean {
        return false
    }
}
