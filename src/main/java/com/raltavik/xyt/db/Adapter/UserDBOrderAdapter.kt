/*
 * Lists a member's purchase orders, or a single placeholder row when the list is empty. For an
 * empty list, getItemCount reports 1 and sets IfEmpty, and getItemViewType returns EMPTY_VIEW_TYPE
 * so the placeholder layout is inflated. onBindViewHolder then reads IfEmpty and skips binding.
 * Each order row shows title, image, period and buy count, then either the first winner or a
 * status text, chosen by state. Taps go to OnItemCLickListener with the row's order, or with the
 * winner's mid.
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
import com.raltavik.xyt.db.dataClass.UserDBOrderDetail
import com.raltavik.xyt.db.dataClass.WinnerDetail

class UserDBOrderAdapter(
    private val mContext: Context, private var list: List<UserDBOrderDetail>, var listener: OnItemCLickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    /**
     * This adapter's own flag. getItemCount sets it and the bind step reads it, so it relies on
     * the count being taken first.
     */
    public var IfEmpty = false

    companion object{
        const val NORMAL_VIEW_TYPE = 0
        const val FOOTER_VIEW_TYPE = 1
        const val EMPTY_VIEW_TYPE = 2
    }

    inner class UserOrderItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The order callbacks receive the whole UserDBOrderDetail of the tapped row; onUserClick
     * receives only the winner's mid.
     */
    interface OnItemCLickListener{
        fun onNewPeriodClick(data: UserDBOrderDetail)
        fun onGoodsDBClick(data:UserDBOrderDetail)
        fun onSeeBuyCodesClick(data:UserDBOrderDetail)
        fun onUserClick(mid:Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.d("kkk", "onCreateViewHolder:"+IfEmpty)
        // The placeholder row has its own view type, so a recycled placeholder is never bound as an
        // order.
        if(viewType == EMPTY_VIEW_TYPE){
            val view: View = LayoutInflater.from(mContext).inflate(
                R.layout.item_user_order_empty,
                parent,
                false
            )
            return EmptyHolder(view)
        }else{
            val view: View = LayoutInflater.from(mContext).inflate(
                R.layout.item_user_db_order,
                parent,
                false
            )
            return UserOrderItemHolder(view)
        }

    }

    override fun getItemViewType(position: Int): Int {
        // The type depends on the list size, not on position. An empty list makes its single row
        // the placeholder, and a non-empty list makes every row an order.
        return if(list.size==0) EMPTY_VIEW_TYPE else NORMAL_VIEW_TYPE
    }

    override fun getItemCount(): Int {
       // For 0 orders this returns 1 and sets IfEmpty to true; for 3 orders it returns 3 and
       // clears the flag.
       if(list.size==0){
           IfEmpty = true
           return 1
       }else{
           IfEmpty = false
           return list.size
       }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When IfEmpty is set, the placeholder keeps its inflated layout unchanged and the empty
        // list is never indexed.
        if(!IfEmpty){
            // A non-empty list gives every row NORMAL_VIEW_TYPE, so the holder cast to
            // UserOrderItemHolder below matches.
            val data :UserDBOrderDetail = list[position]
            (holder as UserOrderItemHolder).itemView.findViewById<TextView>(R.id.tv_goods_title_iudo).text = data.gtitle
            var gthumb = data.gthumb
            // indexOf gives -1 when "http" is absent, so a relative path such as /img/a.jpg
            // becomes Url_Web_Host plus that path; a value containing "http" anywhere is loaded as
            // it is.
            if(gthumb.indexOf("http")<=-1){
                gthumb = constData.instance.Url_Web_Host + gthumb
            }
            // The default goods picture shows while loading and replaces any failed load.
            Glide.with(mContext)
                .load(gthumb)
                .placeholder(R.mipmap.goods_pic_default)
                .error(R.mipmap.goods_pic_default)
                .into(holder.itemView.findViewById<ImageView>(R.id.iv_goodsimg_iudo))
            holder.itemView.findViewById<TextView>(R.id.tv_goods_period_iudo).text = data.buy_period.toString()
            holder.itemView.findViewById<TextView>(R.id.tv_buytimes_iudo).text = data.buy_times.toString()
            //判断是否已开奖
            if(data.state == 2 && data.winner.size>0){
                //已揭晓
                val winner: WinnerDetail = data.winner.get(0)
                // This branch needs state 2 and at least one winner, and it shows only the first
                // winner; state 2 with an empty winner list falls to the status branch.
                holder.itemView.findViewById<LinearLayout>(R.id.ll_goodsdb_status1_iudo).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.ll_goodsdb_status2_iudo).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tv_user_dborder_winner_name_iudo).text = winner.username
                holder.itemView.findViewById<TextView>(R.id.tv_user_dborder_winner_buyAmounts_iudo).text = winner.userYgCount.toString()
                holder.itemView.findViewById<ImageView>(R.id.iv_member_lucky_iudo).visibility = View.INVISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.ll_item_user_DBOrder_iudo).setBackgroundResource(R.color.white)
                // A match means the member of this order is the winner, so the row gets the lucky
                // icon and a yellow background.
                if(winner.mid == data.mid){
                    holder.itemView.findViewById<ImageView>(R.id.iv_member_lucky_iudo).visibility = View.VISIBLE
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_item_user_DBOrder_iudo).setBackgroundResource(R.color.yellow5)
                }else{
                    holder.itemView.findViewById<ImageView>(R.id.iv_member_lucky_iudo).visibility = View.INVISIBLE
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_item_user_DBOrder_iudo).setBackgroundResource(R.color.white)

                }
                //点击了中奖人
                holder.itemView.findViewById<TextView>(R.id.tv_user_dborder_winner_name_iudo).setOnClickListener {
                    listener.onUserClick(winner.mid)
                }
            }else{
                //未揭晓
                holder.itemView.findViewById<ImageView>(R.id.iv_member_lucky_iudo).visibility = View.INVISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.ll_item_user_DBOrder_iudo).setBackgroundResource(R.color.white)
                // Only state 1 shows the revealing text; every other state, including 2 with no
                // winner, shows the in-progress text.
                if(data.state == 1){
                    holder.itemView.findViewById<TextView>(R.id.tv_goodsdb_status1_iudo).text = "正在揭晓，请稍后..."
                }else{
                    holder.itemView.findViewById<TextView>(R.id.tv_goodsdb_status1_iudo).text = "正在进行中..."
                }
                holder.itemView.findViewById<LinearLayout>(R.id.ll_goodsdb_status1_iudo).visibility = View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.ll_goodsdb_status2_iudo).visibility = View.GONE
            }

            //点击事件
            //商品信息
            holder.itemView.findViewById<LinearLayout>(R.id.ll_user_dbOrder_goodsInfo_iudo).setOnClickListener(View.OnClickListener {
                // These listeners are set again on every bind, so a recycled row reports the order
                // it now shows.
                listener.onGoodsDBClick(data)
            })
            //查看购买码
            holder.itemView.findViewById<TextView>(R.id.tv_to_see_buyCodes_iudo).setOnClickListener{
                listener.onSeeBuyCodesClick(data)
            }
            //最新一期
            holder.itemView.findViewById<TextView>(R.id.tv_user_dborder_newPeriod_iudo).setOnClickListener{
                listener.onNewPeriodClick(data)
            }
        }

    }

}
