package com.raltavik.xyt.dataClass

class UserInfoData {
    var res_code:Int = 0  // 请求状态码
    var res_msg:String = ""  // 消息描述
    var level:String=""  // 会员等级
    var nickname:String = ""  // 用户昵称
    var icons:String = ""  // 头像
    var mobile:String = ""  // 手机号
    var password:String = ""  // 密码
    /**
     * The Long counters below hold whole numbers only and start at 0 until set.
     */
    var accountUsable:Long = 0L  // 帐户余额
    var rechargeUsable:Long = 0L  // 当月充值
    var scoreUsable:Long = 0L  // 积分
    var commissionUsable:Long = 0L  // 佣金
    var lotteryUsable:Long = 0L  // 彩金
    var stoneUsable:Long = 0L   // 宝石币
    var rebateUsable:Long = 0L  // 累计返点
    var mid:Long = 0L
    /**
     * The type is inferred as String from the empty default.
     */
    var clientType=""
}
