/*
 * Shows sort options as chips, one per GoodsOrderBy, and highlights any item whose select is
 * positive. A tap clears select on every item, sets the tapped one to 1, reports its name, value
 * and position to the listener, then redraws the whole list. The adapter changes the select fields
 * of the caller's list objects in place.
 */
package com.raltavik.xyt.db.Adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.raltavik.xyt.R
import com.raltavik.xyt.mall.dataClass.GoodsOrderBy

class GoodsDBOrderByAdapter(
    private val mContext: Context,
    var list: List<GoodsOrderBy>,
    var listener: OnItemCLickListener
) : RecyclerView.Adapter<GoodsDBOrderByAdapter.BaseViewHolder>() {

    interface OnItemCLickListener {
        fun onCLick(orderByName: String, orderByValue: String ,position: Int)
    }

    inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view is looked up once in init, and every later bind reuses it.
         */
        var tv_content: TextView
        init {
            tv_content = itemView.findViewById(R.id.tv_content)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsDBOrderByAdapter.BaseViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_orderby_type_db, parent, false)
        return BaseViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: GoodsDBOrderByAdapter.BaseViewHolder, position: Int) {
        holder.tv_content?.text = list[position].orderByName
        // Any value above 0 counts as selected, not only 1.
        if (list[position].select > 0) {//select为1则说明这项被选中了
            holder.tv_content?.setTextColor(Color.parseColor("#ffffff"))
            holder.tv_content?.setBackgroundResource(R.drawable.bg_search)//白字
        } else {
            holder.tv_content?.setTextColor(Color.parseColor("#4C4C4C"))
            holder.tv_content?.setBackgroundResource(R.drawable.bg_ededed_20)
        }

        holder.tv_content?.setOnClickListener({
            // Clearing every item first keeps at most one selected; for example, tapping position
            // 2 after position 0 leaves only item 2 at 1.
            for (item in list) {
                item.select = 0
            }
            list[position].select = 1
            listener.onCLick(list[position].orderByName, list[position].orderByValue, position)
            // A full refresh is needed because both the previously selected chip and the new one
            // change appearance.
            notifyDataSetChanged()
        })
    }

}
