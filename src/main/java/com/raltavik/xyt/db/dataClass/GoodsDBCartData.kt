/*
 * Response wrapping a list of cart details with a result code and message.
 */
package com.raltavik.xyt.db.dataClass

data class GoodsDBCartData(
    val res_code: Int = 0,
    val res_msg: String = "",
    val goods_list: ArrayList<GoodsDBCartDetail>,
)
