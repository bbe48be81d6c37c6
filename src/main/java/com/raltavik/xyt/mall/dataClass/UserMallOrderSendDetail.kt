package com.raltavik.xyt.mall.dataClass

/**
 * Every field has a default, so a no-argument instance is valid: aid 0, all text empty.
 */
class UserMallOrderSendDetail(
    var aid: Int = 0,                     //地址ID
    val consignee: String = "",          //会员名称
    val province: String = "",           //省份
    val city: String = "",               //城市
    val area: String = "",                //地区
    val street: String = "",              //详细地址
    val mobile: String = "",              //联系方式
    val express_company: String = "",     //快递公司
    val express_no: String = "",          //快递单号
    val datetime_complete: String = ""    //完成时间
)
