/*
 * Shows latest-draw items from a list of PublishLatestDetail as item_publish_home cards. A drawn
 * item with a winner shows the first winner's name. Otherwise the card counts down from the item's
 * now to its PublishTime with a UtilKCountDown tied to mLifecycleOwner, using a finer tick under
 * one hour. Each holder keeps its last timer in countDown, and every bind stops that timer first.
 * When a countdown ends, the card shows a drawing status and calls upDate with the item and its
 * bound position.
 */
package com.raltavik.xyt.db.Adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.raltavik.xyt.R
import com.raltavik.xyt.comFun.DateTimeUtils
import com.raltavik.xyt.comFun.UtilKCountDown
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.dataClass.PublishLatestDetail
import kotlinx.android.synthetic.main.item_publish_home.view.*

/**
 * 首页 最新揭晓
 */
class HomePublishAdapter(
    private val mContext: Context,
    private val mLifecycleOwner: LifecycleOwner,
    var list: MutableList<PublishLatestDetail>,
    var listener: OnItemCLickListener
) : RecyclerView.Adapter<HomePublishAdapter.BaseViewHolder>() {

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_publish_home, parent, false)
        val lp = view.layoutParams
        // Three cards share the parent width less 40, so a 1080-pixel parent gives (1080 - 40) / 3
        // = 346 pixels per card.
        lp.width = (parent.width - 40) / 3
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val data = list[position]
        // A recycled holder's countdown from its earlier item ends here.
        holder.countDown?.stop()
        holder.itemView.run {

            Glide.with(this)
                .load(if (data.goods_img.indexOf("http") > -1) data.goods_img else constData.instance.Url_Web_Host + data.goods_img)
                .placeholder(R.mipmap.goods_pic_default)
                .error(R.mipmap.goods_pic_default)
                .centerCrop()
                .into(iv_goodsimg_publish_fh)

            tv_period_publish_fh.text = "第" + data.period + "期"

            //未开奖/已开奖/中奖者
            if (data.state == 2 && !data.winner.isNullOrEmpty()) {
                ll_winner_publish_fh.visibility = View.VISIBLE
                ll_countdown_publish_fh.visibility = View.GONE
                tv_status_publish_fh.text = "获得者"
                tv_winner_name_publish_fh.text = data.winner[0].username
            } else {
                ll_winner_publish_fh.visibility = View.GONE
                ll_countdown_publish_fh.visibility = View.VISIBLE
                tv_status_publish_fh.text = "倒计时"

                //计算开奖时间
                var secondTotal = 0L
                try {
                    // Subtracts the item's now field from PublishTime, both parsed by
                    // DateTimeUtils, so the device clock plays no part. A parse failure is
                    // swallowed and leaves secondTotal at 0.
                    secondTotal = DateTimeUtils().dateToTotalSeconds(
                        DateTimeUtils().stringToDateTime(
                            data.PublishTime
                        )
                    ) - DateTimeUtils().dateToTotalSeconds(
                        DateTimeUtils().stringToDateTime(
                            data.now
                        )
                    )
                } catch (e: Exception) {
                }
                Log.d("kkk", "secondTotal:" + secondTotal)
                // At zero or below, including after a failed parse, no timer starts. The countdown
                // fields keep whatever text they already hold.
                if (secondTotal > 0) {

                    // Under 3600 seconds the fields show minutes, seconds and hundredths with a
                    // tick interval of 10. From 3600 up they show hours, minutes and seconds with
                    // 1000.
                    if (secondTotal < 3600) {

                        // 不足一小时：分:秒:百分之一秒
                        val utilCountDownHundredth = UtilKCountDown(mLifecycleOwner, 10)
                        holder.countDown = utilCountDownHundredth
                        utilCountDownHundredth.start(secondTotal * 1000, object :
                            UtilKCountDown.IUtilKCountDownListener {
                            override fun onTick(totalCount: Long) {
                                // totalCount is read as milliseconds. For example, 125340 gives m
                                // 2, s 5 and cs 34, shown as "02", "05" and "34".
                                val m = totalCount / 1000 / 60
                                val s = totalCount / 1000 % 60
                                val cs = totalCount % 1000 / 10
                                val ms = if (m < 10) "0$m" else m.toString()
                                val ss = if (s < 10) "0$s" else s.toString()
                                val css = if (cs < 10) "0$cs" else cs.toString()
                                tv_countdown1_publish_fh.text = ms
                                tv_countdown2_publish_fh.text = ss
                                tv_countdown3_publish_fh.text = css
                            }

                            override fun onFinish() {
                                // The timer stops itself, sets every field to "00" and asks the
                                // listener to refresh this item, passing the position captured at
                                // this bind.
                                utilCountDownHundredth.stop()
                                tv_status_publish_fh.text = "正在开奖中"
                                tv_countdown1_publish_fh.text = "00"
                                tv_countdown2_publish_fh.text = "00"
                                tv_countdown3_publish_fh.text = "00"
                                listener.upDate(data,position)
                            }
                        })

                    }else{

                        // 一小时以上：时:分:秒
                        val utilCountDownSecond = UtilKCountDown(mLifecycleOwner, 1000)
                        holder.countDown = utilCountDownSecond
                        utilCountDownSecond.start(secondTotal * 1000, object :
                            UtilKCountDown.IUtilKCountDownListener {
                            override fun onTick(totalCount: Long) {
                                // For example, 3725000 gives 62 minutes, which is h 1, m 2 and s
                                // 5, shown as "01", "02" and "05". h has no cap, so 100 hours or
                                // more shows three digits.
                                val totalMinutes = totalCount / 1000 / 60
                                val h = totalMinutes / 60
                                val m = totalMinutes % 60
                                val s = totalCount / 1000 % 60
                                val hs = if (h < 10) "0$h" else h.toString()
                                val ms = if (m < 10) "0$m" else m.toString()
                                val ss = if (s < 10) "0$s" else s.toString()
                                tv_countdown1_publish_fh.text = hs
                                tv_countdown2_publish_fh.text = ms
                                tv_countdown3_publish_fh.text = ss
                            }

                            override fun onFinish() {
                                utilCountDownSecond.stop()
                                tv_status_publish_fh.text = "正在开奖中"
                                tv_countdown1_publish_fh.text = "00"
                                tv_countdown2_publish_fh.text = "00"
                                tv_countdown3_publish_fh.text = "00"
                                listener.upDate(data,position)
                            }
                        })

                    }

                }
            }

            //点击
            setOnClickListener {
                listener.onCLick(data)
            }
        }
    }

    inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Holds the last timer this holder started, so the next bind can stop it and the card does
         * not keep counting for an earlier item.
         */
        var countDown: UtilKCountDown? = null
    }

    interface OnItemCLickListener {
        fun onCLick(data: PublishLatestDetail)
        /**
         * Called from a countdown's onFinish with the item and the position it had when bound.
         */
        fun upDate(data: PublishLatestDetail,position:Int)
    }
}
