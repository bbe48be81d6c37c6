/*
 * One win record: the goods, period and price fields, the lucky code, the winner's id and buy
 * count, the publish time, two status flags and the send details.
 */
package com.raltavik.xyt.db.dataClass

import java.util.ArrayList

/**
 * Every field except sendDetail has a default, so sendDetail must always be supplied.
 */
class UserWinRecordsDetail (
        val id: Int = 0,
        val gosid: Int = 0,
        val gid: Int = 0,
        val period: Int = 0,
        val goods_title: String = "",
        val goods_imgshow: String = "",
        val cattype: Int = 0,
        val isreal: Int = 0,
        val price_area: Int = 0,
        val goods_price: Int = 0,
        val luckyCode: String = "",
        val winnerid: Int = 0,
        val winnerBuyTimes: Int = 0,
        val publishTime: String = "",
        val status_send: Int = 0,
        val status_show: Int = 0,
        val sendDetail: ArrayList<UserWinRecordsSendDetail>
)
