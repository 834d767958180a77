package com.android.online.bean

/**
 * 收获地址响应
 * @property list MutableList<Address>
 */
data class AddressResponse(
    val list: MutableList<Address>? = null,
    val defaultId: String? = null
)
