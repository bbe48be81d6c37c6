/*
 * Pairs a returned status code and message with a replaceable list of GoodsDBCategory entries.
 */
package com.raltavik.xyt.db.dataClass

import java.util.ArrayList

data class GoodsDBCategoryData
(
    val res_code:Int,		                        //返回的状态码
    val res_msg:String,	                            //返回的信息描叙
    var categoryList:ArrayList<GoodsDBCategory>	    //分类列表
)
