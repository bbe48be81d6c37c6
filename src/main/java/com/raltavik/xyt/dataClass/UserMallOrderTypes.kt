package com.raltavik.xyt.dataClass

/**
 * Ordinals run 0 to 5 in declaration order, and name returns the lowercase spelling.
 */
enum class UserMallOrderTypes {
    all,  // 全部
    recharge_no,  // 待付款
    send_0,  // 待发货
    send_1,  // 待收货
    send_3,  // 待退货
    send_4;  // 全部完成
}
