/*
 * Lists goods from GoodsMallDetail entries and shows one empty-state row when the list is empty.
 * For an empty list, getItemCount returns 1 and records emptiness in IfEmpty, and getItemViewType
 * maps that case to EMPTY_VIEW_TYPE so onCreateViewHolder inflates item_empty. onBindViewHolder
 * fills only goods rows. A tap on a goods row passes its id and cid to OnItemCLickListener.
 */
package com.raltavik.xyt.mall.Adapter

import android.content.Context
import android.util.Log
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
import com.raltavik.xyt.mall.dataClass.GoodsMallDetail

class GoodsMallSingleAdapter (private val mContext: Context,
                              private var gList: List<GoodsMallDetail>, var listener: OnItemCLickListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by getItemCount from this adapter's own gList.
     */
    var IfEmpty: Boolean = true

    override fun getItemViewType(position: Int): Int {
        // Checks gList directly rather than IfEmpty, so the type is right even before getItemCount
        // has run.
        return if (gList.size == 0) EMPTY_VIEW_TYPE else NORMAL_VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.d("kkk", "onCreateViewHolder:"+IfEmpty)
        if (viewType == EMPTY_VIEW_TYPE) {
            return EmptyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_empty, parent, false))
        }
        return GoodsItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goodsmall_goods, parent, false))

    }

    /**
     * Besides returning the count, this sets IfEmpty, which onBindViewHolder reads. RecyclerView
     * asks for the count before binding rows, so the flag is already set when it runs.
     */
    override fun getItemCount(): Int {
        // Example: an empty list gives a count of 1 with IfEmpty true, and the single row at
        // position 0 is the empty view; three goods give a count of 3.
        if (gList.size == 0) {
            IfEmpty = true
            return 1
        } else {
            IfEmpty = false
            return gList.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d("kkk","onBindViewHolder:"+IfEmpty)
        // The empty row is left as inflated; nothing is bound to it.
        if (!IfEmpty) {
            // The cast holds because the empty row has its own view type, so its holder is never
            // reused for a goods row.
            val detail = gList[position]
            (holder as GoodsItemHolder).itemView.findViewById<TextView>(R.id.tv_score).text = "赠送" + detail.giveScore + "积分"
            holder.itemView.findViewById<TextView>(R.id.tv_title).text = detail.title
            holder.itemView.findViewById<TextView>(R.id.tv_price).text = "¥" + detail.priceTotal

            var thumbImgUrl = detail.img_thum
            // Only a path with no "http" anywhere in it gets the web host prepended.
            if (thumbImgUrl.indexOf("http") <= -1) {
                thumbImgUrl = constData.instance.Url_Web_Host + detail.img_thum
            }
            Glide.with(mContext).load(thumbImgUrl)
                    .placeholder(R.mipmap.goods_pic_default)
                    .error(R.mipmap.goods_pic_default)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                    .into(holder.itemView.findViewById(R.id.iv_goodsimg))

            // Replaced on each bind with this position's id and cid, so a recycled row reports its
            // current item.
            holder.itemView.setOnClickListener { listener.onClick(detail.id,detail.cid) }
        }

    }

    inner class GoodsItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) //商品详情

    inner class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) //空视图

    interface OnItemCLickListener {
        fun onClick(id:Long,cid:Int)
    }


    /**
     * NORMAL_VIEW_TYPE and EMPTY_VIEW_TYPE are returned by getItemViewType and compared in
     * onCreateViewHolder, so they must stay distinct.
     */
    companion object {

        const val FOOTER_VIEW_TYPE = 1
        const val NORMAL_VIEW_TYPE = 0
        const val EMPTY_VIEW_TYPE = 2
    }


}
