/*
 * Binds each cart entry to an editable row showing its image, title, total and remaining amounts,
 * purchase count and a marker for price area 10 or 100. The adapter never changes the list or the
 * counts itself. Instead, minus, plus, the 99999999 text, the delete text and leaving the count
 * field each report to OnItemCLickListener with the entry and its bound position. A row therefore
 * changes only after the data is updated and the row is bound again. Touching the row clears the
 * count field's focus, which runs the focus-lost handler and commits the typed count.
 */
package com.raltavik.xyt.db.Adapter

import android.content.Context
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.raltavik.xyt.R
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.dataClass.GoodsDBCartDetail

class GoodsDBCartAdapter(private val mContext: Context
                    , private var gList: MutableList<GoodsDBCartDetail>
                    , var listener: OnItemCLickListener)
    : RecyclerView.Adapter<GoodsDBCartAdapter.GoodsItemHolder>()
{

    override fun getItemCount(): Int {
        return gList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsItemHolder {
        Log.d("kkk","onCreateViewHolder:")
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_db_cart_goodslist,parent,false)
        return GoodsItemHolder(view)
    }

    override fun onBindViewHolder(holder: GoodsItemHolder, position: Int) {
        val item:GoodsDBCartDetail = gList[position]
        val imgStr = item.showImages
        // A showImages value containing "http" anywhere is loaded as is, and any other value, such
        // as a relative path, is prefixed with Url_Web_Host. The default picture shows while
        // loading and on failure, and corners are rounded by 10.
        Glide.with(mContext).load(if(imgStr.indexOf("http")>-1) imgStr else constData.instance.Url_Web_Host + imgStr)
                .placeholder(R.mipmap.goods_pic_default)
                .error(R.mipmap.goods_pic_default)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                .into(holder.itemView.findViewById(R.id.iv_goodsimg_idbc))
        holder.itemView.findViewById<TextView>(R.id.tv_goodstitle_idbc).text = item.title
        // Amounts are shown in price-area units: with priceTotal 1000 and priceArea 10 this shows
        // 100, and with priceSell 300 the next line shows (1000 - 300) / 10 = 70 remaining.
        holder.itemView.findViewById<TextView>(R.id.tv_totalAmounts_idbc).text = "${(item.priceTotal/item.priceArea)}"
        holder.itemView.findViewById<TextView>(R.id.tv_remainAmounts_idbc).text = "${(item.priceTotal-item.priceSell)/item.priceArea}"
        holder.itemView.findViewById<EditText>(R.id.et_buytimes_idbc)
                .text = Editable.Factory.getInstance().newEditable(item.buytimes.toString())
        Log.d("kkk","priceArea:${item.priceArea}")
        // Both markers are set in every branch so a recycled row never keeps the previous entry's
        // marker; any area other than 10 or 100 hides both.
        if(item.priceArea==10){
            holder.itemView.findViewById<TextView>(R.id.tv_priceArea10_db_idbc).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_priceArea100_db_idbc).visibility = View.INVISIBLE
        }else if(item.priceArea==100){
            holder.itemView.findViewById<TextView>(R.id.tv_priceArea10_db_idbc).visibility = View.INVISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_priceArea100_db_idbc).visibility = View.VISIBLE
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_priceArea10_db_idbc).visibility = View.INVISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_priceArea100_db_idbc).visibility = View.INVISIBLE
        }

        // Only the icon changes at a count of 1; the click handler below still reports -1.
        if(item.buytimes==1)
            holder.itemView.findViewById<ImageView>(R.id.iv_minus_buytimes_idbc).setImageResource(R.mipmap.icon_cart_sub_disable_30_30)
        else
            holder.itemView.findViewById<ImageView>(R.id.iv_minus_buytimes_idbc).setImageResource(R.mipmap.icon_cart_sub_enable_30_30)

        // The position is captured at bind time and handed to the listener along with a delta of
        // -1 or +1.
        holder.itemView.findViewById<ImageView>(R.id.iv_minus_buytimes_idbc).setOnClickListener{
            listener.onAddBuyTimes(item,-1,position)
        }
        holder.itemView.findViewById<ImageView>(R.id.iv_add_buytimes_idbc).setOnClickListener{
            listener.onAddBuyTimes(item,1,position)
        }

        // When focus is lost, the field text is parsed as the new count. Empty or non-numeric
        // text, such as "" or "a", falls back to 1, while "5" sends 5.
        holder.itemView.findViewById<EditText>(R.id.et_buytimes_idbc).onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if(hasFocus) {
                Log.d("kkk", "获得焦点：${holder.itemView.findViewById<EditText>(R.id.et_buytimes_idbc).text}")
            } else {
                Log.d("kkk", "失去焦点：${holder.itemView.findViewById<EditText>(R.id.et_buytimes_idbc).text}")
                var btStr = holder.itemView.findViewById<EditText>(R.id.et_buytimes_idbc).text.toString()
                var btimes = 1
                try{
                    btimes = btStr.toInt()
                }catch (e:Exception){}
                listener.onSetBuyTimes(item,btimes,position)
            }
        }

        // A press anywhere on the row drops the field's focus so the handler above fires;
        // returning true reports the touch as consumed.
        holder.itemView.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                Log.d("kkk","rootView OnTouch")
                holder.itemView.findViewById<EditText>(R.id.et_buytimes_idbc).clearFocus()
            }
            true
        })

        // Sends 99999999 through the same add callback that plus and minus use.
        holder.itemView.findViewById<TextView>(R.id.tv_baowei_buytimes_idbc).setOnClickListener {
            listener.onAddBuyTimes(item,99999999,position)
        }
        holder.itemView.findViewById<TextView>(R.id.tv_goods_delete_idbc).setOnClickListener {
            listener.onDelete(item,position)
        }
    }

    inner class GoodsItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    inner class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    /**
     * Callbacks receive the entry and the position it had at its last bind.
     */
    public interface OnItemCLickListener {
        fun onAddBuyTimes(goods: GoodsDBCartDetail, buytimes: Int, position: Int)
        fun onSetBuyTimes(goods: GoodsDBCartDetail, buytimes: Int, position: Int)
        fun onDelete(goods: GoodsDBCartDetail, position: Int)
    }
}
