/*
 * Binds LuckyDetail winner records to item_lucky_home rows. onCreateViewHolder only inflates a
 * row. onBindViewHolder fills the avatar, name, a computed amount, title and period, then sends
 * row clicks to the OnItemCLickListener. list is public and read at bind time, so a changed list
 * shows only after the adapter is notified.
 */
package com.raltavik.xyt.db.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.raltavik.xyt.R
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.dataClass.LuckyDetail
import kotlinx.android.synthetic.main.item_lucky_home.view.*

/**
 * 首页 最新中奖
 */
class HomeLuckyAdapter(
    private val mContext: Context,
    var list: MutableList<LuckyDetail>,
    var listener: OnItemCLickListener
) : RecyclerView.Adapter<HomeLuckyAdapter.BaseViewHolder>() {

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_lucky_home, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val data = list[position]
        holder.itemView.run {

            // An icons value containing "http" anywhere is loaded as given; otherwise it is
            // appended to Url_Web_Host. The default picture shows while loading and on failure,
            // cropped to a circle.
            Glide.with(this)
                .load(if (data.icons.indexOf("http") > -1) data.icons else constData.instance.Url_Web_Host + data.icons)
                .placeholder(R.mipmap.account_pic_default)
                .error(R.mipmap.account_pic_default)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(iv_winner_headpic_fh)

            tv_winner_name_fh.text = data.nickname
            // The amount is winner_buytimes times pricearea, so 3 and 10 display "30".
            tv_winner_buytimes_fh.text = (data.winner_buytimes * data.pricearea).toString()
            tv_goodstitle_lucky_fh.text = data.goods_title
            tv_goodsPeriod_lucky_fh.text = data.period.toString()

            //点击
            setOnClickListener {
                // data is captured at each bind, so a recycled row reports the item it currently
                // shows.
                listener.onCLick(data)
            }
        }

    }

    inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnItemCLickListener {
        fun onCLick(data: LuckyDetail)
    }
}
