/*
 * One entry of GoodsMallCartData's goods_list, compared by value.
 */
package com.raltavik.xyt.mall.dataClass

data class GoodsMallCartDetail(
    val id:Long,
    val bid: Int,
    val cid: Int,
    val title: String,
    val subTitle: String,
    val img_thum: String,
    val img_smalllist: String,
    val img_biglist: String,
    val priceArea: Long,
    val priceTotal: Long,
    val giveScore: Long,
    val isReal: Int,
    val isRecommend: Int,
    val isNew: Int,
    val isHot: Int,
    var buytimes:Int=1,
    var choosed:Int=0
)
