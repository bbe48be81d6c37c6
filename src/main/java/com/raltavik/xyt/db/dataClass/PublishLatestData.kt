package com.raltavik.xyt.db.dataClass

/**
 * 等待开奖数据
 */
class PublishLatestData(
    val res_code: Int = 0,
    val res_msg: String = "",
    val now: String = "",
    val publish_array: ArrayList<PublishLatestDetail>
)
