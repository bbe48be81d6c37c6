/*
 * Response holder with a mutable code and read-only message and order string, all defaulting to
 * zero or empty.
 */
package com.raltavik.xyt.dataClass

class AliPayBeanData(
    var res_code:Int=0,
    val res_msg:String="",
    val orderInfo:String=""
)
