package com.android.online.bean

///供应商数据类
data class SupplierItem(
val shopSupplierId: Int,
val productList: List<Product>,
val supplier: Supplier,
val orderData: SupplierOrderData,
val logoFilePath:String,
)
