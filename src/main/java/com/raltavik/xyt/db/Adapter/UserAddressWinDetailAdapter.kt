/*
 * Binds a list of UserAddressDetail entries into selectable rows that show the consignee, the
 * phone, the joined address and a default tag. A row's checkbox is checked whenever its addTime is
 * non-empty. Toggling it sends the address with "1" or "" to OnUAMCLickListener. The adapter reads
 * list and listener at bind time and never changes the data, so a toggle only shows after the
 * caller updates the entry and rebinds.
 */
package com.raltavik.xyt.db.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltavik.xyt.R
import com.raltavik.xyt.mall.dataClass.UserAddressDetail

class UserAddressWinDetailAdapter(
    private val mContext: Context, var itemLayoutId: Int, var list: List<UserAddressDetail>,
    var listener:OnUAMCLickListener
) :
    RecyclerView.Adapter<UserAddressWinDetailAdapter.BaseViewHolder>() {

    interface OnUAMCLickListener{
        /**
         * ifSelected is "1" when the box becomes checked and an empty string when it is cleared.
         */
        fun onChoosed(ua:UserAddressDetail,ifSelected:String)
    }

    inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view: View = LayoutInflater.from(mContext).inflate(
            itemLayoutId,
            parent,
            false
        )
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val data :UserAddressDetail = list[position]
        holder.itemView.findViewById<TextView>(R.id.tv_uaddress_name_pop_item).text = data.consignee
        holder.itemView.findViewById<TextView>(R.id.tv_uaddress_phone_pop_item).text = data.mobile
        // The four parts are joined with no separator, so province A, city B, area C and street D
        // show as ABCD.
        holder.itemView.findViewById<TextView>(R.id.tv_uaddress_full_pop_item).text = data.province+data.city+data.area+data.street

        //更新checkbox状态
        // The listener of the row's earlier bind is cleared first, so setting the state reports
        // nothing for that earlier address.
        holder.itemView.findViewById<CheckBox>(R.id.cb_agree_address_pop_item).setOnCheckedChangeListener(null)
        // Any non-empty addTime checks the box; addTime is not otherwise shown in the row.
        if(data.addTime != ""){
            holder.itemView.findViewById<CheckBox>(R.id.cb_agree_address_pop_item).isChecked = true
        }else{
            holder.itemView.findViewById<CheckBox>(R.id.cb_agree_address_pop_item).isChecked = false
        }

        // Only the exact string "1" shows the tag; GONE also frees its space in the row.
        if(data.isdefault == "1"){
            holder.itemView.findViewById<TextView>(R.id.tv_useraddress_default_pop_item).visibility =  View.VISIBLE
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_useraddress_default_pop_item).visibility =  View.GONE
        }

        //被点击
        holder.itemView.findViewById<CheckBox>(R.id.cb_agree_address_pop_item).setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                listener.onChoosed(data,"1")
            }else{
                listener.onChoosed(data,"")
            }

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }


}
