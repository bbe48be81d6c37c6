/*
 * Shows a centred popup listing red packages, lets one entry be marked as chosen, and notifies a
 * listener when confirm is tapped. The adapter's selection callback runs reSetURList, which sets
 * choosed to 1 on the tapped entry and to 0 on all the others in the shared list, then redraws.
 * The confirm callback always passes 1, so the choice is left in the choosed fields of the list
 * passed to the constructor.
 */
package com.raltavik.xyt.db.MyViews

import android.content.Context
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.raltavik.xyt.R
import com.raltavik.xyt.db.Adapter.MemberRedPackageAdapter
import com.raltavik.xyt.db.dataClass.RedPackageDetail

class CustomCenterUserRedsPopup : CenterPopupView {
    private lateinit var mContext: Context
    private var mlayoutId = 0
    private var mItemlayoutId = 0
    private lateinit var listener: OnMyClickListener
    private lateinit var redsList:List<RedPackageDetail>
    private lateinit var memberRedPackageAdapter: MemberRedPackageAdapter

    constructor(ctx: Context, layoutId: Int,itemlayoutId:Int,reds:List<RedPackageDetail>) : super(ctx) {
        mContext = ctx
        mlayoutId = layoutId
        mItemlayoutId = itemlayoutId
        redsList = reds
    }

    override fun getImplLayoutId(): Int {
        return mlayoutId
    }

    override fun initPopupContent() {
        super.initPopupContent()

        val rv = findViewById<RecyclerView>(R.id.rv_member_reds_pcmr)
        rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // The adapter is handed the same redsList, so the flag changes made in reSetURList show up
        // after notifyDataSetChanged.
        memberRedPackageAdapter = MemberRedPackageAdapter(mContext,mItemlayoutId,redsList,object:MemberRedPackageAdapter.OnMRPClickListener{
            override fun onChoosed(ur: RedPackageDetail, ifSelected: Int) {
                reSetURList(ur,ifSelected)
            }
        })
        rv.adapter = memberRedPackageAdapter
        memberRedPackageAdapter.notifyDataSetChanged()


        // setOnMyClickListener must have been called before this tap, because the listener is
        // lateinit.
        findViewById<TextView>(R.id.tv_centerPopup_confirm_mr).setOnClickListener{
            listener.onClick(1)
            dismiss()
        }
    }

    fun reSetURList(ur: RedPackageDetail, ifSelected: Int){
        Log.d("kkk","rid:"+ur.id+"|"+ifSelected)
        // Only ifSelected == 1 has any effect, and lists of zero or one entry are skipped, so a
        // lone entry keeps its existing choosed value. For example, with ids 5 and 9 and entry 9
        // chosen, entry 5 gets 0 and entry 9 gets 1.
        if(ifSelected==1){
            if(redsList.size>1){
                redsList.map {
                    if(it.id==ur.id){
                        it.choosed=1
                    } else {
                        it.choosed=0
                    }
                    Log.d("kkk","rid:"+it.id+"|"+it.choosed)
                }
                memberRedPackageAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * These overrides only pass through to the base popup's values.
     */
    override fun getMaxWidth(): Int {
        return super.getMaxWidth()
    }

    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    override fun getPopupAnimator(): PopupAnimator {
        return super.getPopupAnimator()
    }

    fun setOnMyClickListener(listener: OnMyClickListener) {
        this.listener = listener
    }

    interface OnMyClickListener {
        fun onClick(rid:Int)
    }
}
