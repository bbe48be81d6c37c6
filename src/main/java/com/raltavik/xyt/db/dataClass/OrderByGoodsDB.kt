package com.raltavik.xyt.db.dataClass

/**
 * Declaration order fixes each ordinal, so reordering changes ordinal values.
 */
enum class OrderByGoodsDB {
    favorate,//人气
    publictime,//新品
    addtime,//最新
    totalpriceup,//总需
    totalpricedown;//合伙价
}
