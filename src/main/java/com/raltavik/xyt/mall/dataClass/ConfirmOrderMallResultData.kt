/*
 * Carries a response code and message, plus a settable status defaulting to 0.
 */
package com.raltavik.xyt.mall.dataClass

class ConfirmOrderMallResultData(
    val res_code: Int,
    val res_msg: String,
    var status_send_new: Int = 0
)
