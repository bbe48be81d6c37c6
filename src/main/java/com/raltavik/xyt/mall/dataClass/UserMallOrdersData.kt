/*
 * Wraps a response code, a message and a list of user mall orders.
 */
package com.raltavik.xyt.mall.dataClass

data class UserMallOrdersData(
    val res_code: Int,
    val res_msg: String,
    val userorders_list: ArrayList<UserMallOrderDetail>
)
