package com.raltavik.xyt.db.dataClass

/**
 * 中奖公示详情数据
 */
class GoodsDBWinDetail(
    val id: Int = 0,//ID
    val gid: Int = 0,//商品id
    val period: Int = 0,//中奖期数
    val state: Int = 0,//商品是锁定
    val lotteryType: Int = 0,
    val cid: Int = 0,//分类id
    val isreal: Int = 0,//是否真实商品
    val maxBuy: Int = 0,//限购个数
    val priceArea: Int = 0,//每份商品价格
    val priceSell: Int = 0,//出售价格
    val priceTotal: Int = 0,//总价格
    val endTime: String = "",
    val publishTime: String = "",
    val now: String = "",
    val periodCurrent: Int = 0,//当前期数
    val title: String = "",//商品标题
    val subTitle: String = "",//副标题
    val thumbPath: String = "",//商品缩略图
    val num_times_sum: Long = 0L,//总购买次数
    val winnerinfo: ArrayList<WinnerDBDetail>//获奖玩家消息
)
