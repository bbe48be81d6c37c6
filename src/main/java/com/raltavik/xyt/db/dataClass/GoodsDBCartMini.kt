/*
 * Holds one cart entry for a goods period; quantity defaults to one.
 */
package com.raltavik.xyt.db.dataClass

data class GoodsDBCartMini
(
    var gosid: Int = 0,
    var gid: Int = 0,        //商品id
    var period: Int = 0,	 //商品期号
    val priceArea:Long = 0,  //商品所属的价格区间
    var buyTimes:Long = 1    //预订购数量
)
