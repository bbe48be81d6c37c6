/*
 * Sets the banner indicator's sizes in dp and its colors once, at construction, through
 * RectangleIndicator's chained config.
 */
package com.raltavik.xyt.mall.MyViews

import android.content.Context
import android.graphics.Color
import com.youth.banner.indicator.RectangleIndicator

/**
 * Banner indicator: short translucent bars, the current page a longer white one.
 */
class MyRectangleIndicator(context: Context?) : RectangleIndicator(context) {
    init {
        // density converts dp to pixels: at density 2, 6 dp becomes 12 px and 14 dp becomes 28 px;
        // toInt drops any fraction.
        val dp = resources.displayMetrics.density
        config.setNormalWidth((6 * dp).toInt())
            .setSelectedWidth((14 * dp).toInt())
            .setHeight((3 * dp).toInt())
            .setRadius((2 * dp).toInt())
            .setIndicatorSpace((4 * dp).toInt())
            .setNormalColor(Color.parseColor("#88FFFFFF"))
            .setSelectedColor(Color.WHITE)
    }
}
