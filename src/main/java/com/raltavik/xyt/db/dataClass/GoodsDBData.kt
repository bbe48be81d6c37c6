/*
 * Holds a status code, message and list of GoodsDBDetail goods.
 */
package com.raltavik.xyt.db.dataClass

import java.util.ArrayList

class GoodsDBData
(
    val res_code:Int    = 0,            //返回的状态码
    val res_msg:String  = "",
    val yg_goods_array:ArrayList<GoodsDBDetail>
)
