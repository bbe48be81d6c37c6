package com.raltavik.xyt.db.dataClass

/**
 * 开奖信息
 */
class LotteryOpenData(
    val res_code: Int = 0,
    val res_msg: String = "",
    val show_lotteryopen: Int = 0,//是否展示开奖信息
    val lottery_type: Int = 0,//开奖类型
    val lottery_name: String = "",
    val lottery_desc: String = "",
    val now: String = "",
    val period_next: String = "",
    val publishtime_next: String = "",
    val period: String = "",
    val lottery_number: String = "",//如 4,9,6,1,6
    val lottery_str: String = "",//如 10
    val publishtime: String = "",
)
