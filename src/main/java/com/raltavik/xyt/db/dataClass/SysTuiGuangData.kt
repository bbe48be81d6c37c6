package com.raltavik.xyt.db.dataClass

/**
 * All fields are read-only and defaulted, allowing construction without arguments.
 */
class SysTuiGuangData(
  val res_code: Int = 0, //返回码
  val res_msg: String = "", //返回码提示
  val uid: Int = 0, //推广用户
  val content: String = "", //推广内容
  val url: String = "", //推广链接
  val qrcode: String = "" //推广二维码
)
