/*
 * Shows a list of picture paths as circle-cropped images loaded with Glide, and reports the tapped
 * entry to the listener. Paths without "http" are prefixed with the web host only for loading. The
 * listener receives the entry exactly as it appears in imgList.
 */
package com.raltavik.xyt.mall.Adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.raltavik.xyt.R
import com.raltavik.xyt.datas.constData

class SysPhotosAdapter(private val mContext: Context, private var imgList: List<String>, var listener: OnItemCLickListener) : RecyclerView.Adapter<SysPhotosAdapter.SysPicItemHolder>() {

    interface OnItemCLickListener {
        fun onClick(imgUrl: String?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SysPicItemHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_sys_userheadpic, parent, false)
        return SysPicItemHolder(view)
    }

    override fun onBindViewHolder(holder: SysPicItemHolder, position: Int) {
        // As with payment icons, a path containing "http" anywhere is loaded as is, and any other
        // path is prefixed with the host and logged.
        var imgUrl = imgList[position]
        // relative image paths are resolved against the web host
        if (imgUrl.indexOf("http") > -1) {
        } else {
            imgUrl = constData.instance.Url_Web_Host + imgUrl
            Log.d("kkk", "imgUrl:$imgUrl")
        }
        Glide.with(mContext).load(imgUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(holder.itemView.findViewById<ImageView>(R.id.iv_Sys_Headpic))
        // The callback gets the unprefixed entry from imgList, not the host-prefixed imgUrl, so a
        // relative path stays relative for the listener.
        holder.itemView.setOnClickListener { listener.onClick(imgList[position]) }
    }

    override fun getItemCount(): Int {
        return imgList.size
    }

    inner class SysPicItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
