/*
 * Result with code and message, a send status defaulting to 0, and a send detail that may be null.
 */
package com.raltavik.xyt.db.dataClass

class ConfirmOrderWinAddressResultData(
    val res_code: Int,
    val res_msg: String,
    var status_send_new: Int = 0,
    var senddetail: UserWinRecordsSendDetail? = null,
)
