/*
 * Pairs a response code and message with a replaceable list of categories.
 */
package com.raltavik.xyt.mall.dataClass

data class GoodsCategoryData(
    val res_code: Int,
    val res_msg: String,
    var categoryList: ArrayList<GoodsCategory>
)
