/*
 * Shows category names in a list and styles each row from its select field. A positive value gives
 * orange text, a left marker background and a grey row, and anything else gives dark text and a
 * white row. Taps on the name report the category and its position. The adapter never changes
 * select itself, so a new highlight shows only after the list is updated and rows are bound again.
 */
package com.raltavik.xyt.db.Adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.raltavik.xyt.R
import com.raltavik.xyt.db.dataClass.GoodsDBCategory

/**
 * @function    商品分类列表适配器，选中项高亮显示
 */
class GoodsDBCategoryAdapter(private val context: Context, private val list:MutableList<GoodsDBCategory>, val listener:OnItemClickListener): RecyclerView.Adapter<GoodsDBCategoryAdapter.BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemLayout = LayoutInflater.from(context).inflate(R.layout.item_goods_mall_type, parent, false)
        val holder = BaseViewHolder(itemLayout)
        return holder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = list[position]
        holder.tv_content.text = item.cateName
        //选中样式实现逻辑
        if (list[position].select > 0) {
            holder.tv_content.setTextColor(Color.parseColor("#FF8733"))
            holder.ll_leftstyle.setBackgroundResource(R.drawable.bg_goodsmall_type)
            holder.ll_item.setBackgroundColor(Color.parseColor("#f5f5f5"))
        } else {
            holder.tv_content.setTextColor(Color.parseColor("#4C4C4C"))
            holder.ll_item.setBackgroundColor(Color.parseColor("#FFFFFF"))
            holder.ll_leftstyle.setBackground(null)
        }
        // Only the name text takes clicks, not the whole row.
        holder.tv_content.setOnClickListener{
            listener.onClick(item,position)
        }
    }

    /**
     * Views are looked up once per holder and reused on each bind.
     */
    inner class BaseViewHolder(itemView:View) : RecyclerView.ViewHolder(itemView) {
        val tv_content: TextView = itemView.findViewById(R.id.tv_content)
        val ll_leftstyle: LinearLayout = itemView.findViewById(R.id.ll_type_leftstyle)
        val ll_content: LinearLayout = itemView.findViewById(R.id.ll_content)
        val  ll_item = itemView.findViewById<LinearLayout>(R.id.ll_item_goodstype)
    }

    interface OnItemClickListener {
        fun onClick(data:GoodsDBCategory, position: Int)
    }
}
