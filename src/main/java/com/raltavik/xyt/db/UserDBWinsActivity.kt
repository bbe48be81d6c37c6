/*
 * Shows a user's win records as a paged list split by two tabs, with the tab value (1 or 0) held
 * in `all`. onCreate wires the views and then loads the first page through getUserWinOrders. Each
 * call to getUserWinOrders passes a status guard, asks MemberWinDataSource for one page, and on
 * reply adds the rows to userWinList and moves pageIndex on. The first page of a tab builds the
 * adapter in setUserWinOrders, and later pages only notify it. Switching tabs resets the list and
 * paging, then reloads; replies that arrive for the old tab are dropped.
 */
package com.raltavik.xyt.db

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.raltavik.xyt.BaseActivity
import com.raltavik.xyt.R
import com.raltavik.xyt.dataClass.NetWorkStatus
import com.raltavik.xyt.databinding.ActivityUserDbwinsBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.Adapter.UserWinOrderAdapter
import com.raltavik.xyt.db.dataClass.UserWinRecordsDetail
import com.raltavik.xyt.db.datas.MemberWinDataSource

class UserDBWinsActivity : BaseActivity() {
    /**
     * Selected tab value, passed to the data source and compared in the callbacks to discard
     * replies for a tab that is no longer shown.
     */
    private var all = 1
    /**
     * One-based page to request next; it advances only after a full page arrives.
     */
    private var pageIndex = 1
    /**
     * Only a threshold: a reply with fewer rows than this is taken as the last page.
     */
    private val pageSize = 10
    private val userWinList = mutableListOf<UserWinRecordsDetail>()
    /**
     * Gates getUserWinOrders: a request starts only from Initial_LOAD, LOADED or FAILED, so
     * LOADING and COMPLETED both block load-more.
     */
    private var netWorkStatus: NetWorkStatus = NetWorkStatus.Initial_LOAD
    private lateinit var binding: ActivityUserDbwinsBinding
    private lateinit var userWinOrderAdapter: UserWinOrderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserDbwinsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initView()
        initData()
    }

    fun initView() {
        initOrderStatusBarView()//初始化顶部状态栏
        binding.srUserWinOrderAuwo.setRefreshFooter(ClassicsFooter(this))
        binding.srUserWinOrderAuwo.setOnRefreshListener {
            Log.d("kkk", "正在刷新...")

        }
        binding.srUserWinOrderAuwo.setOnLoadMoreListener {
            Log.d("kkk", "上拉加载更多，，，")
            getUserWinOrders()
        }
        binding.srUserWinOrderAuwo.setEnableRefresh(false)//不允许下拉刷新
        binding.ivBackAudbw.setOnClickListener{
            finish()
        }
    }

    fun initData() {
        getUserWinOrders()
    }

    /**
     * Returns paging to page 1 and Initial_LOAD, so the next getUserWinOrders passes the guard
     * even while an older request is still pending. The notify runs only if rows existed, because
     * userWinOrderAdapter is lateinit and is first assigned in setUserWinOrders.
     */
    fun reSetData() {
        val size = userWinList.size
        netWorkStatus = NetWorkStatus.Initial_LOAD
        pageIndex = 1
        userWinList.clear()
        if (size > 0) userWinOrderAdapter.notifyDataSetChanged()
    }

    fun getUserWinOrders() {
        Log.d("kkk", "getGoodsData.isLoading：" + netWorkStatus)
        if (!(netWorkStatus == NetWorkStatus.Initial_LOAD || netWorkStatus == NetWorkStatus.LOADED || netWorkStatus == NetWorkStatus.FAILED)) {
            Log.d("kkk", "getGoodsData.NotOk.netWorkStatus:$netWorkStatus")
            //正在加载或已全部加载时不再请求（取消加载更多）
            binding.srUserWinOrderAuwo.finishLoadMoreWithNoMoreData()
            return
        }
        // Marked before the request so that a second load-more during the call hits the guard.
        netWorkStatus = NetWorkStatus.LOADING
        binding.srUserWinOrderAuwo.setNoMoreData(false) //恢复“加载更多”状态
        //执行网络请求
        val status = all
        val userWinDataSource = MemberWinDataSource(pageIndex,all, object : MemberWinDataSource.callResponse {
            override fun call(list: ArrayList<UserWinRecordsDetail>) {
                Log.d("kkk", "list:" + list)
                if (status != all) return
                netWorkStatus = NetWorkStatus.LOADED
                // An empty list means this is the tab's first page, so the adapter is built fresh,
                // and an empty reply still gets an empty list shown.
                if (userWinList.size == 0) {
                    // With pageSize 10, a reply of 7 rows sets COMPLETED and leaves pageIndex as
                    // it is. A reply of 10 rows moves pageIndex from 1 to 2 and stays LOADED, so
                    // the next load-more asks for page 2.
                    if (list.size < pageSize) {
                        netWorkStatus = NetWorkStatus.COMPLETED
                    } else {
                        pageIndex++
                    }
                    userWinList.addAll(list)
                    Log.d("kkk", "userWinList.addAll:" + userWinList.size)
                    runOnUiThread {
                        binding.srUserWinOrderAuwo.finishLoadMore()
                        setUserWinOrders()
                    }
                } else {
                    if (list.size < pageSize) {
                        netWorkStatus = NetWorkStatus.COMPLETED
                    } else {
                        pageIndex++
                    }
                    // An empty later page adds nothing. Since 0 < pageSize it is COMPLETED, and
                    // the check below closes the footer.
                    if (list.size > 0) {
                        userWinList.addAll(list)
                        runOnUiThread {
                            userWinOrderAdapter.notifyDataSetChanged()
                            binding.srUserWinOrderAuwo.finishLoadMore()
                            Log.d("kkk", "userOrder_size:" + userWinList.size + "|netWorkStatus:" + netWorkStatus.toString())
                        }
                    }
                }
                // Once paging ends, the footer shows no-more-data, and the guard refuses further
                // loads until reSetData.
                if (netWorkStatus == NetWorkStatus.COMPLETED || netWorkStatus == NetWorkStatus.FAILED) {
                    runOnUiThread { binding.srUserWinOrderAuwo.finishLoadMoreWithNoMoreData() }
                }
            }

            override fun callFailed() {
                Log.d("kkk", "UserDBOrderDataSource().callFailed(..." + userWinList.size)
                if (status != all) return
                netWorkStatus = NetWorkStatus.FAILED
                // A failed first page empties the list and the adapter is rebuilt; rows of earlier
                // pages stay. FAILED passes the guard, so the next load-more retries the same pageIndex.
                if (pageIndex == 1) userWinList.clear()
                runOnUiThread {
                    binding.srUserWinOrderAuwo.finishLoadMore()
                    setUserWinOrders()
                }
            }
        })
        userWinDataSource.load()
    }

    /**
     * Creates a new layout manager and adapter over the same userWinList instance, so later addAll
     * calls appear through notifyDataSetChanged alone.
     */
    fun setUserWinOrders() {
        Log.d("kkk", "userOrders.size=" +userWinList.size)
        binding.rvUserWinOrderAuwo.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        userWinOrderAdapter = UserWinOrderAdapter(this,userWinList, object :UserWinOrderAdapter.OnItemCLickListener{
            override fun onGoodsDBClick(data: UserWinRecordsDetail) {
                goToGoodsDBDetailActivity(data.gosid.toString(),data.gid.toString(),data.period.toString())
            }

            override fun onOrderDetailClick(data: UserWinRecordsDetail) {
                goToUserWinSendDetail(data)
            }

        })
        binding.rvUserWinOrderAuwo.adapter = userWinOrderAdapter
        userWinOrderAdapter.notifyDataSetChanged()
    }

    /**
     * Passes the record's gid, period and gosid as strings to UserDBWinsDetailActivity through
     * readyGo.
     */
    fun goToUserWinSendDetail(data: UserWinRecordsDetail) {
        val bundle = Bundle()
        bundle.putString(
            constData.instance.BUNDLE_KEY_GOODS_ID,
            data.gid.toString()
        )
        bundle.putString(
            constData.instance.BUNDLE_KEY_GOODS_PERIOD,
            data.period.toString()
        )
        bundle.putString(
            constData.instance.BUNDLE_KEY_GOODSONSALE_ID,
            data.gosid.toString()
        )
        readyGo(UserDBWinsDetailActivity::class.java, bundle)
    }

    /**
     * The All1 row selects tab value 1 and the All0 row selects tab value 0.
     */
    fun initOrderStatusBarView() {
        binding.llUserWinOrderAll1.setOnClickListener{
            selectOrderTypes(1)
        }
        binding.llUserWinOrderAll0.setOnClickListener{
            selectOrderTypes(0)
        }
    }

    /**
     * Both tabs first go to text2 with a hidden underline, then the chosen one gets orange2 and a
     * visible underline. Any other value leaves both tabs plain but still reloads. The reload
     * always starts again at page 1 with an empty list.
     */
    fun selectOrderTypes(status:Int) {
        all = status
        binding.tvUserWinOrderAll1.setTextColor(ContextCompat.getColor(this, R.color.text2))
        binding.vUserWinOrderAll1.visibility = View.INVISIBLE
        binding.tvUserWinOrderAll0.setTextColor(ContextCompat.getColor(this, R.color.text2))
        binding.vUserWinOrderAll0.visibility = View.INVISIBLE
        when(status){
            1->{
                binding.tvUserWinOrderAll1.setTextColor(ContextCompat.getColor(this, R.color.orange2))
                binding.vUserWinOrderAll1.visibility = View.VISIBLE
            }
            0->{
                binding.tvUserWinOrderAll0.setTextColor(ContextCompat.getColor(this, R.color.orange2))
                binding.vUserWinOrderAll0.visibility = View.VISIBLE
            }
        }
        reSetData()
        getUserWinOrders()
    }
}
