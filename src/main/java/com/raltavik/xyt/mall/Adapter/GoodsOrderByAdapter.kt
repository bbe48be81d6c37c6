/*
 * Shows sort options from a list of GoodsOrderBy as a single-choice set, where the row whose
 * select is above zero gets the highlighted text colour and background. On a tap the adapter
 * itself clears every select flag, sets the tapped one to 1, reports that option's name and value
 * to the listener, and redraws all rows. After any tap exactly one option is marked.
 */
package com.raltavik.xyt.mall.Adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.raltavik.xyt.R
import com.raltavik.xyt.mall.dataClass.GoodsOrderBy

class GoodsOrderByAdapter(private val mContext: Context, var list: List<GoodsOrderBy>, var listener: OnItemCLickListener
) : RecyclerView.Adapter<GoodsOrderByAdapter.BaseViewHolder>() {
    interface OnItemCLickListener {
        fun onCLick(orderByName: String?, orderByValue: String?, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_orderby_type, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder.tv_content != null) {
            holder.tv_content.setText(list[position].orderByName)
        }
        // Both branches set the text colour and the background, so a recycled holder never keeps
        // the other state's look.
        if (list[position].select > 0) {
            if (holder.tv_content != null) {
                holder.tv_content.setTextColor(Color.parseColor("#ffffff"))
            }
            if (holder.tv_content != null) {
                holder.tv_content.setBackgroundResource(R.drawable.bg_search)
            }
        } else {
            if (holder.tv_content != null) {
                holder.tv_content.setTextColor(Color.parseColor("#4C4C4C"))
            }
            if (holder.tv_content != null) {
                holder.tv_content.setBackgroundResource(R.drawable.bg_ededed_20)
            }
        }
        if (holder.tv_content != null) {
            // Flags are reset before the listener runs, so code reading these same list objects
            // inside the callback already sees the new selection. notifyDataSetChanged then
            // rebinds every row, because the previously highlighted row can be anywhere. For
            // example, with three options and the second selected, tapping the third leaves select
            // values 0, 0, 1.
            holder.tv_content.setOnClickListener { v ->
                for (type in list) {
                    type.select = 0
                }
                list[position].select = 1
                listener.onCLick(list[position].orderByName, list[position].orderByValue, position)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_content: TextView

        init {
            tv_content = itemView.findViewById(R.id.tv_content)
        }
    }
}
