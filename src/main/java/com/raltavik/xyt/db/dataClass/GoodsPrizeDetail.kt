package com.raltavik.xyt.db.dataClass

/**
 * Every field has a default, so a no-argument instance is possible.
 */
class GoodsPrizeDetail(
    val goods_id: Int = 0,//商品id
    val goods_onsale_id: Int = 0,//商品上架id
    val period: Int = 0,//商品期数
    val goods_title: String = "",//商品标题
    val goods_img_show: String = "",//商品展示图
)
