/*
 * Shows a bottom sheet built from the layout id passed in, whose only wired control is
 * tv_bottomPopup_close, which dismisses it. The layout must contain that id, since
 * initPopupContent looks it up when the content is set up.
 */
package com.raltavik.xyt.ViewsClass

import android.content.Context
import android.util.Log
import android.widget.TextView

import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.BottomPopupView
import com.raltavik.xyt.R

class CustomBottomPopup(ctx: Context, layoutId: Int) : BottomPopupView(ctx) {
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
        // Closing here does not go through the listener, so a listener set with
        // setOnMyClickListener is not told of it.
        this.findViewById<TextView>(R.id.tv_bottomPopup_close).setOnClickListener {
            Log.d("kkk","点击了关闭")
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
