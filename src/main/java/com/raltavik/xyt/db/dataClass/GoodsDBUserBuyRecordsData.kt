package com.raltavik.xyt.db.dataClass

import java.util.ArrayList

/**
 * 得到用户购买记录
 */
class GoodsDBUserBuyRecordsData
(
    val res_code:Int = 0,					               //返回的状态码
    val res_msg:String = "",				               //返回的消息（无记录；还有x个记录）
    val memberYg_list:ArrayList<UserBuyRecordsDetail>      //购买记录
)
