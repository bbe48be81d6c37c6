/*
 * Binds user addresses into rows of a layout chosen by the caller, showing consignee, phone, a
 * joined address line, a check box and a default tag. The check box starts checked when addTime is
 * not the empty string. The default tag shows only when isdefault equals "1". User changes to the
 * check box reach onChoosed with "1" for checked or an empty string for unchecked.
 */
package com.raltavik.xyt.mall.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.raltavik.xyt.R
import com.raltavik.xyt.mall.dataClass.UserAddressDetail

/**
 * The item layout comes from the caller. It must contain every pop_item id looked up in
 * onBindViewHolder, or the calls there throw.
 */
class UserAddressMallAdapter(private val mContext: Context, var itemLayoutId: Int, var list: List<UserAddressDetail>, var listener: OnUAMCLickListener
) : RecyclerView.Adapter<UserAddressMallAdapter.BaseViewHolder>() {
    interface OnUAMCLickListener {
        fun onChoosed(ua: UserAddressDetail?, ifSelected: String?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(mContext)
                .inflate(itemLayoutId, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val uad = list[position]
        holder.itemView.findViewById<TextView>(R.id.tv_uaddress_name_pop_item).setText(uad.consignee)
        holder.itemView.findViewById<TextView>(R.id.tv_uaddress_phone_pop_item).setText(uad.mobile)
        // Parts are joined with no separator, so province "A", city "B", area "C" and street "D"
        // display as "ABCD".
        holder.itemView.findViewById<TextView>(R.id.tv_uaddress_full_pop_item).setText(uad.province + uad.city + uad.area + uad.street)
        // a recycled holder must not report the previous item while its check state is reset
        holder.itemView.findViewById<CheckBox>(R.id.cb_agree_address_pop_item).setOnCheckedChangeListener(null)
        // The initial check state depends on addTime alone, not on isdefault.
        if (uad.addTime != "") {
            holder.itemView.findViewById<CheckBox>(R.id.cb_agree_address_pop_item).setChecked(true)
        } else {
            holder.itemView.findViewById<CheckBox>(R.id.cb_agree_address_pop_item).setChecked(false)
        }
        // Only the exact string "1" shows the default tag, and any other value hides it with GONE,
        // freeing its space.
        if (uad.isdefault == "1") {
            holder.itemView.findViewById<TextView>(R.id.tv_useraddress_default_pop_item).setVisibility(View.VISIBLE)
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_useraddress_default_pop_item).setVisibility(View.GONE)
        }
        // Attached after setChecked, so the bind-time state does not trigger onChoosed. Later
        // changes report this row's uad with "1" when checked and "" when unchecked.
        holder.itemView.findViewById<CheckBox>(R.id.cb_agree_address_pop_item).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                listener.onChoosed(uad, "1")
            } else {
                listener.onChoosed(uad, "")
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
