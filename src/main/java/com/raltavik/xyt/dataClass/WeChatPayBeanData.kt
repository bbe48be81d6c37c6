package com.raltavik.xyt.dataClass

/**
 * Reply of the WeChat pay order request: the fields of the PayReq sent to WeChat.
 * Every field has a default, so the class can be built with no arguments.
 */
class WeChatPayBeanData(
    var res_code: Int = 0,
    val res_msg: String = "",
    val appid: String = "",
    val partnerid: String = "",
    val prepayid: String = "",
    val noncestr: String = "",
    val timestamp: String = "",
    val sign: String = ""
)
