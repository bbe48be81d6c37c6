package com.raltavik.xyt.db.dataClass

/**
 * id is a String, unlike gosid and mid; every field has a default.
 */
class UserBuyRecordsDetail(
  val id: String = "", //记录ID
  val gosid: Int = 0, //商品ID
  val mid: Int = 0, //用户ID
  val nickname: String = "", //昵称
  val icons: String = "", //头像
  val buyTimes: Int = 0, //购买次数
  val buyCodes: String = "", //购买号码
  val buyIp: String = "", //购买IP
  val buyCity: String = "", //购买城市
  val buyDateTime: String = ""//购买时间
)
