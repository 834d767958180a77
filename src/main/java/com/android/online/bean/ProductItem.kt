package com.android.online.bean

/**
 * Every property is nullable and defaults to null, so ProductItem() with no arguments is valid and
 * callers must null-check each field before use. Prices are kept as String, so any arithmetic
 * needs a parse that copes with null or non-numeric text. Yes/no fields are Int? rather than
 * Boolean. Data class equality compares every field, so two items with the same productId but
 * different updateTime are unequal.
 */
data class ProductItem(
    val productId: String?=null,//商品标识
    val productName: String?=null,//商品名称
    val productPrice: String?=null,//商品销售价格
    val linePrice: String?=null,//划线价格
    val highPrice: String?=null,//最高价格
    val productNo: String?=null,//单品编号
    val productStock: Int?=null,//商品库存
    val videoId: String?=null,//商品视频id
    val posterId: String?=null,//商品海报id
    val videoType: String?=null,//商品视频类型
    val videoLink: String?=null,//商品外链视频链接地址
    val singleNum: String?=null,//商品规格单位
    val productType: String?=null,//商品类型
    val sellingPoint: String?=null,//商品卖点
    val categoryId: String?=null,//类别id
    val specType: String?=null,//商品规格类型
    val deductStockType: String?=null,//减库存方式
    val content: String?=null,//商品描述
    val salesInitial: Int?=null,//初始销量
    val salesActual: Int?=null,//实际销量
    val productSort: Int?=null,//商品排序
    val deliveryId: Int?=null,//配送id
    val isPointsGift: Int?=null,//是否允许积分赠送
    val isPointsDiscount: Int?=null,//是否允许使用积分抵扣
    val maxPointsDiscount: Int?=null,//最大允许积分抵扣数量
    val isEnableGrade: Int?=null,//是否开启会员折扣
    val isAloneGrade: Int?=null,//是否单独设置
    val isAgent: Int?=null,//是否分销
    val aloneGradeEquity: String?=null,//分销折扣
    val aloneGradeType: Int?=null,//分销折扣方式
    val productStatus: Int?=null,//商品状态
    val viewTimes: Int?=null,//浏览次数
    val isVirtual: Int?=null,//是否虚拟
    val limitNum: Int?=null,//限制购买数量
    val gradeIds: String?=null,//会员等级id
    val virtualAuto: Int?=null,//是否自动发货
    val virtualContent: String?=null,//自动发货内容
    val isPicture: Int?=null,//是否开启单独海报
    val contentVideoId: Int?=null,//描述视频id
    val contentPosterId: Int?=null,//描述图片id
    val tableId: Int?=null,//扫码点单桌台id
    val shopSupplierId: Int?=null,//供应商id
    val supplierPrice: String?=null,//供货价
    val auditStatus: Int?=null,//审核状态
    val auditRemark: String?=null,//驳回内容
    val isIndAgent: Int?=null,//活码分销是否开启
    val agentMoneyType: Int?=null,//分销设置类型
    val isPreview: Int?=null,//是否允许分销售卖
    val addSource: Int?=null,//添加来源
    val previewTime: Any? = null,
    val firstMoney: String?=null,
    val secondMoney: String?=null,
    val customFormStr: String?=null,
    val isDelete: Int?=null,
    val appId: Int?=null,
    val createTime: String?=null,
    val updateTime: String?=null
)
