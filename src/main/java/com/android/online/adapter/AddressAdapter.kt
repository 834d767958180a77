/*
 * Fills each address row with the name, a masked phone number, the full region and street text,
 * and a default mark that is set only when isDefault is the string "1".
 */
package com.android.online.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.android.online.R
import com.android.online.bean.Address
import com.chad.library.adapter.base.BaseQuickAdapter

class AddressAdapter :
    BaseQuickAdapter<Address, CustomViewHolder>(R.layout.item_address) {
    override fun convert(holder: CustomViewHolder, item: Address) {
        val ivChecked = holder.getView<AppCompatImageView>(R.id.iv_checked)
        holder.setText(R.id.txt_name, item.name)

        // 处理手机号
        var phone = item.phone
        // phone!! throws if the phone is null. A number of 7 or more characters keeps its first 3
        // and last 4 characters, so "12345678901" becomes "123****8901"; shorter numbers are shown
        // whole.
        if (phone!!.length >= 7) {
            val head = phone.substring(0, 3)
            val tail = phone.substring(phone.length - 4)
            phone = "$head****$tail"
        }
        holder.setText(R.id.txt_phone, phone)

        // 处理地址
        holder.setText(
            R.id.txt_address, String.format(
                "%s%s%s%s",
                item.regionDetail!!.province, item.regionDetail!!.city,
                item.regionDetail!!.region, item.detail
            )
        )

        ivChecked.isSelected = item.isDefault=="1"
    }
}
