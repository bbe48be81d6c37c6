package com.raltavik.xyt.db.dataClass

import java.util.ArrayList

/**
 * 往期列表对象
 */
class GoodsDBHistorysDetail
(
    val gid:Int = 0          //商品id
    ,val period:Int = 0         //期号
    ,val state:Int = 0          //状态
    ,val PublishTime:String = ""     //发布时间
    ,val EndTime:String = ""         //结束时间
    ,val winnerinfo:ArrayList<GoodsDBWinnerInfoDetail>     //获得中奖的人
)
