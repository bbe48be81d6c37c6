/*
 * Holds a red packet list response: a return code, its message and the packets.
 */
package com.raltavik.xyt.db.dataClass

import java.util.ArrayList

/**
 * memberRedList has no default value, so every construction must pass it.
 */
class RedPackageData(
  val res_code: Int = 0, //返回码
  val res_msg: String = "", //返回码提示
  val memberRedList: ArrayList<RedPackageDetail> //红包列表
)
