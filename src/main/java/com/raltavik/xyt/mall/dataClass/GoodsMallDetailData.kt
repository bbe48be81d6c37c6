/*
 * Wraps one goods detail with a result code and message.
 */
package com.raltavik.xyt.mall.dataClass

data class GoodsMallDetailData(
    val res_code:Int,
    val res_msg:String,
    val goodsdetail:GoodsMallDetail
)
