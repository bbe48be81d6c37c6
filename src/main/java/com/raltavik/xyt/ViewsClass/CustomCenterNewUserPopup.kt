/*
 * Shows a centred popup for a visitor who has not signed in, playing two frame animations and
 * offering login or register. initPopupContent loads each animation drawable into its image view,
 * keeps it in a field and starts it. closeAnim later stops whichever of the two fields is set.
 * Login and register both call the same onLoginOrRegister callback, then stop the animations and
 * dismiss, while close skips the callback. The listener must be set before any tap because it is
 * lateinit.
 */
package com.raltavik.xyt.ViewsClass

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.raltavik.xyt.R

class CustomCenterNewUserPopup(
    ctx: Context,
    layoutId:Int,

) : CenterPopupView(ctx) {
    private var mContext: Context =ctx
    private var mlayoutId:Int = layoutId
  private var imgurl = ""
    private var mAnimLottery: AnimationDrawable? = null
    private var mAnimCoin: AnimationDrawable? = null
    interface OnMyClickListener{
        fun onLoginOrRegister()//登录或注册点击回调
    }
    private lateinit var listener: OnMyClickListener
    override fun getImplLayoutId(): Int {
        return mlayoutId
    }
    override fun initPopupContent() {
        super.initPopupContent()

        val iv_Lottery = findViewById<ImageView>(R.id.iv_lottery_gif_pcnug)
        iv_Lottery.setImageResource(R.drawable.lottery_anim)
        // The cast requires the drawable resource to be an AnimationDrawable; any other drawable
        // type makes the cast throw a ClassCastException.
        mAnimLottery = iv_Lottery.drawable as AnimationDrawable
        mAnimLottery!!.start()

        val iv_Coin = findViewById<ImageView>(R.id.iv_coin_gif_pcnug)
        iv_Coin.setImageResource(R.drawable.coin_anim)
        mAnimCoin = iv_Coin.drawable as AnimationDrawable
        mAnimCoin!!.start()

        val tv_Login: TextView = findViewById(R.id.tv_login_pcnug)
        tv_Login.setOnClickListener {
            // The callback runs before the animations stop and the popup is dismissed.
            listener.onLoginOrRegister()
            closeAnim()
            dismiss()
        }
        val tv_register: TextView = findViewById(R.id.tv_register_pcnug)
        tv_register.setOnClickListener {
            listener.onLoginOrRegister()
            closeAnim()
            dismiss()
        }

        val iv_close = findViewById<ImageView>(R.id.iv_close_pcnug)
        iv_close.setOnClickListener {
            closeAnim()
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
    /**
     * Calling this before initPopupContent does nothing, since both fields start null.
     */
    fun closeAnim()
    {
        //隐藏时停止动画
        if (mAnimCoin != null) {
            mAnimCoin!!.stop()
        }
        if (mAnimLottery != null) {
            mAnimLottery!!.stop()
        }
    }
}
