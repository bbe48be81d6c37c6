package com.raltavik.xyt.db.dataClass

/**
 * 中奖公示用户详情
 */
class GoodsDBWinnerInfoDetail(
    val mid: Int = 0,
    val nickname: String = "",
    val headpic: String = "",
    val user_win_code: String = "",
    val user_yg_count: Int = 0,
    val ygIp: String = ""
)
