/*
 * Page display settings; the bar flags are Ints that default to zero.
 */
package com.raltavik.xyt.dataClass

class PageDetailData(
    var pageNum:Int = 0,
    var showTopBar:Int = 0,
    var showButtomBar:Int = 0,
    var titleName:String=""
)
