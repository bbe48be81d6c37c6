/*
 * Renders category chips and highlights those whose select field is above zero. Tapping a chip
 * clears every item's flag, marks the tapped one, tells the listener and redraws the whole list.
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
import com.raltavik.xyt.mall.dataClass.GoodsCategory

class GoodsCategoryAdapter(
    private val mContext: Context,
    var list: List<GoodsCategory>,
    var listener: OnItemCLickListener
) : RecyclerView.Adapter<GoodsCategoryAdapter.BaseViewHolder>() {

    interface OnItemCLickListener {
        fun onCLick(columnId: Int,position: Int)
    }

    inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_content: TextView

        init {
            tv_content = itemView.findViewById(R.id.tv_content)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.item_category_type, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

            holder.tv_content?.text = list[position].cateName

        // Any select value above zero counts as selected and shows white text on bg_search; zero
        // or a negative value gets the bg_ededed_20 look.
        if (list[position].select > 0){
            holder.tv_content?.setTextColor(Color.parseColor("#ffffff"))
            holder.tv_content?.setBackgroundResource(R.drawable.bg_search)
        }else{
            holder.tv_content?.setTextColor(Color.parseColor("#4C4C4C"))
            holder.tv_content?.setBackgroundResource(R.drawable.bg_ededed_20)
        }

        holder.tv_content?.setOnClickListener {
            // Resetting every item first leaves only the tapped one selected. The listener
            // receives cateType (not the name) and the bound position. It is called before
            // notifyDataSetChanged, so it already sees the new flags.
            list.forEach {
                it.select = 0
            }
            list[position].select = 1
            listener.onCLick(list[position].cateType,position)
            notifyDataSetChanged()
        }
    }
}
