/*
 * Pairs a sort label with its value; select is mutable, defaulting to 0.
 */
package com.raltavik.xyt.mall.dataClass

data class GoodsOrderBy (
    val orderByName:String,
    val orderByValue:String,
    var select:Int = 0
)
