/*
 * Shows a one-column list of goods for the fixed category constData.instance.CID_DingZhi, sorted
 * by favorate, that loads more pages on pull-up. getDingZhiGoods does all the loading.
 * netWorkStatus lets only one request run at a time. pageIndex moves forward after each full page
 * of 10, and a short page sets the status to COMPLETED. The first page builds the adapter in
 * setGoods, while later pages are added to goodsList and the current adapter is notified. Loading
 * is started from onCreate, from every onResume and from the footer's load-more listener, and
 * tapping an item opens GoodsMallDetailActivity with that goods id.
 */
package com.raltavik.xyt.mall

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.raltavik.xyt.BaseActivity
import com.raltavik.xyt.dataClass.NetWorkStatus
import com.raltavik.xyt.databinding.ActivityCustomizedGoodsBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.mall.Adapter.GoodsMallSingleAdapter
import com.raltavik.xyt.mall.dataClass.GoodsMallDetail
import com.raltavik.xyt.mall.dataClass.OrderByGoodsMall
import com.raltavik.xyt.mall.datas.GoodsMallDataSource

class CustomizedGoodsActivity : BaseActivity() {
    private lateinit var binding: ActivityCustomizedGoodsBinding
    /**
     * Rebuilt on each setGoods call; pages added later notify the RecyclerView's current adapter
     * instead of replacing it.
     */
    private var goodsMallSingleAdapter: GoodsMallSingleAdapter? = null
    /**
     * Holds every page received so far; its size being 0 is how the success callback tells a first
     * load from an append.
     */
    private var goodsList:ArrayList<GoodsMallDetail> = ArrayList()

    /**
     * The page to request next, starting at 1; it goes up only after a page arrives with a full
     * pageSize of items.
     */
    private var pageIndex = 1
    /**
     * A page with fewer than 10 items is taken as the last one.
     */
    private val pageSize = 10
    /**
     * Neither categoryId nor orderBy changes in this activity, so requests differ only by
     * pageIndex.
     */
    private var categoryId: Int = constData.instance.CID_DingZhi
    private var orderBy: String = OrderByGoodsMall.favorate.toString()

    /**
     * Initial_LOAD, LOADED and FAILED let getDingZhiGoods start a request; LOADING and COMPLETED
     * block it.
     */
    private var netWorkStatus:NetWorkStatus = NetWorkStatus.Initial_LOAD//初始化加载


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomizedGoodsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initData()

    }

    /**
     * While the request from onCreate is still LOADING, this call only ends the footer gesture; a
     * later resume with status LOADED fetches and appends the next page, and after COMPLETED
     * nothing new is requested.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    fun initView(){
        // Refresh is switched off below, so the refresh listener only logs and paging runs through
        // the load-more footer alone.
        binding.srGoodsmallDingzhi.setRefreshFooter(ClassicsFooter(this))
        binding.srGoodsmallDingzhi.setOnRefreshListener {
            Log.d("kkk", "正在刷新...")
        }
        binding.srGoodsmallDingzhi.setOnLoadMoreListener {
            //加载更多数据
            Log.d("kkk","上拉加载更多，，，")
            getDingZhiGoods()
        }
        binding.srGoodsmallDingzhi.setEnableRefresh(false)

        binding.ivBackAcg.setOnClickListener {
            finish()
        }
    }

    fun initData(){
        getDingZhiGoods()
    }
    fun getDingZhiGoods(){
        Log.d("kkk", "getGoodsData.isLoading：$netWorkStatus")
        // Worked path: page 1 returns 10 items, giving LOADED and pageIndex 2; page 2 returns 3
        // items, giving COMPLETED with pageIndex left at 2, so further pulls land in the else
        // branch.
        if (netWorkStatus==NetWorkStatus.Initial_LOAD||netWorkStatus == NetWorkStatus.LOADED || netWorkStatus == NetWorkStatus.FAILED) {
            netWorkStatus = NetWorkStatus.LOADING
            // Reopens the footer in case an earlier call put it into its no-more-data state.
            binding.srGoodsmallDingzhi.setNoMoreData(false)
            // The request reads the current pageIndex; the callback below updates pageIndex and
            // status before it touches any view.
            GoodsMallDataSource(pageIndex,categoryId,orderBy,object : GoodsMallDataSource.callResponse{
                override fun call(list: ArrayList<GoodsMallDetail>) {
                    netWorkStatus = NetWorkStatus.LOADED//表示请求成功
                    Log.d("kkk", "GoodsMallDataSource().call:list.size:(..." + list.size + "|goodsList.size:" + goodsList.size)

                    // An empty goodsList means nothing is shown yet, so the adapter must be built
                    // through setGoods rather than notified.
                    if (goodsList.size==0){//初始启动程序
                        if (list.size<pageSize){//下一页就没有了数据
                            netWorkStatus = NetWorkStatus.COMPLETED//所有数据加载完毕
                        }else{
                            pageIndex++//页数正常增加
                        }
                        goodsList.addAll(list)
                        Log.d("kkk","goodsList.addAll:"+goodsList.size)
                        // runOnUiThread runs the block at once when already on the main thread and
                        // posts it there otherwise, so the views are only changed on the main
                        // thread.
                        runOnUiThread {
                            binding.srGoodsmallDingzhi.finishLoadMore()
                            setGoods()//刷新更新 goodsData
                        }
                    }else{//后续加载
                        if (list.size<pageSize){
                            netWorkStatus = NetWorkStatus.COMPLETED//所有数据加载完毕
                        }else{
                            pageIndex++//页数正常增加
                        }
                        // A later page with 0 items adds nothing; because 0 < pageSize it is
                        // already COMPLETED, and the block below closes the footer.
                        if (list.size>0){
                            goodsList.addAll(list)
                            runOnUiThread {
                                binding.rvDingzhiGoodsmall.adapter?.notifyDataSetChanged()
                                binding.srGoodsmallDingzhi.finishLoadMore()
                                Log.d("kkk","glist_size:"+goodsList.size+"|netWorkStatus:"+netWorkStatus)
                            }
                        }
                    }

                    // After a short page the footer switches to its no-more-data state, so further
                    // pulls show that state instead of loading.
                    if(netWorkStatus == NetWorkStatus.COMPLETED|| netWorkStatus == NetWorkStatus.FAILED){
                        runOnUiThread {
                            binding.srGoodsmallDingzhi.finishLoadMoreWithNoMoreData()
                        }

                    }

                }

                // Sets FAILED, so the next trigger retries the same pageIndex. Only a failed first
                // page clears the shown items; a later page is then appended to the rows kept.
                override fun callFailed() {
                    Log.d("kkk", "GoodsMallDataSource().callFailed(..."+goodsList.size)
                    netWorkStatus = NetWorkStatus.FAILED
                    if (pageIndex == 1) goodsList.clear()
                    runOnUiThread {
                        binding.srGoodsmallDingzhi.finishRefresh()
                        binding.srGoodsmallDingzhi.finishLoadMore()
                        setGoods()
                    }

                }

            }).load()
        }else {
            // 正在加载或已全部加载完毕
            Log.d("kkk", "getGoodsData.NotOk.netWorkStatus:$netWorkStatus")
            // Ends the pending load-more gesture so the footer does not stay spinning; only a
            // COMPLETED list marks it as having no more data.
            if (netWorkStatus == NetWorkStatus.COMPLETED) {
                binding.srGoodsmallDingzhi.finishLoadMoreWithNoMoreData()
            } else {
                binding.srGoodsmallDingzhi.finishLoadMore()
            }
        }
    }

    /**
     * Installs a new vertical layout manager and adapter over goodsList on each call;
     * getDingZhiGoods calls it for the first page and on failure, and only notifies the adapter
     * for appends.
     */
    fun setGoods(){
        Log.d("kkk","setGoods，goodList.size="+goodsList.size)
        binding.rvDingzhiGoodsmall.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        goodsMallSingleAdapter = GoodsMallSingleAdapter(this,goodsList,object : GoodsMallSingleAdapter.OnItemCLickListener{
            override fun onClick(id: Long, cid: Int) {
                Log.d("kkk","id-cid:"+id+"-"+cid)
                val data = Bundle()
                data.putString(constData.BUNDLE_KEY_GOODS_ID,id.toString())
                // The goods id goes in as a String under constData.BUNDLE_KEY_GOODS_ID; cid is
                // only logged.
                readyGo(GoodsMallDetailActivity::class.java,data)
            }

        })
        binding.rvDingzhiGoodsmall.adapter = goodsMallSingleAdapter
        goodsMallSingleAdapter?.notifyDataSetChanged()
        binding.rvDingzhiGoodsmall.setNestedScrollingEnabled(false)

    }

}
