package com.raltavik.xyt.mall.dataClass

/**
 * This is a plain class with reference equality; choose is mutable and defaults to 0.
 */
class PayChannelDetail (
    val id:Int,
    //支付渠道id
    val id_paychannel:Int,
    //支付渠道名称
    val name_paychannel:String,
    //备注信息
    val beizhu_paychannel:String,
    //备注信息字体颜色
    val beizhu_color:String,
    //icon
    val icon_paychannel:String,
    //跳转路径
    val jump_url:String,
    //版本
    val banben:String,
    //包名
    val package_name:String,
    //排序
    val sort:Int,

    var choose:Int = 0
)
