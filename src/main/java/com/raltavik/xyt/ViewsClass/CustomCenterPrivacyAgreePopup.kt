/*
 * Shows a centred privacy-consent popup with accept and decline buttons and two expandable
 * agreement panels. Accept and decline call onConfrimOK or onConfrimNo and then dismiss. Each
 * agreement link makes its own panel visible and calls onClickPrivacy without dismissing. Each
 * panel's agree text hides that panel again, so the popup stays open while the texts are read. The
 * listener is lateinit and must be set with setOnMyClickListener before any tap.
 */
package com.raltavik.xyt.ViewsClass

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.raltavik.xyt.R

class CustomCenterPrivacyAgreePopup(
    ctx: Context,
    layoutId:Int
) : CenterPopupView(ctx) {
    private var mContext: Context = ctx
    private var mlayoutId:Int = layoutId
    interface OnMyClickListener{
        fun onConfrimOK()
        fun onConfrimNo()
        fun onClickPrivacy()
    }
    private lateinit var listener: OnMyClickListener
    override fun getImplLayoutId(): Int {
        return mlayoutId
    }

    override fun initPopupContent() {
        super.initPopupContent()

      val tv_bottomPopup_confirm_ok = findViewById<TextView>(R.id.tv_bottomPopup_confirm_ok)
        tv_bottomPopup_confirm_ok.setOnClickListener {
            listener.onConfrimOK()
            dismiss()
        }
        val tv_bottomPopup_confirm_no = findViewById<TextView>(R.id.tv_bottomPopup_confirm_no)
        tv_bottomPopup_confirm_no.setOnClickListener {
            listener.onConfrimNo()
            dismiss()
        }
        val ll_yhysxy = findViewById<LinearLayout>(R.id.ll_yhysxy_pccp)
        val tv_yhysxy = findViewById<TextView>(R.id.tv_yhysxy_pccp)
        // Opening one panel does not hide the other, so both can be visible at once.
        tv_yhysxy.setOnClickListener {
            ll_yhysxy.visibility = View.VISIBLE
            listener.onClickPrivacy()
        }
        val tv_bottomPopup_agree_ysxy = findViewById<TextView>(R.id.tv_bottomPopup_agree_ysxy)
        // GONE removes the panel from layout, so its space is released and the dialog shrinks back
        // around the remaining views.
        tv_bottomPopup_agree_ysxy.setOnClickListener {
            ll_yhysxy.visibility = View.GONE
        }
        val ll_yhfwxy = findViewById<LinearLayout>(R.id.ll_yhfwxy_pccp)
        val tv_yhfwxy = findViewById<TextView>(R.id.tv_yhfwxy_pccp)
        // This repeats the first panel's pattern, with its own link, panel and agree text.
        tv_yhfwxy.setOnClickListener {
            ll_yhfwxy.visibility = View.VISIBLE
            listener.onClickPrivacy()
        }
        val tv_bottomPopup_agree_fwxy = findViewById<TextView>(R.id.tv_bottomPopup_agree_fwxy)
        tv_bottomPopup_agree_fwxy.setOnClickListener {
            ll_yhfwxy.visibility = View.GONE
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
        this.listener=listener
    }
}
