/*
 * Shows the mall's goods list, or a single placeholder row when the list is empty. getItemCount
 * decides which case applies by setting the shared IfEmpty flag. onCreateViewHolder and
 * onBindViewHolder read that flag instead of a view type, so they rely on getItemCount having run
 * for the current list. Each goods row shows bonus points, title, price and a rounded thumbnail,
 * and a tap reports the item's id and cid.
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
import com.raltavik.xyt.mall.dataClass.GoodsMallDetail

class GoodsMallAdapter(
    private val mContext: Context,
    private var gList: List<GoodsMallDetail>,
    var listener: OnItemCLickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemCLickListener{
         fun onClick(id: Long, cid: Int)
    }

    inner class GoodsItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}
    inner class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    companion object {
        const val NORMAL_VIEW_TYPE = 0
        const val FOOTER_VIEW_TYPE = 1
        /**
         * Lives in the companion object, so one value is shared by every GoodsMallAdapter
         * instance, and the most recent getItemCount call from any instance sets it.
         */
        var IfEmpty = true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (IfEmpty){
            val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_empty, parent, false)
            return EmptyHolder(view)
        }else{
            val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_home_goods, parent, false)
            return GoodsItemHolder(view)
        }
    }

    override fun getItemCount(): Int {
        // An empty list counts as one row: 0 goods give 1 row (the item_empty row), while 3 goods
        // give 3 rows with IfEmpty false.
        return if (gList.size == 0) {
            IfEmpty = true
            1
        }else{
            IfEmpty = false
            gList.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
         // The empty placeholder row needs no binding, so nothing is set on it.
         if (!IfEmpty){
            val detailData: GoodsMallDetail = gList.get(position)
            var holderSub = holder as GoodsItemHolder
            holderSub.itemView.findViewById<TextView>(R.id.tv_score).text = "赠送" + detailData.giveScore +"积分"
            val iv_goodsimg = holderSub.itemView.findViewById<ImageView>(R.id.iv_goodsimg_hm)
            holderSub.itemView.findViewById<TextView>(R.id.tv_title).text = detailData.title
            holderSub.itemView.findViewById<TextView>(R.id.tv_price).text = detailData.priceTotal.toString()

             var trueUrl:String = detailData.img_thum
             if (trueUrl.indexOf("http", 0, false) <= -1) {
                 trueUrl = constData.instance.Url_Web_Host + trueUrl
             }
            Glide.with(mContext)
                .load(trueUrl)
                .placeholder(R.mipmap.goods_pic_default)
                .error(R.mipmap.goods_pic_default)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                .into(holderSub.itemView.findViewById<ImageView>(R.id.iv_goodsimg_hm))

            holder.itemView.setOnClickListener {
                listener.onClick(detailData.id,detailData.cid)
            }

        }

    }
}
