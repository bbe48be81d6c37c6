/*
 * Response with a replaceable (var) list of user address details.
 */
package com.raltavik.xyt.mall.dataClass

class UserAddressData (
    val res_code:Int,
    val res_msg:String,
    var address_list:List<UserAddressDetail>
)
