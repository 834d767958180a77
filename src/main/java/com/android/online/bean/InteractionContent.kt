/*
 * Mutable holder for one content entry's text, trigger type, gift fields and sort value, all
 * defaulting to null.
 */
package com.android.online.bean

data class InteractionContent(
     var contentId: Int? = null,
     var content: String? = null,
     var triggerType: String? = null,
     var giftId: String? = null,
     var giftName: String? = null,
     var sort: Int? = null
)
