/*
 * A cart line keyed by gid, starting at one unit with zero price.
 */
package com.raltavik.xyt.mall.dataClass

data class GoodsCartData(
    var gid: Long = 0,
    var buyTimes: Long = 1,
    val price: Long = 0,
    val giveScore: Long = 0
)
