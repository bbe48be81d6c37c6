/*
 * Holds one mutable string in the companion object, so any reader sees the value most recently set
 * by any caller.
 */
package com.raltavik.xyt.mall.VM

import androidx.lifecycle.ViewModel

class MallFragmentHrefViewModel : ViewModel() {
    companion object instance {
        //页面内跳转
        var BUNDLE_KEY_HREF_CLICK = ""
            get() = field
            set(value) {
                field = value
            }
    }
}
