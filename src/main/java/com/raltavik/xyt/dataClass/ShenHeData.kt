/*
 * Immutable response pairing numeric idbanben and state with a text description of each.
 */
package com.raltavik.xyt.dataClass

data class ShenHeData(
    val res_code: Int,
    val res_msg: String,
    val idbanben: Int,
    val descbanben: String,
    val state: Int,
    val descstate: String
)
