package com.raltavik.xyt.db.dataClass

import java.util.ArrayList

/**
 * Only state, PublishTime, now and winner can change after construction; winner has no default.
 */
class PublishLatestDetail(
  val id: Int = 0, //id
  val gid: Int = 0, //公告gid
  val period: Int = 0, //期数
  var state: Int = 0, //状态
  val priceArea: Int = 0, //连币价值
  val priceTotal: Int = 0, //参与次数
  val lotteryType: Int = 0, //开奖方式
  val goods_title: String = "", //商品标题
  val goods_img: String = "", //商品封面
  var PublishTime: String = "", //发布时间
  var now: String = "", //揭晓时间
  var winner: ArrayList<WinnerDetail>  //获奖者
)
