/*
 * A category with its type and name, plus a select flag defaulting to 0.
 */
package com.raltavik.xyt.mall.dataClass

data class GoodsCategory(
    val cateType: Int,
    val cateName: String,
    var select: Int = 0
)
