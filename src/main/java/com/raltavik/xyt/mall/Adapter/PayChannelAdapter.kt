/*
 * Lists payment channels, each row showing an icon, a name, a note and a check box, and reports
 * check box taps through onChoose with 1 for checked or 0 for unchecked. Channel ids 1, 2 and 3
 * use bundled icons, while any other id loads icon_paychannel through Glide, prefixing the web
 * host when the path lacks "http". The check state shown comes only from each item's choose field.
 * A tap survives a rebind only if the caller updates choose and refreshes the adapter.
 */
package com.raltavik.xyt.mall.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.raltavik.xyt.R
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.mall.dataClass.PayChannelDetail

class PayChannelAdapter(private val mContext: Context, var list: List<PayChannelDetail>, var listener: OnItemCLickListener
) : RecyclerView.Adapter<PayChannelAdapter.BaseViewHolder>() {
    interface OnItemCLickListener {
        fun onChoose(data: PayChannelDetail, choosed: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_pay_type, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val payChannelDetail = list[position]
        if (payChannelDetail.id_paychannel == 1) {
            Glide.with(mContext).load(R.mipmap.icon_ali)
                    .into(holder.itemView.findViewById<ImageView>(R.id.iv_icon_pay_channel_mp))
        } else if (payChannelDetail.id_paychannel == 2) {
            Glide.with(mContext).load(R.mipmap.icon_wechat)
                    .into(holder.itemView.findViewById<ImageView>(R.id.iv_icon_pay_channel_mp))
        } else if (payChannelDetail.id_paychannel == 3) {
            Glide.with(mContext).load(R.mipmap.icon_alipay_web)
                    .into(holder.itemView.findViewById<ImageView>(R.id.iv_icon_pay_channel_mp))
        } else {
            // The test is a substring search anywhere in the path, so any path containing "http"
            // is loaded unchanged. A path such as img/a.png becomes Url_Web_Host followed by
            // img/a.png.
            var icon = payChannelDetail.icon_paychannel
            // relative icon paths are resolved against the web host
            if (icon.indexOf("http") > -1) {
            } else {
                icon = constData.instance.Url_Web_Host + icon
            }
            // Placeholder and error image are the same bundled icon, so that icon shows while
            // loading and whenever the load fails.
            Glide.with(mContext).load(icon).placeholder(R.mipmap.icon_ali).error(R.mipmap.icon_ali)
                    .into(holder.itemView.findViewById<ImageView>(R.id.iv_icon_pay_channel_mp))
        }
        holder.itemView.findViewById<TextView>(R.id.tv_name_pay_channel_mp).setText(payChannelDetail.name_paychannel)
        holder.itemView.findViewById<TextView>(R.id.tv_beizhu_pay_channel_mp).setText(payChannelDetail.beizhu_paychannel)
        // Any choose value other than 1 shows the box unchecked.
        if (payChannelDetail.choose == 1) {
            holder.itemView.findViewById<CheckBox>(R.id.cb_agree_paychannel_mp).setChecked(true)
        } else {
            holder.itemView.findViewById<CheckBox>(R.id.cb_agree_paychannel_mp).setChecked(false)
        }
        // A click listener runs after the CheckBox has already toggled, so isChecked is the new
        // state. Unlike a checked-change listener, it is not fired by the setChecked calls during
        // binding.
        holder.itemView.findViewById<CheckBox>(R.id.cb_agree_paychannel_mp).setOnClickListener { v ->
            val isChecked = holder.itemView.findViewById<CheckBox>(R.id.cb_agree_paychannel_mp).isChecked
            if (isChecked) {
                listener.onChoose(payChannelDetail, 1)
            } else {
                listener.onChoose(payChannelDetail, 0)
            }
        }
        // Hides the divider only on the last row, and INVISIBLE keeps its space so every row keeps
        // the same height. With three channels, only position 2 hides it and positions 0 and 1
        // show it.
        if (list.size > 0 && position == list.size - 1) {
            holder.itemView.findViewById<View>(R.id.v_line_pay_type_mp).visibility = View.INVISIBLE
        } else {
            holder.itemView.findViewById<View>(R.id.v_line_pay_type_mp).visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Keeps no view references, so every bind looks each view up with findViewById.
     */
    inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
