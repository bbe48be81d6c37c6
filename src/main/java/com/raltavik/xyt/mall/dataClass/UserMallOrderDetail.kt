/*
 * Holds one mall order: its number, status codes, product title and images, total price, given
 * score and timestamps.
 */
package com.raltavik.xyt.mall.dataClass

/**
 * sendDetail defaults to null, so an order without shipping details can leave it out.
 */
data class UserMallOrderDetail(
    val id: Long,
    val number_order: Long,
    val status_order: Int,
    val status_recharge: Int,
    val status_send: Int,
    val title: String,
    val subTitle: String,
    val img_thum: String,
    val img_smalllist: String,
    val img_biglist: String,
    val priceTotal: Int,
    val giveScore: Long,
    val buytimes: Int,
    val datetime_create: String,
    val datetime_pay: String,
    val datetime_send: String,
    val sendDetail: UserMallOrderSendDetail? = null
)
