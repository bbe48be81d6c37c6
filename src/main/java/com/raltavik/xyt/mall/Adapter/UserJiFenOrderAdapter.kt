/*
 * Shows a user's points-order records in a RecyclerView, or a single placeholder row when the
 * record list is empty. getItemCount chooses between the two cases and stores the result in
 * IfEmpty. getItemViewType picks the layout from the list size, and onBindViewHolder fills an
 * order row only while IfEmpty is false. Each order row shows title, image, price, a status label
 * and the first delivery address, and its detail view hands the record to the listener the caller
 * supplied.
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
import com.raltavik.xyt.R
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.dataClass.UserWinRecordsDetail

/**
 * The list is private and never reassigned in this class, so the adapter shows the records passed
 * at construction; the listener is public and can be swapped after creation.
 */
class UserJiFenOrderAdapter(private val mContext: Context, private var list: List<UserWinRecordsDetail>, var listener: UserJiFenOrderAdapter.OnItemCLickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * 订单item holder
     */
    inner class UserOrderItemHolder(itemView: View): RecyclerView.ViewHolder(itemView) { }
    /**
     * 空的page，无可显示内容
     */
    inner class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Set by getItemCount from this adapter's own list.
     */
    var IfEmpty = false

    override fun getItemViewType(position: Int): Int {
        // The type depends only on whether the list is empty, not on position: with records every
        // row is NORMAL_VIEW_TYPE, and with none the single reported row is EMPTY_VIEW_TYPE.
        return if(list.size == 0) EMPTY_VIEW_TYPE else NORMAL_VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * The placeholder row has its own view type, so an order holder never stands in for it
         * and the empty one is never bound as an order.
         */
        if(viewType == EMPTY_VIEW_TYPE) {
            val itemView: View = LayoutInflater.from(mContext).inflate(R.layout.item_user_jifen_order_empty, parent, false)
            return EmptyHolder(itemView)
        }else {
            val itemView: View = LayoutInflater.from(mContext).inflate(R.layout.item_user_jifen_order, parent, false)
            return UserOrderItemHolder(itemView)
        }
    }


    override fun getItemCount(): Int {
        var count: Int
        // An empty list reports one row so the empty layout appears. Setting IfEmpty here is what
        // onBindViewHolder relies on.
        if(list.size ==0){
            IfEmpty = true
            count = 1
        }else{
            IfEmpty = false
            count = list.size
        }
        return count
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder row is left as inflated and nothing is bound to it; this check reads the
        // flag that getItemCount last stored for the current list.
        if(!IfEmpty){
            // position lies within the range getItemCount reported, which here is 0 until
            // list.size.
            val data = list.get(position)
            (holder as UserOrderItemHolder).itemView.findViewById<TextView>(R.id.tv_title_userJifenOrder).text = data.goods_title
            var goods_imgshow = data.goods_imgshow
            // A path without the text "http" anywhere in it is treated as relative and prefixed
            // with the web host, e.g. "/img/a.png" becomes Url_Web_Host + "/img/a.png"; a value
            // already containing "http" is loaded unchanged.
            if(goods_imgshow.indexOf("http") <= -1){
                goods_imgshow = constData.instance.Url_Web_Host + goods_imgshow
            }
            // The default goods picture shows while the image loads and also when the load fails.
            Glide.with(mContext).load(goods_imgshow)
                    .placeholder(R.mipmap.goods_pic_default)
                    .error(R.mipmap.goods_pic_default)
                    .into(holder.itemView.findViewById<ImageView>(R.id.iv_goodsimg_userJifenOrder))
            holder.itemView.findViewById<TextView>(R.id.tv_price_userJifenOrder).text = data.goods_price.toString()
            var text_sendStatus = ""
            // Only codes 0 to 3 get their own labels; every other value, including negatives,
            // falls through to the final else label.
            if(data.status_send == 0){
                //0: 未确认地址 1：未发货 2：已备货 3：待收货 其他：已收货
                text_sendStatus = "未确认地址"
            }else if(data.status_send == 1){
                text_sendStatus = "未发货"
            }else if(data.status_send == 2){
                text_sendStatus = "已备货"
            }else if(data.status_send == 3){
                text_sendStatus = "待收货"
            }else{
                text_sendStatus = "已收货"
            }
            holder.itemView.findViewById<TextView>(R.id.tv_status_userJifenOrder).text = text_sendStatus

            var ifEmpty_sendDetail = true
            // Address views are filled only from the first sendDetail entry. When the list is null
            // or empty, they are emptied, so a reused row shows no earlier order's address.
            if(data.sendDetail != null && !data.sendDetail.isEmpty())
                ifEmpty_sendDetail = false
            if(!ifEmpty_sendDetail){
                val sendDetail = data.sendDetail.get(0)
                holder.itemView.findViewById<TextView>(R.id.tv_useraddress_name_jf).text = sendDetail.consignee
                holder.itemView.findViewById<TextView>(R.id.tv_useraddress_phone_jf).text = sendDetail.mobile
                // The four parts are joined with no separator, e.g. province "A", city "B", area
                // "C" and street "D" give "ABCD".
                val fulladdress = sendDetail.province + sendDetail.city + sendDetail.area + sendDetail.street
                holder.itemView.findViewById<TextView>(R.id.tv_useraddress_full_jf).text = fulladdress
            }else{
                holder.itemView.findViewById<TextView>(R.id.tv_useraddress_name_jf).text = ""
                holder.itemView.findViewById<TextView>(R.id.tv_useraddress_phone_jf).text = ""
                holder.itemView.findViewById<TextView>(R.id.tv_useraddress_full_jf).text = ""
            }

            // The listener is set again on each bind and replaces the previous one, so a reused
            // row reports the record now bound to it rather than an earlier one.
            holder.itemView.findViewById<TextView>(R.id.tv_user_jifenOrder_detail).setOnClickListener {
                listener.onClick(data)
            }
        }
    }

    /**
     * Only NORMAL_VIEW_TYPE and EMPTY_VIEW_TYPE are ever returned by getItemViewType.
     */
    companion object{
        const val NORMAL_VIEW_TYPE = 0 //普通ViewHolder
        const val FOOTER_VIEW_TYPE = 1 //脚布局
        const val EMPTY_VIEW_TYPE = 2 //空布局
    }

    /**
     * Implemented by the caller; onClick receives the record whose detail view was tapped.
     */
    interface OnItemCLickListener {
        fun onClick(data: UserWinRecordsDetail)
    }
}
