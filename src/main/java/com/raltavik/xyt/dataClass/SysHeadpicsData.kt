/*
 * Response with code, message and a replaceable, mutable list of strings.
 */
package com.raltavik.xyt.dataClass

import java.util.ArrayList

class SysHeadpicsData(
    val res_code: Int,
    val res_msg: String,
    var headpic_list: ArrayList<String>
)
