/*
 * Holds one user's profile, contact, account, payment and referral details as a single value
 * object with no behaviour of its own.
 */
package com.android.online.bean

/**
 * Every parameter has a default, so UserInfo() builds an empty user, and the generated equals,
 * hashCode, copy and toString cover every property. Fields declared var can be edited in place,
 * while val fields change only through copy. Amounts such as balance and points are strings, and
 * isVip defaults to the text "0" rather than a boolean, so callers must compare or parse strings.
 */
data class UserInfo(
    val userId: Int = 0,
    var avatarUrl: String = "",
    var nickName: String = "",
    var gender: Int = 0,
    var mobile: String = "",
    var birthday: String =  "",
    var realName: String = "",
    var remark: String = "",
    var addressInfo : String = "",
    var idNo: String = "",
    var mobilePrefix: String = "",
    var balance: String = "",
    var isVip: String = "0",
    var vipExpireTime: String = "",
    var points: String = "",
    val openId: String? = null,
    val mpopenId: String? = null,

    val appopenId: String? = null,
    val unionId: String? = null,
    val appUser: String? = null,

    val regSource: String? = null,
    val bankName: String? = null,
    val bankAccount: String? = null,
    val bankCard: String? = null,
    //alipay
    val alipayName: String? = null,
    val alipayAccount: String? = null,
    //other
    val invitationCode: String? = null,
    val salt: String? = null,
    val password: String? = null,
    val country: String? = null,
    val province: String? = null,
    val city: String? = null,
    val addressId: Int? = null,
    val payMoney: String? = null, // 充值
    val expendMoney: String? = null, //消费
    val gradeId: Int? = null,
    val vipGrade: Any? = null,

    val userType: Int? = null,
    val refereeId: Int? = null,
    val refereeTime: String? = null,
    val totalPoints: Int? = null,
    val totalInvite: Int? = null,
    val freezeMoney: String? = null,
    val cashMoney: String? = null,
    val giftMoney: Int? = null,
    val isDelete: Int? = null,
    val appId: Int? = null,
    val createTime: String? = null,
    val updateTime: String? = null,

    )
