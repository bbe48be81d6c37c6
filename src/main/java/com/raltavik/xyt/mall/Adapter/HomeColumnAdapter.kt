/*
 * Feeds a RecyclerView from a list of ColumnData, one inflated item view per entry, and passes
 * each tap to the listener with the tapped entry's url.
 */
package com.raltavik.xyt.mall.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raltavik.xyt.databinding.ItemHomeColumnBinding
import com.raltavik.xyt.mall.dataClass.ColumnData

/**
 * Column tiles of the mall home page: title and description; a tap reports position and url.
 */
class HomeColumnAdapter(private val mContext: Context, var list: ArrayList<ColumnData>, var listener: onItemClickListener
) : RecyclerView.Adapter<HomeColumnAdapter.BaseViewHolder>() {
    interface onItemClickListener {
        fun onClick(position: Int, jumpUrl: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Inflates with the parent for layout params but without attaching, since RecyclerView
        // adds the view itself.
        return BaseViewHolder(ItemHomeColumnBinding.inflate(LayoutInflater.from(mContext), parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val data = list[position]
        holder.binding.tvTitle.text = data.title
        holder.binding.tvDes.text = data.des
        // The click listener captures position and data at bind time, and the list is read
        // directly, so any change to the list needs a matching notify call to keep captured
        // positions current.
        holder.binding.llItem.setOnClickListener {
            listener.onClick(position, data.url)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class BaseViewHolder(val binding: ItemHomeColumnBinding) : RecyclerView.ViewHolder(binding.root)
}
