/*
 * Shows a centred popup with a goods title and image, and sends the viewer on to a list of won
 * goods. The caller passes the title, image string and layout id. The caller must then call
 * setOnMyClickListener before any tap, because the listener is lateinit and reading it unset
 * throws. When the base class builds the content, initPopupContent fills the views and wires the
 * taps. Two separate views each dismiss and then call goToUserDBWins, while the close icon only
 * dismisses.
 */
package com.raltavik.xyt.ViewsClass

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.raltavik.xyt.R

class CustomCenterMemberPrizeDetailPopup(
    title: String,
    img: String,
    ctx: Context,
    layoutId: Int,
) : CenterPopupView(ctx) {
    private var mContext: Context = ctx
    private var mlayoutId: Int = layoutId
    private var goodsTitle = title
    private var goodsImg = img

    interface OnMyClickListener {
        fun goToUserDBWins()//去查看中的商品列表
    }

    private lateinit var listener: OnMyClickListener
    /**
     * Returns the layout id given at construction, so the inflated layout must contain every view
     * id looked up in initPopupContent.
     */
    override fun getImplLayoutId(): Int {
        return mlayoutId
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val tx_title = findViewById<TextView>(R.id.tv_goodstitle_user_wins_pcmpd)
        tx_title.setText(goodsTitle)
        val iv_goods = findViewById<ImageView>(R.id.iv_goodsimg_user_wins_pcmpd)
        // The image string goes to Glide unchanged, and the default picture is shown while it
        // loads and if loading fails.
        Glide.with(mContext).load(goodsImg)
            .placeholder(R.mipmap.account_pic_default)
            .error(R.mipmap.account_pic_default)
            .into(iv_goods)
        val iv_watch = findViewById<ImageView>(R.id.iv_to_user_db_wins_pcmpd)
        iv_watch.setOnClickListener {
            dismiss()
            listener.goToUserDBWins()
        }
        val ll_watch= findViewById<LinearLayout>(R.id.ll_to_user_db_wins_pcmpd)
        ll_watch.setOnClickListener {
            dismiss()
            listener.goToUserDBWins()
        }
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
