package com.raltavik.xyt.db.dataClass

/**
 * instruction and rname must always be passed; only choosed is mutable.
 */
class RedPackageDetail(
  val id: Int = 0, //红包id
  val instruction: String, //红包使用说明
  val limitMoney: Int = 0, //红包限额
  val redMoney: Int = 0, //红包金额
  val rname: String, //红包名称
  val redmode: Int=0,//红包类型
  var choosed: Int=0//是否被选中
)
