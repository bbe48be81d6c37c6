/*
 * Shows a paged list of UserWinRecordsDetail rows in a RecyclerView inside a load-more layout,
 * fetching pages through UserJiFenOrdersDataSource. initData asks for the first page, and each
 * load-more gesture calls getUserJiFenOrders again. netWorkStatus gates these calls so that no new
 * request starts while one is LOADING or after the list is COMPLETED. Successful pages are
 * appended to userJiFenOrdersList, which the adapter shares. Tapping a row opens
 * UserJiFenOrderDetailActivity with that row's ids.
 */
package com.raltavik.xyt.mall

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.raltavik.xyt.BaseActivity
import com.raltavik.xyt.dataClass.NetWorkStatus
import com.raltavik.xyt.databinding.ActivityUserJiFenOrderBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.dataClass.UserWinRecordsDetail
import com.raltavik.xyt.mall.Adapter.UserJiFenOrderAdapter
import com.raltavik.xyt.mall.datas.UserJiFenOrdersDataSource

class UserJiFenOrderActivity : BaseActivity() {
    private lateinit var binding: ActivityUserJiFenOrderBinding
    private lateinit var userJiFenOrderAdapter: UserJiFenOrderAdapter
    /**
     * Page to request next. It advances only after a full page arrives, so a failed page is asked
     * for again at the same index.
     */
    private var pageIndex = 1
    private val pageSize = 10
    private val userJiFenOrdersList = mutableListOf<UserWinRecordsDetail>()
    /**
     * Request state read and written by getUserJiFenOrders and its callbacks; LOADING and
     * COMPLETED block new requests.
     */
    private var netWorkStatus = NetWorkStatus.Initial_LOAD
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserJiFenOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }
    fun initView() {
        binding.srUserJifenOrder.setRefreshFooter(ClassicsFooter(this))
        binding.srUserJifenOrder.setOnRefreshListener {
            Log.d("kkk", "正在刷新...")
        }
        binding.srUserJifenOrder.setOnLoadMoreListener {
            Log.d("kkk", "上拉加载更多，，，")
            getUserJiFenOrders()
        }
        // Pull-down refresh is switched off, so the refresh listener above only logs and all
        // loading goes through load-more.
        binding.srUserJifenOrder.setEnableRefresh(false)
        binding.ivBackAujfo.setOnClickListener {
            this.finish()
        }
    }
    fun initData() {
        getUserJiFenOrders()
    }
    fun getUserJiFenOrders() {
        Log.d("kkk", "getGoodsData.isLoading：$netWorkStatus")
        // While a request is LOADING or after COMPLETED, the else branch runs instead and only
        // closes the footer, so repeated gestures cannot start overlapping requests or read past
        // the last page.
        if (netWorkStatus == NetWorkStatus.Initial_LOAD || netWorkStatus == NetWorkStatus.LOADED || netWorkStatus == NetWorkStatus.FAILED) {
            netWorkStatus = NetWorkStatus.LOADING
            // Clears any no-more-data state left on the footer so that it can show loading again
            // for this request.
            binding.srUserJifenOrder.setNoMoreData(false)
            UserJiFenOrdersDataSource(pageIndex, object : UserJiFenOrdersDataSource.callResponse {
                override fun call(list: ArrayList<UserWinRecordsDetail>) {
                    Log.d("kkk", "list:$list")
                    netWorkStatus = NetWorkStatus.LOADED
                    // A page shorter than pageSize means there is nothing more to load
                    if (userJiFenOrdersList.size == 0) {
                        if (list.size < pageSize) {
                            netWorkStatus = NetWorkStatus.COMPLETED
                        } else {
                            pageIndex++
                        }
                        userJiFenOrdersList.addAll(list)
                        Log.d("kkk", "goodsList.addAll:${userJiFenOrdersList.size}")
                        runOnUiThread {
                            binding.srUserJifenOrder.finishLoadMore()
                            setUserOrders()
                        }
                    } else {
                        // Later pages only append and notify the adapter that setUserOrders built
                        // for the first rows. An empty page adds nothing and is closed by the
                        // no-more-data call below.
                        if (list.size < pageSize) {
                            netWorkStatus = NetWorkStatus.COMPLETED
                        } else {
                            pageIndex++
                        }
                        if (list.size > 0) {
                            userJiFenOrdersList.addAll(list)
                            runOnUiThread {
                                userJiFenOrderAdapter.notifyDataSetChanged()
                                binding.srUserJifenOrder.finishLoadMore()
                                Log.d("kkk", "userOrder_size:${userJiFenOrdersList.size}|netWorkStatus:$netWorkStatus")
                            }
                        }
                    }

                    // Runs after either branch, so a short page switches the footer to
                    // no-more-data and later gestures end in the else branch.
                    if (netWorkStatus == NetWorkStatus.COMPLETED || netWorkStatus == NetWorkStatus.FAILED) {
                        runOnUiThread {
                            binding.srUserJifenOrder.finishLoadMoreWithNoMoreData()
                        }
                    }
                }

                override fun callFailed() {
                    Log.d("kkk", "UserMallOrderDataSource().callFailed(...${userJiFenOrdersList.size}")
                    // FAILED lets the guard above start a new request for the same pageIndex. A
                    // failed later page keeps the rows already shown, so the retry appends to them.
                    netWorkStatus = NetWorkStatus.FAILED
                    // Emptying the list after a failed first page sends the next success down the
                    // first-page branch again.
                    if (pageIndex == 1) userJiFenOrdersList.clear()
                   runOnUiThread {
                       binding.srUserJifenOrder.finishLoadMore()
                       setUserOrders()
                   }
                }

            }).load()
        } else {
            Log.d("kkk", "getGoodsData.NotOk.netWorkStatus:$netWorkStatus")
            binding.srUserJifenOrder.finishLoadMoreWithNoMoreData()
        }
    }
    /**
     * Each call builds a new layout manager and adapter over the shared userJiFenOrdersList. Later
     * appends rely on notifyDataSetChanged on that same adapter.
     */
    fun setUserOrders() {
        Log.d("kkk", "userOrders.size=${userJiFenOrdersList.size}")
        binding.rvUserJifenOrder.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        userJiFenOrderAdapter = UserJiFenOrderAdapter(this, userJiFenOrdersList,
            object : UserJiFenOrderAdapter.OnItemCLickListener {
                override fun onClick(data: UserWinRecordsDetail) {
                    Log.d("kkk", "userjifenorder_id:${data.id}")
                    // The row's id, gid, gosid and period go to the detail screen as strings under
                    // constData keys.
                    val bundle = Bundle()
                    bundle.putString(
                        constData.instance.BUNDLE_KEY_GOODS_JIFEN_ORDER_ID,
                        data.id.toString()
                    )
                    bundle.putString(
                        constData.instance.BUNDLE_KEY_GOODS_ID,
                        data.gid.toString()
                    )
                    bundle.putString(
                        constData.instance.BUNDLE_KEY_GOODSONSALE_ID,
                        data.gosid.toString()
                    )
                    bundle.putString(
                        constData.instance.BUNDLE_KEY_GOODS_PERIOD,
                        data.period.toString()
                    )
                    readyGo(UserJiFenOrderDetailActivity::class.java,bundle)
                }
            })
        binding.rvUserJifenOrder.adapter = userJiFenOrderAdapter
        userJiFenOrderAdapter.notifyDataSetChanged()
    }
}
