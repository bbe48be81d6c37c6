/*
 * Status code and message plus the win records list, which has no default.
 */
package com.raltavik.xyt.db.dataClass

import java.util.ArrayList

class UserWinResultData (
        val res_code: Int = 0,
        val res_msg: String = "",
        val winRecordsList: ArrayList<UserWinRecordsDetail>
)
