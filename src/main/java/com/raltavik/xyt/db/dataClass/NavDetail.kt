/*
 * Holds three read-only strings with no defaults, so every value must be supplied.
 */
package com.raltavik.xyt.db.dataClass

class NavDetail(
    val nav_name: String,
    val nav_img: String,
    val nav_url: String
)
