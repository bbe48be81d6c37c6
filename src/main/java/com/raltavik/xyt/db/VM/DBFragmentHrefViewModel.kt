/*
 * Holds one mutable string key in the companion, shared by all callers.
 */
package com.raltavik.xyt.db.VM

import androidx.lifecycle.ViewModel

class DBFragmentHrefViewModel : ViewModel() {
    companion object instance {
        /**
         * BUNDLE KEY 点击动作*/
        var BUNDLE_KEY_HREF_CLICK: String = ""
    }
}
