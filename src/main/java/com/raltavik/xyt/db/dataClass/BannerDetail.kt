/*
 * Holds one slide's image string together with its link string.
 */
package com.raltavik.xyt.db.dataClass

class BannerDetail(
    val slide_img: String,
    val slide_url: String,
)
