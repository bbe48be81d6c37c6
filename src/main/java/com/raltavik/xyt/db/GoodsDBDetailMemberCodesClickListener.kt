/*
 * Receives CustomCenterMemberCodesPopup clicks and does nothing with the number passed.
 */
package com.raltavik.xyt.db

import com.raltavik.xyt.db.MyViews.CustomCenterMemberCodesPopup

class GoodsDBDetailMemberCodesClickListener: CustomCenterMemberCodesPopup.OnMyClickListener {
    override fun onClick(no: Int) {

    }
}
