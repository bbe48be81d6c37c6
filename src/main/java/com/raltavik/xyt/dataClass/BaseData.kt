/*
 * Minimal code-and-message response; as a data class it compares by value.
 */
package com.raltavik.xyt.dataClass

data class BaseData(
    val res_code: Int,
    val res_msg: String
)
