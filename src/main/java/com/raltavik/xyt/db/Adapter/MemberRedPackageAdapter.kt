/*
 * Binds a list of RedPackageDetail entries into rows that show the name, an optional
 * spend-threshold text and a checkbox. Each checkbox starts from the entry's choosed value.
 * Toggling it passes the entry with 1 or 0 to OnMRPClickListener. The adapter never writes choosed
 * itself, so a change only shows once the caller updates the data and rebinds.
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
import com.raltavik.xyt.db.dataClass.RedPackageDetail

class MemberRedPackageAdapter(
    private val context: Context,var itemLayoutId: Int, private val list: List<RedPackageDetail>,val listener:OnMRPClickListener
) : RecyclerView.Adapter<MemberRedPackageAdapter.BaseViewHolder>() {

    /**
     * Holds no view references; every bind looks up its views by id in itemView.
     */
    inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnMRPClickListener{
        fun onChoosed(ur:RedPackageDetail,ifSelected:Int)
    }

    /**
     * itemLayoutId must contain the name, description and checkbox ids that onBindViewHolder looks
     * up.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view: View = LayoutInflater.from(context).inflate(
            itemLayoutId,
            parent,
            false
        )
        return BaseViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val data :RedPackageDetail = list[position]
        holder.itemView.findViewById<TextView>(R.id.tv_reds_name_iurp).text = data.rname
        //满减金额大于0，则显示
        if(data.limitMoney>0){
            // For limitMoney 100 and redMoney 10 this shows （满100减10）.
            holder.itemView.findViewById<TextView>(R.id.tv_reds_desc_iurp).text = "（满"+data.limitMoney + "减" + data.redMoney+"）"
        }

        //更新checkbox状态
        // The listener of the row's earlier bind is cleared first, so setting the state reports
        // nothing for that earlier package.
        holder.itemView.findViewById<CheckBox>(R.id.cb_agree_reds_pop_item).setOnCheckedChangeListener(null)
        // Only 0 means unchecked; any other choosed value checks the box.
        if(data.choosed == 0){
            holder.itemView.findViewById<CheckBox>(R.id.cb_agree_reds_pop_item).setChecked(false);
        }else{
            holder.itemView.findViewById<CheckBox>(R.id.cb_agree_reds_pop_item).setChecked(true);
        }

        //被点击
        holder.itemView.findViewById<CheckBox>(R.id.cb_agree_reds_pop_item).setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                listener.onChoosed(data,1)
            }else{
                listener.onChoosed(data,0)
            }

        }
    }



}
