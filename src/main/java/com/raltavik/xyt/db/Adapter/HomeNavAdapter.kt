/*
 * Shows home navigation entries from a list of NavDetail as item_home_nav cells, each sized to a
 * fifth of the parent's width. Binding loads the entry image, sets the name and passes clicks to
 * the OnItemCLickListener with that entry.
 */
package com.raltavik.xyt.db.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.raltavik.xyt.R
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.dataClass.NavDetail
import kotlinx.android.synthetic.main.item_home_nav.view.*

/**
 * 首页 导航
 */
class HomeNavAdapter(
    private val mContext: Context,
    var list: MutableList<NavDetail>,
    var listener: OnItemCLickListener
) : RecyclerView.Adapter<HomeNavAdapter.BaseViewHolder>() {

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_home_nav, parent, false)
        val lp = view.layoutParams
        // The width comes from the parent's width when the holder is created. A 1000-pixel parent
        // gives 200-pixel cells, so five fit across.
        lp.width = (parent.width - 0) / 5
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val data = list[position]
        holder.itemView.run {

            // A nav_img containing "http" anywhere is loaded directly; any other value is appended
            // to Url_Web_Host.
            Glide.with(this)
                .load(if (data.nav_img.indexOf("http") > -1) data.nav_img else constData.instance.Url_Web_Host + data.nav_img)
                .placeholder(R.mipmap.account_pic_default)
                .error(R.mipmap.account_pic_default)
                .centerCrop()
                .into(iv_home_nav_hf)

            val title = data.nav_name
            tv_home_nav_title_hf.text = title
            // Only a name equal to this exact string sets the red2 color. Other names leave the
            // text color as the cell already has it.
            if (title == "免费抽奖") {
                tv_home_nav_title_hf.setTextColor(ContextCompat.getColor(mContext, R.color.red2))
            }

            //点击
            setOnClickListener {
                listener.onCLick(data)
            }
        }

    }

    inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnItemCLickListener {
        fun onCLick(data: NavDetail)
    }
}
