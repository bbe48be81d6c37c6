package com.raltavik.xyt.mall.dataClass

/**
 * Not a data class, so equality is by reference; only addTime can change after construction.
 */
class UserAddressDetail(
    val id: Int,//地址ID
    val mid: Int,//会员ID
    val consignee: String,//会员名称
    val province: String,//省份
    val city: String,//城市
    val area: String,//地区
    val street: String,//详细地址
    val mobile: String,//联系方式
    val zfbAccount: String,//支付宝账户
    val zfbName: String,//支付宝名称
    val isdefault: String,//是否默认：0否；1是
    var addTime: String//添加时间
)
