/*
 * Shows a list of strings in a RecyclerView that repeats without end. The adapter reports
 * Int.MAX_VALUE rows, and each row maps back into the list by taking its position modulo the list
 * size.
 */
package com.raltavik.xyt.mall.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltavik.xyt.R

class AutoHomeAdapter(
    private val mContext: Context,
    var list: List<String>,
    var listener: OnItemCLickListener
) :
    RecyclerView.Adapter<AutoHomeAdapter.BaseViewHolder>() {

    interface OnItemCLickListener {
        fun onCLick(fromType: String, columnId: String, jumpUrl: String)
    }

    inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_content: TextView

        init {
            tv_content = itemView.findViewById(R.id.tv_content)
        }
    }

    /**
     * Returns the largest Int so that scrolling never runs out; onBindViewHolder maps each row
     * onto the real list.
     */
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.item_home_search, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Position 7 with a three-item list gives 7 % 3 = 1, so the row shows list[1]. The size
        // check avoids dividing by zero on an empty list, which leaves the text unset.
        if (list.size > 0) {
            holder.tv_content?.text = list[position % (list.size)]
        }
        holder.tv_content?.setOnClickListener {
            // Checked again at click time because list is a var and may have been replaced or
            // emptied since binding.
            if (list.size > 0) {
                listener.onCLick(
                    list[position % (list.size)],
                    list[position % (list.size)], list[position % (list.size)]
                )
            }
        }
    }
}
