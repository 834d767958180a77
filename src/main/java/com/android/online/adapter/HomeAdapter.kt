/*
 * Shows each script record as a row with its name and description, chaining both setText calls on
 * the same holder.
 */
package com.android.online.adapter

import com.android.online.R
import com.android.online.bean.ScriptRecord
import com.chad.library.adapter.base.BaseQuickAdapter

class HomeAdapter : BaseQuickAdapter<ScriptRecord, CustomViewHolder>(R.layout.item_home) {
    override fun convert(
        holder: CustomViewHolder,
        item: ScriptRecord
    ) {
        holder.setText(R.id.txt_name, item.scriptName)
            .setText(R.id.txt_content, item.scriptDesc)
    }

}
