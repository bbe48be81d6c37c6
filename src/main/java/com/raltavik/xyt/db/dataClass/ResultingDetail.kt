package com.raltavik.xyt.db.dataClass

import java.util.ArrayList

/**
 * Every field is read-only; winnerinfo has no default, so it must always be supplied.
 */
class ResultingDetail(
  val res_code: Int = 0, //返回码
  val res_msg: String = "", //返回码提示
  val id: Int = 0, //获奖记录id
  val state: Int = 0, //获奖状态
  //    商品属性
  val gid: Int = 0, //公告gid
  val period: Int = 0, //期数
  val goods_title: String = "", //商品标题
  val goods_img: String = "", //商品封面
  val publishTime: String = "", //发布时间
  val now: String = "", //揭晓时间
  //    获奖者属性
  val winnerinfo: ArrayList<WinnerDetail> //获奖用户
)
