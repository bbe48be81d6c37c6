/*
 * Result with code and message, plus mutable status and msg fields and a gosid.
 */
package com.raltavik.xyt.db.dataClass

class ConfirmOrderWinCompleteResultData(
    val res_code: Int,
    val res_msg: String,
    var status: Int = 0,
    var msg: String = "",
    val gosid: Int = 0,
)
