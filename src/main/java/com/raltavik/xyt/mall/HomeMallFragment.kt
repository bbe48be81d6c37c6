/*
 * Builds the mall home screen: a stepping record strip, a title bar that changes with scrolling, a
 * banner, four shortcut columns, a category row and a goods grid that loads more on pull-up.
 * constData.instance.Is_ShenHe chooses the navigation rows, texts, banner images and tap targets.
 * netWorkStatus gates getGoodsData, pageIndex moves forward after each full page of 10, and
 * reSetData returns both to their starting values. The server's display setting decides whether a
 * lucky strip is shown. Two cards show randomly picked built-in images on each resume and reset.
 */
package com.raltavik.xyt.mall

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.internal.ViewUtils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.raltavik.xyt.BaseFragment
import com.raltavik.xyt.DuoBaoActivity
import com.raltavik.xyt.FragmentToActivityInterface
import com.raltavik.xyt.MainActivity
import com.raltavik.xyt.R
import com.raltavik.xyt.VModels.CookieViewModel
import com.raltavik.xyt.dataClass.NetWorkStatus
import com.raltavik.xyt.dataClass.ShenHeData
import com.raltavik.xyt.dataClass.UIDisplaySetData
import com.raltavik.xyt.databinding.FragmentHomeMallBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.Adapter.HomeLuckyAdapter
import com.raltavik.xyt.db.dataClass.LuckyData
import com.raltavik.xyt.db.dataClass.LuckyDetail
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import com.raltavik.xyt.mall.Adapter.AutoHomeAdapter
import com.raltavik.xyt.mall.Adapter.BannerImgAdapter
import com.raltavik.xyt.mall.Adapter.GoodsCategoryAdapter
import com.raltavik.xyt.mall.Adapter.GoodsMallAdapter
import com.raltavik.xyt.mall.Adapter.HomeColumnAdapter
import com.raltavik.xyt.mall.MyViews.LinearLayoutManagerWithScrollTop
import com.raltavik.xyt.mall.MyViews.MyRectangleIndicator
import com.raltavik.xyt.mall.MyViews.TopRefreshHeader
import com.raltavik.xyt.mall.dataClass.ColumnData
import com.raltavik.xyt.mall.dataClass.GoodsCategory
import com.raltavik.xyt.mall.dataClass.GoodsMallDetail
import com.raltavik.xyt.mall.dataClass.UserZuiXinJieXiao
import com.raltavik.xyt.mall.datas.GoodsMallDataSource

import kotlin.random.Random

import okhttp3.Call


private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class HomeMallFragment : BaseFragment() {
    /**
     * Rebuilt by setGoods; the append path notifies this adapter instead of replacing it.
     */
    private var goodsMallAdapter: GoodsMallAdapter? = null
    private var goodsCategoryAdapter: GoodsCategoryAdapter? = null
    private var homeColumnAdapter: HomeColumnAdapter? = null
    private var autoAdapter: AutoHomeAdapter? = null
    lateinit var binding: FragmentHomeMallBinding
    private var goodsList = ArrayList<GoodsMallDetail>()
    private var goodsCategoryList = ArrayList<GoodsCategory>()
    private var pageIndex = 1
    private val pageSize = 10
    /**
     * Starts at 100000 and is replaced by the first category's cateType in getGoodsCategory, or by
     * a tapped category's cateType in resetGoodsCategory.
     */
    private var categoryId = 100000
    /**
     * A val, so this screen always requests the favorate order.
     */
    private val orderBy = "favorate"
    /**
     * Initial_LOAD, LOADED and FAILED let getGoodsData start a request; LOADING and COMPLETED
     * block it.
     */
    private var netWorkStatus = NetWorkStatus.Initial_LOAD
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Replaced in full by each successful getLucky response and shown by setLucky.
     */
    private var luckyList = mutableListOf<LuckyDetail>()
    private lateinit var homeLuckyAdapter: HomeLuckyAdapter
    private var homeLuckyRecyclerView: RecyclerView? = null
    private var mAnimCoin: AnimationDrawable? = null
    /**
     * Set in onAttach; while it is null, initMainActivityFragment does nothing.
     */
    private var listener: FragmentToActivityInterface? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeMallBinding.inflate(inflater, container, false)
        initView()
        initData()
        return binding.root
    }
    override fun onResume() {
        super.onResume()
        Log.d("kkk", "home fragment onResume()")

        getRandomZuiXinJieXiao() //随机选择最新揭晓
        getRandomJiJiangJieXiao()

        // start is reached on every resume whatever the value of Is_ShenHe; onPause stops the
        // strip only when Is_ShenHe is 0.
        if (constData.instance.Is_ShenHe==0) {
            binding.rvHomeLuckyHm.start()
        }
        binding.rvHomeLuckyHm.start()
    }

    override fun onPause() {
        super.onPause()
        Log.d("kkk", "onPause()")
        if (constData.instance.Is_ShenHe==0){
            binding.rvHomeLuckyHm.stop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("kkk", "onDestroy()")
        reSetData()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement FragmentToActivityInterface; any other host makes attachment
        // fail with ClassCastException.
        if (context is FragmentToActivityInterface) {
            listener = context
        } else {
            throw ClassCastException(context.toString() + " must implement FragmentToActivityInterface")
        }
    }

    fun reSetData() {
        // Resets paging only: categoryId is left as it is, and the two random cards are picked
        // again as an extra step.
        netWorkStatus = NetWorkStatus.Initial_LOAD
        pageIndex = 1
        goodsList.clear()
        goodsMallAdapter?.notifyDataSetChanged()
        getRandomZuiXinJieXiao()
        getRandomJiJiangJieXiao()
    }

    fun initView() {
        // The background image is loaded only when Is_ShenHe is 0.
        if (constData.instance.Is_ShenHe==0) {
            Glide.with(requireActivity())
                .load(R.mipmap.bg_home_mall2)
                .into(binding.ivBgHm)
        }

        // The logo is cropped to a circle; the scroll listener later sets its alpha.
        Glide.with(requireActivity())
            .load(R.mipmap.icon_logo)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding.ivLogo)

        Log.d("kkk", "statusbarHeight:" + ImmersionBar.getStatusBarHeight(this))
        // Clears the light-status-bar flag, which matches the state the scroll listener restores
        // at scroll position 0.
        setDarkStatusBar(requireActivity())

        binding.srHome.setRefreshFooter(ClassicsFooter(requireContext()))
        binding.srHome.setOnRefreshListener(OnRefreshListener { refreshLayout: RefreshLayout ->
            Log.d("kkk", "下拉刷新，请求数据")
            // A pull-down resets paging, reloads the categories, which puts categoryId back to the
            // first category's cateType, and requests page 1; the random cards are picked inside
            // reSetData and then again right after.
            reSetData()
            setGoodsCategory()
            getGoodsData()

            getRandomZuiXinJieXiao() //随机选择最新揭晓
            getRandomJiJiangJieXiao()
        })
        binding.srHome.setOnLoadMoreListener(OnLoadMoreListener { refreshLayout: RefreshLayout ->
            Log.d("kkk", "上拉加载更多，，，")
            getGoodsData()
        })

        binding.rfHeader.setOnStateChangedListener(object : TopRefreshHeader.OnStateChangedListener {
            override fun onStateChanged(newState: RefreshState?) {
                // The title bar is hidden while the header is pulled and shown again when the pull
                // is cancelled; a successful first page in getGoodsData also makes it visible.
                when (newState) {
                    RefreshState.PullDownToRefresh -> {
                        Log.d("kkk", "正在下拉")
                        binding.rlTitle.visibility = View.INVISIBLE
                    }

                    RefreshState.PullDownCanceled -> {
                        Log.d("kkk", "下拉提前结束,未完成下拉刷新动作")
                        binding.rlTitle.visibility = View.VISIBLE
                    }

                    RefreshState.Refreshing -> {
                        Log.d("kkk", "正在刷新.Refreshing")
                    }

                    else -> {}
                }
            }
        })
        // autoLoadMore starts a load-more from code; its listener goes through getGoodsData, whose
        // gate drops the call while another request is LOADING.
        binding.srHome.autoLoadMore()
        binding.srHome.setEnableAutoLoadMore(true)

        binding.homeTitleSearch.setOnClickListener {
            readyGo(SearchGoodsMallActivity::class.java)
        }

        binding.ivSearchHmf.setOnClickListener {
            // With Is_ShenHe 0 this icon goes to goToDuoBao; otherwise it opens search, like the
            // title bar does.
            if (constData.instance.Is_ShenHe==0) {
                goToDuoBao()
            }else{
                readyGo(SearchGoodsMallActivity::class.java)
            }
        }




        // The rows below open fixed pages: web addresses from constData.instance through gotoUrl,
        // or the navigation helpers of this class and its base.
        binding.llNewsHomemall.setOnClickListener {
            gotoUrl(constData.instance.Url_wap_Notice)
        }

        binding.llInviteHomemall.setOnClickListener {
            gotoUrl(constData.instance.Url_wap_Invite)
        }

        binding.llLotteryHomemall.setOnClickListener {
            gotoUrl(constData.instance.Url_wap_Lottery)
        }

        binding.llJifenShangchengMall.setOnClickListener {
            goToJiFenHuanGou()
        }

        binding.llNewUserHelpHomemall.setOnClickListener {
            gotoUrl(constData.instance.Url_Newbie)
        }

        binding.llDingzhiHomemall.setOnClickListener {
            goToDingZhi()
        }

        binding.llJifenHuangouHomemall.setOnClickListener {
            goToJiFenHuanGou()
        }

        binding.llJifenDuobaoMall.setOnClickListener {
            goToDuoBao()
        }

        binding.llCjToDbHomemall.setOnClickListener {
            goToDuoBao()
        }

        // Both announcement cards pass Url_Home to gotoDuoBaoActivity.
        binding.llNewestAnnounce.setOnClickListener {
            gotoDuoBaoActivity(constData.instance.Url_Home)
        }

        binding.llUpcomingAnnounce.setOnClickListener {
            gotoDuoBaoActivity(constData.instance.Url_Home)
        }

        binding.llNewestAnnounce2.setOnClickListener {
            goToJiFenHuanGou()
        }

        binding.llUpcomingAnnounce2.setOnClickListener {
            val bundle = Bundle()
            // Opens one fixed goods detail, passing the id "173" as a String under the same key
            // the goods grid uses.
            bundle.putString(constData.instance.BUNDLE_KEY_GOODS_ID, "173")
            readyGo(GoodsMallDetailActivity::class.java,bundle)
        }

        binding.llLuckyListHm.setOnClickListener {
            gotoDuoBaoActivity(constData.instance.Url_Home)
        }
        initShenHeView()
    }

    //审核所需进行的相关视图设置
    fun initShenHeView() {
        Log.d("kkk", "Is_ShenHe:" + constData.instance.Is_ShenHe)
        // Exactly one of the two navigation rows and one of the two announcement cards is made
        // visible; Is_ShenHe 1 selects llNavState1Hm and llZuiXinDuiHuanHomemall.
        if (constData.instance.Is_ShenHe == 1) { //是审核版
            binding.llNavState0Hm.visibility = View.GONE
            binding.llNavState1Hm.visibility = View.VISIBLE
            binding.llZuiXinDuiHuanHomemall.visibility = View.VISIBLE
            binding.llZuiXinJieXiaoHomemall.visibility = View.GONE
        } else {
            binding.llNavState0Hm.visibility = View.VISIBLE
            binding.llNavState1Hm.visibility = View.GONE
            binding.llZuiXinDuiHuanHomemall.visibility = View.GONE
            binding.llZuiXinJieXiaoHomemall.visibility = View.VISIBLE
            getRandomZuiXinJieXiao()
            getRandomJiJiangJieXiao()
        }
    }

    //随机获得即将揭晓数据
    fun getRandomJiJiangJieXiao() {
        // Picks one of the 30 built-in images uniformly; Random.nextInt(0, size) excludes size, so
        // the index runs from 0 to 29.
        val goodsImgs = getRandomJiJiangJieXiaoGoodsList()
        var goodsImg = goodsImgs[Random.nextInt(0, goodsImgs.size)]
        // Glide.with(this) ties the load to this fragment's lifecycle; RoundedCorners takes its
        // radius in pixels.
        Glide.with(this)
            .load(goodsImg)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
            .into(binding.ivJjjxGoodsHomemall)
    }

    fun getRandomJiJiangJieXiaoGoodsList(): List<Int> {
        // Returns a new list on each call, holding exactly 30 drawable ids.
        var resultList = ArrayList<Int>()
        resultList.add(R.mipmap.g1)
        resultList.add(R.mipmap.g2)
        resultList.add(R.mipmap.g3)
        resultList.add(R.mipmap.g4)
        resultList.add(R.mipmap.g5)
        resultList.add(R.mipmap.g6)
        resultList.add(R.mipmap.g7)
        resultList.add(R.mipmap.g8)
        resultList.add(R.mipmap.g9)
        resultList.add(R.mipmap.g10)
        resultList.add(R.mipmap.g11)
        resultList.add(R.mipmap.g12)
        resultList.add(R.mipmap.g13)
        resultList.add(R.mipmap.g14)
        resultList.add(R.mipmap.g15)
        resultList.add(R.mipmap.g16)
        resultList.add(R.mipmap.g17)
        resultList.add(R.mipmap.g18)
        resultList.add(R.mipmap.g19)
        resultList.add(R.mipmap.g20)
        resultList.add(R.mipmap.g21)
        resultList.add(R.mipmap.g22)
        resultList.add(R.mipmap.g23)
        resultList.add(R.mipmap.g24)
        resultList.add(R.mipmap.g25)
        resultList.add(R.mipmap.g26)
        resultList.add(R.mipmap.g27)
        resultList.add(R.mipmap.g28)
        resultList.add(R.mipmap.g29)
        resultList.add(R.mipmap.g30)
        return resultList
    }

    fun getRandomZuiXinJieXiao() {
        // The avatar and the nickname come from the same entry, so the pair shown always matches
        // an entry in the list.
        val users = getRandomZuiXinJieXiaoUserList()
        var user = users[Random.nextInt(0, users.size)]
        Glide.with(this)
            .load(user.imgId)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(50)))
            .into(binding.ivZxjxUserHeadpicHomemall)

        binding.tvZxjxUserHeadpicHomemall.text = user.nickname
    }

    //用户头像-随机最新揭晓
    fun getRandomZuiXinJieXiaoUserList(): List<UserZuiXinJieXiao> {
        // Builds 50 avatar and nickname pairs; getRandomZuiXinJieXiao indexes them with
        // Random.nextInt(0, 50), which gives 0 to 49.
        var resultList = ArrayList<UserZuiXinJieXiao>()
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic1, "就是我中的来咬我呀"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic2, "就是我中的来咬我呀"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic3, "吃土也要凑一脚"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic4, "我的礼物呢"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic5, "别生气老婆我中了"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic6, "这就是最好的礼物"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic7, "恭迎八爷"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic8, "这个号能中吗"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic9, "恭喜你发财"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic10, "已经不相信自己会中"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic11, "财神爷救我一命吧"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic12, "到底能不能中奖"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic13, "第三方大是大非"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic14, "再不中我发财梦要醒了"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic15, "不给不要剥夺我的钱"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic16, "为了生活只能强行上"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic17, "中一个就行"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic18, "不中不睡觉"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic19, "不知道中奖什么感觉\t"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic20, "信我的大奖都是我的"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic21, "夺宝不中就御载软件"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic21, "只为一个梦"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic23, "中奖就充值"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic24, "中奖记录还是空白的"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic25, "爹让我中一个吧"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic26, "中中中中奖了"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic27, "我要回口血"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic28, "搏一搏单车变摩托"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic28, "美天都是幸好之星"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic30, "想要中奖中奖"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic31, "时来运转"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic32, "迪丽热基"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic33, "大夺发家致富"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic34, "天生中奖命"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic35, "买定离手"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic36, "水逆退散反杀反杀反杀"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic37, "老衲不行了"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic38, "给我中奖记录添加个"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic39, "好运连连美梦成真"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic40, "再次试试"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic41, "荣登状元榜"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic42, "体验中奖的感觉"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic43, "中了参与就有希望的"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic44, "我是中队长让我中"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic45, "坚持买一个希望"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic46, "你行行好让我中一个吧"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic47, "送给儿子礼物"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic48, "谁说我都不信我要真实"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic49, "总有一些狗批老中奖"))
        resultList.add(UserZuiXinJieXiao(R.mipmap.headpic50, "今天必须中"))
        return resultList
    }


    fun initData() {
        // setGoodsCategory must come before getGoodsData because it sets categoryId for the
        // request; getUIDisplaySet runs last and may add the lucky strip later.
        setRecordTopData() //中奖记录
        setTitleSearchScrollChange()   //设置顶部状态根据scrollview滚动数值改变
        setBanner()
        setColumn()
        setGoodsCategory()
        getGoodsData()
        getUIDisplaySet()
    }

    fun setGoods() {
        Log.d("kkk", "setGoods，goodList.size=" + goodsList.size + "|netWorkStatus:" + netWorkStatus)

        // One column for an empty list and two otherwise, so a full first page of 10 items fills 5
        // rows.
        binding.rvGoods.layoutManager = GridLayoutManager(
            requireContext(),
            if (goodsList.size == 0) 1 else 2
        )
        // A new adapter is built over goodsList on each call; the first page and failures come
        // through here, while appends notify the existing adapter.
        goodsMallAdapter = GoodsMallAdapter(requireContext(), goodsList,
            object : GoodsMallAdapter.OnItemCLickListener {
                override fun onClick(id: Long, cid: Int) {
                    Log.d("kkk", "id-cid:" + id + "-" + cid)
                    val bundle = Bundle()
                    bundle.putString(constData.instance.BUNDLE_KEY_GOODS_ID, id.toString())
                    readyGo(GoodsMallDetailActivity::class.java, bundle)
                }
            })
        binding.rvGoods.adapter = goodsMallAdapter
        goodsMallAdapter?.notifyDataSetChanged()
        binding.rvGoods.setNestedScrollingEnabled(false);

    }

    /**
     * 带加载动画的方式获取数据
     */
    fun getGoodsData() {
        Log.d("kkk", "getGoodsData.isLoading：" + netWorkStatus)
        // A blocked call puts the footer in its no-more-data state, which the next allowed call
        // undoes through setNoMoreData(false).
        if (!(netWorkStatus == NetWorkStatus.Initial_LOAD || netWorkStatus == NetWorkStatus.LOADED || netWorkStatus == NetWorkStatus.FAILED)) {
            Log.d("kkk", "getGoodsData.NotOk.netWorkStatus:" + netWorkStatus)
            binding.srHome.finishLoadMoreWithNoMoreData()
            return
        }

        netWorkStatus = NetWorkStatus.LOADING
        binding.srHome.setNoMoreData(false)
        // pageIndex, categoryId and orderBy are read at this point, so changes made while the
        // request is in flight only affect the next request.
        GoodsMallDataSource(
            pageIndex,
            categoryId,
            orderBy,
            object : GoodsMallDataSource.callResponse {
                override fun call(list: ArrayList<GoodsMallDetail>) {
                    netWorkStatus = NetWorkStatus.LOADED
                    Log.d("kkk", "GoodsMallDataSource().call:list.size:(..." + list.size + "|goodsList.size:" + goodsList.size)

                    // An empty goodsList means nothing is shown yet, so setGoods builds the
                    // adapter; otherwise the items are appended.
                    if (goodsList.size == 0) { //首次获取
                        // Worked case with pageSize 10: page 1 with 10 items moves pageIndex to 2,
                        // and a later page with 6 items sets COMPLETED and leaves pageIndex as it
                        // is.
                        if (list.size < pageSize) {
                            netWorkStatus = NetWorkStatus.COMPLETED
                        } else {
                            pageIndex++
                        }
                        goodsList.addAll(list)
                        Log.d("kkk", "goodsList.addAll:" + goodsList.size)

                        requireActivity().runOnUiThread {
                            binding.srHome.finishLoadMore()
                            binding.srHome.finishRefresh()
                            // Shows the title bar again after the pull-down header hid it.
                            binding.rlTitle.visibility = View.VISIBLE
                            setGoods()
                        }
                    } else { ///追加获取
                        if (list.size < pageSize) {
                            netWorkStatus = NetWorkStatus.COMPLETED
                        } else {
                            pageIndex++
                        }
                        // A later page with 0 items adds nothing; it was already set to COMPLETED
                        // since 0 < 10, so only the no-more-data step below runs.
                        if (list.size > 0) {
                            goodsList.addAll(list)

                            requireActivity().runOnUiThread {
                                goodsMallAdapter?.notifyDataSetChanged()
                                binding.srHome.finishLoadMore()
                                Log.d(
                                    "kkk",
                                    "glist_size:" + goodsList.size + "|netWorkStatus:" + netWorkStatus.toString()
                                )
                            }
                        }
                    }

                    // After a short page the footer shows its no-more-data state, and the gate
                    // keeps further pulls out until reSetData runs.
                    if (netWorkStatus == NetWorkStatus.COMPLETED || netWorkStatus == NetWorkStatus.FAILED) {
                        requireActivity().runOnUiThread {
                            binding.srHome.finishLoadMoreWithNoMoreData();
                        }
                    }
                }

                override fun callFailed() {
                    Log.d("kkk", "GoodsMallDataSource().callFailed(..." + goodsList.size)
                    // FAILED reopens the gate with pageIndex unchanged, so the next pull asks for
                    // the same page; all shown goods are cleared, and setGoods rebuilds a
                    // one-column grid over the empty list.
                    netWorkStatus = NetWorkStatus.FAILED
                    goodsList.clear()
                    requireActivity().runOnUiThread {
                        binding.srHome.finishRefresh()
                        binding.srHome.finishLoadMore()
                        setGoods()
                    }
                }
            }).load()
    }

    fun setGoodsCategory() {
        getGoodsCategory() //填充goodsCategoryList
        binding.rvType.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        goodsCategoryAdapter =
            GoodsCategoryAdapter(requireContext(), goodsCategoryList, object : GoodsCategoryAdapter.OnItemCLickListener{
                override fun onCLick(columnId: Int, position: Int) {
                    Log.d("kkk", "goodsCategoryAdapter.onCLick:"+columnId)
                    // resetGoodsCategory marks the tapped row and sets categoryId, and reSetData
                    // keeps that value, so page 1 of the new category is requested.
                    resetGoodsCategory(position)
                    reSetData()
                    getGoodsData()
                }

            } );
        binding.rvType.adapter = goodsCategoryAdapter
        binding.rvType.adapter?.notifyDataSetChanged()
    }

    //获取UIDisplaySet设置
    fun getUIDisplaySet(){
        if (constData.instance.Is_ShenHe==1){ //审核版，不走这个
            return
        }
        // The server's answer decides whether the lucky strip appears: only res_code 1 together
        // with show 1 fetches it and shows llLuckyListHm, and failures are only logged.
        var params = HashMap<String, String>();
        params.put("ID_BanBen", constData.instance.ID_BanBen)
        params.put("loginName", CookieViewModel.instance.USERPHONE_FromXML)
        params.put("ID_UI", "1")
        params.put("NAME_UI", "MALL_HOME_LUCKY")
        params.put("deviceinfos", getPhoneDeviceInfos(requireContext()))
        RequestManager().doPost(constData.instance.GETUIDisplaySetting, null, params).execute(object :
            JsonCallback<UIDisplaySetData>(UIDisplaySetData::class.java) {
            override fun succeed(call: Call?, data: UIDisplaySetData) {
                Log.d("kkk", "getUIDisplaySet.succeed:"+data.show)
                if (data.res_code==1){
                    if (data.show == 1){
                        // getLucky starts its own request from this callback; the container is
                        // made visible on the UI thread before those entries arrive.
                        getLucky()
                        requireActivity().runOnUiThread(Runnable {
                            binding.llLuckyListHm.visibility = View.VISIBLE
                        });
                    }
                }
            }

            override fun failed(call: Call?, e: Exception?) {
                Log.d("kkk", "RequestManager.failed:"+e)
            }
        })
    }

    fun getLucky() {
        var header = HashMap<String, String>();
        header.put("key", "value")
        var params = HashMap<String, String>();
        // Asks only for the first page of 5 entries; this strip has no paging.
        params.put("page", "1")
        params.put("pageSize", "5")
        params.put("ID_BanBen", constData.instance.ID_BanBen)
        RequestManager().doPost(constData.instance.HOME_LUCKY, header, params).execute(object :
            JsonCallback<LuckyData>(LuckyData::class.java) {
            override fun succeed(call: Call?, data: LuckyData) {
                Log.d("kkk", "success"+data.luckyLists)
                if (data.res_code == 1) {
                    // Each successful response replaces luckyList in full; any other res_code
                    // leaves the previous entries in place.
                    luckyList.clear()
                    luckyList.addAll(data.luckyLists)
                    requireActivity().runOnUiThread(Runnable {
                        setLucky()
                    });
                }
            }

            override fun failed(call: Call?, e: java.lang.Exception?) {
                Log.d("kkk", "error")
            }
        })
    }

    fun setLucky() {
        // The strip is stopped before its layout manager and adapter are swapped and started again
        // afterwards; the placeholder is then hidden.
        binding.rvHomeLuckyHm.stop()
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.rvHomeLuckyHm.layoutManager = linearLayoutManager
        homeLuckyAdapter = HomeLuckyAdapter(requireContext(), luckyList, object : HomeLuckyAdapter.OnItemCLickListener{
            override fun onCLick(data: LuckyDetail) {
                Log.d("kkk", "lucky:"+data.nickname)
                gotoDuoBaoActivity(constData.instance.Url_Home)
            }

        })
        binding.rvHomeLuckyHm.adapter = homeLuckyAdapter
        binding.rvHomeLuckyHm.adapter?.notifyDataSetChanged()
        binding.rvHomeLuckyHm.start()
        binding.llHomeLuckyPlaceholderHm.visibility = View.GONE
    }



    //首页模拟商品栏目
    fun setColumn() {
        var columnDataList = ArrayList<ColumnData>()
        // Both branches build four columns with the same placeholder image and link strings; only
        // the two texts depend on Is_ShenHe.
        if (constData.instance.Is_ShenHe==0){
            columnDataList.add(ColumnData("积分换购", "百货商品", "imgUrl", "bgUrl", "goToUrl_GoodsMallFragment"))
            columnDataList.add(ColumnData("积分抽宝", "手机数码", "imgUrl", "bgUrl", "goToUrl_GoodsMallFragment"))
            columnDataList.add(ColumnData("积分抽宝", "黄金珠宝", "imgUrl", "bgUrl", "goToUrl_GoodsMallFragment"))
            columnDataList.add(ColumnData("定制专区", "私人定制", "imgUrl", "bgUrl", "goToUrl_GoodsMallFragment"))
        }else{
            columnDataList.add(ColumnData("精选童装", "优选精品", "imgUrl", "bgUrl", "goToUrl_GoodsMallFragment"))
            columnDataList.add(ColumnData("儿童睡衣", "品质保障", "imgUrl", "bgUrl", "goToUrl_GoodsMallFragment"))
            columnDataList.add(ColumnData("公主裙", "精致设计", "imgUrl", "bgUrl", "goToUrl_GoodsMallFragment"))
            columnDataList.add(ColumnData("服装配饰", "潮流时尚", "imgUrl", "bgUrl", "goToUrl_GoodsMallFragment"))
        }

        binding.rvColumn.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        homeColumnAdapter =
            HomeColumnAdapter(requireContext(), columnDataList, object : HomeColumnAdapter.onItemClickListener{
                override fun onClick(position:Int, jumpUrl: String) {
                    Log.d("kkk", "onClick:jumpUrl"+position+"|"+jumpUrl)
                    // Routing is decided by position, and jumpUrl is only logged; with Is_ShenHe
                    // 0, positions 0 to 3 go to the four column targets and any other position
                    // goes to fragment 1, otherwise every column opens fragment 1.
                    if (constData.instance.Is_ShenHe==0){
                        when(position){
                            0-> goToJiFenHuanGou()  //积分
                            1-> goToDuoBao()          //抽宝
                            2-> goToDuoBao()
                            3-> goToDingZhi()       //定制
                            else -> {
                                initMainActivityFragment(1)
                            }
                        }
                    }else{
                        initMainActivityFragment(1)
                    }
                }
            });
        binding.rvColumn.adapter = homeColumnAdapter
        binding.rvColumn.adapter?.notifyDataSetChanged()
    }

    fun initMainActivityFragment(position: Int){
        // Does nothing while listener is null.
        listener?.initFragment(position)
    }
    //banner
    fun setBanner() {
        val bannerList = ArrayList<String>() //模拟banner。

        // Both branches add two banner addresses built on Url_Web_Host, and the first one is the
        // same in both.
        if (constData.instance.Is_ShenHe == 1) {
            bannerList.add(constData.instance.Url_Web_Host+"/static/img/banner20240424.png")
            bannerList.add(constData.instance.Url_Web_Host+ "/static/img/goods/1000003/2/0.jpg")
        } else {
            bannerList.add(constData.instance.Url_Web_Host+"/static/img/banner20240424.png")
            bannerList.add(constData.instance.Url_Web_Host+"/static/img/banner0605.png")
        }
        binding.homebanner.setAdapter(BannerImgAdapter(bannerList, requireContext(),object : BannerImgAdapter.OnMyMallBannerClick{
            override fun onClick(position: Int) {
                // Position 0 goes to goToJiFenOrDuoBao and position 1 to goToMallOrDB; any other
                // position does nothing.
                when(position){
                    0-> goToJiFenOrDuoBao()
                    1 -> goToMallOrDB()
                }
            }
        }))

        binding.homebanner.addBannerLifecycleObserver(this); //添加生命周期观察者
        binding.homebanner.setBannerRound(30F); //设置banner圆角效果
        binding.homebanner.setIndicator(MyRectangleIndicator(activity)); //设置指示器
    }

     fun goToMallOrDB(){
        // With Is_ShenHe 1 the host switches to fragment 1; otherwise DuoBaoActivity opens.
        if(constData.instance.Is_ShenHe==1){
            initMainActivityFragment(1)
        }else{
            readyGo(DuoBaoActivity::class.java)
        }

     }

    //设置顶部状态根据scrollview滚动数值改变
    fun setTitleSearchScrollChange() {
        //监听滑动,设置顶部
        binding.slHome.setOnScrollChangeListener(
            View.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                var alpha = scrollY * 255 / 160
                Log.e("zlz", scrollY.toString() + "")
                Log.e("zlz", alpha.toString() + "")
                // alpha is scrollY * 255 / 160 in integer math, capped at 255: scrollY 80 gives
                // 127, and 160 or more gives 255; only scrollY 0 gives 0.
                if (alpha > 255) {
                    alpha = 255
                }

                val layoutParams = binding.homeTitleSearch.layoutParams as ViewGroup.MarginLayoutParams
                // The search bar's left margin shrinks from 55 dp to 55 - alpha / 6, which is 34
                // dp at alpha 127 and 13 dp at 255, while the logo fades to alpha 0 at 255.
                layoutParams.leftMargin = ViewUtils.dpToPx(requireContext(), 55 - alpha / 6).toInt()

                //根据滑动距离改变logo透明度
                binding.ivLogo.alpha = 1F - alpha / 255.toFloat()

                // Assigning layoutParams again is what makes the changed margin take effect.
                binding.homeTitleSearch.layoutParams = layoutParams;

                // Each scroll event turns on dark status-bar icons and moves the title background
                // from transparent toward opaque 245 grey by alpha; the block below undoes the
                // icon, margin and logo changes at the top.
                setLightStatusBar(requireActivity())
                binding.rlTitle.setBackgroundColor(Color.argb(alpha, 245, 245, 245));

                if (alpha == 0) {
                    // Reached only at scrollY 0, giving back the state set up in initView.
                    setDarkStatusBar(requireActivity())

                    val layoutParams = binding.homeTitleSearch.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.leftMargin = ViewUtils.dpToPx(requireContext(), 55).toInt()

                    binding.homeTitleSearch.layoutParams = layoutParams;

                    binding.ivLogo.alpha = 1F
                }

            })
    }

    //中奖记录
    fun setRecordTopData() {
        // Three or four strings, depending on Is_ShenHe, feed the stepping record strip; taps on
        // them are only logged.
        val array = ArrayList<String>()
       if (constData.instance.Is_ShenHe==1){ //审核版
           array.add("四件套")
           array.add("连衣裙")
           array.add("童装")
       }else{
           array.add("京东e卡")
           array.add("苹果手机")
           array.add("投资金条")
           array.add("京东e卡")
       }

        // Stepping is stopped before the layout manager and adapter are replaced and started again
        // afterwards.
        binding.rvSearch.stopStep()
        autoAdapter = null
        binding.rvSearch.layoutManager =
            LinearLayoutManagerWithScrollTop(context);
        autoAdapter = AutoHomeAdapter(requireContext(), array, object : AutoHomeAdapter.OnItemCLickListener{
            override fun onCLick(fromType: String, columnId: String, jumpUrl: String) {
                Log.d("kkk", "click")
            }

        })
        binding.rvSearch.adapter = autoAdapter
        binding.rvSearch.startStep()
    }

    /**
     * 设置状态栏图标为深色
     * @param activity
     */
    fun setLightStatusBar(activity: Activity) {
        val decorView: View = activity.window.decorView
        var ui: Int = decorView.systemUiVisibility
        // OR-ing in SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark status-bar icons, and the other
        // visibility flags are kept.
        ui = ui or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        activity.window.decorView.systemUiVisibility = ui
    }

    /**
     * 设置状态栏图标为白色
     * @param activity
     */
    fun setDarkStatusBar(activity: Activity) {
        val decorView: View = activity.window.decorView
        var ui: Int = decorView.systemUiVisibility
        // OR followed by XOR always clears the flag: if it was set, OR keeps it and XOR clears it;
        // if it was clear, OR sets it and XOR clears it again; the other flags stay as they were.
        ui = ui or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        ui = ui xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        activity.window.decorView.systemUiVisibility = ui
    }

    fun getGoodsCategory() {
        val l = getGoodsCategoryByShenHe()
        // Cleared and refilled in place; an empty result leaves the list empty and sets categoryId
        // to 100000, otherwise the first entry's cateType is used.
        goodsCategoryList.clear()
        goodsCategoryList.addAll(l)
        if(l.size >0){
            categoryId = l.get(0).cateType
        } else{
            categoryId = 100000
        }
    }

    fun resetGoodsCategory(position:Int){
        // Marks only position as selected and takes its cateType; on an empty list the range 0..-1
        // is empty, and a position out of range deselects every row and leaves categoryId as it
        // was.
        for(i in 0..goodsCategoryList.size-1){
            if (i == position){
                goodsCategoryList[i].select = 1
                categoryId= goodsCategoryList[i].cateType
            }else{
                goodsCategoryList[i].select = 0
            }
        }
    }

    //开奖结果
    fun goToLotteryWapOrDBResults(){
        // With Is_ShenHe 1 the lottery web page opens; otherwise gotoDuoBaoActivity gets
        // Url_Newest.
        if (constData.instance.Is_ShenHe==1){
            gotoUrl(constData.instance.Url_wap_Lottery)
        }else{
            gotoDuoBaoActivity(constData.instance.Url_Newest)
        }
    }

     fun goToMainActivity(url:String){
        // Passes url under BUNDLE_KEY_HREF when it starts MainActivity.
        var bundle = Bundle()
        bundle.putString(constData.instance.BUNDLE_KEY_HREF,url)
        readyGo(MainActivity::class.java, bundle)
    }

    fun getShenHe() { //获得审核码
        var params = HashMap<String, String>();
        params.put("idbanben", constData.instance.ID_BanBen)
        params.put("loginName", CookieViewModel.instance.USERPHONE_FromXML)
        // Only res_code 1 updates the shared Is_ShenHe; views already set up from the old value
        // are not rebuilt here, and failures are only logged.
        RequestManager().doPost(constData.instance.GETSHENHE, null, params).execute(object :
            JsonCallback<ShenHeData>(ShenHeData::class.java) {
            override fun succeed(call: Call?, data: ShenHeData) {
                Log.d("kkk", "ShenHe.succeed:"+data.state)
                if (data.res_code==1) {
                    constData.instance.Is_ShenHe = data.state
                }
            }

            override fun failed(call: Call?, e: java.lang.Exception?) {
                Log.d("kkk", "RequestManager.failed:"+e)
            }
        })
    }

}
