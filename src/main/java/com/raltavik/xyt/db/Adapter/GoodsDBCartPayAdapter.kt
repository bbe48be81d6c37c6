/*
 * Binds cart entries to read-only rows for the payment view, showing each entry's image, title and
 * purchase count. Unlike the editable cart list, rows have no controls and no rounded image
 * corners. The listener is held as a public property, and its single callback takes no arguments.
 */
package com.raltavik.xyt.db.Adapter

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
import com.raltavik.xyt.db.dataClass.GoodsDBCartDetail

class GoodsDBCartPayAdapter(private val mContext: Context
                    , private var gList: MutableList<GoodsDBCartDetail>
                    , var listener: OnItemCLickListener)
    : RecyclerView.Adapter<GoodsDBCartPayAdapter.GoodsItemHolder>()
{

    override fun getItemCount(): Int {
        return gList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsItemHolder {
        Log.d("kkk","onCreateViewHolder:")
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_db_cart_pay_goodslist,parent,false)
        return GoodsItemHolder(view)
    }

    override fun onBindViewHolder(holder: GoodsItemHolder, position: Int) {
        val item:GoodsDBCartDetail = gList[position]
        val imgStr = item.showImages
        // Uses the same image rule as the editable cart: values containing "http" load directly
        // and others get Url_Web_Host prepended. The default picture shows while loading and on
        // error.
        Glide.with(mContext).load(if(imgStr.indexOf("http")>-1) imgStr else constData.instance.Url_Web_Host + imgStr)
                .placeholder(R.mipmap.goods_pic_default)
                .error(R.mipmap.goods_pic_default)
                .into(holder.itemView.findViewById(R.id.iv_goodsimg_idbcp))
        holder.itemView.findViewById<TextView>(R.id.tv_goodstitle_idbcp).text = item.title
        // The count is shown as stored, with no unit conversion.
        holder.itemView.findViewById<TextView>(R.id.tv_buyAmounts_idbcp).text = "${item.buytimes}"
    }

    inner class GoodsItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    inner class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    public interface OnItemCLickListener {
        fun onClick()
    }
}
