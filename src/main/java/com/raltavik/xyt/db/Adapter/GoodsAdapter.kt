/*
 * Shows lottery goods in a RecyclerView, or a single placeholder row when the list is empty.
 * getItemCount decides emptiness and stores it in IfEmpty, getItemViewType picks the empty or
 * goods layout from the same list size, and onBindViewHolder fills goods rows only while IfEmpty
 * is false. Each goods row shows a title, an image, total and remaining prices in priceArea units,
 * a price-area badge, a lottery-type badge and a sold progress bar. Taps go to the
 * OnItemCLickListener, whose cart callbacks receive the item and then a snapshot of its image with
 * its screen position.
 */
package com.raltavik.xyt.db.Adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.raltavik.xyt.R
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.MyViews.CustomProgressBar
import com.raltavik.xyt.db.dataClass.GoodsDBDetail

class GoodsAdapter:RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private val mContext:Context
    /**
     * Held by reference and not reassigned here, so the owner must make a notify call before
     * changes to the list show.
     */
    private var gList:List<GoodsDBDetail>

    var listener:OnItemCLickListener
    /**
     * This adapter's own flag, set by getItemCount for its list.
     */
    var IfEmpty=true
    companion object{
        const val NORMAL_VIEW_TYPE = 0
        const val FOOTER_VIEW_TYPE = 1
        const val EMPTY_VIEW_TYPE = 2
    }
    constructor(mContext:Context,gList:List<GoodsDBDetail>,listener:OnItemCLickListener):super(){
        this.mContext = mContext
        this.gList = gList
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The placeholder row has its own view type, so a recycled placeholder is never bound as goods.
        if(viewType==EMPTY_VIEW_TYPE){
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_empty,parent,false)
            return EmptyHolder(view)
        }
        else{
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_db_goods,parent,false)
            return GoodsItemHolder(view)
        }

    }

    override fun getItemViewType(position: Int): Int {
        // An empty list gives position 0 the placeholder type; otherwise every position is a goods
        // row.
        return if(gList.size==0) EMPTY_VIEW_TYPE else NORMAL_VIEW_TYPE
    }

    override fun getItemCount(): Int {
        // Sets IfEmpty as a side effect, which onBindViewHolder then reads.
        if(gList.size==0){
            IfEmpty=true
        }
        else{
            IfEmpty=false
        }
        // An empty list still reports one item so that the placeholder row is shown.
        return if(IfEmpty) 1 else gList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder row needs no binding, so it is left as inflated.
        if(!IfEmpty){
            val bean = gList[position]
            (holder as GoodsItemHolder).itemView.findViewById<TextView>(R.id.tv_goodstitle_db_hf).text=bean.title
            var img_url = bean.showImages
            // Same rule as the other adapters: a path containing "http" is kept, and any other
            // path is prefixed with Url_Web_Host.
            if(img_url.indexOf("http")>-1){

            }else{
                img_url=constData.instance.Url_Web_Host+img_url
            }
            Glide.with(mContext).load(img_url)
                .placeholder(R.mipmap.goods_pic_default)
                .error(R.mipmap.goods_pic_default)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                .into(holder.itemView.findViewById<ImageView>(R.id.iv_goodsimg_db_hf))
            // Prices are shown in priceArea units: with priceTotal 1000, priceSell 300 and
            // priceArea 10, the total reads 100 and the remaining amount reads 70.
            val priceTotalFull = bean.priceTotal/bean.priceArea
            val priceSellFull = (bean.priceTotal-bean.priceSell)/bean.priceArea
            holder.itemView.findViewById<TextView>(R.id.tv_priceTotal_db_hf).text = priceTotalFull.toString()
            holder.itemView.findViewById<TextView>(R.id.tv_priceRemain_db_hf).text=priceSellFull.toString()

            // Both area badges are hidden first because holders are recycled; at most one is shown
            // again, and none is shown for areas other than 10 or 100.
            holder.itemView.findViewById<TextView>(R.id.tv_priceArea10_db_hf).visibility=View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_priceArea100_db_hf).visibility=View.GONE
            if(bean.priceArea==10){
                holder.itemView.findViewById<TextView>(R.id.tv_priceArea10_db_hf).visibility=View.VISIBLE
            }else if(bean.priceArea==100){
                holder.itemView.findViewById<TextView>(R.id.tv_priceArea100_db_hf).visibility=View.VISIBLE
            }

            // The lottery-type badges follow the same reset-then-show pattern and cover types 1 to
            // 3 only.
            holder.itemView.findViewById<TextView>(R.id.tv_lottery_type1_db_hf).visibility=View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_lottery_type2_db_hf).visibility=View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_lottery_type3_db_hf).visibility=View.GONE

            if (bean.lotterytype==1){
                holder.itemView.findViewById<TextView>(R.id.tv_lottery_type1_db_hf).visibility=View.VISIBLE
            }else if(bean.lotterytype==2){
                holder.itemView.findViewById<TextView>(R.id.tv_lottery_type2_db_hf).visibility=View.VISIBLE
            }else if (bean.lotterytype==3){
                holder.itemView.findViewById<TextView>(R.id.tv_lottery_type3_db_hf).visibility=View.VISIBLE
            }

            // The bar uses the same units as the text, so the example above gives a max of 100 and
            // a current value of 30.
            holder.itemView.findViewById<CustomProgressBar>(R.id.pb_goodsSell_db_hf).setMaxProgress(bean.priceTotal/bean.priceArea)
            holder.itemView.findViewById<CustomProgressBar>(R.id.pb_goodsSell_db_hf).setCurProgress(bean.priceSell/bean.priceArea,0L)

            holder.itemView.findViewById<ImageView>(R.id.iv_goodBuy_db_hf).setOnClickListener {
                listener.addCart(bean)
                // Screen coordinates of the goods image, x then y, used as the animation's start
                // point.
                val imageViewLocation =  IntArray(2)
                holder.itemView.findViewById<ImageView>(R.id.iv_goodsimg_db_hf).getLocationOnScreen(imageViewLocation)
                // Turning the cache off and on discards any stale bitmap, so drawingCache is
                // rebuilt from the image currently shown.
                holder.itemView.findViewById<ImageView>(R.id.iv_goodsimg_db_hf).isDrawingCacheEnabled=false
                holder.itemView.findViewById<ImageView>(R.id.iv_goodsimg_db_hf).isDrawingCacheEnabled=true
                val drawingCache = holder.itemView.findViewById<ImageView>(R.id.iv_goodsimg_db_hf).drawingCache
                listener.addCartAnimation(drawingCache,imageViewLocation)
            }
            holder.itemView.setOnClickListener {
                listener.onItemClick(bean)
            }
        }
    }

    inner class GoodsItemHolder(itemView: View):RecyclerView.ViewHolder(itemView){

    }

    inner class EmptyHolder(itemView: View):RecyclerView.ViewHolder(itemView){

    }
    interface OnItemCLickListener{
        fun onItemClick(data:GoodsDBDetail)
        fun addCart(data:GoodsDBDetail)
        fun addCartAnimation(bitmap:Bitmap,start_location:IntArray)
    }

}
