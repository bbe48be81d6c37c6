/*
 * Shows a centred popup that asks whether to update now or later, with a title and message given
 * by the caller. initPopupContent puts both strings into their text views and wires two buttons.
 * Each button calls its own callback on the listener and then dismisses. setOnMyClickListener must
 * be called first, as the listener is lateinit.
 */
package com.raltavik.xyt.ViewsClass

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.raltavik.xyt.R

class CustomCenterUpdatePopup(
    ctx: Context,
    updatetitle:String,
    updateInfo:String,
    layoutId:Int,

    ) : CenterPopupView(ctx) {
    private var mContext: Context =ctx
    private var mlayoutId:Int = layoutId
    private var title = updatetitle
    private var updateMsg = updateInfo

    interface OnMyClickListener{
        fun doUpdateNow()//立即更新
        fun doUpdateLater()//稍后更新
    }
    private lateinit var listener: OnMyClickListener
    override fun getImplLayoutId(): Int {
        return mlayoutId
    }
    override fun initPopupContent() {
        super.initPopupContent()

        val tv_udpatetitle: TextView = findViewById(R.id.tv_update_title_pcau)
        // The title and message are set exactly as passed to the constructor.
        tv_udpatetitle.setText(title)
        val tv_udpateInfo= findViewById<TextView>(R.id.tv_update_info_pcau)
        tv_udpateInfo.setText(updateMsg)

        val tv_confirm_ok= findViewById<TextView>(R.id.tv_bottomPopup_confirm_ok_pcau)
        // The callback runs before dismiss, so the listener is invoked while the popup is still
        // showing.
        tv_confirm_ok.setOnClickListener {
            listener.doUpdateNow()
            dismiss()
        }

        val tv_confirm_no= findViewById<TextView>(R.id.tv_bottomPopup_confirm_no_pcau)
        tv_confirm_no.setOnClickListener {
            listener.doUpdateLater()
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
        this.listener=listener
    }


}
