package com.raltavik.xyt.db.dataClass

/**
 * 幸运星数据
 */
class LuckyData(
    val res_code: Int = 0,
    val res_msg: String = "",
    val luckyLists: ArrayList<LuckyDetail>
)
