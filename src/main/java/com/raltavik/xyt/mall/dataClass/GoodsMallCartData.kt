/*
 * Wraps res_code and res_msg with a read-only list of GoodsMallCartDetail entries.
 */
package com.raltavik.xyt.mall.dataClass

data class GoodsMallCartData(val res_code:Int,
                             val res_msg:String,
                             val goods_list:List<GoodsMallCartDetail>)//购物车内的商城商品数据
