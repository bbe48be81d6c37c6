/*
 * Shows a centred popup with no dynamic content, whose only choices are to go to a list of won
 * goods or to close. Tapping the watch icon first dismisses and then calls goToUserDBWins. The
 * listener must be set through setOnMyClickListener beforehand, since it is lateinit.
 */
package com.raltavik.xyt.ViewsClass

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.raltavik.xyt.R

class CustomCenterMemberPrizePopup(
    ctx: Context,
    layoutId: Int,
) : CenterPopupView(ctx) {
    private var mContext: Context = ctx
    private var mlayoutId: Int = layoutId

    interface OnMyClickListener {
        fun goToUserDBWins()//去查看中的商品列表
    }

    private lateinit var listener: OnMyClickListener
    override fun getImplLayoutId(): Int {
        return mlayoutId
    }

    override fun initPopupContent() {
        super.initPopupContent()

        val iv_watch = findViewById<ImageView>(R.id.iv_to_user_db_wins_pcmp)
        iv_watch.setOnClickListener {
            dismiss()
            listener.goToUserDBWins()
        }
        // Closing only dismisses, and the listener is not told.
        val iv_close = findViewById<ImageView>(R.id.iv_close_pcmp)
        iv_close.setOnClickListener {
            dismiss()
        }
    }

    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    override fun getMaxWidth(): Int {
        return super.getMaxWidth()
    }

    override fun getPopupAnimator(): PopupAnimator {
        return super.getPopupAnimator()
    }

    fun setOnMyClickListener(listener: OnMyClickListener) {
        this.listener = listener
    }
}
