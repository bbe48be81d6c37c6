/*
 * Shows a home screen with five parts: a banner carousel, a navigation row, a horizontal lucky
 * strip, a horizontal publish strip and a paged goods grid whose sort order the user picks.
 * onCreateView binds the layout, wires the clicks and starts four separate requests. Each answer
 * fills its own list on the UI thread, and a set... method then builds a fresh adapter over that
 * list. The goods grid runs on state that getGoodsData, reSetData and the refresh, load-more and
 * sort listeners all read and change: pageIndex, netWorkStatus and reSetTimes. Back navigation,
 * cart badge updates and fragment switching go through the host activity, which onAttach requires
 * to implement FragmentToDBActivityInterface.
 */
package com.raltavik.xyt.db

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.raltavik.xyt.BaseFragment
import com.raltavik.xyt.FragmentToDBActivityInterface
import com.raltavik.xyt.R
import com.raltavik.xyt.comFun.AddCarAnimation
import com.raltavik.xyt.comFun.HtmlFun
import com.raltavik.xyt.dataClass.NetWorkStatus
import com.raltavik.xyt.databinding.FragmentHomeBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.Adapter.BannerHomeAdapter
import com.raltavik.xyt.db.Adapter.GoodsAdapter
import com.raltavik.xyt.db.Adapter.HomeLuckyAdapter
import com.raltavik.xyt.db.Adapter.HomeNavAdapter
import com.raltavik.xyt.db.Adapter.HomePublishAdapter
import com.raltavik.xyt.db.VM.CartDBViewModel
import com.raltavik.xyt.db.dataClass.BannerData
import com.raltavik.xyt.db.dataClass.BannerDetail
import com.raltavik.xyt.db.dataClass.GoodsDBCartMini
import com.raltavik.xyt.db.dataClass.GoodsDBDetail
import com.raltavik.xyt.db.dataClass.LuckyData
import com.raltavik.xyt.db.dataClass.LuckyDetail
import com.raltavik.xyt.db.dataClass.NavDetail
import com.raltavik.xyt.db.dataClass.PublishLatestDetail
import com.raltavik.xyt.db.dataClass.ResultingDetail
import com.raltavik.xyt.db.datas.GoodsDBDataSource
import com.raltavik.xyt.db.datas.GoodsDBResultingDataSource
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import com.raltavik.xyt.mall.MyViews.MyRectangleIndicator

import okhttp3.Call

/**
 * Depends on the view binding throughout, so every set... method and every callback that touches
 * binding needs onCreateView to have run first.
 */
class HomeFragment : BaseFragment() {
    private lateinit var binding: FragmentHomeBinding

    //接口对象
    private var listener: FragmentToDBActivityInterface? = null

    /**
     * Reassigned on every setLucky call, because the lucky strip gets a new horizontal layout
     * manager each time data arrives.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var homeLuckyAdapter: HomeLuckyAdapter
    private lateinit var homePublishAdapter: HomePublishAdapter

    //广告
    private val bannerList: ArrayList<BannerDetail> = ArrayList()

    /**
     * Filled together with bannerList from one banner response, so the carousel and the navigation
     * row always come from the same answer.
     */
    private val navList: ArrayList<NavDetail> = ArrayList()
    private lateinit var homeLuckyRecyclerView: RecyclerView

    /**
     * publishList entries are changed in place by getResulting, which then redraws a single row
     * rather than rebuilding the strip.
     */
    private val publishList: MutableList<PublishLatestDetail> = ArrayList()
    private val luckyList: MutableList<LuckyDetail> = ArrayList()
    /**
     * Holds every goods page loaded since the last reset, in request order. It is cleared only by
     * reSetData, or by a failed first page.
     */
    private val goodsList: MutableList<GoodsDBDetail> = ArrayList()
    /**
     * Null until the first setGoods call. The ?. calls in reSetData and in the load-more path rely
     * on this, because they can run before any grid exists.
     */
    private var goodsDBAdapter: GoodsAdapter? = null
    /**
     * Sent with every goods request together with pageIndex and orderBy. Nothing in this class
     * changes it.
     */
    private var categoryId = 0

    /**
     * One-based number of the next goods page to request. It advances only after a full page of
     * pageSize items comes back.
     */
    private var pageIndex = 1
    /**
     * A page shorter than this marks the end of the list. For example, 7 items against 10 sets
     * COMPLETED instead of moving to the next page.
     */
    private val pageSize = 10
    /**
     * Sent as-is with each goods request. setOrderBy replaces it with one of five fixed strings.
     */
    private var orderBy: String = "favorate"
    /**
     * Gate for goods requests. Initial_LOAD, LOADED and FAILED allow a new request. LOADING and
     * COMPLETED block it, so overlapping load-more calls send only one request.
     */
    private var netWorkStatus:NetWorkStatus= NetWorkStatus.Initial_LOAD
    /**
     * Counts the resets, so an answer to a request sent before the latest one is dropped.
     */
    private var reSetTimes = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    //视图
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Bound before initView and initData because both set listeners on the binding's views and
        // fill them.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        homeLuckyRecyclerView = binding.rvHomeLuckyHf
        initView()
        initData()
        return binding.root
    }

    //可见
    override fun onResume() {
        super.onResume()
        //更新用户信息
        listener?.initUserWin()
        // Banner and navigation data are fetched on every resume, on top of the fetch that
        // initData starts when the view is created.
        reSumeData()
    }

    //不可见
    override fun onPause() {
        super.onPause()
    }

    //销毁
    override fun onDestroy() {
        super.onDestroy()
        // Raises reSetTimes, so any goods answer still in flight fails its reSetTimesSent check
        // and is dropped instead of touching a destroyed view.
        reSetData()
    }


    //1.3一般方法---Activity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast if the host does not implement the interface. After this check, listener is
        // set for the rest of the attachment.
        if (context !is FragmentToDBActivityInterface) {
            throw ClassCastException(
                "$context must implement FragmentToActivityInterface"
            )
        }
        listener = context
    }


    fun initView() {
        binding.ivTitleBarBack.setOnClickListener { listener?.initBackToMall() }
        initOrderByView()
        // Refresh and load-more share one handler path. A pull-to-refresh must reset first so
        // getGoodsData sees Initial_LOAD and asks for page 1 again. Load-more calls getGoodsData
        // directly, and the status gate decides whether a request is sent.
        binding.srHome.setRefreshFooter(ClassicsFooter(requireContext()))
        binding.srHome.setOnRefreshListener {
            Log.d("kkk", "下拉刷新，请求数据")
            // Reset before loading also opens the gate when a load is still running. The older
            // answer is then dropped through the reSetTimes check.
            reSetData()
            getGoodsData()
        }
        binding.srHome.setOnLoadMoreListener {
            Log.d("kkk", "上拉加载更多，，，")
            getGoodsData()
        }
        // Lets the footer start a load-more on its own when the list is scrolled to its end, which
        // sends the request through the same gate.
        binding.srHome. setEnableAutoLoadMore(true)


        binding.llMoreResultingFh.setOnClickListener { initDuoBaoActivityFragment(2) }
        binding.tvTitleBarNotice.setOnClickListener { gotoUrl(constData.instance.Url_Notice) }
        binding.tvTitleBarFaq.setOnClickListener { gotoUrl(constData.instance.Url_Faq) }


    }

    /**
     * Starts four independent requests with no ordering between them. Each one fills and shows its
     * own section when it answers.
     */
    fun initData() {
        getBanner() //Api获取数据
        getPublish()
        getLucky()
        getGoodsData()
    }

    fun reSumeData() {
        getBanner() //Api获取数据
    }

    fun initOrderByView() {
        binding.tvHotHf.setOnClickListener { setOrderBy(0) }
        binding.tvFastHf.setOnClickListener { setOrderBy(1) }
        binding.tvNewestHf.setOnClickListener { setOrderBy(2) }
        binding.tvPriceUpHf.setOnClickListener { setOrderBy(3) }
        binding.tvPriceDownHf.setOnClickListener { setOrderBy(4) }
    }

    /**
     * Takes a sort index from 0 to 4. It first puts all five labels and both price arrows back to
     * the unselected look, so only the chosen label ends up highlighted. An index outside 0 to 4
     * leaves orderBy unchanged, but still resets the list and reloads page 1.
     */
    fun setOrderBy(id: Int) {
        binding.tvHotHf.setTextColor(Color.parseColor("#444444"))
        binding.tvFastHf.setTextColor(Color.parseColor("#444444"))
        binding.tvNewestHf.setTextColor(Color.parseColor("#444444"))
        binding.tvPriceUpHf.setTextColor(Color.parseColor("#444444"))
        binding.tvPriceDownHf.setTextColor(Color.parseColor("#444444"))

        //初始化价格状态

        //获取资源文件
        var gray_up = ContextCompat.getDrawable(requireContext(), R.mipmap.arrow_gray_up)!!
        var gray_down = ContextCompat.getDrawable(requireContext(), R.mipmap.arrow_gray_down)!!
        binding.tvPriceUpHf.setCompoundDrawablesWithIntrinsicBounds(null, null, gray_up, null)
        binding.tvPriceDownHf.setCompoundDrawablesWithIntrinsicBounds(null, null, gray_down, null)
        when (id) {
            0 -> {
                orderBy = "favorate"
                binding.tvHotHf.setTextColor(Color.parseColor("#FF6600"))
            }
            1 -> {
                orderBy = "publictime"
                binding.tvFastHf.setTextColor(Color.parseColor("#FF6600"))
            }
            2 -> {
                orderBy = "addtime"
                binding.tvNewestHf.setTextColor(Color.parseColor("#FF6600"))
            }
            3 -> {
                orderBy = "totalpriceup"
                binding.tvPriceUpHf.setTextColor(Color.parseColor("#FF6600"))
                var yellow_up = ContextCompat.getDrawable(requireContext(), R.mipmap.arrow_yellow_up)!!
                binding.tvPriceUpHf.setCompoundDrawablesWithIntrinsicBounds(null, null, yellow_up, null)

            }
            4 -> {
                orderBy = "totalpricedown"
                binding.tvPriceDownHf.setTextColor(Color.parseColor("#FF6600"))
                var yellow_down = ContextCompat.getDrawable(requireContext(), R.mipmap.arrow_yellow_down)!!
                binding.tvPriceDownHf.setCompoundDrawablesWithIntrinsicBounds(null, null, yellow_down, null)
            }
        }

        // Changing the sort throws away the loaded pages, because later pages would follow a
        // different order than the ones already shown.
        reSetData()
        getGoodsData()
    }

    /**
     * Returns the goods list to its state before the first load: page 1, gate open, list empty.
     * The adapter is told right away so it stops showing the cleared rows. Incrementing reSetTimes
     * makes any answer still pending stale.
     */
    fun reSetData() {
        reSetTimes++
        netWorkStatus= NetWorkStatus.Initial_LOAD
        pageIndex = 1
        goodsList.clear()
        goodsDBAdapter?.notifyDataSetChanged()
    }

    /**
     * Loads the page at pageIndex if the gate allows it. The first page after a reset rebuilds the
     * grid through setGoods, and later pages are appended. When the gate is closed, the footer is
     * simply finished with its no-more-data look.
     */
    fun getGoodsData() {
        Log.d("kkk", "getGoodsData.isLoading：" + netWorkStatus)
        if (netWorkStatus == NetWorkStatus.Initial_LOAD||netWorkStatus == NetWorkStatus.LOADED||netWorkStatus == NetWorkStatus.FAILED) {
            netWorkStatus = NetWorkStatus.LOADING
            // Captures the reset count at send time. For example, a request sent when reSetTimes
            // is 3 is ignored if a reset has raised it to 4 before the answer arrives.
            val reSetTimesSent = reSetTimes
            // Clears any earlier no-more-data state on the footer, because a new request may bring
            // more items.
            binding.srHome.setNoMoreData(false)
            GoodsDBDataSource(pageIndex, categoryId, 0, 0, orderBy, object : GoodsDBDataSource.callResponse {
                override fun call(list: java.util.ArrayList<GoodsDBDetail>) {
                    if (reSetTimesSent != reSetTimes) return
                    netWorkStatus = NetWorkStatus.LOADED
                    Log.d("kkk", "GoodsMallDataSource().call:list.size:(..." + list.size + "|goodsList.size:" + goodsList.size)
                    // An empty goodsList means the first page, after a reset or a failed first
                    // page, so the grid and its adapter are rebuilt by setGoods. Later pages are
                    // appended in place.
                    if(goodsList.size==0){
                        // A full page of 10 moves pageIndex from 1 to 2 for the next load-more. A
                        // short page marks the list COMPLETED and keeps pageIndex as it is.
                        if(list.size<pageSize){netWorkStatus= NetWorkStatus.COMPLETED }else{pageIndex++}
                        activity?.runOnUiThread {
                            goodsList.addAll(list)
                            Log.d("kkk","goodsList.addAll:"+goodsList.size)
                            binding.srHome.finishLoadMore()
                            binding.srHome.finishRefresh()
                            setGoods()
                        }
                    }else{
                        // Same end-of-list rule as the first page. An empty later page only marks
                        // COMPLETED and adds nothing to the list.
                        if(list.size<pageSize){netWorkStatus = NetWorkStatus.COMPLETED}else{pageIndex++}
                        if(list.size>0){
                            activity?.runOnUiThread {
                                goodsList.addAll(list)
                                // The inserted range starts at the old size. For example, growing
                                // from 10 to 20 items inserts 10 rows starting at position 10.
                                goodsDBAdapter?.notifyItemRangeInserted(goodsList.size-list.size,list.size)
                                binding.srHome.finishLoadMore()
                                Log.d("kkk","glist_size:"+goodsList.size+"|netWorkStatus:"+netWorkStatus)
                            }
                        }
                    }

                    // Runs after the page is handled. Once the list is COMPLETED, the footer
                    // switches to its no-more-data look so load-more stops firing.
                    if (netWorkStatus == NetWorkStatus.COMPLETED || netWorkStatus == NetWorkStatus.FAILED) {
                        activity?.runOnUiThread {
                            binding.srHome.finishLoadMoreWithNoMoreData()
                        }
                    }
                }

                override fun callFailed() {
                    if (reSetTimesSent != reSetTimes) return
                    Log.d("kkk", "GoodsMallDataSource().callFailed(..." + goodsList.size)
                    // FAILED reopens the gate, so the next refresh or load-more tries again. A
                    // failed first page leaves the list empty, shown in one column; after a failed
                    // later page the rows shown stay, and the retry appends the same page.
                    netWorkStatus = NetWorkStatus.FAILED
                    activity?.runOnUiThread {
                        if (pageIndex == 1) goodsList.clear()
                        binding.srHome.finishRefresh()
                        binding.srHome.finishLoadMore()
                        setGoods()
                    }
                }
            }).load()
        } else {
            Log.d("kkk", "getGoodsData.NotOk.netWorkStatus:" + netWorkStatus)
            binding.srHome.finishLoadMoreWithNoMoreData()
        }


    }

    /**
     * Builds a new layout manager and a new GoodsAdapter over goodsList on every call, so it is
     * used for first pages and failures rather than for appends. An empty list gets one column,
     * and one or more items get two.
     */
    fun setGoods() {
        Log.d("kkk", "setGoods，goodList.size=" + goodsList.size+"|netWorkStatus:"+netWorkStatus)

        var col = 2
        if (goodsList.size == 0) col = 1
        binding.rvGoodslistHf.layoutManager = GridLayoutManager(requireContext(), col)
        goodsDBAdapter = GoodsAdapter(
            requireContext(),
            goodsList,
            object : GoodsAdapter.OnItemCLickListener {

                override fun addCartAnimation(bitmap: Bitmap, start_location: IntArray) {
                    Log.d("kkk", "root:" + binding.root.width + "|" + binding.root.height)

                    // The flying-item animation ends at 70 percent of the root width and at its
                    // bottom edge. For example, a root 1080 pixels wide gives an end x of 756.
                    AddCarAnimation(requireActivity()).doAnim(
                        bitmap,
                        start_location,
                        intArrayOf(binding.root.width * 7 / 10, binding.root.height)
                    )
                }

                override fun addCart(data: GoodsDBDetail) {
                    Log.d("kkk", "addCart")
                    // Passes the item's ids, its current period and its price area to the shared
                    // cart view model, then refreshes the host's cart badge.
                    doAddToDBCart(
                        data.gosid,
                        data.gid,
                        data.periodCurrent,
                        data.priceArea
                    )

                    initDuoBaoActivityBride()
                }

                override fun onItemClick(data: GoodsDBDetail) {
                    goToGoodsDBDetailActivity(
                        data.gosid.toString(),
                        data.gid.toString(),
                        data.periodCurrent.toString()
                    )
                }


            })


        binding.rvGoodslistHf.adapter = goodsDBAdapter


        goodsDBAdapter?.notifyDataSetChanged()
        // Nested scrolling is turned off for the grid.
        binding.rvGoodslistHf.isNestedScrollingEnabled = false
    }

    fun doAddToDBCart(gosid: Int, gid: Int,period:Int, priceArea: Int) {
        // Adds one unit of the item. priceArea is widened to Long to fit GoodsDBCartMini.
        CartDBViewModel.instance.addGoods(
            GoodsDBCartMini(
                gosid,
                gid,
                period,
                priceArea.toLong(),
                1
            )
        )

        //更新主页面购物车标识
        initDuoBaoActivityBride()
    }


    fun initDuoBaoActivityBride() {
        listener?.initBirde()
    }

    /**
     * The host switches to the fragment at this position. clickHref and the more-results click
     * send positions 0 to 4.
     */
    fun initDuoBaoActivityFragment(position: Int) {
        listener?.initFragment(position)
    }

    /**
     * Asks for the first page of five lucky entries. A response with res_code other than 1 is
     * ignored, and a failed request only logs, so the placeholder stays visible.
     */
    fun getLucky() {
        //数据请求
        var headerKeyAndValue: HashMap<String, String> = HashMap()
        headerKeyAndValue.put("key", "value")
        var bodyKeyAndValue: HashMap<String, String> = HashMap()
        bodyKeyAndValue.put("page", "1")
        bodyKeyAndValue.put("pageSize", "5")
        bodyKeyAndValue.put("ID_BanBen", constData.instance.ID_BanBen)

        RequestManager()
            .doPost(constData.instance.HOME_LUCKY, headerKeyAndValue, bodyKeyAndValue)
            .execute(object : JsonCallback<LuckyData>(LuckyData::class.java) {
                override fun succeed(call: Call?, data: LuckyData) {
                    Log.d("kkk", "success" + data.luckyLists)
                    if (data.res_code == 1) {
                        activity?.runOnUiThread {
                            luckyList.clear()
                            luckyList.addAll(data.luckyLists)
                            setLucky()
                        }
                    }
                }

                override fun failed(call: Call?, e: java.lang.Exception?) {
                    Log.d("kkk", "error")
                }
            })
    }

    /**
     * The strip is stopped before its layout manager and adapter are swapped, and started again
     * afterwards. The placeholder is hidden only once real data has been set.
     */
    fun setLucky() {
        //最新中奖滚动条设置
        binding.rvHomeLuckyHf.stop()
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        binding.rvHomeLuckyHf.layoutManager = linearLayoutManager
        //设置适配器

        // Create an adapter
        homeLuckyAdapter = HomeLuckyAdapter(requireContext(), luckyList, object : HomeLuckyAdapter.OnItemCLickListener {
            override fun onCLick(data: LuckyDetail) {
                Log.d("kkk", "lucky:" + data.nickname)
                goToGoodsDBDetailActivity(
                    data.gosid.toString(),
                    data.gid.toString(),
                    data.period.toString()
                )

            }
        })

        // Set the adapter
        binding.rvHomeLuckyHf.adapter = homeLuckyAdapter
        binding.rvHomeLuckyHf.adapter?.notifyDataSetChanged()
        binding.rvHomeLuckyHf.start()
        binding.llHomeLuckyPlaceholderFh.visibility = View.GONE
    }

    /**
     * Asks for the first page of three publish entries. A failed request only logs and leaves the
     * placeholder showing.
     */
    fun getPublish() {
        GoodsDBResultingDataSource(1, 3, object : GoodsDBResultingDataSource.callResponse {
            override fun call(list: java.util.ArrayList<PublishLatestDetail>) {
                activity?.runOnUiThread {
                    publishList.clear()
                    publishList.addAll(list)
                    setPublish()
                }
            }

            override fun callFailed() {
                Log.d("kkk", "callFailed")
            }
        }).load()
    }


    /**
     * The adapter gets this fragment as well as the list. Its upDate callback reports a row by
     * position, and getResulting uses that position to refresh the row.
     */
    fun setPublish() {
        binding.rvHomePublishFh.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        homePublishAdapter = HomePublishAdapter(requireContext(), this, publishList, object : HomePublishAdapter.OnItemCLickListener {

            //更新数据
            override fun upDate(data: PublishLatestDetail, position: Int) {
                Log.d("kkk", "倒计时结束，请求更新：" + data.goods_title)
                getResulting(data.id, position)
            }

            override fun onCLick(data: PublishLatestDetail) {
                Log.d("kkk", "点击了：" + data.goods_title)
                goToGoodsDBDetailActivity(
                    data.id.toString(),
                    data.gid.toString(),
                    data.period.toString()
                )
            }
        })

        binding.rvHomePublishFh.adapter = homePublishAdapter
        binding.rvHomePublishFh.adapter?.notifyDataSetChanged()
        binding.llHomePublishPlaceholderFh.visibility = View.GONE
    }

    /**
     * Fetches the latest result for one publish entry and merges it into the entry with the same
     * id. Only the row at the given position is redrawn, so that position must still point to that
     * entry.
     */
    fun getResulting(id: Int, position: Int) {
        //数据请求
        val headerKeyAndValue: HashMap<String, String> = HashMap()
        headerKeyAndValue.put("key", "value")
        val bodyKeyAndValue: HashMap<String, String> = HashMap()
        bodyKeyAndValue.put("id", "" + id)
        bodyKeyAndValue.put("ID_BanBen", constData.instance.ID_BanBen)

        RequestManager()
            .doPost(constData.instance.HOME_JIEXIAO_NEW, headerKeyAndValue, bodyKeyAndValue)
            .execute(object : JsonCallback<ResultingDetail>(ResultingDetail::class.java) {

                override fun succeed(call: Call?, data: ResultingDetail) {
                    Log.d("kkk", "success" + data)
                    if (data.res_code == 1) {
                        //请求成功
                        activity?.runOnUiThread {

                            //UI更新
                            publishList.map {
                                if (it.id == data.id) {
                                    it.state = data.state
                                    // State 1 with both times present copies the new publish time
                                    // and server time onto the entry. Otherwise a non-empty
                                    // winnerinfo is stored as the winner, and the entry keeps its
                                    // new state either way.
                                    if (data.state == 1 && !data.publishTime.isNullOrEmpty() && !data.now.isNullOrEmpty()) {
                                        Log.d("kkk", "data.PublishTime:" + data.publishTime)
                                        Log.d("kkk", "now:" + data.now)
                                        it.PublishTime = data.publishTime
                                        it.now = data.now
                                    } else if (!data.winnerinfo.isNullOrEmpty()) {
                                        it.winner = data.winnerinfo
                                    }
                                }
                            }
                            homePublishAdapter.notifyItemChanged(position)
                        }
                    }
                }

                override fun failed(call: Call?, e: java.lang.Exception?) {
                    Log.d("kkk", "error")
                }
            })
    }

    fun setImageHeight() {
        val displayMetrics: DisplayMetrics? = context?.resources?.displayMetrics
        // The strip's current height in pixels is treated as a dp value, and 50 is added before
        // conversion. For example, a height of 100 with density 2 gives a background 300 pixels
        // tall.
        var h = binding.rvHomePublishFh.height
        Log.d("kkk", "h:" + h)
        val size: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (h + 50).toFloat(), displayMetrics)

        val layoutParams = binding.ivZxjxBgHf.layoutParams // 取控件当前的布局参数
        layoutParams.height = size.toInt() // 控件的高强制设成计算出的值
        binding.ivZxjxBgHf.layoutParams = layoutParams
    }

    /**
     * A single response fills both the banner list and the navigation list. Both sections are
     * rebuilt only when res_code is 1.
     */
    fun getBanner() {
        //数据请求
        val headerKeyAndValue: HashMap<String, String> = HashMap()
        headerKeyAndValue.put("key", "value")
        val bodyKeyAndValue: HashMap<String, String> = HashMap()
        bodyKeyAndValue.put("key", "value")
        bodyKeyAndValue.put("ID_BanBen", constData.instance.ID_BanBen)

        RequestManager()
            .doPost(constData.instance.HOME_BANNER, headerKeyAndValue, bodyKeyAndValue)
            .execute(object : JsonCallback<BannerData>(BannerData::class.java) {

                override fun succeed(call: Call?, data: BannerData) {
                    Log.d("kkk", "success")
                    if (data.res_code == 1) {
                        activity?.runOnUiThread {
                            bannerList.clear()
                            bannerList.addAll(data.SlideDatas)
                            navList.clear()
                            navList.addAll(data.NavDatas)
                            //广告轮播
                            setBanner()
                            //分类导航
                            setHomeNav()
                        }
                    }
                }

                override fun failed(call: Call?, e: java.lang.Exception?) {
                    Log.d("kkk", "error")
                }
            })

    }

    /**
     * Each tap on a navigation item goes through clickHref, so navigation links follow the same
     * routing as banner links.
     */
    fun setHomeNav() {
        Log.d("kkk", "navList:" + navList.size)
        binding.rvHomeNav.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val adapter = HomeNavAdapter(requireContext(), navList, object : HomeNavAdapter.OnItemCLickListener {
            override fun onCLick(data: NavDetail) {
                Log.d("kkk", "nav:" + data.nav_url)
                clickHref(data.nav_url)
            }
        })
        binding.rvHomeNav.adapter = adapter
        binding.rvHomeNav.adapter?.notifyDataSetChanged()
        binding.llHomeNavPlaceholderFh.visibility = View.GONE
    }

    //轮播广告
    fun setBanner() {
        binding.homeBanner.setAdapter(BannerHomeAdapter(bannerList, requireContext(), object : BannerHomeAdapter.OnMyHomeBannerClick {
            override fun onClick(data: BannerDetail) {
                Log.d("kkk", "url:" + data.slide_url)
                clickHref(data.slide_url)

            }
        }))
        // Ties the carousel to this fragment's lifecycle through the banner library's observer.
        binding.homeBanner.addBannerLifecycleObserver(this)
        binding.homeBanner.setIndicator(MyRectangleIndicator(activity))

    }

    /**
     * A url with no "http" anywhere in it is treated as relative and prefixed with the web host.
     * For example, "/a" becomes the host followed by "/a". If the page number parsed from the link
     * is between 50 and 54, the host switches to the fragment at position pageNum minus 50. Any
     * other link opens through gotoUrl.
     */
    fun clickHref(url: String) {
        var str = url;
        if (str.indexOf("http") <= -1) {
            //相对路径，拼接上域名
            str = constData.instance.Url_Web_Host + str
        }
        val details = HtmlFun.instance.getPageDetails(str);
        if (details.pageNum in 50..54) {
            when (details.pageNum) {
                50 -> initDuoBaoActivityFragment(0)
                51 -> initDuoBaoActivityFragment(1)
                52 -> initDuoBaoActivityFragment(2)
                53 -> initDuoBaoActivityFragment(3)
                54 -> initDuoBaoActivityFragment(4)
            }
        } else {
            gotoUrl(str)
        }
    }

}
