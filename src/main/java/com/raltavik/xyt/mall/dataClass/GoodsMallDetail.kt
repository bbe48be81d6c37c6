/*
 * Holds one mall goods item from a response: identity numbers, titles, three image strings,
 * prices, a score and four Int flags.
 */
package com.raltavik.xyt.mall.dataClass

data class GoodsMallDetail(
    val id: Long,
    val bid: Int,
    val cid: Int,

    //商品名称
    val title: String,
    //子标题
    val subTitle: String,

    //略缩图
    val img_thum: String,
    //列表图
    val img_smalllist: String,
    //大图集合
    val img_biglist: String,

    //购买价格
    val priceArea: Long,

    //累计消耗
    val priceTotal: Long,


    val giveScore: Long,

    val isReal: Int,
    val isRecommend: Int,
    val isNew: Int,
    val isHot: Int
)
