/*
 * Popup from the XPopup library, attached to an anchor view and showing a layout chosen by the
 * caller. initPopupContent wires two entries, ll_top_dbhome and ll_top_recharge_score, so that a
 * tap reports code 0 or 1 to the listener and then dismisses the popup. setOnMyClickListener must
 * be called before either entry is tapped, because listener is lateinit and reading it unset
 * throws.
 */
package com.raltavik.xyt.db.MyViews

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.widget.LinearLayout
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.AttachPopupView
import com.raltavik.xyt.R

/**
 * 继承AttachPopupView，利用接口回调传值信息
 *
 */
@SuppressLint("ViewConstructor")
class CustomAttachRightAddPopup(ctx: Context, layoutId: Int) : AttachPopupView(ctx) {
    private lateinit var listener: OnMyClickListener
    private var mContext: Context = ctx
    private var mlayoutId = layoutId

    override fun getImplLayoutId(): Int {
        return mlayoutId //将上面得到的布局ID传递
    }

    @SuppressLint("CutPasteId")
    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<LinearLayout>(R.id.ll_top_dbhome).setOnClickListener {
            Log.d("kkk", "点击了积分夺宝")
            listener.onClick(0)
            dismiss()
        }
        findViewById<LinearLayout>(R.id.ll_top_recharge_score).setOnClickListener {
            Log.d("kkk", "点击了积分获得")
            listener.onClick(1)
            dismiss()
        }
    }

    /**
     * These size and animator overrides return the parent's values unchanged.
     */
    override fun getMaxWidth(): Int {
        return super.getMaxWidth()
    }

    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    override fun getPopupAnimator(): PopupAnimator? {
        return super.getPopupAnimator()
    }

    /**
     * 外部调用，接口回调传值
     */
    fun setOnMyClickListener(listener: OnMyClickListener) {
        this.listener = listener
    }

    interface OnMyClickListener {
        fun onClick(no: Int)
    }
}
