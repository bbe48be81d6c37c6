/*
 * Shows a paged, filterable and sortable grid of goods, with a category column, an order-by row
 * and a refresh layout whose pull and load-more gestures start requests. Each filter tap, sort tap
 * and pull-to-refresh calls reSetData and then getGoodsData. reSetData empties the shared
 * goodsList, returns to page 1 and bumps reSetTimes so that answers to earlier requests are
 * dropped. getGoodsData sends the current page and filters to GoodsDBDataSource and uses
 * netWorkStatus to allow one request at a time and to stop after a short page. A first page
 * rebuilds the grid adapter through setGoods, later pages are appended to the same list, and cart
 * taps go to CartDBViewModel and the host activity.
 */
package com.raltavik.xyt.db

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.raltavik.xyt.BaseFragment
import com.raltavik.xyt.FragmentToDBActivityInterface
import com.raltavik.xyt.comFun.AddCarAnimation
import com.raltavik.xyt.dataClass.NetWorkStatus
import com.raltavik.xyt.databinding.FragmentGoodsBinding
import com.raltavik.xyt.db.Adapter.GoodsDBCategoryAdapter
import com.raltavik.xyt.db.Adapter.GoodsDBOrderByAdapter
import com.raltavik.xyt.db.Adapter.GoodsMiniAdapter
import com.raltavik.xyt.db.VM.CartDBViewModel
import com.raltavik.xyt.db.dataClass.GoodsDBCartMini
import com.raltavik.xyt.db.dataClass.GoodsDBCategory
import com.raltavik.xyt.db.dataClass.GoodsDBDetail
import com.raltavik.xyt.db.dataClass.OrderByGoodsDB
import com.raltavik.xyt.db.datas.GoodsDBDataSource
import com.raltavik.xyt.mall.dataClass.GoodsOrderBy

/**
 * Must be attached to an activity that implements FragmentToDBActivityInterface, or onAttach
 * throws.
 */
class GoodsFragment : BaseFragment() {
    private lateinit var binding: FragmentGoodsBinding
    /**
     * Set in onAttach from the host activity; used to call initUserWin on each resume and
     * initBirde after cart taps.
     */
    private var listener: FragmentToDBActivityInterface? = null
    //分类列表
    private var goodsDBCategoryList: MutableList<GoodsDBCategory> = ArrayList()
    //商品列表
    private var goodsList: MutableList<GoodsDBDetail> = ArrayList()
    //商品适配器
    private var goodsDBAdapter: GoodsMiniAdapter? = null
    //分页加载记录
    private var pageIndex = 1
    /**
     * A page shorter than this is taken as the last one: 10 rows on page 1 and then 4 on page 2
     * ends paging after page 2.
     */
    private val pageSize = 10
    //分类id
    private var categoryId = 0
    //幸运币种id
    private var lottery_type = 0
    //价格范围id
    private var priceArea = 0
    //排序方式
    private var orderBy = "favorate"
    private var goodsDBOrderByAdapter: GoodsDBOrderByAdapter? = null
    //加载状态
    private var netWorkStatus: NetWorkStatus = NetWorkStatus.Initial_LOAD
    // Counts the resets, so an answer to a request sent before the latest one is dropped.
    private var reSetTimes = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?
    ): View{
        // 获取 Fragment 绑定
        binding = FragmentGoodsBinding.inflate(layoutInflater,container,false)
        // initView comes first so that the refresh listeners and the order-by row exist before
        // initData sends the first request.
        initView()
        initData()

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        listener?.initUserWin()
    }

    override fun onPause() {
        super.onPause()
    }

    //销毁
    override fun onDestroy() {
        super.onDestroy()
        //还原数据
        reSetData()
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentToDBActivityInterface) {
            listener = context
        } else {
            throw ClassCastException("$context must implement FragmentToActivityInterface")
        }
    }

    fun initDuoBaoActivityBride() {
        listener?.initBirde()
    }

    fun initView(){
        //设置加载更多底部
        binding.srGoodsdb.setRefreshFooter(ClassicsFooter(requireContext()))
        //设置刷新监听
        binding.srGoodsdb?.setOnRefreshListener {
            //重置数据
            Log.d("kkk","正在刷新...")
            // Refresh also rebuilds the category list, which sets categoryId, lottery_type and
            // priceArea back to the first entry before page 1 is requested.
            reSetData()
            setGoodsCategory()
            getGoodsData()
        }
        //设置加载监听
        binding.srGoodsdb?.setOnLoadMoreListener {
            //开始加载更多数据
            getGoodsData()
        }
        //打开搜索界面
        binding.llTitleSearchGoodsdb.setOnClickListener {
            readyGo(SearchGoodsDBActivity::class.java)
        }
        //允许使用滚动触发加载更多
        binding.srGoodsdb.setEnableAutoLoadMore(true)
        //设置排序
        setGoodsOrderBy()
    }

    //设置商品分类数据
    fun setGoodsCategory(){
        //获取分类数据
        getGoodsCategoryFromLocal()
        //适配器
        binding.rlGoodsDBCategorys.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        // The adapter gets this fragment's own list, so it sees the select flags that onClick
        // changes.
        val goodsDBCategoryAdapter = GoodsDBCategoryAdapter(requireContext(), this.goodsDBCategoryList , object : GoodsDBCategoryAdapter.OnItemClickListener {
            override fun onClick(data: GoodsDBCategory, position: Int) {
                //设置数据
                categoryId = data.cateType
                lottery_type  = data.lotteryType
                priceArea = data.priceArea
                //设置分类选择样式
                goodsDBCategoryList.forEachIndexed { index, category ->
                    if(index == position){
                        category.select = 1
                    }else {
                        category.select = 0
                    }
                }
                binding.rlGoodsDBCategorys.adapter?.notifyDataSetChanged()

                //重设置数据状态、分页、adapter
                reSetData()
                //刷新数据
                getGoodsData()
            }

        })
        binding.rlGoodsDBCategorys.adapter = goodsDBCategoryAdapter
        binding.rlGoodsDBCategorys.adapter?.notifyDataSetChanged()
    }

    //设置分类数据
    fun getGoodsCategoryFromLocal(){
        // Built fresh on each call, so any select flags set by earlier taps are replaced.
        val categorys = ArrayList<GoodsDBCategory>()
        categorys.add(GoodsDBCategory(0,0,0,"全部商品",1))
        categorys.add(GoodsDBCategory(0,2,0,"时时彩区",0))
        categorys.add(GoodsDBCategory(0,0,10,"十积分区",0))
        categorys.add(GoodsDBCategory(0,0,100,"百积分区",0))
        categorys.add(GoodsDBCategory(1,0,0,"手机数码",0))
        categorys.add(GoodsDBCategory(2,0,0,"黄金珠宝",0))
        categorys.add(GoodsDBCategory(3,0,0,"奢侈名品",0))
        categorys.add(GoodsDBCategory(4,0,0,"汽车专区",0))
        categorys.add(GoodsDBCategory(5,0,0,"电脑办公",0))
        categorys.add(GoodsDBCategory(6,0,0,"家用电器",0))
        categorys.add(GoodsDBCategory(7,0,0,"超市百货",0))
        categorys.add(GoodsDBCategory(8,0,0,"虚拟充值",0))
        categorys.add(GoodsDBCategory(9,0,0,"其他商品",0))
        goodsDBCategoryList.clear()
        goodsDBCategoryList.addAll(categorys)
        //初始化数据
        if(categorys.size>0){
            categoryId = categorys[0].cateType
            lottery_type  = categorys[0].lotteryType
            priceArea = categorys[0].priceArea
        }
    }

    //重设置数据状态、分页、adapter
    fun reSetData(){
        // With 3 resets done, a request sent now remembers 3. A tap that bumps the count to 4
        // makes that request's callbacks return without touching the list.
        reSetTimes++
        netWorkStatus = NetWorkStatus.Initial_LOAD
        pageIndex = 1
        goodsList.clear()
        // goodsDBAdapter stays null until the first setGoods, so a reset before any page arrives
        // only clears the list.
        goodsDBAdapter?.notifyDataSetChanged()

    }

    //设置商品排序分类
    fun setGoodsOrderBy(){
        val orders = ArrayList<GoodsOrderBy>()
        orders.add(GoodsOrderBy("最热",OrderByGoodsDB.favorate.toString(),1))
        orders.add(GoodsOrderBy("最快",OrderByGoodsDB.publictime.toString(),0))
        orders.add(GoodsOrderBy("最新",OrderByGoodsDB.addtime.toString(),0))
        orders.add(GoodsOrderBy("价格↑",OrderByGoodsDB.totalpriceup.toString(),0))
        orders.add(GoodsOrderBy("价格↓",OrderByGoodsDB.totalpricedown.toString(),0))
        //适配器
        binding.rvGoodsdbOrderby.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
        goodsDBOrderByAdapter = GoodsDBOrderByAdapter(requireContext(), orders , object : GoodsDBOrderByAdapter.OnItemCLickListener {
            override fun onCLick(orderByName: String, orderByValue: String, position: Int) {
                //设置数据
                orderBy = orderByValue
                Log.d("kkk","orderBy:$orderByValue")
                //重设置数据状态、分页、adapter
                reSetData()
                //刷新数据
                getGoodsData()

            }

        })
        binding.rvGoodsdbOrderby.adapter = goodsDBOrderByAdapter
        binding.rvGoodsdbOrderby.adapter?.notifyDataSetChanged()
    }

    /**
     * Category setup comes before the first request because it sets the filter fields that
     * getGoodsData sends.
     */
    fun initData(){
        //加载商品分类和商品
        setGoodsCategory()
        getGoodsData()
    }

    //获取商品数据
    fun getGoodsData(){
        //正在加载或已全部加载时不再请求
        Log.d("kkk","getGoodsData.isLoading：$netWorkStatus")
        // A call while LOADING or COMPLETED sends nothing and only finishes the footer in its
        // no-more-data state.
        if(!(netWorkStatus==NetWorkStatus.Initial_LOAD || netWorkStatus==NetWorkStatus.LOADED|| netWorkStatus == NetWorkStatus.FAILED)){
            Log.d("kkk","getGoodsData.NotOk.netWorkStatus:${netWorkStatus}")
            //加载完成
            binding.srGoodsdb.finishLoadMoreWithNoMoreData()
            return
        }
        // Set before the request so that a second load-more trigger during it is stopped by the
        // guard.
        netWorkStatus = NetWorkStatus.LOADING
        // Compared with reSetTimes in both callbacks to drop answers that belong to an earlier
        // filter, sort or refresh.
        val reSetTimesSent = reSetTimes
        // Clears the no-more-data footer left by an earlier end, so paging can show loading again.
        binding.srGoodsdb.setNoMoreData(false)
        //获取商品数据
        GoodsDBDataSource(pageIndex,categoryId,lottery_type,priceArea,orderBy,object :GoodsDBDataSource.callResponse {
            override fun call(list: ArrayList<GoodsDBDetail>) {
                if (reSetTimesSent != reSetTimes) return
                netWorkStatus = NetWorkStatus.LOADED
                Log.d("kkk","GoodsMallDataSource().call:list.size:(..."+list.size+"|goodsList.size:"+goodsList.size)
                // An empty list means this is the first page, after a reset or a failed first
                // page. The adapter is rebuilt through setGoods. Later pages are appended and only
                // the new range is announced.
                if (goodsList.size == 0){
                    //如果返回的数据小于页大小，说明获取完了
                    if (list.size<pageSize){
                        netWorkStatus = NetWorkStatus.COMPLETED
                    }else {
                        // Only a full page moves on: 10 rows on page 1 make the next request ask
                        // for page 2.
                        pageIndex++
                    }
                    //处理界面
                    activity?.runOnUiThread(kotlinx.coroutines.Runnable {
                        // The rows are added inside the posted block, after netWorkStatus and
                        // pageIndex were already updated in the callback.
                        goodsList.addAll(list)
                        Log.d("kkk","goodsList.addAll:"+goodsList.size)
                        binding.srGoodsdb.finishLoadMore()
                        binding.srGoodsdb.finishRefresh()
                        // setGoods builds a new adapter over the filled list, and the grid
                        // switches to two columns once rows exist.
                        setGoods()

                    })

                }else {
                    //如果返回的数据小于页大小，说明获取完了
                    if (list.size<pageSize){
                        netWorkStatus = NetWorkStatus.COMPLETED
                    }else {
                        pageIndex++
                    }
                    // An empty later page only ends paging, and nothing is inserted.
                    if (list.size>0){
                        //处理界面
                        activity?.runOnUiThread(kotlinx.coroutines.Runnable {
                            goodsList.addAll(list)
                            //insert
                            goodsDBAdapter?.notifyItemRangeInserted(goodsList.size-list.size,list.size)
                            binding.srGoodsdb.finishLoadMore()
                            Log.d("kkk","glist_size:"+goodsList.size+"|netWorkStatus:"+netWorkStatus.toString())
                        })
                    }
                }
                //加载到底
                if (netWorkStatus == NetWorkStatus.COMPLETED || netWorkStatus == NetWorkStatus.FAILED){
                    activity?.runOnUiThread(kotlinx.coroutines.Runnable {
                        binding.srGoodsdb.finishLoadMoreWithNoMoreData()

                    })
                }

            }

            override fun callFailed() {
                if (reSetTimesSent != reSetTimes) return
                Log.d("kkk","GoodsMallDataSource().callFailed(..."+goodsList.size)
                netWorkStatus = NetWorkStatus.FAILED
                // After a failed first page the list is empty, so setGoods draws the empty
                // one-column state. After a failed later page the rows shown stay, and the retry
                // asks for the same page and appends it.
                activity?.runOnUiThread(kotlinx.coroutines.Runnable {
                    // pageIndex is not changed on failure, so it still tells a failed first page
                    // from a failed later one.
                    if (pageIndex == 1) goodsList.clear()
                    binding.srGoodsdb.finishRefresh()
                    binding.srGoodsdb.finishLoadMore()
                    setGoods()
                })
            }


        }).load()
    }

    //设置商品数据
    fun setGoods(){
        Log.d("kkk","setGoods，goodList.size="+goodsList.size+"|netWorkStatus:"+netWorkStatus)
        //网格布局管理器
        binding.rvGoodsDb.layoutManager = GridLayoutManager(requireContext(),if(goodsList.size==0)1 else 2)
        // Each call makes a new adapter over the same goodsList instance, which is why later pages
        // can be announced on whichever adapter was made last.
        goodsDBAdapter = GoodsMiniAdapter(requireContext(), goodsList , object : GoodsMiniAdapter.OnItemCLickListener {
            override fun onItemClick(data: GoodsDBDetail) {
                //跳转界面
                goToGoodsDBDetailActivity(data.gosid.toString(),data.gid.toString(),data.periodCurrent.toString())

            }

            override fun addCart(data: GoodsDBDetail) {
                Log.d("kkk","addCart")
                //添加购物车
                doAddToDBCart(data.gosid,data.gid,data.periodCurrent,data.priceArea)
                //购物车数量的改变
                initDuoBaoActivityBride()
            }

            // The flight ends at seven tenths of the root width and at its bottom edge; a 1080 by
            // 1920 root gives 756, 1920.
            override fun addCartAnimation(bitmap: Bitmap, start_location: IntArray) {
                Log.d("kkk","root:"+binding.root.width+"|"+binding.root.height)
                //动画终点位置
                val end_location = IntArray(2)
                //获取x
                end_location[0] = binding.root.width*7/10
                //获取y，定位到底部
                end_location[1] = binding.root.height
                //传入起始位置，执行动画
                AddCarAnimation(requireActivity()).doAnim(bitmap,start_location,end_location)
            }
        })
        binding.rvGoodsDb.adapter = goodsDBAdapter

        goodsDBAdapter?.notifyDataSetChanged()
        //禁用嵌套滚动
        binding.rvGoodsDb.isNestedScrollingEnabled = false
    }

    /**
     * Called from addCart with the tapped goods' ids, current period and price area. It builds one
     * cart entry, hands it to CartDBViewModel and then calls initDuoBaoActivityBride.
     */
    fun doAddToDBCart(gosid:Int,gid:Int,period:Int,priceArea:Int){
        val cartDBViewModel = CartDBViewModel.instance
        //构造数据
        val cartMini = GoodsDBCartMini(gosid,gid,period,priceArea.toLong(),1)
        cartDBViewModel.addGoods(cartMini)
        //更新购物车数量
        initDuoBaoActivityBride()
    }
}
