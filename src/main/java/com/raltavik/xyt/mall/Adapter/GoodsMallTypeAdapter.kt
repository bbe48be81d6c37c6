/*
 * Binds a list of GoodsCategory entries into rows inflated from item_goods_mall_type, styling each
 * row as selected or plain from its select field. Taps on a row's text go to the
 * OnItemClickListener passed in at construction. The adapter never changes select itself. For the
 * highlight to move, the receiver of onClick must update the select values and refresh the
 * adapter.
 */
package com.raltavik.xyt.mall.Adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.raltavik.xyt.R
import com.raltavik.xyt.mall.dataClass.GoodsCategory

class GoodsMallTypeAdapter(private val context: Context, private val list: List<GoodsCategory>, val listener: OnItemClickListener
) : RecyclerView.Adapter<GoodsMallTypeAdapter.BaseViewHolder>() {
    /**
     * Receives the tapped row's position along with that category's cateType (passed as cateID)
     * and its cateName.
     */
    interface OnItemClickListener {
        fun onClick(position: Int, cateID: Int, cateName: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.item_goods_mall_type, parent, false)
        return BaseViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val goodsType = list[position]
        holder.tv_content.setText(goodsType.cateName)
        // Any select above zero counts as selected, and zero or below gets the plain style. Both
        // branches set the text colour, row background and left marker, so a recycled holder keeps
        // nothing from its previous item.
        if (list[position].select > 0) {
            holder.tv_content.setTextColor(Color.parseColor("#FF8733"))
            holder.ll_leftstyle.setBackgroundResource(R.drawable.bg_goodsmall_type)
            holder.ll_item.setBackgroundColor(Color.parseColor("#f5f5f5"))
        } else {
            holder.tv_content.setTextColor(Color.parseColor("#4C4C4C"))
            holder.ll_item.setBackgroundColor(Color.parseColor("#FFFFFF"))
            holder.ll_leftstyle.setBackground(null)
        }
        // The listener is reattached on every bind, so taps report the item this holder currently
        // shows.
        holder.tv_content.setOnClickListener(View.OnClickListener { v ->
            listener.onClick(position, goodsType.cateType, goodsType.cateName)
        })
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does not search the
     * layout again.
     */
    inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_content: TextView
        val ll_leftstyle: LinearLayout
        val ll_content: LinearLayout
        val ll_item: LinearLayout

        init {
            tv_content = itemView.findViewById(R.id.tv_content)
            ll_leftstyle = itemView.findViewById(R.id.ll_type_leftstyle)
            ll_content = itemView.findViewById(R.id.ll_content)
            ll_item = itemView.findViewById(R.id.ll_item_goodstype)
        }
    }
}
