/*
 * Data class pairing two fixed strings with a mutable select Int that defaults to 0.
 */
package com.raltavik.xyt.db.dataClass

data class GoodsOrderBy(
    val orderByName: String,
    val orderByValue: String,
    var select: Int = 0
)
