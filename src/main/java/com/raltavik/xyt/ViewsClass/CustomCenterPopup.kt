/*
 * Shows a centred confirm popup with an optional round image and two buttons that report a numeric
 * choice. initPopupContent resolves the image string, loads it cropped to a circle, and wires
 * close and confirm. Each button calls onClick with its own code and then dismisses.
 * setOnMyClickListener must run before any tap because the listener is lateinit.
 */
package com.raltavik.xyt.ViewsClass

import android.content.Context
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.raltavik.xyt.R
import com.raltavik.xyt.datas.constData

class CustomCenterPopup(
    ctx: Context,
    layoutId:Int,
    img:String ,
) : CenterPopupView(ctx) {
    private var mContext: Context =ctx
    private var mlayoutId:Int = layoutId
    private var imgurl = img
    interface OnMyClickListener{
        fun onClick(no:Int)//0 关闭，1 确认
    }
    private lateinit var listener: OnMyClickListener
    override fun getImplLayoutId(): Int {
        return mlayoutId
    }
    override fun initPopupContent() {
        super.initPopupContent()

        if(imgurl != "")
        {
            // A string with no "http" anywhere in it is treated as a path and prefixed with
            // constData.instance.Url_Web_Host. For example, "/a.png" becomes that host followed by
            // "/a.png". The joined value is written back into imgurl.
            if(imgurl.indexOf("http")<=-1)
            { imgurl = constData.instance.Url_Web_Host + imgurl;
                Log.d("kkk", "imgUrl:" + imgurl)
            }
            // CircleCrop makes Glide crop the loaded bitmap to a circle before it is shown.
            Glide.with(mContext).load(imgurl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(findViewById<ImageView>(R.id.iv_img_choosed))
        }
        val tv_close: TextView = findViewById(R.id.tv_bottomPopup_close)
        // Reports 0 for close and, for the confirm button, 1, matching the codes noted on the
        // interface.
        tv_close.setOnClickListener {
            listener.onClick(0)
            dismiss()
        }
        val tv_confirm= findViewById<TextView>(R.id.tv_bottomPopup_confirm)
        tv_confirm.setOnClickListener {
            listener.onClick(1)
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
