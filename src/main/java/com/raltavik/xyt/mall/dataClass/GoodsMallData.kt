/*
 * Wraps res_code and res_msg with a mutable ArrayList of GoodsMallDetail entries.
 */
package com.raltavik.xyt.mall.dataClass

data class GoodsMallData(val res_code:Int,
                         val res_msg:String,
                         val goods_list:ArrayList<GoodsMallDetail>)
