/*
 * Shows a paged list of goods from GoodsMallDataSource for one fixed category, ordered by
 * "recharge", and lets the user buy one item at once. onCreate binds the layout, then initView
 * sets up a load-more-only refresh layout and initData asks for the first page through
 * getDingZhiGoods. netWorkStatus gates every request, and COMPLETED, set when a page has fewer
 * than pageSize rows, ends paging. Rows build up in goodsList: the first batch goes to a new
 * adapter through setGoods, and later pages only notify it. Buy-now puts a single entry in the
 * shared cart in CartRechargeScoreViewModel before opening the confirm screen.
 */
package com.raltavik.xyt.db

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.raltavik.xyt.BaseActivity
import com.raltavik.xyt.VModels.CartRechargeScoreViewModel
import com.raltavik.xyt.dataClass.NetWorkStatus
import com.raltavik.xyt.databinding.ActivityRechargeScoreBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.Adapter.GoodsRechargeScoreAdapter
import com.raltavik.xyt.mall.dataClass.GoodsCartData
import com.raltavik.xyt.mall.dataClass.GoodsMallDetail
import com.raltavik.xyt.mall.datas.GoodsMallDataSource

class RechargeScoreActivity : BaseActivity() {
    private lateinit var binding:ActivityRechargeScoreBinding
    private var goodsRechargeScoreAdapter: GoodsRechargeScoreAdapter? = null

    /**
     * The adapter is given this same list, so later pages only append here and notify; putting a
     * new list in this field would leave the adapter showing the old rows.
     */
    private var goodsList:ArrayList<GoodsMallDetail> = ArrayList()

    /**
     * This is the one-based page sent to the data source. It only moves on after a full page
     * arrives, so a failed request asks for the same page again.
     */
    private var pageIndex:Int = 1
    private val pageSize:Int = 10
    private var categoryId:Int = constData.instance.CID_DingZhi
    private var orderBy = "recharge"

    /**
     * LOADING blocks overlapping load-more requests until a callback sets LOADED, COMPLETED or
     * FAILED.
     */
    private var netWorkStatus:NetWorkStatus = NetWorkStatus.Initial_LOAD

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityRechargeScoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initData()


    }

    fun initView() {
        binding.srGoodsDingzhiRsa.setRefreshFooter(ClassicsFooter(this))
        binding.srGoodsDingzhiRsa.setOnRefreshListener {
            Log.d("kkk","正在刷新...")
        }

        binding.srGoodsDingzhiRsa.setOnLoadMoreListener {
            Log.d("kkk","上拉加载更多，，，")
            //加载更多
            getDingZhiGoods()
        }
        // Pull-to-refresh is off, so the list only grows through load-more. The refresh listener
        // above only logs.
        binding.srGoodsDingzhiRsa.setEnableRefresh(false)

        binding.ivBackArs.setOnClickListener {
            finish()
        }
        
    }
    
    fun initData(){
        getDingZhiGoods()
    }

    /**
     * 自定义商家获取数据
     */
    fun getDingZhiGoods() {

        Log.d("kkk","getGoodsData.isLoading：${netWorkStatus}")
        // With pageSize 10, a first page of 10 rows gives LOADED and pageIndex 2. A second page of
        // 4 rows then gives COMPLETED, so any later load-more takes the else branch and only shows
        // the no-more-data footer.
        if (netWorkStatus == NetWorkStatus.Initial_LOAD || netWorkStatus == NetWorkStatus.LOADED|| netWorkStatus == NetWorkStatus.FAILED) {
            netWorkStatus = NetWorkStatus.LOADING
            // This clears a no-more-data footer left by an earlier call, so the layout can load
            // more again.
            binding.srGoodsDingzhiRsa.setNoMoreData(false)

            GoodsMallDataSource(
                pageIndex,
                categoryId,
                orderBy,
                object :GoodsMallDataSource.callResponse {
                    override fun call(list: ArrayList<GoodsMallDetail>) {
                        netWorkStatus = NetWorkStatus.LOADED
                        Log.d("kkk","GoodsMallDataSource().call:list.size:(...${list.size}|goodsList.size:${goodsList.size}")
                        // An empty goodsList means this is the first batch, or the first one after
                        // a failed first page, so the adapter is built here. An empty first page
                        // leaves goodsList at zero and sets COMPLETED.
                        if (goodsList.size == 0) {
                            if (list.size < pageSize) {
                                netWorkStatus = NetWorkStatus.COMPLETED
                            } else {
                                pageIndex+=1
                            }
                            goodsList.addAll(list)
                            Log.d("kkk","goodsList.addAll:${goodsList.size}")
                            // UI changes in these callbacks are posted through runOnUiThread.
                            runOnUiThread {
                                binding.srGoodsDingzhiRsa.finishLoadMore()
                                setGoods()
                            }

                        } else {

                            if (list.size < pageSize) {
                                netWorkStatus = NetWorkStatus.COMPLETED
                            } else {
                                pageIndex+=1
                            }
                            // An empty later page changes no rows. Its footer is finished by the
                            // COMPLETED check below.
                            if (list.size > 0){
                                goodsList.addAll(list)
                                runOnUiThread {

                                    binding.rvDingzhiGoodsRsa.adapter?.notifyDataSetChanged()
                                    binding.srGoodsDingzhiRsa.finishLoadMore()
                                    Log.d("kkk","glist_size:${goodsList.size}|netWorkStatus:${netWorkStatus.toString()}")
                                }
                            }
                        }

                        // This runs after both branches, so any page shorter than pageSize ends
                        // with the no-more-data footer.
                        if(netWorkStatus ==NetWorkStatus.COMPLETED || netWorkStatus == NetWorkStatus.FAILED){
                            runOnUiThread {
                                binding.srGoodsDingzhiRsa.finishLoadMoreWithNoMoreData()
                            }
                        }
                    }

                    override fun callFailed() {
                        Log.d("kkk","GoodsMallDataSource().callFailed(...${goodsList.size}")
                        // FAILED lets the next load-more retry with the same pageIndex. Only a failed
                        // first page is cleared; rows of earlier pages stay, so the retry appends.
                        netWorkStatus = NetWorkStatus.FAILED
                        if (pageIndex == 1) goodsList.clear()//清空
                        // setGoods builds a new adapter, so the list on screen matches goodsList
                        // after the clear, or keeps the earlier pages.
                        runOnUiThread {
                            binding.srGoodsDingzhiRsa.finishRefresh()
                            binding.srGoodsDingzhiRsa.finishLoadMore()
                            setGoods()
                        }

                    }
                }
            ).load()

        }else{
            Log.d("kkk","getGoodsData.NotOk.netWorkStatus:${netWorkStatus}")
            // This is reached while a request is still LOADING or after paging is COMPLETED, and
            // it only updates the footer.
            binding.srGoodsDingzhiRsa.finishLoadMoreWithNoMoreData()
        }
    }

    
    
    /**
     * This makes a new layout manager and adapter over goodsList each time it runs, after the
     * first batch and after each failure.
     */
    fun setGoods(){
        Log.d("kkk","setGoods，goodList.size=${goodsList.size}")
        binding.rvDingzhiGoodsRsa.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        goodsRechargeScoreAdapter =
            GoodsRechargeScoreAdapter(this, goodsList, object : GoodsRechargeScoreAdapter.OnItemCLickListener{
                override fun onClick(id: Long, cid: Int) {
                    Log.d("kkk","id-cid:${id}-${cid}")
                    // 参数传递
                    val bundle = Bundle()
                    bundle.putString(constData.instance.BUNDLE_KEY_GOODS_ID, id.toString())
                }

                override fun onBuyNow(data: GoodsMallDetail) {
                    //将商品作为一次性购物车商品
                    CartRechargeScoreViewModel.instance.GoodsCartMall.clear()
                    CartRechargeScoreViewModel.instance.GoodsCartMall.add(
                        GoodsCartData(
                            gid = data.id,
                            buyTimes = 1,
                            price = data.priceTotal,
                            giveScore = data.giveScore
                        )
                    )
                    //写入购物车数据之后，再跳转页面
                    readyGo(RechargeScoreConfirmActivity::class.java)
                }
            })
        binding.rvDingzhiGoodsRsa.adapter = goodsRechargeScoreAdapter
        goodsRechargeScoreAdapter?.notifyDataSetChanged()
        binding.rvDingzhiGoodsRsa.setNestedScrollingEnabled(false)
    }



}
