package com.raltavik.xyt.db.dataClass

import java.util.ArrayList

/**
 * 得到往期列表、新一贯信息对象
 */
class GoodsDBHistorysData
(
    val res_code: Int  = 0,
    val res_msg:String = "",
    val gid: Int       = 0,
    val newPeriod:Int  = 0,         //新一期
    val historyList:ArrayList<GoodsDBHistorysDetail>
)
