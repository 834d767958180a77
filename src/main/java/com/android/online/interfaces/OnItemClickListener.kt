/*
 * Callback reporting a clicked item's position and its optional data.
 */
package com.android.online.interfaces

interface OnItemClickListener {
    fun onItemClick(position: Int, data: Any?)
}
