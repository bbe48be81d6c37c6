/*
 * Lists users' purchase records in a RecyclerView, one row per record. Each row shows a round
 * avatar loaded with Glide, the nickname, the city in parentheses, the purchase count and the
 * purchase time, and a tap forwards the record to the OnItemCLickListener.
 */
package com.raltavik.xyt.db.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.raltavik.xyt.R
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.dataClass.UserBuyRecordsDetail

class GoodsDBBuyRecordsAdapter : RecyclerView.Adapter<GoodsDBBuyRecordsAdapter.BaseViewHolder> {

    private val mContext:Context
    /**
     * Public and read on every bind, so a replaced list shows only after the owner notifies the
     * adapter.
     */
    var list:List<UserBuyRecordsDetail>
    var listener:OnItemCLickListener

    constructor(mContext:Context,list:List<UserBuyRecordsDetail>,listener: OnItemCLickListener):super(){
        this.mContext=mContext
        this.list = list
        this.listener = listener
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_user_buy_record,parent,false)
        return BaseViewHolder(view)
    }

    override fun getItemCount(): Int {
            return list.size
    }

    inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView){

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val bean = list[position]
        var headPic_url:String=bean.icons
        // A path containing "http" anywhere is used unchanged; otherwise Url_Web_Host is prefixed
        // to icons.
        if(headPic_url.indexOf("http")>-1){

        }else{
            headPic_url=constData.instance.Url_Web_Host+bean.icons
        }
        // Loading through the item view ties the request's lifecycle to the view's host.
        // CircleCrop makes the avatar round, and the default picture is used while loading and on
        // error.
        Glide.with(holder.itemView).load(headPic_url)
            .placeholder(R.mipmap.account_pic_default)
            .error(R.mipmap.account_pic_default)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_user_headpic_iubr))
        holder.itemView.findViewById<TextView>(R.id.tv_user_name_iubr).text=bean.nickname
        var cityname = bean.buyCity
        // A null or empty city falls back to fixed placeholder text, so the parentheses are never
        // empty, for example "(未知)".
        if(cityname.isNullOrEmpty()){
            cityname="未知"
        }
        holder.itemView.findViewById<TextView>(R.id.tv_user_city_iubr).text="(${cityname})"
        // The template turns buyTimes into a String, so setText gets text rather than an int,
        // which TextView would read as a resource id.
        holder.itemView.findViewById<TextView>(R.id.tv_user_buyAmounts_iubr).text="${bean.buyTimes}"
        holder.itemView.findViewById<TextView>(R.id.tv_user_buytime_iubr).text = bean.buyDateTime
        holder.itemView.setOnClickListener {
            listener.onCLick(bean)
        }
    }


    interface OnItemCLickListener{
        fun onCLick(data:UserBuyRecordsDetail)
    }

}
