package com.raltavik.xyt.db.dataClass

/**
 * 获得会员中奖数据
 */
class MemberGoodsPrizeResultData(
    val res_code: Int = 0,
    val res_msg: String = "",
    val hasPrize: Int = 0,//是否中奖
    val goodsPrizeDetail: GoodsPrizeDetail?//中奖商品信息
)
