/*
 * Shows the mall goods list with a vertical category column and a horizontal sort bar, loading
 * more on pull-up and starting over on pull-down. onCreateView sets up the views, loads the
 * categories, which also picks the starting categoryId, and requests page 1. Each category tap,
 * sort tap or refresh first calls reSetData, which clears goodsList and returns pageIndex and
 * netWorkStatus to their starting values, and then calls getGoodsData. getGoodsData uses
 * netWorkStatus as a gate, moves pageIndex forward after each full page of 10, and then either
 * builds the adapter with setGoods or notifies it for added pages.
 */
package com.raltavik.xyt.mall

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.raltavik.xyt.BaseFragment
import com.raltavik.xyt.dataClass.NetWorkStatus
import com.raltavik.xyt.databinding.FragmentGoodsMallBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.mall.Adapter.GoodsMallSingleAdapter
import com.raltavik.xyt.mall.Adapter.GoodsMallTypeAdapter
import com.raltavik.xyt.mall.Adapter.GoodsOrderByAdapter
import com.raltavik.xyt.mall.dataClass.GoodsCategory
import com.raltavik.xyt.mall.dataClass.GoodsMallDetail
import com.raltavik.xyt.mall.dataClass.GoodsOrderBy
import com.raltavik.xyt.mall.dataClass.OrderByGoodsMall
import com.raltavik.xyt.mall.datas.GoodsMallDataSource


private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class GoodsMallFragment : BaseFragment() {
    internal lateinit var bindingGoodsMall: FragmentGoodsMallBinding
    private var goodsMallSingleAdapter: GoodsMallSingleAdapter? = null
    private  var goodsOrderByAdapter: GoodsOrderByAdapter?=null
    /**
     * Holds every page shown for the current category and sort; whether it is empty decides
     * between building the adapter and appending.
     */
    private var goodsList: ArrayList<GoodsMallDetail> = arrayListOf()
    /**
     * Filled by getGoodsCategory from getGoodsCategoryByShenHe; the select flags on its items mark
     * the highlighted category.
     */
    internal var goodsCategoryList: ArrayList<GoodsCategory> = arrayListOf()
    private var pageIndex: Int = 1
    private val pageSize: Int = 10
    /**
     * Starts at 100000, but getGoodsCategory replaces it with the first category's cateType
     * whenever categories exist, before the first request is made.
     */
    private var categoryId: Int=100000 //首要显示全部
    /**
     * Changed only by the sort bar; reSetData keeps it, so refresh and category taps reuse the
     * current sort.
     */
    private var orderBy:String= OrderByGoodsMall.favorate.toString()
    /**
     * Initial_LOAD, LOADED and FAILED let getGoodsData start a request; LOADING and COMPLETED
     * block it.
     */
    private var netWorkStatus: NetWorkStatus = NetWorkStatus.Initial_LOAD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * initView and initData run on every view creation, so the categories, the sort bar and page 1
     * are rebuilt each time the view is recreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindingGoodsMall = FragmentGoodsMallBinding.inflate(inflater, container, false)
        initView()
        //预加载
        initData()
        return bindingGoodsMall.root
    }

    /**
     * Leaves the paging state at page 1 and Initial_LOAD with an empty list.
     */
    override fun onDestroy() {
        super.onDestroy()
        reSetData()
    }

    fun initView() {
        bindingGoodsMall.srGoodsmall.setRefreshFooter(ClassicsFooter(requireContext()))
        // A pull-down reloads the categories, which sets categoryId back to the first category's
        // cateType, and then requests page 1.
        bindingGoodsMall.srGoodsmall.setOnRefreshListener {
            Log.d("kkk", "正在刷新...")
            reSetData()
            setGoodsCategory()
            getGoodsData()
        }
        bindingGoodsMall.srGoodsmall.setOnLoadMoreListener {
            Log.d("kkk", "上拉加载更多，，，")
            getGoodsData()
        }
        bindingGoodsMall.llTitleSearchGoodsmall.setOnClickListener {
            readyGo(SearchGoodsMallActivity::class.java)
        }
        setGoodsOrderBy()
    }
    /**
     * Resets only the paging state and the shown list; categoryId and orderBy keep their values.
     */
    fun reSetData(){
        netWorkStatus = NetWorkStatus.Initial_LOAD
        pageIndex = 1
        goodsList.clear()
        // Skipped through ?. until setGoods has built an adapter.
        goodsMallSingleAdapter?.notifyDataSetChanged()
    }
    fun setGoodsOrderBy(){
       var goodsOrderByList = ArrayList<GoodsOrderBy>()
        // Four fixed sort entries; the first, the only one with third argument 1, carries
        // favorate, the same value orderBy starts with.
        goodsOrderByList.add(GoodsOrderBy("综合", OrderByGoodsMall.favorate.toString(),1))
        goodsOrderByList.add(GoodsOrderBy("最热", OrderByGoodsMall.hot.toString(),0))
        goodsOrderByList.add(GoodsOrderBy("价格↑", OrderByGoodsMall.totalpriceup.toString(),0))
        goodsOrderByList.add(GoodsOrderBy("价格↓", OrderByGoodsMall.totalpricedown.toString(),0))
        bindingGoodsMall.rvGoodsOrderby.layoutManager= LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        goodsOrderByAdapter= GoodsOrderByAdapter(requireContext(),goodsOrderByList, object : GoodsOrderByAdapter.OnItemCLickListener {
            override fun onCLick(orderByName: String?, orderByValue: String?, position: Int) {
                 // !! throws NullPointerException if the adapter passes a null value.
                 orderBy=orderByValue!!
                Log.d("kkk","orderBy:"+orderByValue)
                // A new sort starts paging again from page 1 with the same categoryId.
                reSetData()
                getGoodsData()
            }
        })
        bindingGoodsMall.rvGoodsOrderby.adapter=goodsOrderByAdapter
        bindingGoodsMall.rvGoodsOrderby.adapter?.notifyDataSetChanged()
    }

    /**
     * setGoodsCategory runs first because it sets categoryId, which getGoodsData reads when it
     * builds the request.
     */
    fun initData() {
         setGoodsCategory()
        getGoodsData()
    }

    fun getGoodsData() {
        Log.d("kkk","getGoodsData.isLoading："+netWorkStatus)
        // LOADING and COMPLETED block the call, and the footer is then put in its no-more-data
        // state; the next allowed call undoes that with setNoMoreData(false).
        if(!(netWorkStatus==NetWorkStatus.Initial_LOAD||netWorkStatus==NetWorkStatus.LOADED||netWorkStatus==NetWorkStatus.FAILED)){
            Log.d("kkk","getGoodsData.NotOk.netWorkStatus:"+netWorkStatus)
            bindingGoodsMall.srGoodsmall.finishLoadMoreWithNoMoreData()
            return
        }
        netWorkStatus= NetWorkStatus.LOADING
        bindingGoodsMall.srGoodsmall.setNoMoreData(false)
        // pageIndex, categoryId and orderBy are read here, so changes made while the request is in
        // flight only affect the next request.
        GoodsMallDataSource(pageIndex, categoryId,orderBy, object : GoodsMallDataSource.callResponse {
            override fun call(list: ArrayList<GoodsMallDetail>) {
                netWorkStatus= NetWorkStatus.LOADED
                Log.d("kkk", "GoodsMallDataSource().call:list.size:(..."+list.size+"|goodsList.size:"+goodsList.size)
                //不足一页说明已加载完毕，否则翻到下一页
                if (list.size<pageSize){
                    netWorkStatus=NetWorkStatus.COMPLETED
                }
                else
                    pageIndex++
                //正常网络加载完成后，考虑更新UI，和数据等；
                if (goodsList.size == 0) {
                    // First page: goodsList was empty, so setGoods builds the adapter on the UI
                    // thread and both the refresh and load-more indicators are ended.
                    goodsList.addAll(list)
                    Log.d("kkk","goodsList.addAll:"+goodsList.size)
                    requireActivity().runOnUiThread {
                        bindingGoodsMall.srGoodsmall.finishLoadMore()
                        bindingGoodsMall.srGoodsmall.finishRefresh()
                        setGoods()
                    }
                } else {
                    // A later page with 0 items adds nothing and only reaches the no-more-data
                    // step below, since 0 < pageSize has already set COMPLETED.
                    if (list.isNotEmpty()) {
                        goodsList.addAll(list)
                        requireActivity().runOnUiThread {
                            bindingGoodsMall.rvGoodsMall.adapter?.notifyDataSetChanged()
                            bindingGoodsMall.srGoodsmall.finishLoadMore()
                            Log.d("kkk", "glist_size:${goodsList.size}|netWorkStatus:${netWorkStatus.toString()}")
                        }
                    }
                }
                //如果是最后一组或者无网络
                if (netWorkStatus == NetWorkStatus.COMPLETED||netWorkStatus == NetWorkStatus.FAILED) {
                    requireActivity().runOnUiThread{
                        bindingGoodsMall.srGoodsmall.finishLoadMoreWithNoMoreData()
                    }
                }
            }

            override fun callFailed() {
                Log.d("kkk", "GoodsMallDataSource().callFailed(..." + goodsList.size)
                // FAILED reopens the gate with pageIndex unchanged, so the next pull retries the
                // same page; the list is cleared whichever page failed, and setGoods rebuilds the
                // adapter over the empty list.
                netWorkStatus= NetWorkStatus.FAILED
                //网络加载完成，考虑更新UI；
                goodsList.clear()
                requireActivity().runOnUiThread {
                    bindingGoodsMall.srGoodsmall.finishRefresh()
                    bindingGoodsMall.srGoodsmall.finishLoadMore()
                    setGoods()
                }
            }
        }).load()
    }

    /**
     * Replaces the layout manager and the adapter on every call, over the current goodsList.
     */
    fun setGoods() {
        Log.d("kkk", "setGoods，goodList.size=${goodsList.size}")
        bindingGoodsMall.rvGoodsMall.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        goodsMallSingleAdapter=GoodsMallSingleAdapter(requireContext(),goodsList, object : GoodsMallSingleAdapter.OnItemCLickListener {
            override fun onClick(id: Long, cid: Int) {
                Log.d("kkk", "id-cid:$id-$cid")
                val bundle = Bundle()
                // The id goes in as a String under constData.instance.BUNDLE_KEY_GOODS_ID; cid is
                // only logged.
                bundle.putString(constData.instance.BUNDLE_KEY_GOODS_ID, id.toString())
                readyGo(GoodsMallDetailActivity::class.java, bundle)
            }
        })
        bindingGoodsMall.rvGoodsMall.adapter = goodsMallSingleAdapter
        goodsMallSingleAdapter?.notifyDataSetChanged()
        bindingGoodsMall.rvGoodsMall.isNestedScrollingEnabled = false
    }

    fun setGoodsCategory() {
        // getGoodsCategory refills goodsCategoryList and resets categoryId before the adapter is
        // built over that list.
        getGoodsCategory()
        bindingGoodsMall.rlGoodsMallType.layoutManager= LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val adapter=GoodsMallTypeAdapter(requireContext(),goodsCategoryList, object : GoodsMallTypeAdapter.OnItemClickListener {
            override fun onClick(position: Int, cateID: Int, cateName: String) {
                Log.d("kkk", "title:$cateName|$position|$cateID")
                // categoryId ends up as the tapped row's cateType, which the loop below assigns
                // after this cateID.
                categoryId =cateID

                //只标记被点中的类目，并取其类型作为查询条件
                goodsCategoryList.forEachIndexed { index: Int, goodsCategory: GoodsCategory ->
                    if (index == position) {
                        goodsCategory.select=1
                        categoryId =goodsCategoryList[position].cateType
                    } else {
                        goodsCategory.select=0
                    }
                }
                // The column is redrawn for the new select flags before the goods list is reset
                // and page 1 of the new category is requested.
                bindingGoodsMall.rlGoodsMallType.adapter?.notifyDataSetChanged()
                reSetData()
                getGoodsData()
            }
        })
        bindingGoodsMall.rlGoodsMallType.adapter=adapter
        bindingGoodsMall.rlGoodsMallType.adapter?.notifyDataSetChanged()
    }

    fun getGoodsCategory() {
        val resp=  getGoodsCategoryByShenHe()
                // The list is cleared before the empty check, so an empty result leaves no
                // categories and falls back to categoryId 100000; otherwise the first returned
                // category's cateType is used.
                goodsCategoryList.clear()
                if (resp.isNotEmpty()) {
                    goodsCategoryList.addAll(resp)
                    categoryId= goodsCategoryList[0].cateType
                } else{
                    categoryId=100000
                }
    }
fun goToGoodsDetail(){

}
}
