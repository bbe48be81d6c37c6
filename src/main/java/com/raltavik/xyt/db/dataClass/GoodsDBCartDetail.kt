/*
 * One cart entry identified by gosid. Every field is fixed at construction except buytimes, which
 * the cart view models change in place.
 */
package com.raltavik.xyt.db.dataClass

/**
 * Every field has a default, so it can be built with no arguments, and buytimes starts at 1.
 */
class GoodsDBCartDetail(
    val gosid: Int = 0,
    val gid: Int = 0,
    val maxBuy: Int = 0,
    val periodCurrent: Int = 0,
    val periodMax: Int = 0,
    val priceArea: Int = 0,
    val priceSell: Int = 0,
    val priceTotal: Int = 0,
    val showImages: String = "",
    val title: String = "",
    val subTitle: String = "",
    val cattype: Int = 0,
    val isreal: Int = 0,
    val mode: Int = 0,
    /**
     * 购买次数*/
    var buytimes: Int = 1,
)
