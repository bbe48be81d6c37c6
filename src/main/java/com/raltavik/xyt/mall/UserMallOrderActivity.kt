/*
 * Shows the user's mall orders as a paged list, filtered by a row of status tabs. onCreate wires
 * the tabs, the load-more footer and the back button, then initData selects the starting tab.
 * Selecting a tab resets paging state and requests page one. getUserOrders gates on netWorkStatus
 * and asks UserMallOrdersDataSource for pageIndex and order_type. Its callbacks append rows,
 * advance pageIndex or mark the list COMPLETED, and build or refresh the adapter on the UI thread.
 * Row taps open either the order detail screen or one of two payment screens, chosen by href.
 */
package com.raltavik.xyt.mall

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.raltavik.xyt.BaseActivity
import com.raltavik.xyt.R
import com.raltavik.xyt.dataClass.NetWorkStatus
import com.raltavik.xyt.dataClass.UserMallOrderTypes
import com.raltavik.xyt.databinding.ActivityUserMallOrderBinding
import com.raltavik.xyt.db.OrderDBRechargeActivity
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.mall.Adapter.UserMallOrderAdapter
import com.raltavik.xyt.mall.dataClass.UserMallOrderDetail
import com.raltavik.xyt.mall.datas.UserMallOrdersDataSource

class UserMallOrderActivity : BaseActivity() {
    private lateinit var binding: ActivityUserMallOrderBinding
    private lateinit var userMallOrderAdapter: UserMallOrderAdapter
    /**
     * String form of the selected UserMallOrderTypes value. It is sent as the filter with every
     * request, and the callbacks compare against it to drop answers for a tab the user has left.
     */
    private var order_type:String = UserMallOrderTypes.all.toString()
    /**
     * Starts at 1 and goes back to 1 on every tab switch. It advances only when a full page of
     * pageSize rows arrives.
     */
    private var pageIndex:Int = 1
    /**
     * Only compared against the size of the returned page, never sent with the request. A page of
     * 7 rows marks COMPLETED, while a page of 10 moves pageIndex from 1 to 2.
     */
    private val pageSize:Int = 10
    /**
     * Only cleared or appended in place, never reassigned. It is the list handed to the adapter in
     * setUserOrders.
     */
    private var userOrdersList : MutableList<UserMallOrderDetail> = mutableListOf()
    /**
     * Gates loading. Initial_LOAD, LOADED and FAILED allow a new request, while LOADING and
     * COMPLETED make getUserOrders stop at its guard.
     */
    private var netWorkStatus: NetWorkStatus= NetWorkStatus.Initial_LOAD
    /**
     * Replaced in initView by the launching bundle's value. onToPay compares it with Url_wap_Me to
     * pick the payment screen.
     */
    private var href:String= constData.instance.Url_Me

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserMallOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView runs first so the footer and listeners are set before initData starts the first
        // load.
        initView()
        initData()
    }

    fun initView(){
        href = getStringFromBundle(constData.instance.BUNDLE_KEY_HREF)
        initOrderStatusBarView()
        binding.srUserMallOrderAumo.setRefreshFooter(ClassicsFooter(this))
        // 刷新
        binding.srUserMallOrderAumo.setOnRefreshListener {
            Log.d("kkk","正在刷新...")
        }
        //加载更多
        binding.srUserMallOrderAumo.setOnLoadMoreListener {
            Log.d("kkk","上拉加载更多，，，")
            getUserOrders()
        }
        binding.srUserMallOrderAumo.setEnableRefresh(false)//禁用刷新
        // 返回
        binding.ivBackAumo.setOnClickListener {
            finish()
        }
    }

    /**
     * Each tab passes its own UserMallOrderTypes string to selectOrderTypes.
     */
    fun initOrderStatusBarView(){
        binding.llUserMallOrderTypesAll.setOnClickListener {
            selectOrderTypes(UserMallOrderTypes.all.toString())
        }
        binding.llUserMallOrderTypesRechargeNo.setOnClickListener {
            selectOrderTypes(UserMallOrderTypes.recharge_no.toString())
        }
        binding.llUserMallOrderTypesSend1.setOnClickListener {
            selectOrderTypes(UserMallOrderTypes.send_1.toString())
        }
        binding.llUserMallOrderTypesSend0.setOnClickListener {
            selectOrderTypes(UserMallOrderTypes.send_0.toString())
        }
        binding.llUserMallOrderTypesSend3.setOnClickListener {
            selectOrderTypes(UserMallOrderTypes.send_3.toString())
        }
        binding.llUserMallOrderTypesSend4.setOnClickListener {
            selectOrderTypes(UserMallOrderTypes.send_4.toString())
        }
    }

    /**
     * Every tab is first reset to text2 with its indicator hidden, then only the matching tab is
     * highlighted. A string that matches no tab leaves all tabs plain and order_type unchanged,
     * but still triggers a reload. Reselecting the current tab also reloads from page one.
     */
    fun selectOrderTypes(types:String){
        binding.tvUserMallOrderTypesAll.setTextColor(ContextCompat.getColor(this,R.color.text2))
        binding.vUserMallOrderTypesAll.visibility= View.INVISIBLE
        binding.tvUserMallOrderTypesRechargeNo.setTextColor(ContextCompat.getColor(this,R.color.text2))
        binding.vUserMallOrderTypesRechargeNo.visibility= View.INVISIBLE
        binding.tvUserMallOrderTypesSend0.setTextColor(ContextCompat.getColor(this,R.color.text2))
        binding.vUserMallOrderTypesSend0.visibility= View.INVISIBLE
        binding.tvUserMallOrderTypesSend1.setTextColor(ContextCompat.getColor(this,R.color.text2))
        binding.vUserMallOrderTypesSend1.visibility= View.INVISIBLE
        binding.tvUserMallOrderTypesSend3.setTextColor(ContextCompat.getColor(this,R.color.text2))
        binding.vUserMallOrderTypesSend3.visibility= View.INVISIBLE
        binding.tvUserMallOrderTypesSend4.setTextColor(ContextCompat.getColor(this,R.color.text2))
        binding.vUserMallOrderTypesSend4.visibility= View.INVISIBLE
        if (types==UserMallOrderTypes.all.toString()){
            binding.tvUserMallOrderTypesAll.setTextColor(ContextCompat.getColor(this,R.color.orange2))
            binding.vUserMallOrderTypesAll.visibility= View.VISIBLE
            order_type=UserMallOrderTypes.all.toString()
        }else if (types==UserMallOrderTypes.recharge_no.toString()){
            binding.tvUserMallOrderTypesRechargeNo.setTextColor(ContextCompat.getColor(this,R.color.orange2))
            binding.vUserMallOrderTypesRechargeNo.visibility= View.VISIBLE
            order_type=UserMallOrderTypes.recharge_no.toString()
        }else if (types==UserMallOrderTypes.send_0.toString()){
            binding.tvUserMallOrderTypesSend0.setTextColor(ContextCompat.getColor(this,R.color.orange2))
            binding.vUserMallOrderTypesSend0.visibility= View.VISIBLE
            order_type=UserMallOrderTypes.send_0.toString()
        }else if (types==UserMallOrderTypes.send_1.toString()){
            binding.tvUserMallOrderTypesSend1.setTextColor(ContextCompat.getColor(this,R.color.orange2))
            binding.vUserMallOrderTypesSend1.visibility= View.VISIBLE
            order_type=UserMallOrderTypes.send_1.toString()
        }else if (types==UserMallOrderTypes.send_3.toString()){
            binding.tvUserMallOrderTypesSend3.setTextColor(ContextCompat.getColor(this,R.color.orange2))
            binding.vUserMallOrderTypesSend3.visibility= View.VISIBLE
            order_type=UserMallOrderTypes.send_3.toString()
        }else if (types==UserMallOrderTypes.send_4.toString()){
            binding.tvUserMallOrderTypesSend4.setTextColor(ContextCompat.getColor(this,R.color.orange2))
            binding.vUserMallOrderTypesSend4.visibility= View.VISIBLE
            order_type=UserMallOrderTypes.send_4.toString()
        }
        // The reset must come before the fetch. getUserOrders needs Initial_LOAD to pass its
        // guard, and an empty list to take the first-page branch; a switch during LOADING or after
        // COMPLETED would otherwise be refused.
        reSetData()
        getUserOrders()
    }

    fun initData(){
        // The "order_type" extra picks the starting tab. When the extra is absent, the default all
        // is used.
        selectOrderTypes(intent?.extras?.getString("order_type") ?: order_type)
    }
    fun reSetData(){
        netWorkStatus= NetWorkStatus.Initial_LOAD
        pageIndex = 1
        userOrdersList.clear()
        // 适配器在第一次加载完成后才创建
        if (::userMallOrderAdapter.isInitialized) {
            userMallOrderAdapter.notifyDataSetChanged()
        }
    }
    fun getUserOrders(){
        Log.d("kkk","getGoodsData.isLoading："+netWorkStatus)
        // 初始化、已加载或失败时才去进行加载
        if(netWorkStatus!=NetWorkStatus.Initial_LOAD &&
            netWorkStatus!=NetWorkStatus.LOADED &&
            netWorkStatus!=NetWorkStatus.FAILED
        ){
            Log.d("kkk","getGoodsData.NotOk.netWorkStatus:"+netWorkStatus)
            binding.srUserMallOrderAumo.finishLoadMoreWithNoMoreData() //没有更多数据了
            return
        }

        // Marked LOADING before the request is made, so a second load-more pull while this one is
        // pending is refused by the guard.
        netWorkStatus=NetWorkStatus.LOADING
        // Clears any no-more-data footer state left by an earlier tab that had reached COMPLETED.
        binding.srUserMallOrderAumo.setNoMoreData(false)

        // An answer for a tab the user has since left is dropped, and the status stays with the
        // request of the current tab.
        val request_type = order_type
        UserMallOrdersDataSource(pageIndex,order_type,object :UserMallOrdersDataSource.callResponse{
            // Status and list fields are updated directly in this callback, while view work is
            // posted with runOnUiThread.
            override fun call(list: ArrayList<UserMallOrderDetail>) {
                Log.d("kkk","list:"+list)
                if (request_type != order_type) return
                netWorkStatus = NetWorkStatus.LOADED
                // An empty list means this is the first page, after a start, a filter switch or a
                // failed first page. This branch builds the adapter through setUserOrders, and the other
                // branch assumes it exists.
                if (userOrdersList.size==0){
                    //第一次加载
                    if (list.size<pageSize){
                        netWorkStatus= NetWorkStatus.COMPLETED
                    }else{
                        pageIndex++
                    }
                    userOrdersList.addAll(list)
                    Log.d("kkk","goodsList.addAll:"+userOrdersList.size)
                    runOnUiThread {
                        binding.srUserMallOrderAumo.finishLoadMore() // 结束加载动画
                        setUserOrders()
                    }
                }else{
                    // Later page example: page 3 returning 4 rows gives COMPLETED with pageIndex
                    // left at 3, while 10 rows move it to 4.
                    if (list.size<pageSize){
                        netWorkStatus=NetWorkStatus.COMPLETED
                    }else{
                        pageIndex++
                    }
                    // An empty later page appends nothing and skips finishLoadMore here. It has
                    // already set COMPLETED, so the block below ends the footer.
                    if (list.size>0){
                        userOrdersList.addAll(list)
                        runOnUiThread {
                            userMallOrderAdapter.notifyDataSetChanged() // 通知适配器数据更新
                            binding.srUserMallOrderAumo.finishLoadMore() // 结束加载动画
                            Log.d("kkk","userOrder_size:"+userOrdersList.size+"|netWorkStatus:"+netWorkStatus.toString())
                        }
                    }
                }
                //结束加载
                if (netWorkStatus==NetWorkStatus.COMPLETED || netWorkStatus==NetWorkStatus.FAILED){
                    runOnUiThread {
                        binding.srUserMallOrderAumo.finishLoadMoreWithNoMoreData() // 显示“加载完毕”
                    }
                }
            }

            override fun callFailed() {
                Log.d("kkk","UserMallOrderDataSource().callFailed(..."+userOrdersList.size)
                if (request_type != order_type) return
                netWorkStatus = NetWorkStatus.FAILED
                // Only a failed first page empties the list. A failed later page keeps the rows
                // shown, so the retry of the same pageIndex is appended to them. FAILED passes the
                // check above, so load-more can retry.
                if (pageIndex == 1) userOrdersList.clear()
                runOnUiThread {
                    binding.srUserMallOrderAumo.finishLoadMore() // 结束加载动画
                    // The adapter is rebuilt even on failure. A failed first page therefore shows
                    // an empty list, and a failed later page redraws the rows already kept.
                    setUserOrders()
                }
            }

        }).load()
    }
    /**
     * Creates a new layout manager and adapter on each call. It runs for a first page and for
     * every failure; later pages only notify the existing adapter.
     */
    fun setUserOrders(){
        Log.d("kkk","userOrders.size="+userOrdersList.size)
        binding.rvUserMallOrderAumo.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        userMallOrderAdapter= UserMallOrderAdapter(this,userOrdersList,object :UserMallOrderAdapter.OnItemCLickListener{
            override fun onToPay(data: UserMallOrderDetail) {
                // When href is Url_wap_Me the mall payment screen opens and receives href. Any
                // other href goes to the recharge screen.
                if(href==constData.instance.Url_wap_Me){
                    goToMallOrderPay(data)
                }else {
                    goToDBOrderRecharge(data)
                }
            }
            override fun onToOrderDetail(data: UserMallOrderDetail) {
                goToMallOrderDetail(data)
            }

        })
        binding.rvUserMallOrderAumo.adapter = userMallOrderAdapter
        userMallOrderAdapter.notifyDataSetChanged()
    }
    /**
     * The order id is passed as a string under BUNDLE_KEY_GOODS_MALL_ORDER_ID.
     */
    fun goToMallOrderDetail(data:UserMallOrderDetail){
        val goods_mall_order_id=data.id
        var bundle=Bundle()
        bundle.putString(constData.instance.BUNDLE_KEY_GOODS_MALL_ORDER_ID,goods_mall_order_id.toString())
        readyGo(GoodsMallOrderDetailActivity::class.java,bundle)
    }
    fun goToDBOrderRecharge(data: UserMallOrderDetail){
        // Passes Url_Me as the href whatever this screen's href is.
        readyGo(OrderDBRechargeActivity::class.java, orderPayBundle(data, constData.instance.Url_Me))
    }
    fun goToMallOrderPay(data: UserMallOrderDetail){
        readyGo(OrderMallPayActivity::class.java, orderPayBundle(data, href))
    }
    /**
     * Builds the bundle shared by both payment screens. The price is priceTotal times buytimes, so
     * priceTotal 15 with buytimes 2 puts 30 into the bundle as a string.
     */
    fun orderPayBundle(data: UserMallOrderDetail, href_from: String): Bundle {
        val bundle = Bundle()
        bundle.putString(constData.instance.BUNDLE_KEY_ORDER_OIDS, data.id.toString())
        bundle.putString(constData.instance.BUNDLE_KEY_ORDER_NUMBER, data.number_order.toString())
        bundle.putString(constData.instance.BUNDLE_KEY_ORDER_PRICE, (data.priceTotal * data.buytimes).toString())
        bundle.putString(constData.instance.BUNDLE_KEY_HREF, href_from)
        return bundle
    }
}
