/*
 * Binds a list of GoodsDBHistorysDetail rounds into item_goodsdb_history rows, one row per entry.
 * Each bind takes one of two paths. When the round has state 2 and at least one winnerinfo entry,
 * it fills the winner panel from the first winner. Otherwise it hides that panel and shows a
 * countdown notice. Tapping a row hands that row's data to the OnItemCLickListener given at
 * construction. getItemCount and onBindViewHolder read list directly, so if the list is replaced
 * the adapter must be notified.
 */
package com.raltavik.xyt.db.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.raltavik.xyt.R
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.dataClass.GoodsDBHistorysDetail

class GoodsDBHistorysAdapter(
    private val mContext: Context,
    var list: List<GoodsDBHistorysDetail>,
    var listener: OnItemCLickListener
) : RecyclerView.Adapter<GoodsDBHistorysAdapter.BaseViewHolder>() {

    /**
     * The callback receives the bound GoodsDBHistorysDetail itself rather than a position.
     */
    interface OnItemCLickListener {
        fun onCLick(data: GoodsDBHistorysDetail)
    }

    /**
     * The holder caches no child views, so every bind looks each child up with findViewById.
     */
    inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_goodsdb_history, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        var data = list[position]
        // The period is wrapped in a fixed prefix and suffix; for example, period 12 shows the
        // prefix, then 12, then the suffix.
        holder.itemView.findViewById<TextView>(R.id.tv_period_db_igh).text = "第" + data.period +"期"
        holder.itemView.findViewById<TextView>(R.id.tv_goodsdb_publishtime_igh).text = data.PublishTime
        // State 2 with an empty winnerinfo falls into the countdown branch, the same as any other
        // state.
        if(data.state==2 && data.winnerinfo.size>0){ //可以显示出来
            // Set back on every bind, since a recycled row may last have shown a round not yet drawn.
            holder.itemView.findViewById<LinearLayout>(R.id.ll_winner_info_igh).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_goodsdb_publishstate_igh).text = ""
            var winner = data.winnerinfo[0]
            var headPic = winner.headpic
            // indexOf returns -1 when "http" is absent, so a relative path such as "/upload/a.jpg"
            // becomes Url_Web_Host + "/upload/a.jpg". A path containing http anywhere is used as
            // it is.
            if(headPic.indexOf("http")<=-1){
                headPic = constData.instance.Url_Web_Host + headPic
            }
            // The placeholder and the error image are both the default account picture, and
            // CircleCrop makes the image round.
            Glide.with(holder.itemView)
                .load(headPic)
                .placeholder(R.mipmap.account_pic_default)
                .error(R.mipmap.account_pic_default)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(holder.itemView.findViewById<ImageView>(R.id.iv_user_headpic_igh))

            holder.itemView.findViewById<TextView>(R.id.tv_user_name_igh).text = winner.nickname

            var userIp = winner.ygIp
            // isNullOrEmpty covers both null and "", and either one gets a fixed fallback text
            // shown inside the parentheses.
            if(userIp.isNullOrEmpty()){
                userIp = "未知"
            }
            holder.itemView.findViewById<TextView>(R.id.tv_user_city_igh).text = "(" + userIp + ")"
            holder.itemView.findViewById<TextView>(R.id.tv_user_buyAmounts_igh).text = winner.user_yg_count.toString()
            holder.itemView.findViewById<TextView>(R.id.tv_user_luckycode_igh).text = winner.user_win_code
        }else{
            holder.itemView.findViewById<LinearLayout>(R.id.ll_winner_info_igh).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_goodsdb_publishstate_igh).text = "即将揭晓，正在倒计时..."
            // The publish time set above is cleared for rounds not yet drawn, so only rows with a
            // winner show a time.
            holder.itemView.findViewById<TextView>(R.id.tv_goodsdb_publishtime_igh).text = ""
        }
        // The listener is reset on every bind, so a recycled view reports the data of its current
        // position.
        holder.itemView.setOnClickListener(){
            listener.onCLick(data)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
