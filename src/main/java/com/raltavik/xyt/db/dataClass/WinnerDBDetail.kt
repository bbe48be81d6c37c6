/*
 * Immutable record of one winner: the user's id, name and picture, their own codes and the winning
 * codes as single comma-separated strings, count, IP details and buy time, each with a default so
 * any subset can be passed by name.
 */
package com.raltavik.xyt.db.dataClass

class WinnerDBDetail(
    val mid: Int = 0,
    val username: String = "",
    val headpic: String = "",
    val userCodes: String = "",//"用户参与的幸运码：24212305,18191605,24212305,18191605,24212305,18191605,24212305,18191605,24212305,18191605,24212305,18191605,"
    val winCodes: String = "",//"中奖码：24212305,18191605,24212305,18191605,24212305,18191605,24212305,18191605,"
    val userYgCount: Int = 0,//参与的卷数
    val userIP: String = "",//用户IP
    val userIPAddress: String = "",//用户IP所在地址
    val buyTime: String = ""//中奖时间
)
