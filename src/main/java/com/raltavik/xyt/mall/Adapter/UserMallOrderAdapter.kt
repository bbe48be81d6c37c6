/*
 * Lists a user's mall orders in a RecyclerView and falls back to one placeholder row when there
 * are none. getItemCount sets IfEmpty and returns either the list size or 1. getItemViewType
 * chooses the order or empty layout from the list size, and onBindViewHolder fills order rows only
 * while IfEmpty is false. For each order it shows number, image, title, prices, score, quantity
 * and creation time, derives a status label and the visible action buttons from status_recharge
 * and status_send, and routes button taps to the caller's listener.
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
import com.raltavik.xyt.R
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.mall.dataClass.UserMallOrderDetail

class UserMallOrderAdapter(private val mContext: Context, private var list: List<UserMallOrderDetail>, var listener: UserMallOrderAdapter.OnItemCLickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>(){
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
        // The type is chosen by list emptiness alone, so at any moment every row shares one type.
        return if(list.size == 0) EMPTY_VIEW_TYPE else NORMAL_VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.d("kkk", "onCreateViewHolder:"+IfEmpty)
        /**
         * The placeholder row has its own view type, so an order holder never stands in for it
         * and the empty one is never bound as an order.
         */
        if(viewType == EMPTY_VIEW_TYPE) {
            val itemView: View = LayoutInflater.from(mContext).inflate(R.layout.item_user_order_empty, parent, false)
            return EmptyHolder(itemView)
        }else {
            val itemView: View = LayoutInflater.from(mContext).inflate(R.layout.item_user_mall_order, parent, false)
            return UserOrderItemHolder(itemView)
        }
    }


    override fun getItemCount(): Int {
        var count: Int
        // An empty list still reports one row so the empty layout is shown. IfEmpty is updated
        // here as a side effect that binding reads.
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
        Log.d("kkk", "onBindViewHolder:"+IfEmpty)
        // Placeholder rows skip binding entirely; the flag read here is the value getItemCount
        // last stored.
        if(!IfEmpty){
            val data = list.get(position)
            (holder as UserOrderItemHolder).itemView.findViewById<TextView>(R.id.tv_user_mallorder_number_aumo).text = data.number_order.toString()
            var img_thum = data.img_thum
            // A path with no "http" anywhere in it gets the web host prefixed, e.g. "/img/a.png"
            // becomes Url_Web_Host + "/img/a.png"; other values load as given.
            if(img_thum.indexOf("http") <= -1){
                img_thum = constData.instance.Url_Web_Host + img_thum
            }
            Glide.with(mContext).load(img_thum)
                    .placeholder(R.mipmap.goods_pic_default)
                    .error(R.mipmap.goods_pic_default)
                    .into(holder.itemView.findViewById<ImageView>(R.id.iv_goodsimg_aumo))
            holder.itemView.findViewById<TextView>(R.id.tv_title_aumo).text = data.title
            // priceTotal is shown as is after the currency sign, while the total below multiplies
            // it by buytimes.
            holder.itemView.findViewById<TextView>(R.id.tv_price_aumo).text = "¥"+data.priceTotal
            holder.itemView.findViewById<TextView>(R.id.tv_score_aumo).text = data.giveScore.toString()
            holder.itemView.findViewById<TextView>(R.id.tv_buytimes__aumo).text = data.buytimes.toString()
            // For example, priceTotal 10 with buytimes 3 gives 30, which is shown after the "¥"
            // sign.
            val priceall = data.priceTotal * data.buytimes
            holder.itemView.findViewById<TextView>(R.id.tv_price_total_aumo).text = "¥"+priceall
            holder.itemView.findViewById<TextView>(R.id.tv_user_mallorder_datetime_aumo).text = data.datetime_create
            var text_orderStatus = ""
            // status_recharge 0 means the order is unpaid; only this branch shows the pay button,
            // and any other value hides it.
            if(data.status_recharge == 0){
                holder.itemView.findViewById<TextView>(R.id.tv_user_mallorder_toPay_aumo).visibility = View.VISIBLE
                text_orderStatus = "未付款"
            }else{
                holder.itemView.findViewById<TextView>(R.id.tv_user_mallorder_toPay_aumo).visibility = View.GONE
                // For a paid order, status_send 0 shows the confirm-address button; any other
                // value hides it and shows the detail button.
                if(data.status_send == 0){
                    holder.itemView.findViewById<TextView>(R.id.tv_user_mallorder_toConfirmAddress_aumo).visibility = View.VISIBLE
                    text_orderStatus = "未确认收货地址"
                }else{
                    holder.itemView.findViewById<TextView>(R.id.tv_user_mallorder_toConfirmAddress_aumo).visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.tv_user_mallorder_detail_aumo).visibility = View.VISIBLE
                    // Only 1 and 3 have their own labels here; 2 and every other value get the
                    // else label.
                    if(data.status_send == 1){
                        text_orderStatus = "待发货"
                    }else if(data.status_send == 3){
                        text_orderStatus = "待收货"
                    }else{
                        text_orderStatus = "已收货"
                    }
                }
            }
            holder.itemView.findViewById<TextView>(R.id.tv_user_mallorder_type_aumo).text = text_orderStatus

            // Listeners are re-set on every bind so a reused row reports its current order; they
            // are attached even while a button is hidden.
            holder.itemView.findViewById<TextView>(R.id.tv_user_mallorder_toPay_aumo).setOnClickListener {
                listener.onToPay(data)
            }
            // Confirm-address and detail both call onToOrderDetail with the same order, so the
            // caller cannot tell from the call which button was tapped.
            holder.itemView.findViewById<TextView>(R.id.tv_user_mallorder_toConfirmAddress_aumo).setOnClickListener {
                listener.onToOrderDetail(data)
            }
            holder.itemView.findViewById<TextView>(R.id.tv_user_mallorder_detail_aumo).setOnClickListener {
                listener.onToOrderDetail(data)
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
     * onToPay comes from the pay button; onToOrderDetail comes from either the confirm-address
     * button or the detail button.
     */
    interface OnItemCLickListener {
        fun onToPay(data: UserMallOrderDetail)
        fun onToOrderDetail(data: UserMallOrderDetail)
    }
}
