/*
 * Bottom drawer popup that shows a customer service QQ number inside a layout chosen by the
 * caller. initPopupContent puts the number into its text view, hands it to listener.onCopy when
 * the copy text is tapped, and dismisses when the close text is tapped. A copy tap leaves the
 * drawer open. setOnMyClickListener must be called before copy is tapped, because listener is
 * lateinit and reading it unset throws.
 */
package com.raltavik.xyt.db.MyViews

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.widget.TextView
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.BottomPopupView
import com.raltavik.xyt.R

/**
 * 继承BottomPopupView，自定义客服底部抽屉
 *
 */
@SuppressLint("ViewConstructor")
class CustomBottomKeFuPopup(ctx: Context, layoutId: Int, qq:String) : BottomPopupView(ctx) {
    private lateinit var listener: OnMyClickListener
    private var mContext: Context = ctx
    private var mlayoutId = layoutId
    private var kefuQQ = qq

    override fun getImplLayoutId(): Int {
        return mlayoutId //将上面得到的布局ID传递
    }

    @SuppressLint("CutPasteId")
    override fun initPopupContent() {
        super.initPopupContent()

        // The number comes from the constructor and is shown as given.
        findViewById<TextView>(R.id.tv_kefu_qq_pbkf).text = kefuQQ

        findViewById<TextView>(R.id.tv_copy_pbkf).setOnClickListener {
            listener.onCopy(kefuQQ)
        }

        findViewById<TextView>(R.id.tv_bottomPopup_close).setOnClickListener {
            Log.d("kkk", "点击了关闭")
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
        fun onCopy(qq:String)
    }
}
