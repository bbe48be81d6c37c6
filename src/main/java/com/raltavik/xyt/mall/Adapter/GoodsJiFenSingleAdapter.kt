/*
 * Lists GoodsDBDetail items with their title, total price and a rounded thumbnail. Tapping a row's
 * tv_toBuy_jf button passes the whole item to onBuyClick. Every row uses the item_goods_jifen
 * layout and GoodsItemHolder, and an empty list shows no rows.
 */
package com.raltavik.xyt.mall.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.raltavik.xyt.R
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.dataClass.GoodsDBDetail

class GoodsJiFenSingleAdapter(
    private val mContext: Context,
    private var gList: List<GoodsDBDetail>,
    var listener: OnItemCLickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemCLickListener{
        fun onBuyClick(data:GoodsDBDetail)
    }

    inner class GoodsItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}
    inner class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    /**
     * Ignores viewType and always returns a GoodsItemHolder, which is what makes the cast in
     * onBindViewHolder hold.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_goods_jifen, parent, false)
            return GoodsItemHolder(view)
    }

    override fun getItemCount(): Int {
        return gList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val detailData: GoodsDBDetail = gList.get(position)
        var holderSub = holder as GoodsItemHolder
        holderSub.itemView.findViewById<TextView>(R.id.tv_title).text = detailData.title
        holderSub.itemView.findViewById<TextView>(R.id.tv_price).text = detailData.priceTotal.toString()

        // showImages is used whole as one URL. When it does not contain the exact text "http", it
        // is taken as a path under Url_Web_Host.
        var trueUrl:String = detailData.showImages
        if (trueUrl.indexOf("http", 0, false) <= -1) {
            trueUrl = constData.instance.Url_Web_Host + trueUrl
        }
        Glide.with(mContext)
            .load(trueUrl)
            .placeholder(R.mipmap.goods_pic_default)
            .error(R.mipmap.goods_pic_default)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
            .into(holderSub.itemView.findViewById<ImageView>(R.id.iv_goodsimg))

        // detailData is captured at bind time, so the listener gets the item this row showed when
        // it was bound.
        holderSub.itemView.findViewById<TextView>(R.id.tv_toBuy_jf).setOnClickListener {
            listener.onBuyClick(detailData)
        }

    }
}
