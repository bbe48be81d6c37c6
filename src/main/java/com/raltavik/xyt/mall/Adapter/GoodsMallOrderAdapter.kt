/*
 * Shows confirm-order rows from a list of GoodsMallCartDetail like the cart list, but with the
 * count as plain text and no check box or label views. Each bind loads the thumbnail and fills the
 * title, score, price and count. It also wires the minus and plus icons to report a change of -1
 * or +1, with the row's item, to OnItemCLickListener. The list is only read, so a changed count
 * shows once the data behind gList changes and the row is bound again.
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
import com.raltavik.xyt.mall.dataClass.GoodsMallCartDetail

class GoodsMallOrderAdapter (private val mContext: Context,
                            private var gList: List<GoodsMallCartDetail>,var listener: OnItemCLickListener)
    : RecyclerView.Adapter<GoodsMallOrderAdapter.GoodsItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsItemHolder {
        Log.d("kkk","onCreateViewHolder:")
        return GoodsItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mall_cart_confirm_goodslist, parent, false))
    }

    override fun getItemCount(): Int {
        return gList.size
    }

    override fun onBindViewHolder(holder: GoodsItemHolder, position: Int) {

        val detail = gList[position]
        var thumbImgUrl = detail.img_thum
        // Only a path with no "http" anywhere in it gets the web host prepended; e.g. "/img/a.jpg"
        // becomes the host followed by "/img/a.jpg".
        if (thumbImgUrl.indexOf("http") <= -1) {
            thumbImgUrl = constData.instance.Url_Web_Host + detail.img_thum
        }
        Glide.with(mContext).load(thumbImgUrl)
                .placeholder(R.mipmap.goods_pic_default)
                .error(R.mipmap.goods_pic_default)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                .into(holder.itemView.findViewById(R.id.iv_goodsimg_mo))

        holder.itemView.findViewById<TextView>(R.id.tv_goodstitle_mo).text = detail.title
        holder.itemView.findViewById<TextView>(R.id.tv_givescore_mo).setText("赠送" + detail.giveScore + "积分")
        holder.itemView.findViewById<TextView>(R.id.tv_goodsprice_mo).text = constData.instance.RMB + detail.priceTotal
        // The count is read-only text here, so the icons below are the only way this list changes
        // a count.
        holder.itemView.findViewById<TextView>(R.id.tv_buytimes_mo).text = detail.buytimes.toString()


        // At a count of 1 only the icon turns to the disabled image; the click listener is still
        // set and the listener receives -1.
        if(detail.buytimes==1){
            holder.itemView.findViewById<ImageView>(R.id.iv_minus_buytimes_mo).setImageResource(R.mipmap.icon_cart_sub_disable_30_30)
        }else{
            holder.itemView.findViewById<ImageView>(R.id.iv_minus_buytimes_mo).setImageResource(R.mipmap.icon_cart_sub_enable_30_30)

        }
        // Listeners are reset on every bind and capture this position's detail, so a recycled row
        // reports for its current item.
        holder.itemView.findViewById<ImageView>(R.id.iv_minus_buytimes_mo).setOnClickListener{
            listener.onAddBuyTimes(detail, -1)
        }
        holder.itemView.findViewById<ImageView>(R.id.iv_add_buytimes_mo).setOnClickListener{
            listener.onAddBuyTimes(detail, 1)
        }


    }

    inner class GoodsItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) //商品详情

    inner class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) //空视图

    /**
     * Its only callback gets a change of -1 or +1, not a new total.
     */
    interface OnItemCLickListener {
        fun onAddBuyTimes(goods: GoodsMallCartDetail,buytimes:Int)
    }
}
