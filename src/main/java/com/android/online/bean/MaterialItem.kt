/*
 * Pairs two integer ids; both are var, so they can be reassigned after construction.
 */
package com.android.online.bean

data class MaterialItem (
    var materialId: Int, // 短视频id
    var categoryId: Int) // 短视频分类id
