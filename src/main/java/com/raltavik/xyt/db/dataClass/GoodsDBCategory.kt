package com.raltavik.xyt.db.dataClass

/**
 * 首页刷新logo分类对象
 */
data class GoodsDBCategory
(
    val cateType:Int            //分类
    ,val lotteryType:Int        //分类类型
    ,val priceArea:Int          //价格区间
    ,val cateName:String        //分类名字
    ,var select:Int = 0         //可选(1可选 0不可选)
)
