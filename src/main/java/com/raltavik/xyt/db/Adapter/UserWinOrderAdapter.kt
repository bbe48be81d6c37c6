/*
 * Shows a user's winning orders as RecyclerView rows, with a single placeholder row when the list
 * is empty. getItemCount and getItemViewType both test list.size, so an empty list reports one row
 * of EMPTY_VIEW_TYPE, and onCreateViewHolder inflates the layout for that type. onBindViewHolder
 * fills only order rows: goods, period, lucky code, purchase count, total needed (goods_price
 * divided by price_area, e.g. 100 and 10 give 10), publish time and delivery status. Taps on a
 * row's address, details and goods areas go, with that row's record, to the listener passed in at
 * construction.
 */
package com.raltavik.xyt.db.Adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raltavik.xyt.R
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.dataClass.UserWinRecordsDetail

/**
 * @Description: 中奖订单
 */
class UserWinOrderAdapter constructor(private val mContext: Context, private var list: List<UserWinRecordsDetail>, var listener: OnItemCLickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * This adapter's own flag. getItemCount sets it and onBindViewHolder reads it, so getItemCount
     * must run before holders are bound.
     */
    var IfEmpty = false

    /**
     * Row kinds returned by getItemViewType and checked in onCreateViewHolder.
     */
    companion object {
        const val NORMAL_VIEW_TYPE = 0
        const val FOOTER_VIEW_TYPE = 1
        const val EMPTY_VIEW_TYPE = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.d("kkk", "onCreateViewHolder:$IfEmpty")
        // The placeholder row has its own view type, so a recycled placeholder is never bound as an
        // order.
        if (viewType == EMPTY_VIEW_TYPE) {
            return EmptyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_order_empty, parent, false))
        }
        return UserOrderItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_win_order, parent, false))
    }

    /**
     * Every position gets the same type, decided by the whole list and not by position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list.size == 0) EMPTY_VIEW_TYPE else NORMAL_VIEW_TYPE
    }

    /**
     * An empty list still reports one row so the placeholder can be shown; e.g. 0 orders gives 1
     * and 3 orders gives 3.
     */
    override fun getItemCount(): Int {
        return if (list.size == 0) {
            IfEmpty = true
            1
        } else {
            IfEmpty = false
            list.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d("kkk", "onBindViewHolder:$IfEmpty")
        // The placeholder layout takes no data, so nothing is bound for it.
        if (IfEmpty) {
        } else
        // 绑定数据
        {
            // Reached only when the list is non-empty, so position indexes a real order.
            val data = list[position]

            // 商品名
            (holder as UserOrderItemHolder).itemView.findViewById<TextView>(R.id.tv_goods_title_iuwo).text = data.goods_title
            // 商品图片
            var goodsImg = data.goods_imgshow
            // Paths without "http" are prefixed with the web host from constData; e.g.
            // "/img/a.png" becomes the host followed by "/img/a.png", while a full URL is loaded
            // as is.
            if (goodsImg.indexOf("http") <= -1) {
                goodsImg = constData.instance.Url_Web_Host + goodsImg
            }
            // Glide shows the default goods picture while loading and also if loading fails.
            Glide.with(mContext)
                .load(goodsImg)
                .placeholder(R.mipmap.goods_pic_default)
                .error(R.mipmap.goods_pic_default)
                .into(holder.itemView.findViewById<ImageView>(R.id.iv_goodsimg_iuwo))
            // 期数
            holder.itemView.findViewById<TextView>(R.id.tv_period_iuwo).text = data.period.toString()
            // 中奖码
            holder.itemView.findViewById<TextView>(R.id.tv_luckycode_iuwo).text = data.luckyCode
            // 购买次数
            holder.itemView.findViewById<TextView>(R.id.tv_buyAmounts_iuwo).text = data.winnerBuyTimes.toString()
            // 总需
            holder.itemView.findViewById<TextView>(R.id.tv_totalAmounts_iuwo).text = "（总需${data.goods_price / data.price_area}人次）"
            // 发布时间
            holder.itemView.findViewById<TextView>(R.id.tv_publishDateTime_iuwo).text = data.publishTime

            // status_send codes 0 to 5 each map to a bracketed label; any other code keeps the
            // default, which is the label for 0.
            var status = "[未绑定收货地址]"
            when (data.status_send) {
                0 -> status = "[未绑定收货地址]"
                1 -> status = "[未发货]"
                2 -> status = "[备货中]"
                3 -> status = "[已发货]"
                4 -> status = "[换货中]"
                5 -> status = "[已完成]"
            }
            // 奖品状态
            holder.itemView.findViewById<TextView>(R.id.tv_order_win_status_iuwo).text = status
            // 收货地址显示
            if (data.status_send == 0) {
                // Status 0 shows the no-address panel and hides the address panel, and every other
                // status does the reverse; both branches set both panels because holders are
                // reused across rows.
                holder.itemView.findViewById<LinearLayout>(R.id.ll_order_win_address_no_iuwo).visibility = View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.ll_order_win_address_ok_iuwo).visibility = View.GONE
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_order_win_address_no_iuwo).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.ll_order_win_address_ok_iuwo).visibility = View.VISIBLE
                // 显示订单发货详情
                var userWinRecordsSendDetails = data.sendDetail
                // Only the first shipping record is shown; a null or empty list leaves the address
                // texts as they were.
                if (!userWinRecordsSendDetails.isNullOrEmpty()) {
                    var d = userWinRecordsSendDetails[0]
                    holder.itemView.findViewById<TextView>(R.id.tv_order_win_address_username_iuwo).text = d.consignee
                    holder.itemView.findViewById<TextView>(R.id.tv_order_win_address_phone_iuwo).text = d.mobile
                    // The full address is province, city, area and street joined with no
                    // separator.
                    holder.itemView.findViewById<TextView>(R.id.tv_order_win_address_full_iuwo).text = d.province + d.city + d.area + d.street
                }
            }

            // 收货地址点击
            holder.itemView.findViewById<LinearLayout>(R.id.ll_order_win_address_iuwo).setOnClickListener {
                // The address panel and the details link report the same onOrderDetailClick
                // callback.
                listener.onOrderDetailClick(data)
            }
            // 订单详情
            holder.itemView.findViewById<TextView>(R.id.tv_order_win_details_iuwo).setOnClickListener {
                listener.onOrderDetailClick(data)
            }
            // 商品夺宝点击
            holder.itemView.findViewById<LinearLayout>(R.id.ll_order_win_goodsOnSale_iuwo).setOnClickListener {
                // The goods area reports onGoodsDBClick instead.
                listener.onGoodsDBClick(data)
            }
        }
    }

    /**
     * @Description: 非空正常类
     */
    inner class UserOrderItemHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * @Description: 空数据类
     */
    inner class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    /**
     * Implemented by the owner of the adapter; both methods receive the record of the tapped row.
     */
    interface OnItemCLickListener {
        fun onOrderDetailClick(data: UserWinRecordsDetail)
        fun onGoodsDBClick(data: UserWinRecordsDetail)
    }
}
