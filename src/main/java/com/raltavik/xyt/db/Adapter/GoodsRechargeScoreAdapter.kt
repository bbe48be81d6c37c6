/*
 * Shows score-recharge goods in a RecyclerView, or a single placeholder row when the list is
 * empty. getItemCount sets the IfEmpty flag while it counts, and onBindViewHolder reads that flag
 * instead of checking the list, so binding relies on RecyclerView having asked for the count
 * first. getItemViewType makes the same empty check to pick the placeholder layout. Each goods row
 * reports taps through OnItemCLickListener: a tap on the row passes the goods id and cid, and the
 * buy button passes the whole item.
 */
package com.raltavik.xyt.db.Adapter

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

class GoodsRechargeScoreAdapter(
    private val mContext: Context,
    /**
     * 积分充值 - 商品列表
     */
    private var gList: List<GoodsMallDetail>,
    /**
     * 回调函数
     */
    var listener: OnItemCLickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 是否空列表
     */
    var IfEmpty = true

    companion object {
        /**
         * 正常
         */
        const val NORMAL_VIEW_TYPE = 0

        /**
         * 底部
         */
        const val FOOTER_VIEW_TYPE = 1

        /**
         * 空
         */
        const val EMPTY_VIEW_TYPE = 2
    }

    /**
     * 创建列表
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.d("kkk", "onCreateViewHolder:" + IfEmpty)
        // The placeholder row has its own view type, so a recycled placeholder is never bound as
        // goods.
        return if (viewType == EMPTY_VIEW_TYPE) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_empty, parent, false)
            EmptyHolder(view)
        } else {
            val view =
                LayoutInflater.from(mContext).inflate(R.layout.item_rechargescore_goods, parent, false)
            GoodsItemHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type, so with an empty list the single counted row inflates
        // item_empty.
        return if (gList.size == 0) EMPTY_VIEW_TYPE else NORMAL_VIEW_TYPE
    }

    /**
     * 获取列表长度
     */
    override fun getItemCount(): Int {
        // An empty list still yields one row, the placeholder: 0 goods gives 1, 4 goods gives 4.
        var r = 0
        if (gList.size == 0) {
            IfEmpty = true
            r = 1
        } else {
            IfEmpty = false
            r = gList.size
        }
        return r
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d("kkk", "onBindViewHolder:" + IfEmpty)
        // Skipping the empty case keeps the cast below away from the placeholder's EmptyHolder.
        if (!IfEmpty) {
            val item = gList[position]
            val itemHolder: GoodsItemHolder = holder as GoodsItemHolder
            itemHolder.itemView.findViewById<TextView>(R.id.tv_score).text = "赠送" + item.giveScore + "积分"
            itemHolder.itemView.findViewById<TextView>(R.id.tv_title).text = item.title
            itemHolder.itemView.findViewById<TextView>(R.id.tv_price).text = "¥" + item.priceTotal
            var img_thum = item.img_thum
            // A case-sensitive search for http anywhere in the path decides this, and a relative
            // path such as img/a.png gets Url_Web_Host in front.
            if (img_thum.indexOf("http", 0, false) <= -1) {
                img_thum = constData.instance.Url_Web_Host + img_thum
            }
            Glide.with(mContext)
                .load(img_thum)
                .placeholder(R.mipmap.goods_pic_default)
                .error(R.mipmap.goods_pic_default)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                .into(itemHolder.itemView.findViewById<ImageView>(R.id.iv_goodsimg))
            // Listeners are set again on each bind, so a recycled row reports the item it
            // currently shows.
            itemHolder.itemView.setOnClickListener(View.OnClickListener {
                listener.onClick(item.id, item.cid)
            })
            val bt = itemHolder.itemView.findViewById<TextView>(R.id.tv_recharge_score_irsg)
            bt.setOnClickListener(View.OnClickListener {
                listener.onBuyNow(item)
            })
        }
    }

    /**
     * 商品-holder
     */
    inner class GoodsItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    /**
     * 空
     */
    inner class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    /**
     * 回调函数
     */
    interface OnItemCLickListener {
        fun onClick(goodsId: Long,cId: Int)
        fun onBuyNow(data: GoodsMallDetail)
    }
}
