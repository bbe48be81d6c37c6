package com.raltavik.xyt.db.dataClass

/**
 * 幸运星详情
 */
class LuckyDetail(
    val mid: Int = 0,//用户id
    val nickname: String = "",//用户昵称
    val icons: String = "",//用户头像
    val gosid: Int = 0,//商品上架ID
    val gid: Int = 0,//商品ID
    val period: Int = 0,//商品期数
    val goods_title: String = "",//商品标题
    val pricetotal: Int = 0,//商品总价
    val pricearea: Int = 0,//商品分期价格
    val winner_buytimes: Int = 0,//中奖者购买次数
)
