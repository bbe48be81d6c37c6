/*
 * Flat order response: result code and message beside the order's fields and total.
 */
package com.raltavik.xyt.mall.dataClass

data class MallOrderData(
    val res_code:Int,
    val res_msg:String,
    //用户id
    val uid:Long,
    //订单编码
    val guid_userOrder:String,
    //订单号
    val number_userOrder:String,
    //订单商品集合
    val oids:String,
    //订单价格
    val pricetotal:Long
)
