/*
 * Response holding a token and the list of payment channel details.
 */
package com.raltavik.xyt.mall.dataClass

class PayChannelData (
    val res_code:Int,
    val res_msg:String,
    //token身份证明
    val token:String,
    val pay_channel_list:List<PayChannelDetail>
)
