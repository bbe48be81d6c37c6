/*
 * Pairs an image id with a nickname; both have defaults, so it can be built without arguments.
 */
package com.raltavik.xyt.mall.dataClass

data class UserZuiXinJieXiao(
    var imgId: Int = 0,//用户头像
    var nickname: String = ""//用户昵称
)
