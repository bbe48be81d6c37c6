/*
 * Response wrapping a status code, a message and the member's order records.
 */
package com.raltavik.xyt.db.dataClass

import java.util.ArrayList

data class UserDBOrdersData (
        val res_code: Int, //是否有数据
        val res_msg: String, //消息
        val member_records_list: ArrayList<UserDBOrderDetail>
)
