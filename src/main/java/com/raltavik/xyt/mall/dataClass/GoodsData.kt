/*
 * An immutable data class holding one goods entry's fields, compared by value.
 */
package com.raltavik.xyt.mall.dataClass

data class GoodsData(val id: Int,val img:String,val title:String,val score:Int,val price:Double,val tips:List<String>)
