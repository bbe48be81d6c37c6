package com.raltavik.xyt.mall.dataClass

/**
 * Constant names are lowercase; renaming one changes its name and valueOf result.
 */
enum class OrderByGoodsMall {
    //收藏多
    favorate,
    //浏览量多
    hot,
    //价格由高到低
    totalpriceup,
    //价格由低到高
    totalpricedown
}
