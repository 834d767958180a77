package com.android.online.sku.interfaces

import com.android.online.sku.bean.Sku
import com.android.online.sku.bean.SkuAttribute

/**
 * onSkuSelected reports a complete selection. The other two callbacks report each single attribute
 * change.
 */
interface OnSkuListener {

    /**
     * Called when sku attribute is selected
     * @param selectAttribute SkuAttribute
     */
    fun onAttributeSelected(selectAttribute: SkuAttribute)

    /**
     * Called when sku attribute is unselected
     * @param unselectedAttribute SkuAttribute
     */
    fun onAttributeUnselected(unselectedAttribute: SkuAttribute)

    /**
     * Called when all attributes have been selected
     * @param sku Sku
     */
    fun onSkuSelected(sku: Sku)
}
