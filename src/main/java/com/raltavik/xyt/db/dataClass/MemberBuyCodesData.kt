/*
 * Plain result holder whose read-only fields all default to zero or empty.
 */
package com.raltavik.xyt.db.dataClass

class MemberBuyCodesData(
    val res_code: Int = 0,
    val res_msg: String = "",
    val flag: Int = 0,
    val total: Int = 0//当前购买次数
)
