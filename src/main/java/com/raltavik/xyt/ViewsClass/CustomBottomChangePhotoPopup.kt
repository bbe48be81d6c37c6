/*
 * Shows a bottom sheet for choosing how to change the profile photo, built from the layout id
 * passed in. initPopupContent binds three text views so that each sends a code to the listener and
 * then dismisses the sheet. setOnMyClickListener therefore has to run before the user taps any of
 * them, and the layout must contain all three ids.
 */
package com.raltavik.xyt.ViewsClass

import android.content.Context
import android.util.Log
import android.widget.TextView

import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.BottomPopupView
import com.raltavik.xyt.R

/**
 * 更换头像底部弹窗
 */
class CustomBottomChangePhotoPopup(ctx: Context, layoutId: Int): BottomPopupView(ctx) {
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
        // Codes are 0 for tv_changePhoto_FromSys, 1 for tv_changePhoto_FromPhone and 2 for
        // tv_bottomPopup_close, so the caller is also told when the close button is used.
        this.findViewById<TextView>(R.id.tv_changePhoto_FromSys).setOnClickListener {
            Log.d("kkk","点击了系统头像")
            listener.onClick(0)
            dismiss()
        }
        this.findViewById<TextView>(R.id.tv_changePhoto_FromPhone).setOnClickListener {
            Log.d("kkk","点击了手机相册")
            listener.onClick(1)
            dismiss()
        }
        this.findViewById<TextView>(R.id.tv_bottomPopup_close).setOnClickListener {
            Log.d("kkk","点击了关闭")
            listener.onClick(2)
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
