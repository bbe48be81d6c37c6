package com.raltavik.xyt.db.dataClass

/**
 * Every field has a default, so construction without arguments works.
 */
class SysBanQuanKeFuData(
  val res_code: Int = 0, //返回码
  val res_msg: String = "", //返回码提示
  val banquan: String = "", //版权说明
  val weixin: String = "", //微信服务号
  val guanwang: String = "", //官网链接
  val kfqq: String = "" //客服QQ号码
)
