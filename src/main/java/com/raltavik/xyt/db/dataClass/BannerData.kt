/*
 * Response pairing a result code and message with slide and navigation lists.
 */
package com.raltavik.xyt.db.dataClass

class BannerData(
    val res_code: Int = 0,
    val res_msg: String = "",
    /**
     * 轮播图*/
    val SlideDatas: ArrayList<BannerDetail>,
    /**
     * 栏目列表*/
    val NavDatas: ArrayList<NavDetail>,
)
