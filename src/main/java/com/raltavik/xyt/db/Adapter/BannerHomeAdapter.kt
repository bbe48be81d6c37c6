/*
 * Binds home banner slides for a youth Banner view. Each slide's image path is turned into a full
 * URL and loaded with Glide into the holder's image view, and a tap passes that slide's
 * BannerDetail to the OnMyHomeBannerClick given at construction.
 */
package com.raltavik.xyt.db.Adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.raltavik.xyt.R
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.dataClass.BannerDetail
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class BannerHomeAdapter: BannerImageAdapter<BannerDetail> {

    private val list:ArrayList<BannerDetail>
    private var _context:Context
    val listener:OnMyHomeBannerClick

    constructor(list:ArrayList<BannerDetail>,context:Context,listener:OnMyHomeBannerClick): super(list){
        this.list = list
        this._context = context
        this.listener = listener
    }

    override fun onBindView(holder: BannerImageHolder?, data: BannerDetail?, position: Int, size: Int) {
        // The same list object is passed to super, so position indexes the same slides the banner
        // counts.
        val bd = list[position]
        var pic_url = bd.slide_img
        // A path containing "http" anywhere is used as is, and any other path, such as a relative
        // one, gets Url_Web_Host prefixed.
        if(pic_url.indexOf("http")>-1){

        }
        else{
            pic_url = constData.instance.Url_Web_Host+pic_url
        }
        holder?.imageView?.scaleType=ImageView.ScaleType.FIT_XY
        Glide.with(holder!!.itemView)
            .load(pic_url)
            .placeholder(R.mipmap.waiting_640_240)
            .error(R.mipmap.waiting_640_240)
            .centerCrop()
            .into(holder.imageView)
        holder.itemView.setOnClickListener {
            listener.onClick(bd)
        }
    }

    interface OnMyHomeBannerClick{
        fun onClick(data:BannerDetail)
    }
}
