/*
 * Shows a centred popup with a string of codes, colours the first place where the lucky code
 * appears, and tells a listener when confirm is tapped. initPopupContent sets the text before
 * highlightText reads it back and wraps it in a span, so those two steps must stay in that order.
 * setOnMyClickListener must be called before confirm is tapped, because the listener is lateinit.
 */
package com.raltavik.xyt.db.MyViews

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.raltavik.xyt.R

class CustomCenterMemberCodesPopup : CenterPopupView {
    private lateinit var mContext: Context
    private var mlayoutId = 0
    private lateinit var listener: OnMyClickListener
    private lateinit var codesStrs:String
    private lateinit var luckyCode: String

    constructor(ctx: Context, layoutId: Int,codes:String,luckycode:String) : super(ctx) {
        mContext = ctx
        mlayoutId = layoutId
        codesStrs = codes
        luckyCode = luckycode
    }

    override fun getImplLayoutId(): Int {
        return mlayoutId
    }

    override fun initPopupContent() {
        super.initPopupContent()

        val memberCodeTV = findViewById<TextView>(R.id.tv_popCenter_member_codes_pcmc)
        memberCodeTV.text = codesStrs
        highlightText(memberCodeTV, luckyCode)

        // The listener always receives 1, and the popup is dismissed after that.
        findViewById<TextView>(R.id.tv_bottomPopup_confirm).setOnClickListener{
            listener.onClick(1)
            dismiss()
        }
    }

    /**
     * These overrides only pass through to the base popup's values.
     */
    override fun getMaxWidth(): Int {
        return super.getMaxWidth()
    }

    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    override fun getPopupAnimator(): PopupAnimator {
        return super.getPopupAnimator()
    }

    fun setOnMyClickListener(listener: OnMyClickListener) {
        this.listener = listener
    }

    interface OnMyClickListener {
        fun onClick(no:Int)
    }

    /**
     * Only the first match is coloured, and when there is no match the text is left plain. For
     * example, with text "12 34 56" and highlight "34", the start is 3 and the span covers 3 up to
     * 5.
     */
    fun highlightText(textView: TextView, textToHighlight:String,highlightColor: Int=Color.RED) {
        val spannableString = SpannableString(textView.text)
        val startIndex = textView.text.toString().indexOf(textToHighlight)
        if (startIndex >= 0) {
            spannableString.setSpan(ForegroundColorSpan(highlightColor), startIndex, startIndex + textToHighlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spannableString
        }
    }
}
