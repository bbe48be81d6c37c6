package com.raltavik.xyt.db.dataClass

/**
 * 获取商品详情
 */
class GoodsDBDetailData
(
    val res_code: Int = 0,
    val res_msg:String = "",
    val gooddetail: GoodsDBWinDetail
)
