/*
 * Same shape as WinnerDBDetail except the last field, datetime_publish instead of buyTime. Every
 * field has a default, and the code lists stay unsplit comma-separated strings.
 */
package com.raltavik.xyt.db.dataClass

class WinnerDetail(
    val mid: Int = 0,
    val username: String = "",
    val headpic: String = "",
    val userCodes: String = "",//"用户参与的幸运码：24212305,18191605,24212305,18191605,24212305,18191605,24212305,18191605,24212305,18191605,24212305,18191605,"
    val winCodes: String = "",//"中奖码：24212305,18191605,24212305,18191605,24212305,18191605,24212305,18191605,"
    val userYgCount: Int = 0,//参与卷数
    val userIP: String = "",//用户IP
    val userIPAddress: String = "",//用户IP所在地址
    val datetime_publish: String = ""//中奖时间
)
