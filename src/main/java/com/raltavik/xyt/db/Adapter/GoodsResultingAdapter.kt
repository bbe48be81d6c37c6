/*
 * Binds goods cards that either show a drawn winner or count down to the draw time.
 * onBindViewHolder first resets a recycled card and then takes one of two paths. It shows a winner
 * panel when state is 2 and a winner exists, and otherwise a countdown panel driven by a
 * UtilKCountDown kept on the holder. The holder keeps that timer so the next bind of the same card
 * stops it before starting another. A finished countdown calls listener.upDate with the item and
 * its bound position, and card taps go to listener.onCLick.
 */
package com.raltavik.xyt.db.Adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.raltavik.xyt.R
import com.raltavik.xyt.comFun.DateTimeUtils
import com.raltavik.xyt.comFun.UtilKCountDown
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.dataClass.PublishLatestDetail

class GoodsResultingAdapter(
    private val mContext: Context,
    private val mLifecycleOwner: LifecycleOwner,
    /**
     * 正在开奖的数据
     */
    var list: List<PublishLatestDetail>,
    /**
     * 回调函数
     */
    var listener: OnItemCLickListener
) : RecyclerView.Adapter<GoodsResultingAdapter.BaseViewHolder>() {

    /**
     * 创建itemview
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_resulting_gra, parent, false)
        // Each card is half of the parent width minus 40 px, so a 1080 px parent gives 520 px
        // cards.
        val itemHoldersize = (parent.width - 40) / 2
        view.layoutParams.width = itemHoldersize
        return BaseViewHolder(view)
    }

    /**
     * 绑定数据
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val data = list[position]
        // A recycled holder's countdown from its earlier item ends here.
        holder.countDown?.stop()
        // Both panels start hidden so a recycled card never keeps its previous item's panel, and
        // exactly one is made visible below.
        holder.itemView.findViewById<LinearLayout>(R.id.ll_publish_state1_gra).visibility = View.GONE
        holder.itemView.findViewById<LinearLayout>(R.id.ll_publish_state2_gra).visibility = View.GONE

        // 商品图片
        var goods_img = data.goods_img
        // A path with no case-sensitive http anywhere in it gets the web host prefixed, so
        // relative image paths resolve against Url_Web_Host.
        if (goods_img.indexOf("http", 0, false) <= -1) goods_img =
            constData.instance.Url_Web_Host + goods_img
        Glide.with(holder.itemView)
            .load(goods_img)
            .placeholder(R.mipmap.goods_pic_default)
            .error(R.mipmap.goods_pic_default)
            .centerCrop()
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_goodsimg_publish_fh))

        // 商品名
        holder.itemView.findViewById<TextView>(R.id.tv_goodstitle_db_grf).text = data.goods_title

        // 期号
        holder.itemView.findViewById<TextView>(R.id.tv_period_publish_grf).text = "第" + data.period + "期"

        // Read into a local so the null and empty checks below apply to one stable value.
        val mWinner = data.winner

        // State 2 alone is not enough: without a winner entry the card falls through to the
        // countdown.
        if (data.state == 2 && mWinner != null && mWinner.isNotEmpty()) {
            // 开奖状态
            holder.itemView.findViewById<LinearLayout>(R.id.ll_publish_state2_gra).visibility = View.VISIBLE

            val winner = data.winner.get(0)

            // 获得者account
            holder.itemView.findViewById<TextView>(R.id.tv_winner_name_gra).text = winner.username

            // 获得者购买积分
            val userYgCount = winner.userYgCount
            // The shown amount is the winner's userYgCount times the item's priceArea, so 3 × 10
            // gives 30.
            holder.itemView.findViewById<TextView>(R.id.tv_winner_buyScores_gra).text =
                ((userYgCount) * data.priceArea).toString()

            // 幸运云购码
            holder.itemView.findViewById<TextView>(R.id.tv_winner_luckyCode_gra).text = winner.winCodes

            // 开奖时间
            holder.itemView.findViewById<TextView>(R.id.tv_winner_publishTime_gra).text =
                data.PublishTime

            // 倒计时状态
            holder.itemView.findViewById<TextView>(R.id.tv_status_publish_fh).text = "获得者"
        } else {
            // 未出获得者，显示倒计时
            holder.itemView.findViewById<LinearLayout>(R.id.ll_publish_state1_gra).visibility = View.VISIBLE

            // 倒计时状态
            holder.itemView.findViewById<TextView>(R.id.tv_status_publish_fh).text = "倒计时"

            // 距开奖剩余秒数
            var secondTotal = 0L

            // Seconds left are PublishTime minus the item's own now field, not the device clock,
            // and any parse failure leaves 0.
            try {
                val now = DateTimeUtils().stringToDateTime(data.now)
                val sTime = DateTimeUtils().stringToDateTime(data.PublishTime)
                secondTotal = DateTimeUtils().dateToTotalSeconds(sTime)
                secondTotal -= DateTimeUtils().dateToTotalSeconds(now)
            } catch (e: Exception) {

            }
            Log.d("kkk", "secondTotal:" + secondTotal)
            // 如果时间上有差异
            if (secondTotal > 0) {

                // 如果时间目前还在一个小时内
                if (secondTotal < 3600) {

                    // 精确到0.01秒
                    val KCountDown: UtilKCountDown =
                        UtilKCountDown(mLifecycleOwner, 10L)
                    // Stored before start so the next bind of this holder can stop it.
                    holder.countDown = KCountDown
                    // Seconds are turned into the milliseconds that the timer counts down.
                    KCountDown.start(
                        secondTotal * 1000,
                        object : UtilKCountDown.IUtilKCountDownListener {
                            override fun onTick(millisUntilFinished: Long) {
                                // With 125340 ms left this gives minute 2, second 5 and hundredths
                                // 34, shown as 02, 05 and 34.
                                var minute = millisUntilFinished / 1000 / 60
                                var second = millisUntilFinished / 1000 % 60
                                var msecond = millisUntilFinished % 1000 / 10
                                var sminute = minute.toString()
                                var ssecond = second.toString()
                                var ssMsecond = msecond.toString()
                                // Only single digits are padded, and values are never cut; minutes
                                // stay at two digits because this branch runs only under 3600 s.
                                if (minute < 10) {
                                    sminute = "0" + sminute
                                }
                                if (second < 10) {
                                    ssecond = "0" + ssecond
                                }
                                if (msecond < 10) {
                                    ssMsecond = "0" + ssMsecond
                                }
                                holder.itemView.findViewById<TextView>(R.id.tv_countdown1_publish_fh).text =
                                    sminute
                                holder.itemView.findViewById<TextView>(R.id.tv_countdown2_publish_fh).text =
                                    ssecond
                                holder.itemView.findViewById<TextView>(R.id.tv_countdown3_publish_fh).text =
                                    ssMsecond
                            }

                            override fun onFinish() {
                                // Stops its own timer, then freezes all three fields at 00 and
                                // marks the draw as in progress.
                                KCountDown.stop()
                                holder.itemView.findViewById<TextView>(R.id.tv_status_publish_fh).text =
                                    "正在开奖中"
                                holder.itemView.findViewById<TextView>(R.id.tv_countdown1_publish_fh).text = "00"
                                holder.itemView.findViewById<TextView>(R.id.tv_countdown2_publish_fh).text = "00"
                                holder.itemView.findViewById<TextView>(R.id.tv_countdown3_publish_fh).text = "00"

                                // The position was captured when the row was bound, and the
                                // callback does not read it again.
                                listener.upDate(data, position)

                            }
                        })
                } else {
                    // 精确到秒
                    val KCountDown: UtilKCountDown =
                        UtilKCountDown(mLifecycleOwner, 1000L)
                    holder.countDown = KCountDown
                    KCountDown.start(
                        secondTotal * 1000,
                        object : UtilKCountDown.IUtilKCountDownListener {
                            override fun onTick(millisUntilFinished: Long) {

                                // 7385000 ms gives 7385 s, which is hour 2, minute 3 and second 5,
                                // shown as 02, 03 and 05; 100 hours or more shows three hour
                                // digits.
                                var seconds_n = millisUntilFinished / 1000
                                var hour = seconds_n / 60 / 60
                                var minute = seconds_n / 60 % 60
                                var second = seconds_n % 60

                                var shour = hour.toString()
                                var sminute = minute.toString()
                                var ssecond = second.toString()
                                if (hour < 10) {
                                    shour = "0" + shour
                                }
                                if (minute < 10) {
                                    sminute = "0" + sminute
                                }
                                if (second < 10) {
                                    ssecond = "0" + ssecond
                                }

                                holder.itemView.findViewById<TextView>(R.id.tv_countdown1_publish_fh).text =
                                    shour
                                holder.itemView.findViewById<TextView>(R.id.tv_countdown2_publish_fh).text =
                                    sminute
                                holder.itemView.findViewById<TextView>(R.id.tv_countdown3_publish_fh).text =
                                    ssecond
                            }

                            override fun onFinish() {
                                KCountDown.stop()
                                holder.itemView.findViewById<TextView>(R.id.tv_status_publish_fh).text =
                                    "正在开奖中"
                                holder.itemView.findViewById<TextView>(R.id.tv_countdown1_publish_fh).text = "00"
                                holder.itemView.findViewById<TextView>(R.id.tv_countdown2_publish_fh).text = "00"
                                holder.itemView.findViewById<TextView>(R.id.tv_countdown3_publish_fh).text = "00"

                                // This is the same hand-off as the short countdown: the owner gets
                                // the item and its bound position so it can reload them.
                                listener.upDate(data, position)

                            }
                        })
                }
            }
        }
        // 回调
        holder.itemView.setOnClickListener(View.OnClickListener {
            listener.onCLick(data)
        })
    }

    override fun getItemCount(): Int {
        // There is no placeholder row here, so an empty list shows nothing.
        return list.size
    }

    inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Null until a countdown path runs on this holder; the timer is stopped at the next bind
         * but the field is not cleared.
         */
        var countDown: UtilKCountDown? = null
    }

    /**
     * 回调函数
     */
    interface OnItemCLickListener {
        fun onCLick(data: PublishLatestDetail)
        fun upDate(data: PublishLatestDetail, position: Int)
    }
}
