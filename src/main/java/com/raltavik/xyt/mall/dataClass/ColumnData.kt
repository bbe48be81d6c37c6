/*
 * Groups a column's title, description, image, background and url as text.
 */
package com.raltavik.xyt.mall.dataClass

data class ColumnData(
    val title: String,
    val des: String,
    val img: String,
    val bg: String,
    val url: String
)
