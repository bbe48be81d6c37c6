/*
 * Shows shopping-cart rows from a list of GoodsMallCartDetail and turns user edits into listener
 * calls without changing the list itself. Each bind fills the image, title, score, price and count
 * for a row. It then wires the minus and plus icons, the count field and the check box to
 * OnItemCLickListener, passing the row's item. A typed count is reported only when the field loses
 * focus, and a touch anywhere on the row clears that focus. New counts appear only after the data
 * behind gList changes and the rows are bound again.
 */
package com.raltavik.xyt.mall.Adapter

import android.content.Context
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.raltavik.xyt.R
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.mall.dataClass.GoodsMallCartDetail

class GoodsMallCartAdapter (private val mContext: Context,
                            private var gList: List<GoodsMallCartDetail>,var listener: OnItemCLickListener)
    : RecyclerView.Adapter<GoodsMallCartAdapter.GoodsItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsItemHolder {
        Log.d("kkk","onCreateViewHolder:")
        return GoodsItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mall_cart_goodslist, parent, false))
    }

    override fun getItemCount(): Int {
        return gList.size
    }

    /**
     * Every listener here is set again on each bind and captures this position's detail, so a
     * recycled row never reports for the item it showed before.
     */
    override fun onBindViewHolder(holder: GoodsItemHolder, position: Int) {

        val detail = gList[position]
        var thumbImgUrl = detail.img_thum
        // indexOf gives -1 when "http" appears nowhere in the path, so only such paths get the web
        // host prepended; e.g. "/img/a.jpg" becomes the host followed by "/img/a.jpg".
        if (thumbImgUrl.indexOf("http") <= -1) {
            thumbImgUrl = constData.instance.Url_Web_Host + detail.img_thum
        }
        Glide.with(mContext).load(thumbImgUrl)
                .placeholder(R.mipmap.goods_pic_default)
                .error(R.mipmap.goods_pic_default)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                .into(holder.itemView.findViewById(R.id.iv_goodsimg_mc))

        holder.itemView.findViewById<TextView>(R.id.tv_goodstitle_mc).text = detail.title
        holder.itemView.findViewById<TextView>(R.id.tv_givescore_mc).setText("赠送" + detail.giveScore + "积分")
        holder.itemView.findViewById<TextView>(R.id.tv_goodsprice_mc).text = constData.instance.RMB + detail.priceTotal
        // The field shows the count as text; it is read back only in the focus listener below.
        holder.itemView.findViewById<EditText>(R.id.et_buytimes_mc).text = Editable.Factory.getInstance().newEditable(detail.buytimes.toString())
        holder.itemView.findViewById<EditText>(R.id.et_buytimes_mc).onFocusChangeListener = View.OnFocusChangeListener { view, hasfocus ->
            if (hasfocus) {
                Log.d("kkk", "获得焦点：" + holder.itemView.findViewById<EditText>(R.id.et_buytimes_mc).text)
            } else {
                Log.d("kkk", "失去焦点：" + holder.itemView.findViewById<EditText>(R.id.et_buytimes_mc).text)
                val buytimes_str = holder.itemView.findViewById<EditText>(R.id.et_buytimes_mc).text.toString()
                // A blank or non-numeric entry leaves buytimes at 1, so "" or "abc" is reported as
                // 1; no bound is applied here, so "0" is passed on as 0.
                var buytimes = 1
                try {
                    buytimes = buytimes_str.toInt()
                } catch (e: Exception) {
                }
                listener.onSetBuyTimes(detail, buytimes)
            }
        }

        //根布局OnTouch 监听
        holder.itemView.setOnTouchListener(View.OnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                Log.d("kkk", "rootView OnTouch")
                // Clearing focus makes the field run its lost-focus branch above, which is how a
                // typed count gets reported when the user taps elsewhere on the row.
                holder.itemView.findViewById<EditText>(R.id.et_buytimes_mc).clearFocus()
            }
            // Returning true consumes the touch on the root view.
            true
        })

        // Counts the labels shown among custom, hot and recommended; tv_hb appears only when fewer
        // than two are shown. Example: isHot 1, isRecommend 1 and a cid that is not CID_DingZhi
        // give labelcnt 2, so tv_hb is hidden.
        var labelcnt=0
        holder.itemView.findViewById<TextView>(R.id.tv_dz).visibility = if(detail.cid == constData.instance.CID_DingZhi){
            labelcnt++
            View.VISIBLE
        } else View.GONE
        holder.itemView.findViewById<TextView>(R.id.tv_rm).visibility = if(detail.isHot!=0){
            labelcnt++
            View.VISIBLE
        } else View.GONE
        holder.itemView.findViewById<TextView>(R.id.tv_tj).visibility = if(detail.isRecommend!=0){
            labelcnt++
            View.VISIBLE
        } else View.GONE
        holder.itemView.findViewById<TextView>(R.id.tv_hb).visibility = if(labelcnt<2) View.VISIBLE else View.GONE

        // At a count of 1 only the icon changes to the disabled image; the click listener below is
        // still set.
        if(detail.buytimes==1){
            holder.itemView.findViewById<ImageView>(R.id.iv_minus_buytimes).setImageResource(R.mipmap.icon_cart_sub_disable_30_30)
        }else{
            holder.itemView.findViewById<ImageView>(R.id.iv_minus_buytimes).setImageResource(R.mipmap.icon_cart_sub_enable_30_30)

        }
        holder.itemView.findViewById<ImageView>(R.id.iv_minus_buytimes).setOnClickListener{
            // Passes a change of -1 or +1, not a new count, even though the parameter is named
            // buytimes.
            listener.onAddBuyTimes(detail, -1)
        }
        holder.itemView.findViewById<ImageView>(R.id.iv_add_buytimes).setOnClickListener{
            listener.onAddBuyTimes(detail, 1)
        }

        // Any non-zero choosed counts as checked. The listener of the row's earlier item is
        // cleared first, so setting the state does not report it for that item.
        holder.itemView.findViewById<CheckBox>(R.id.cb_agree_order).setOnCheckedChangeListener(null)
        if(detail.choosed==0){
            holder.itemView.findViewById<CheckBox>(R.id.cb_agree_order).isChecked = false
        }else{
            holder.itemView.findViewById<CheckBox>(R.id.cb_agree_order).isChecked = true
        }

        // Registered after isChecked is set, so only later user taps report; checked maps to 1 and
        // unchecked to 0.
        holder.itemView.findViewById<CheckBox>(R.id.cb_agree_order).setOnCheckedChangeListener { compoundButton, b ->
            if(b){
                listener.onSetChoosed(detail,1)
            }else{
                listener.onSetChoosed(detail,0)
            }
        }

    }

    inner class GoodsItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) //商品详情

    inner class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) //空视图

    /**
     * Every callback receives the row's item; the adapter itself never changes detail.
     */
    interface OnItemCLickListener {
        fun onAddBuyTimes(goods: GoodsMallCartDetail,buytimes:Int)
        fun onSetBuyTimes(goods: GoodsMallCartDetail,buytimes:Int)
        fun onSetChoosed(goods: GoodsMallCartDetail,choosed:Int)
    }
}
