package com.raltavik.xyt.db.dataClass

import java.util.ArrayList

/**
 * mid is the only var and has a default, but required fields follow it, so omitting it needs named
 * arguments.
 */
data class UserDBOrderDetail(
        val id: String, //id
        val gosid: Int, //商品的期数id
        val gid: Int, //商品id
        val buy_period: Int, //购买期号
        val state: Int, //商品当前状态
        val gtitle: String, //商品title
        val selled_time: Int, //该期商品开始售卖的时间
        val goods_price: Int, //商品价格
        val price_area: Int, //定价区间值
        val gthumb: String, //商品缩略图
        val buy_times: Int, //购买次数
        var mid: Int = 0,  //0为不被中奖， 若大于0，则mid为中奖用户的mid
        val buy_codes: String, //购买的商品号码
        val buy_datetime: String, //购买时间
        val winner: ArrayList<WinnerDetail>
)
