/*
 * Feeds image paths to the banner as a BannerImageAdapter, loading each one with Glide into a
 * stretched ImageView. Taps are reported by position through OnMyMallBannerClick.
 */
package com.raltavik.xyt.mall.Adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.raltavik.xyt.R
import com.raltavik.xyt.datas.constData
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class BannerImgAdapter(private val list: ArrayList<String>,context:Context, val listener: OnMyMallBannerClick) :
    BannerImageAdapter<String>(list){
    //实现自定义BannerAdapter
    private var _context: Context = context

    interface OnMyMallBannerClick {
        fun onClick(position: Int)
    }

    override fun onBindView(holder: BannerImageHolder?, data: String?, position: Int, size: Int) {
        //绑定数据到holder中
        var _link = list.get(position)
        if (_link.indexOf("http", 0, false) <= -1) {
            _link = constData.instance.Url_Web_Host + _link
        }
        holder?.imageView?.scaleType = ImageView.ScaleType.FIT_XY
        //使用Glide加载网络图片
        Glide.with(holder!!.itemView)
            .load(_link)
            .placeholder(R.mipmap.loadimg_placeholder)
            .error(R.mipmap.loadimg_error)
            .into(holder.imageView)
        //点击图片
        holder.itemView.setOnClickListener {
            listener.onClick(position)
        }
    }

}
