/*
 * Loads and pages a user's orders into a RecyclerView, filtered by one of three status tabs. First
 * it posts the saved login name and password to fetch user info, keeps the returned mid as userId,
 * and only then requests the first page through UserDBOrdersDataSource. Every page is appended to
 * one list that the adapter holds directly, so refreshing the list means calling a notify method.
 * netWorkStatus decides whether another request may start, and the status captured with each
 * request lets replies for a tab the user has already left be thrown away.
 */
package com.raltavik.xyt.db

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.raltavik.xyt.BaseActivity
import com.raltavik.xyt.R
import com.raltavik.xyt.VModels.CookieViewModel
import com.raltavik.xyt.dataClass.NetWorkStatus
import com.raltavik.xyt.dataClass.UserInfoData
import com.raltavik.xyt.databinding.ActivityUserDbordersBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.Adapter.UserDBOrderAdapter
import com.raltavik.xyt.db.dataClass.UserDBOrderDetail
import com.raltavik.xyt.db.datas.UserDBOrdersDataSource
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import okhttp3.Call

/**
 * User单期夺宝订单Activity
 */
class UserDBOrdersActivity : BaseActivity() {

    private lateinit var binding: ActivityUserDbordersBinding
    private lateinit var userDBOrderAdapter: UserDBOrderAdapter
    /**
     * Selected tab, 1 to 3. It is sent with each request and compared against the captured copy in
     * the callbacks.
     */
    private var statusOrder = 1
    /**
     * Stays 0 until getUserInfos succeeds. It is then written into every order's mid.
     */
    private var userId=0
    /**
     * Next page to request. It advances only when a full page arrives.
     */
    private var pageIndex = 1
    /**
     * A reply shorter than this is treated as the last page.
     */
    private val pageSize = 10
    /**
     * The adapter is given this same list, so appends only show after a notify call.
     */
    private val userDBOrdersList = mutableListOf<UserDBOrderDetail>()
    /**
     * A load may start only in Initial_LOAD, LOADED or FAILED. LOADING and COMPLETED block it.
     */
    private var netWorkStatus = NetWorkStatus.Initial_LOAD

    private val userInfo: MutableLiveData<UserInfoData> = MutableLiveData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserDbordersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initData()
    }

    fun initView(){
        initOrderStatusBarView()
        binding.srUserDbOrderAudo.setRefreshFooter(ClassicsFooter(this)) //添加经典页脚.
        // 下拉刷新
        binding.srUserDbOrderAudo.setOnRefreshListener {
            Log.d("kkk","正在刷新...")
        }
        // 上拉加载更多
        binding.srUserDbOrderAudo.setOnLoadMoreListener {
            Log.d("kkk","上拉加载更多，，，")
            getUserDBOrders()
        }
        binding.srUserDbOrderAudo.setEnableRefresh(false)   //禁用下拉刷新
        binding.ivBackAudbo.setOnClickListener {
            finish()
        }
    }

    fun initOrderStatusBarView(){
        binding.llUserDBOrderStatus1.setOnClickListener {
            selectOrderTypes(1)
        }
        binding.llUserDBOrderStatus2.setOnClickListener {
            selectOrderTypes(2)
        }
        binding.llUserDBOrderStatus3.setOnClickListener {
            selectOrderTypes(3)
        }
    }

    /**
     * All three tabs are first reset to text2 with their indicators hidden, then the chosen one is
     * highlighted. A value outside 1 to 3 highlights nothing but still reloads.
     */
    fun selectOrderTypes(type: Int){
        statusOrder = type
        binding.apply {
            tvUserDBOrderStatus1.setTextColor(ContextCompat.getColor(this@UserDBOrdersActivity,R.color.text2))
            vUserDBOrderStatus1.visibility = View.INVISIBLE
            tvUserDBOrderStatus2.setTextColor(ContextCompat.getColor(this@UserDBOrdersActivity,R.color.text2))
            vUserDBOrderStatus2.visibility = View.INVISIBLE
            tvUserDBOrderStatus3.setTextColor(ContextCompat.getColor(this@UserDBOrdersActivity,R.color.text2))
            vUserDBOrderStatus3.visibility = View.INVISIBLE

            when(type){
                1 -> {
                    tvUserDBOrderStatus1.setTextColor(ContextCompat.getColor(this@UserDBOrdersActivity,R.color.orange2))
                    vUserDBOrderStatus1.visibility = View.VISIBLE
                }
                2 -> {
                    tvUserDBOrderStatus2.setTextColor(ContextCompat.getColor(this@UserDBOrdersActivity,R.color.orange2))
                    vUserDBOrderStatus2.visibility = View.VISIBLE
                }
                3 -> {
                    tvUserDBOrderStatus3.setTextColor(ContextCompat.getColor(this@UserDBOrdersActivity,R.color.orange2))
                    vUserDBOrderStatus3.visibility = View.VISIBLE
                }
            }

        }
        // Resetting to Initial_LOAD lets the new tab's load pass the gate even while the old tab's
        // request is still LOADING.
        reSetData()
        getUserDBOrders()
    }

    /**
     * Orders are not requested here. The first page waits for getUserInfos to return res_code 1.
     */
    fun initData() {
        getUserInfos()

    }

    fun reSetData() {
        netWorkStatus = NetWorkStatus.Initial_LOAD
        pageIndex = 1
        userDBOrdersList.clear()
        // The adapter is created only in setUserDBOrders. Touching it before the first page would
        // throw UninitializedPropertyAccessException.
        if (::userDBOrderAdapter.isInitialized) userDBOrderAdapter.notifyDataSetChanged()
    }

    /**
     * 获取用户单期夺宝订单数据
     */
    fun getUserDBOrders() {
        Log.d("kkk", "getGoodsData.isLoading：$netWorkStatus")
        // The empty branch means "proceed". In LOADING or COMPLETED the footer is set to
        // no-more-data and nothing is requested.
        if (netWorkStatus == NetWorkStatus.Initial_LOAD || netWorkStatus == NetWorkStatus.LOADED || netWorkStatus == NetWorkStatus.FAILED) {
        } else {
            Log.d("kkk", "getGoodsData.NotOk.netWorkStatus:$netWorkStatus")
            binding.srUserDbOrderAudo.finishLoadMoreWithNoMoreData()    //将不会再次触发加载更多事件
            return
        }
        netWorkStatus = NetWorkStatus.LOADING
        // Clears a no-more-data footer left by an earlier gate refusal or completion.
        binding.srUserDbOrderAudo.setNoMoreData(false)  //恢复没有更多数据的原始状态
        // Example: a tab-1 request is in flight and the user picks tab 2. The tab-1 reply then
        // returns early and leaves the list and paging to the tab-2 load.
        val status = statusOrder
        UserDBOrdersDataSource(pageIndex, statusOrder, object : UserDBOrdersDataSource.callResponse {
            override fun call(list: java.util.ArrayList<UserDBOrderDetail>) {
                Log.d("kkk", "list:$list")
                if (status != statusOrder) return
                netWorkStatus = NetWorkStatus.LOADED
                // An empty list means this is the first page, so the whole adapter is built rather
                // than a range inserted.
                if (userDBOrdersList.size == 0) {
                    // With 7 items (fewer than 10) the status becomes COMPLETED and pageIndex
                    // stays 1. With 10 items pageIndex becomes 2.
                    if (list.size < pageSize) {
                        netWorkStatus = NetWorkStatus.COMPLETED
                    } else {
                        pageIndex++
                    }
                    userDBOrdersList.addAll(list)
                    // Every item, including ones already present, gets the current userId.
                    userDBOrdersList.forEach { data -> data.mid=userId  }
                    Log.d("kkk", "goodsList.addAll:" + userDBOrdersList.size)

                    runOnUiThread {
                        binding.srUserDbOrderAudo.finishLoadMore()   // 完成加载并隐藏加载进度条
                        setUserDBOrders()
                    }
                } else {
                    // On later pages an empty reply only marks COMPLETED and leaves the adapter
                    // untouched.
                    if (list.size < pageSize) {
                        netWorkStatus = NetWorkStatus.COMPLETED
                    } else {
                        pageIndex++
                    }
                    if (list.size > 0) {
                        userDBOrdersList.addAll(list)
                        userDBOrdersList.forEach { data -> data.mid=userId  }
                        runOnUiThread {
                            // The start index is the old size. Example: 10 held plus 4 new gives a
                            // size of 14, so 4 items are inserted from index 10.
                            userDBOrderAdapter.notifyItemRangeInserted(userDBOrdersList.size - list.size, list.size)
                            binding.srUserDbOrderAudo.finishLoadMore()
                            Log.d("kkk", "userOrder_size:" + userDBOrdersList.size + "|netWorkStatus:" + netWorkStatus)
                        }
                    }
                }

                // After a short last page the footer switches to no-more-data, so load-more stops
                // firing.
                if (netWorkStatus == NetWorkStatus.COMPLETED || netWorkStatus == NetWorkStatus.FAILED) {
                    runOnUiThread {
                        binding.srUserDbOrderAudo.finishLoadMoreWithNoMoreData()
                    }
                }


            }

            override fun callFailed() {
                Log.d("kkk", "UserDBOrderDataSource().callFailed(..." + userDBOrdersList.size)
                if (status != statusOrder) return
                // FAILED still passes the gate, so the next load-more retries the same pageIndex.
                netWorkStatus = NetWorkStatus.FAILED
                // A failure on page 1 redraws an empty list. Failures on later pages keep the
                // items already shown.
                if (pageIndex == 1) userDBOrdersList.clear()
                runOnUiThread {
                    binding.srUserDbOrderAudo.finishLoadMore()
                    setUserDBOrders()
                }
            }

        }).load()

    }

    fun setUserDBOrders() {
        Log.d("kkk", "userOrders.size=" + userDBOrdersList.size)
        // A new layout manager and adapter are built on every call. This happens for the first
        // page and after failures.
        binding.rvUserDbOrderAudo.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        userDBOrderAdapter = UserDBOrderAdapter(this, userDBOrdersList, object : UserDBOrderAdapter.OnItemCLickListener {
            override fun onGoodsDBClick(data: UserDBOrderDetail) {
                Log.d("kkk", "goods")
                // The ids and period are passed on as strings.
                goToGoodsDBDetailActivity(data.gosid.toString(), data.gid.toString(), data.buy_period.toString())
            }

            override fun onUserClick(mid: Int) {
                Log.d("kkk", "user")
                goToUserHomePage(mid)
            }

            override fun onNewPeriodClick(data: UserDBOrderDetail) {
                // A new period is opened with the goods id and a fixed period of "0".
                goToGoodsDBNewPeriod(data.gid.toString(),"0")
            }

            override fun onSeeBuyCodesClick(data: UserDBOrderDetail) {
                goToMemberDBOrderDetail(data.gosid)
            }

        })

        binding.rvUserDbOrderAudo.adapter = userDBOrderAdapter
        userDBOrderAdapter.notifyDataSetChanged()
    }

    /**
     * Only res_code 1 continues to the order load. The failed callback is empty, so on failure the
     * list stays blank with no message.
     */
    fun getUserInfos(){
        val params : HashMap<String,String> = HashMap()
        params["loginName"]=CookieViewModel.instance.USERPHONE_FromXML
        params["password"]=CookieViewModel.instance.USERPASSWORD_FromXML
        params["ID_BanBen"]= constData.instance.ID_BanBen

        RequestManager().doPost(constData.instance.ME,null,params)
            .execute(object :JsonCallback<UserInfoData>(UserInfoData::class.java){
                override fun succeed(call: Call?, data: UserInfoData) {
                    Log.d("kkk","userInfo:"+data.res_code)
                    if(data.res_code==1){
                        userInfo.postValue(data)
                        userId = data.mid.toInt()
                        getUserDBOrders()
                    }
                }
                override fun failed(call: Call?, e: Exception?) {

                }

            })
    }

    fun goToUserHomePage(uid: Int) {
        // The link is the base URL, then the user id, then ".html".
        val url: String = constData.instance.Url_User_Homepage + uid + ".html"
        gotoUrl(url)
    }

    /**
     * 去会员夺宝订单详情页
     */
    fun goToMemberDBOrderDetail(gosid: Int) {
        // Same pattern as above, using the order's gosid.
        val url: String = constData.instance.Url_Member_DBOrder_Detail + gosid + ".html"
        gotoUrl(url)
    }

    fun goToGoodsDBNewPeriod(gid: String, period:String) {
        val bundle = Bundle()
        bundle.putString(constData.instance.BUNDLE_KEY_GOODS_ID, gid)
        bundle.putString(constData.instance.BUNDLE_KEY_GOODS_PERIOD, period)
        // Uses the base-class helper to open GoodsDBDetailActivity, with the goods id and period
        // under the bundle keys from constData.
        readyGoThenKill(GoodsDBDetailActivity::class.java, bundle)
    }



}
