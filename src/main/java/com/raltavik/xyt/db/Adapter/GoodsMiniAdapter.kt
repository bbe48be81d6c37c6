/*
 * Lists goods rounds as compact cards. Each card shows the title, image, total and remaining
 * shares, a share-size badge, a lottery-type badge and a sales progress bar. An empty list is
 * shown as one item_empty row rather than zero rows. getItemViewType and getItemCount both test
 * gList.size for this, and getItemCount also records the result in IfEmpty for onBindViewHolder to
 * read. Share counts come from dividing prices by priceArea. Tapping the card calls onItemClick.
 * The buy icon calls addCart and then passes a snapshot of the goods image and its screen position
 * to addCartAnimation.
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

class GoodsMiniAdapter(
    private val mContext: Context,
    private var gList: List<GoodsDBDetail>,
    var listener: OnItemCLickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This adapter's own flag. getItemCount sets it and bind reads it, so the count must be taken
     * before rows are bound.
     */
    var IfEmpty: Boolean = true

    /**
     * onCreateViewHolder compares the view type with these ids, and only EMPTY_VIEW_TYPE gets its
     * own layout.
     */
    companion object {
        const val NORMAL_VIEW_TYPE = 0
        const val FOOTER_VIEW_TYPE = 1
        const val EMPTY_VIEW_TYPE = 2
    }

    /**
     * A quick-buy tap calls addCart first and then addCartAnimation; a tap anywhere else on the
     * card calls onItemClick.
     */
    interface OnItemCLickListener {
        fun onItemClick(data: GoodsDBDetail)
        fun addCart(data: GoodsDBDetail)
        fun addCartAnimation(bitmap: Bitmap, start_location: IntArray)
    }

    /**
     * The holder caches no child views; every bind finds them with findViewById on itemView.
     */
    inner class GoodsItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    inner class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Any view type other than EMPTY_VIEW_TYPE gets the goods card layout.
         */
        if (viewType == EMPTY_VIEW_TYPE) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_empty, parent, false)
            return EmptyHolder(view)
        }
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_db_goods_mini, parent, false)
        return GoodsItemHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        // This uses the same gList.size test as getItemCount, so the single row of an empty list
        // is typed as empty.
        return if (gList.size == 0) EMPTY_VIEW_TYPE else NORMAL_VIEW_TYPE
    }

    override fun getItemCount(): Int {
        // An empty list still reports one row so that the empty layout has a place to appear.
        return if (gList.size == 0) {
            IfEmpty = true
            1
        } else {
            IfEmpty = false
            gList.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Empty rows get nothing bound, and the cast below depends on IfEmpty agreeing with the
        // view type chosen for this row.
        if (!IfEmpty) {
            val data = gList[position]
            val goodHolder = holder as GoodsItemHolder
            var priceTotal = 0
            var priceRemain = 0
            goodHolder.itemView.findViewById<TextView>(R.id.tv_goodstitle_db_gf)?.text = data.title
            //图片展示
            var Img = data.showImages
            // A path without "http" gets the web host prefixed; for example, "img/1.png" becomes
            // Url_Web_Host + "img/1.png".
            if (Img.indexOf("http") <= -1) {
                Img = constData.instance.Url_Web_Host + Img
            }
            Glide.with(mContext)
                .load(Img)
                .placeholder(R.mipmap.goods_pic_default)
                .error(R.mipmap.goods_pic_default)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                .into(goodHolder.itemView.findViewById<ImageView>(R.id.iv_goodsimg_db_gf))

            // Worked example: priceTotal 1000, priceArea 10 and priceSell 300 give 100 total
            // shares and (1000 - 300) / 10 = 70 remaining. Integer division drops any remainder.
            priceTotal = data.priceTotal / data.priceArea  //总次数 priceArea单份价格
            priceRemain = (data.priceTotal - data.priceSell) / data.priceArea //剩余n次

            goodHolder.itemView.findViewById<TextView>(R.id.tv_priceTotal_db_gf)?.text = priceTotal.toString()
            goodHolder.itemView.findViewById<TextView>(R.id.tv_priceRemain_db_gf)?.text = priceRemain.toString()
            //先全部隐藏
            goodHolder.itemView.findViewById<TextView>(R.id.tv_priceArea10_db_gf)?.visibility = View.GONE
            goodHolder.itemView.findViewById<TextView>(R.id.tv_priceArea100_db_gf)?.visibility = View.GONE
            // Only a priceArea of 10 or 100 gets a badge; any other value leaves both badges
            // hidden after the reset above.
            if (data.priceArea == 10) {
                goodHolder.itemView.findViewById<TextView>(R.id.tv_priceArea10_db_gf)?.visibility = View.VISIBLE
            } else if (data.priceArea == 100) {
                goodHolder.itemView.findViewById<TextView>(R.id.tv_priceArea100_db_gf)?.visibility = View.VISIBLE
            }

            //先全部隐藏
            goodHolder.itemView.findViewById<TextView>(R.id.tv_lottery_type1_db_gf)?.visibility = View.GONE
            goodHolder.itemView.findViewById<TextView>(R.id.tv_lottery_type2_db_gf)?.visibility = View.GONE
            goodHolder.itemView.findViewById<TextView>(R.id.tv_lottery_type3_db_gf)?.visibility = View.GONE
            // A lotterytype of 1, 2 or 3 shows the matching badge; any other value shows none.
            if (data.lotterytype == 1) {
                goodHolder.itemView.findViewById<TextView>(R.id.tv_lottery_type1_db_gf)?.visibility = View.VISIBLE
            } else if (data.lotterytype == 2) {
                goodHolder.itemView.findViewById<TextView>(R.id.tv_lottery_type2_db_gf)?.visibility = View.VISIBLE
            } else if (data.lotterytype == 3) {
                goodHolder.itemView.findViewById<TextView>(R.id.tv_lottery_type3_db_gf)?.visibility = View.VISIBLE
            }

            // The bar counts in shares, like the text above; in the earlier example the max is 100
            // and the current value is 300 / 10 = 30.
            goodHolder.itemView.findViewById<CustomProgressBar>(R.id.pb_goodsSell_db_gf).maxProgress =
                data.priceTotal / data.priceArea
            goodHolder.itemView.findViewById<CustomProgressBar>(R.id.pb_goodsSell_db_gf)
                .setCurProgress(data.priceSell / data.priceArea, 0L)

            //快速购买按键回调
            goodHolder.itemView.findViewById<ImageView>(R.id.iv_goodBuy_db_gf)?.setOnClickListener {
                // The cart callback runs before the image snapshot is taken.
                listener.addCart(data)
                //----------------------------------------- 购物车动画
                var mAddBuyVehicleLocation = IntArray(2)
                // getLocationOnScreen fills the array with the x and y of the image's top-left
                // corner in screen coordinates.
                goodHolder.itemView.findViewById<ImageView>(R.id.iv_goodsimg_db_gf)
                    .getLocationOnScreen(mAddBuyVehicleLocation)
                // Disabling and re-enabling the drawing cache discards any earlier snapshot, so
                // getDrawingCache renders the image as it looks now.
                goodHolder.itemView.findViewById<ImageView>(R.id.iv_goodsimg_db_gf).setDrawingCacheEnabled(false)
                goodHolder.itemView.findViewById<ImageView>(R.id.iv_goodsimg_db_gf).setDrawingCacheEnabled(true)
                val bm =
                    goodHolder.itemView.findViewById<ImageView>(R.id.iv_goodsimg_db_gf).getDrawingCache() //拿到所点击的商品图片
                listener.addCartAnimation(bm, mAddBuyVehicleLocation)
            }

            // A tap on the card body opens the item, while the buy icon keeps its own separate
            // listener.
            goodHolder.itemView.setOnClickListener {
                listener.onItemClick(data)
            }
        }
    }


}
