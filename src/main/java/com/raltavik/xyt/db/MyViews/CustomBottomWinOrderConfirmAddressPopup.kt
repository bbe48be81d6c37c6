/*
 * Shows a bottom popup in which the user picks one address from a list and one of three recharge
 * options, then reports both choices to a listener. onCreate wires a RecyclerView adapter whose
 * selection callback runs reSetUAList, which marks the chosen entry by setting its addTime to "1"
 * and clears that field on every other entry. getAddressIDSelected later reads that marker back.
 * The three checkboxes act like a radio group, and the confirm button checks both choices before
 * it dismisses the popup and calls onConfirmAddress. setOnCBAClickListener must be called before
 * the add or confirm button is tapped, because the listener is lateinit.
 */
package com.raltavik.xyt.db.MyViews

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.raltavik.xyt.R
import com.raltavik.xyt.db.Adapter.UserAddressWinDetailAdapter
import com.raltavik.xyt.mall.dataClass.UserAddressDetail
import kotlinx.coroutines.launch

class CustomBottomWinOrderConfirmAddressPopup : BottomPopupView {
    private lateinit var mContext: Context
    private var mlayoutId = 0
    private var mItemlayoutId = 0
    private lateinit var listener: OnCBAClickListener
    private lateinit var mlist: List<UserAddressDetail>
    /**
     * Only the value 1 reveals the third recharge row; any other value leaves that row at whatever
     * visibility the layout gives it.
     */
    private var mHasVirtual = 0 //1 有虚拟赛币 0 没有
    private lateinit var userAddressAdapter: UserAddressWinDetailAdapter

    constructor(
        ctx: Context,
        layoutId: Int,
        itemLayoutId: Int,
        list: List<UserAddressDetail>,
        hasVirtualGoods:Int
    ) : super(ctx) {
        mContext = ctx
        mlayoutId = layoutId
        mItemlayoutId = itemLayoutId
        mlist = list
        mHasVirtual = hasVirtualGoods
    }

    override fun getImplLayoutId(): Int {
        return mlayoutId
    }

    override fun onCreate() {
        super.onCreate()

        val rv = findViewById<RecyclerView>(R.id.rv_addresslist_pbwoa)
        rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // The adapter is given the same mlist, so the addTime values that reSetUAList writes are
        // what it draws after notifyDataSetChanged.
        userAddressAdapter = UserAddressWinDetailAdapter(mContext,mItemlayoutId,mlist,object:UserAddressWinDetailAdapter.OnUAMCLickListener{
            override fun onChoosed(ua: UserAddressDetail, ifSelected:String) {
                Log.d("kkk", "onChoosed:" + ua.id + "|"  + ifSelected)
                reSetUAList(ua, ifSelected)
            }

        })
        rv.adapter = userAddressAdapter

        userAddressAdapter.notifyDataSetChanged()

        if(mHasVirtual == 1) {
           //若有虚拟赛币显示充值塞币卡
            findViewById<LinearLayout>(R.id.ll_agreeRecharge2_pbwoa).visibility = View.VISIBLE
        }

        val cbre0 = findViewById<CheckBox>(R.id.cb_agreeRecharge0_pbwoa)
        val cbre1 = findViewById<CheckBox>(R.id.cb_agreeRecharge1_pbwoa)
        val cbre2 = findViewById<CheckBox>(R.id.cb_agreeRecharge2_pbwoa)

        // Each listener clears the other two boxes only when its own box becomes checked, so at
        // most one option is ever checked; tapping the checked box again unchecks it and leaves
        // none checked.
        cbre0.setOnClickListener{
            if(cbre0.isChecked){
                cbre1.isChecked = false
                cbre2.isChecked = false
            }
        }
        cbre1.setOnClickListener{
            if(cbre1.isChecked){
                cbre0.isChecked = false
                cbre2.isChecked = false
            }
        }
        cbre2.setOnClickListener{
            if(cbre2.isChecked){
                cbre0.isChecked = false
                cbre1.isChecked = false
            }
        }


        findViewById<TextView>(R.id.tv_bottomPopup_close_a).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_bottomPopup_close_a).setOnClickListener {
            dismiss()
        }
        // The popup is dismissed first, and then the listener is asked to add an address.
        findViewById<TextView>(R.id.tv_bottomPopup_add_a).setOnClickListener {
            dismiss()
            listener.onAddAddress()
        }

        findViewById<TextView>(R.id.tv_bottomPopup_confirm_a).setOnClickListener {
            val addressid = getAddressIDSelected()
            // recharge becomes the index of the checked box (0, 1 or 2), or stays -1 when none is
            // checked; for example, with only cbre1 checked it becomes 1.
            var recharge = -1
            if (cbre0.isChecked) recharge = 0
            if (cbre1.isChecked) recharge = 1
            if (cbre2.isChecked) recharge = 2

            // The address is checked before the recharge option, so when neither is chosen only
            // the address toast shows and the popup stays open.
            if(addressid<=0){
                ToastShowWithLifecycle("请选择收货地址")
                return@setOnClickListener
            }
            if(recharge<0){
                ToastShowWithLifecycle("请选择收货方式")
                return@setOnClickListener
            }

            dismiss()
            listener.onConfirmAddress(addressid, recharge)
        }
    }

    fun reSetUAList(
        ua: UserAddressDetail,
        ifSelected: String
    ) {
        // An empty ifSelected or an empty list changes nothing. For example, with ids 3 and 7 and
        // entry 7 chosen, entry 3 gets "" and entry 7 gets "1".
        if (ifSelected != "") {
            if (mlist.size >= 1) {
                // map is used only for its side effects: its result is thrown away and the entries
                // are changed in place.
                mlist.map {
                    if (it.id == ua.id) {
                        it.addTime = "1"
                    } else {
                        it.addTime = ""
                    }
                }
                userAddressAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The toast is launched in the popup's own lifecycleScope.
     */
    fun ToastShowWithLifecycle(msg: String) {
        lifecycleScope.launch {
            Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Returns the id of the last entry with a non-empty addTime, or 0 when none is marked; the
     * confirm handler treats any id of 0 or below as no selection.
     */
    fun getAddressIDSelected():Int{
        var id = 0
        mlist.map {
            if(it.addTime!=""){
                id = it.id
            }
        }

        return id
    }

    fun setOnCBAClickListener(listener: OnCBAClickListener) {
        this.listener = listener
    }

    /**
     * onConfirmAddress receives an address id above 0 and a recharge index from 0 to 2.
     */
    interface OnCBAClickListener {
        fun onConfirmAddress(aid:Int,agreeRecharge:Int)
        fun onAddAddress()
    }
}
