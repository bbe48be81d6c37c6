/*
 * Shows an attach-style popup whose layout comes from the layout id passed in, and reports which
 * of four rows was tapped. initPopupContent first picks which of two rows is visible from
 * constData.Is_ShenHe. It then wires each row to pass a code from 0 to 3 to the listener and close
 * the popup. The layout must contain all four row ids, and setOnMyClickListener must be called
 * before any row is tapped, since the listener is lateinit.
 */
package com.raltavik.xyt.ViewsClass

import android.content.Context
import android.util.Log
import android.widget.LinearLayout

import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.AttachPopupView
import com.raltavik.xyt.R
import com.raltavik.xyt.datas.constData

class CustomAttachPopup (ctx: Context, layoutId: Int): AttachPopupView(ctx) {
    private val mContext : Context
    private var mlayoutId: Int
    private lateinit var listener: OnMyClickListener
    init {
        mContext = ctx
        mlayoutId = layoutId
    }

    /** 此处设置布局*/
    override fun getImplLayoutId(): Int {
        return mlayoutId
    }

    /** 设置页面逻辑*/
    override fun initPopupContent() {
        super.initPopupContent()
        // With Is_ShenHe equal to 0 the ll_top_jifenduobao_pa row shows and ll_top_dingzhi is
        // hidden; any other value swaps them, so exactly one of the two is visible.
        if(constData.Is_ShenHe == 0){
            this.findViewById<LinearLayout>(R.id.ll_top_dingzhi).visibility = GONE
            this.findViewById<LinearLayout>(R.id.ll_top_jifenduobao_pa).visibility = VISIBLE
        }
        else{
            this.findViewById<LinearLayout>(R.id.ll_top_dingzhi).visibility = VISIBLE
            this.findViewById<LinearLayout>(R.id.ll_top_jifenduobao_pa).visibility = GONE
        }
        // Codes are fixed by row: 0 for ll_top_mallhome, 1 for ll_top_jifenhome, 2 for
        // ll_top_dingzhi and 3 for ll_top_jifenduobao_pa; in each handler the listener runs before
        // dismiss.
        this.findViewById<LinearLayout>(R.id.ll_top_mallhome).setOnClickListener {
            Log.d("kkk","点击了商城")
            listener.onClick(0)
            dismiss()
        }
        this.findViewById<LinearLayout>(R.id.ll_top_jifenhome).setOnClickListener {
            Log.d("kkk","点击了积分商城")
            listener.onClick(1)
            dismiss()
        }
        this.findViewById<LinearLayout>(R.id.ll_top_dingzhi).setOnClickListener {
            Log.d("kkk","点击了定制专区")
            listener.onClick(2)
            dismiss()
        }
        this.findViewById<LinearLayout>(R.id.ll_top_jifenduobao_pa).setOnClickListener {
            Log.d("kkk","点击了积分抽宝")
            listener.onClick(3)
            dismiss()
        }
    }

    /** 设置最大宽度，看需要而定*/
    override fun getMaxWidth(): Int {
        return super.getMaxWidth()
    }

    /** 设置最大高度，看需要而定*/
    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    /** 设置自定义动画器，看需要而定*/
    override fun getPopupAnimator(): PopupAnimator? {
        return super.getPopupAnimator()
    }

    interface OnMyClickListener {
        fun onClick(no: Int)
    }

    fun setOnMyClickListener(listener: OnMyClickListener) {
        this.listener = listener
    }

}
