/*
 * Shows a bottom popup that lists the user's addresses in a vertical RecyclerView and lets the
 * user pick one. The adapter reports a choice through onChoosed, which calls reSetUAList to mark
 * that entry and unmark the rest. The mark is kept in each item's addTime field: "1" for the
 * chosen item, empty for the others. Confirming reads the mark back through getAddressIDSelected
 * and hands that id to the OnCBAClickListener; adding an address only dismisses the popup and
 * notifies the listener. The listener must be set before either button is tapped.
 */
package com.raltavik.xyt.mall.MyViews

import android.content.Context
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.core.BottomPopupView
import com.raltavik.xyt.R
import com.raltavik.xyt.mall.Adapter.UserAddressMallAdapter
import com.raltavik.xyt.mall.dataClass.UserAddressDetail

//PopupView展示地址信息
class CustomBottomAddressPopup(ctx: Context, layoutId: Int,itemLayoutId:Int,list:MutableList<UserAddressDetail>) : BottomPopupView(
    ctx
) {
    private var mlayoutId=0
    private var mItemlayoutId=0
    /**
     * The same list object is passed to the adapter, and reSetUAList edits its items in place
     * before refreshing the adapter.
     */
    private lateinit var mlist:MutableList<UserAddressDetail>
    /**
     * Set through setOnCBAClickListener; tapping add or confirm before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener:OnCBAClickListener
    private lateinit var userAddressMallAdapter: UserAddressMallAdapter
    private lateinit var mContext: Context
    init {
        mContext = ctx
        mlayoutId=layoutId
        mItemlayoutId=itemLayoutId
        mlist=list
    }

    override fun getImplLayoutId(): Int {
        return mlayoutId
    }

    override fun onCreate() {
        super.onCreate()
        // The popup layout must contain these ids; a missing view makes the first call on it throw.
        val rvAddressList=findViewById<RecyclerView>(R.id.rv_addresslist_mo)
        rvAddressList.layoutManager = LinearLayoutManager(mContext,RecyclerView.VERTICAL,false)
        userAddressMallAdapter = UserAddressMallAdapter(mContext,mItemlayoutId,mlist,object :
            UserAddressMallAdapter.OnUAMCLickListener {
            override fun onChoosed(uA: UserAddressDetail?, ifSelected: String?) {
                // uA and ifSelected are asserted non-null, so a null from the adapter throws here.
                Log.d("kkk","onChoosed:${uA!!.id}|${ifSelected}")
                reSetUAList(uA, ifSelected!!)
            }
        })
        rvAddressList.adapter = userAddressMallAdapter
        userAddressMallAdapter.notifyDataSetChanged()
        //关闭
        val tv_close_ad =
            findViewById<TextView>(R.id.tv_bottomPopup_close_a)
        tv_close_ad.setOnClickListener {
            dismiss()
        }
        val iv_close_ad =
            findViewById<ImageView>(R.id.iv_bottomPopup_close_a)
        iv_close_ad.setOnClickListener { dismiss() }
        //添加地址
        val tv_add_address =
            findViewById<TextView>(R.id.tv_bottomPopup_add_a)
        tv_add_address.setOnClickListener {
            dismiss()
            listener.onAddAddress()
        }
        //确认地址
        val tv_confirm_address =
            findViewById<TextView>(R.id.tv_bottomPopup_confirm_a)
        tv_confirm_address.setOnClickListener {
            // The popup is dismissed first, then the listener gets the id read from the current
            // marks.
            dismiss()
            listener.onConfirmAddress(getAddressIDSelected())
        }
    }
    //标记所选地址，其余地址取消选中
    fun reSetUAList(uA: UserAddressDetail,ifSelected: String){
        // An empty ifSelected leaves every mark unchanged.
        if(ifSelected!=""){
            if(mlist.size>=1){
                // map is used only for its side effect and its result is discarded; with ids 5, 7,
                // 9 and uA.id 7, the items end with addTime "", "1", "".
                mlist.map {
                    if(it.id==uA.id){
                        it.addTime="1"
                    }else{
                        it.addTime=""
                    }
                }
                userAddressMallAdapter.notifyDataSetChanged()
            }
        }
    }
    //获取已选地址id
    fun getAddressIDSelected():Int{
        var addressId=0
        // If several items are marked, the last marked one wins; with none marked the result stays
        // 0.
        mlist.map {
            if(it.addTime!=""){
                addressId=it.id
            }
        }
        return addressId
    }
    fun setOnCBAClickListener(listener:OnCBAClickListener){
        this.listener=listener
    }


    //接口回调
    interface OnCBAClickListener{
        fun onAddAddress()
        fun onConfirmAddress(id:Int)
    }
}
