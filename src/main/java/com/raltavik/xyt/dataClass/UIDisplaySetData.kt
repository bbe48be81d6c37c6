/*
 * Immutable data-class response with code, message and an Int show flag.
 */
package com.raltavik.xyt.dataClass

data class UIDisplaySetData(
    val res_code: Int,
    val res_msg: String,
    val show: Int
)
