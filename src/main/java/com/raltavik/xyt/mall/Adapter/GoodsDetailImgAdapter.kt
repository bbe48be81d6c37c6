/*
 * Lists a product's detail images one per row, turning relative paths into full URLs against the
 * web host. Glide loads each image and shows the same default picture while loading and on
 * failure.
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
import com.raltavik.xyt.R
import com.raltavik.xyt.datas.constData

/**
 * 商品详情页用到的：用来显示多张大幅图片的Adapter
 */
class GoodsDetailImgAdapter(
    private val mContext: Context,
    private var imgList: ArrayList<String>   //图片名称
) : RecyclerView.Adapter<GoodsDetailImgAdapter.ItemHolder>() {

    /**
     * Holds no view references, so onBindViewHolder looks up the ImageView on every bind.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_imgs, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        var imgUrl: String = imgList.get(position)
        if (imgUrl.indexOf("http", 0, false) <= -1) {
            imgUrl = constData.instance.Url_Web_Host + imgUrl
            Log.d("kkk", "imgUrl:" + imgUrl)
        }

        Glide.with(mContext)
            .load(imgUrl)
            .placeholder(R.mipmap.goods_pic_default)
            .error(R.mipmap.goods_pic_default)
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_goodsdetail_img_md))
    }

    override fun getItemCount(): Int {
        return imgList.size
    }
}
