/*
 * Shows one period of a goods item with two paged lists: purchase records and past-period results.
 * onCreate reads gosid, gid and period from the launch bundle, then getGoodsDBDetail fetches the
 * detail. Its first response fills the header, banner and state panel through initGoodsDBView and
 * then calls getMemberBuys, so gosid must be set before that request. The two tab loaders, getCYJL
 * and getWQJX, share one SmartRefresh footer: Flag_CYJL_Or_WQJX picks which loader a load-more
 * calls, and each loader keeps its own page index, status and list. A countdown on an unpublished
 * period refetches the detail when it ends, and only the state panel is redrawn.
 */
package com.raltavik.xyt.db

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.raltavik.xyt.BaseActivity
import com.raltavik.xyt.DuoBaoActivity
import com.raltavik.xyt.LoginActivity
import com.raltavik.xyt.R
import com.raltavik.xyt.VModels.CookieViewModel
import com.raltavik.xyt.comFun.DateTimeUtils
import com.raltavik.xyt.comFun.UtilKCountDown
import com.raltavik.xyt.dataClass.NetWorkStatus
import com.raltavik.xyt.dataClass.UserInfoData
import com.raltavik.xyt.databinding.ActivityGoodsDbdetailBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.Adapter.GoodsDBBuyRecordsAdapter
import com.raltavik.xyt.db.Adapter.GoodsDBHistorysAdapter
import com.raltavik.xyt.db.MyViews.CustomAttachRightAddPopup
import com.raltavik.xyt.db.MyViews.CustomCenterMemberCodesPopup
import com.raltavik.xyt.db.VM.CartDBViewModel
import com.raltavik.xyt.db.VM.DBFragmentHrefViewModel
import com.raltavik.xyt.db.dataClass.GoodsDBCartMini
import com.raltavik.xyt.db.dataClass.GoodsDBDetailData
import com.raltavik.xyt.db.dataClass.GoodsDBHistorysDetail
import com.raltavik.xyt.db.dataClass.GoodsDBWinDetail
import com.raltavik.xyt.db.dataClass.MemberBuyCodesData
import com.raltavik.xyt.db.dataClass.UserBuyRecordsDetail
import com.raltavik.xyt.db.datas.GoodsDBHistorysDataSource
import com.raltavik.xyt.db.datas.GoodsDBUserBuyRecordsDataSource
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import com.raltavik.xyt.mall.Adapter.BannerImgAdapter
import com.raltavik.xyt.mall.MyViews.MyRectangleIndicator
import okhttp3.Call

/**
 * All state lives in fields shared by click handlers and network callbacks. Callbacks change the
 * paging fields directly but reach views through runOnUiThread.
 */
class GoodsDBDetailActivity : BaseActivity(){
    private lateinit var binding: ActivityGoodsDbdetailBinding

    /**
     * Filled by getUserInfos through postValue, which accepts values from any thread. Only
     * responses with res_code 1 reach it.
     */
    private var userInfo=MutableLiveData<UserInfoData>()

    //商品id
    private var gosid:String=""
    /**
     * gid and period start from the launch bundle and are overwritten with the server's values
     * once the detail arrives. An empty string blocks both the detail request and addToCart.
     */
    private var gid:String=""
    private var period:String=""
    //普通商品1/10/100
    private var priceArea:Long=0
    /**
     * 0 sends load-more to getCYJL and 1 to getWQJX. The two tab clicks set it before they reset
     * and fetch.
     */
    private var Flag_CYJL_Or_WQJX=0

    /**
     * initView wires the listeners and calls autoLoadMore, which starts page 1 of getCYJL through
     * the load-more listener. initData then starts the user-info and detail requests.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodsDbdetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    fun initView(){
        initPopupAddRight()
        // Runs before autoLoadMore below, so the first records request already has the bundle's
        // gid and period.
        getGidPeriodFromBundle()
        initCartAmounts()
        binding.srGoodsdbDetailAgd.setRefreshFooter(ClassicsFooter(this))
        // Refresh is disabled further down and this listener is empty; only load-more drives
        // fetching.
        binding.srGoodsdbDetailAgd.setOnRefreshListener {
        }
        // Both tabs share one footer, so the listener chooses the loader from Flag_CYJL_Or_WQJX.
        binding.srGoodsdbDetailAgd.setOnLoadMoreListener {
            Log.d("kkk","上拉加载更多，，，")
            if(Flag_CYJL_Or_WQJX==0){
                getCYJL()
            }else{
                getWQJX()
            }
        }
        // Starts a load-more at once. The flag is still 0 here, so this loads the first CYJL page.
        binding.srGoodsdbDetailAgd.autoLoadMore()
        binding.srGoodsdbDetailAgd.setEnableAutoLoadMore(true)
        binding.srGoodsdbDetailAgd.setEnableRefresh(false)

        binding.llDbCartAgd.setOnClickListener{
            gotoDuoBaoActivity(constData.instance.Url_Cart)
        }
        binding.tvAddDbcartAgd.setOnClickListener{
            addToCart()
        }
        // The cart URL opens even when addToCart rejected the item, for example before the detail
        // has set priceArea.
        binding.tvBuyCartdbAgd.setOnClickListener{
            addToCart()
            gotoDuoBaoActivity(constData.instance.Url_Cart)
        }
        binding.tvGoToNewperiodAgd.setOnClickListener{
            // Reopens this screen for the same gid, with "0" as the period in the bundle.
            goToGoodsDBNewPeriod(gid.toString(),"0")
        }

        binding.llGoodsContentGda.setOnClickListener{
            // Uses the current gid. After the first detail response, that is the server's value
            // rather than the bundle's.
            gotoUrl(constData.instance.Url_GoodsContent+gid+".html")
        }
        binding.llCyjl.setOnClickListener{
            // The flag is set first so later load-more events reach this tab's loader. The
            // selected label turns orange and the other grey. INVISIBLE keeps the hidden
            // underline's space, while GONE drops the hidden content block. The tab then restarts
            // from page 1.
            Flag_CYJL_Or_WQJX=0
            binding.tvCyjl.setTextColor(Color.parseColor("#FF6600"))
            binding.vCyjl.visibility=View.VISIBLE
            binding.tvWqjx.setTextColor(Color.parseColor("#666666"))
            binding.vWqjx.visibility=View.INVISIBLE
            binding.llCyjlContent.visibility=View.VISIBLE
            binding.llWqjxContent.visibility=View.GONE
            reSetCYJL()
            getCYJL()
        }
        binding.llWqjx.setOnClickListener{
            Flag_CYJL_Or_WQJX=1
            binding.tvCyjl.setTextColor(Color.parseColor("#666666"))
            binding.vCyjl.visibility=View.INVISIBLE
            binding.tvWqjx.setTextColor(Color.parseColor("#FF6600"))
            binding.vWqjx.visibility=View.VISIBLE
            binding.llCyjlContent.visibility=View.GONE
            binding.llWqjxContent.visibility=View.VISIBLE
            reSetWQJX()
            getWQJX()
        }


        binding.ivBackAgdbd.setOnClickListener{
            finish()
        }
    }

    fun initData(){
        getGidPeriodFromBundle()
        getUserInfos()
        getGoodsDBDetail(true)
    }

    /**
     * Adds only when gosid, gid and period are non-empty and parse to positive Ints, and priceArea
     * is above 0. A string that fails to parse stays 0 and is rejected. Only initGoodsDBView sets
     * priceArea, so taps before the detail arrives do nothing. Example: gosid "12", gid "5",
     * period "3" and priceArea 10 add GoodsDBCartMini(12,5,3,10,1).
     */
    fun addToCart(){
        if(gosid!=""){
            if(gid!=""){
                if(period!=""){
                    if(priceArea>0){
                        var gosid_Int=0
                        try{
                            gosid_Int=gosid.toInt()
                        }catch (e:Exception){}
                        var gid_Int=0
                        try{
                            gid_Int=gid.toInt()
                        }catch (e:Exception){}
                        var period_Int=0
                        try{
                            period_Int=period.toInt()
                        }catch (e:Exception){}
                        if(gosid_Int>0){
                            if(gid_Int>0){
                                if(period_Int>0){
                                    doAddToDBCart(gosid_Int,gid_Int,period_Int,priceArea)
                                    initCartAmounts()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts one entry, with a trailing 1, into the shared CartDBViewModel instance and then
     * refreshes the badge from that cart.
     */
    fun doAddToDBCart(gosid:Int,gid:Int,period:Int,priceArea:Long){
        CartDBViewModel.instance.addGoods(GoodsDBCartMini(gosid,gid,period,priceArea,1))
        initCartAmounts()
    }

    /**
     * The badge shows the number of cart entries, not a sum of quantities. It is INVISIBLE when
     * the cart is empty.
     */
    fun initCartAmounts(){
        if(CartDBViewModel.instance.GoodsDBCart.size==0){
            binding.tvAmountsCartDBAgd.visibility=View.INVISIBLE
        }else{
            binding.tvAmountsCartDBAgd.visibility=View.VISIBLE
            binding.tvAmountsCartDBAgd.text=CartDBViewModel.instance.GoodsDBCart.size.toString()
        }
    }

    /**
     * Paging state for the CYJL tab. The status gates overlapping loads, pageIndex_Buy is the next
     * page to request, and buyList backs the adapter.
     */
    private var netWorkStatus_Buy= NetWorkStatus.Initial_LOAD
    private var pageIndex_Buy=1
    private val pageSize_Buy=10
    private var buyList= mutableListOf<UserBuyRecordsDetail>()
    lateinit private var goodsDBBuyRecordsAdapter: GoodsDBBuyRecordsAdapter
    /**
     * Returns the tab to its first-page state. getCYJL then treats the empty buyList as a first
     * load and rebuilds the adapter.
     */
    fun reSetCYJL(){
        netWorkStatus_Buy= NetWorkStatus.Initial_LOAD
        pageIndex_Buy=1
        buyList.clear()
        // goodsDBBuyRecordsAdapter is lateinit: it exists only once setUserBuyRecords has run.
        if (::goodsDBBuyRecordsAdapter.isInitialized) goodsDBBuyRecordsAdapter.notifyDataSetChanged()
    }
    /**
     * Loads a page only from Initial_LOAD, LOADED or FAILED. While LOADING or after COMPLETED, it
     * only puts the footer into no-more-data state. A full page advances pageIndex_Buy and a short
     * page sets COMPLETED. Example with pageSize_Buy 10: page 1 returns 10 rows, so pageIndex_Buy
     * becomes 2. Page 2 returns 4, so the status becomes COMPLETED and
     * notifyItemRangeInserted(10,4) adds positions 10 to 13.
     */
    fun getCYJL(){
        Log.d("kkk","getCYJL.isLoading："+netWorkStatus_Buy)
        if(netWorkStatus_Buy== NetWorkStatus.Initial_LOAD
            ||netWorkStatus_Buy== NetWorkStatus.LOADED
            ||netWorkStatus_Buy== NetWorkStatus.FAILED
        ){
            netWorkStatus_Buy= NetWorkStatus.LOADING
            // Clears an earlier no-more-data state so the footer can load again after a tab reset.
            binding.srGoodsdbDetailAgd.setNoMoreData(false)
            // Each request is keyed by page, page size, gid and period.
            GoodsDBUserBuyRecordsDataSource(pageIndex_Buy,pageSize_Buy,gid,period,
                object: GoodsDBUserBuyRecordsDataSource.callResponse {
                    override fun call(list: ArrayList<UserBuyRecordsDetail>) {
                        netWorkStatus_Buy= NetWorkStatus.LOADED
                        Log.d("kkk","GoodsDBUserBuyRecordsDataSource().call:list.size:(..."+list.size+"|buyList.size:"+buyList.size)
                        // An empty buyList marks the first page. The adapter is rebuilt over the
                        // new rows instead of being told about an insert. An empty first page
                        // therefore goes straight to COMPLETED with an empty list.
                        if(buyList.size==0){
                            if(list.size<pageSize_Buy){
                                netWorkStatus_Buy=NetWorkStatus.COMPLETED
                            }else{
                                pageIndex_Buy++
                            }
                            buyList.clear()
                            buyList.addAll(list)
                            Log.d("kkk","buyList.addAll:"+buyList.size)
                            runOnUiThread {
                                binding.srGoodsdbDetailAgd.finishLoadMore()
                                setUserBuyRecords()
                            }
                        }else{
                            if(list.size<pageSize_Buy){
                                netWorkStatus_Buy= NetWorkStatus.COMPLETED
                            }else{
                                pageIndex_Buy++
                            }
                            // A later page with no rows inserts nothing. Its status is already
                            // COMPLETED, so the check below closes the footer.
                            if(list.size>0){
                                buyList.addAll(list)
                                runOnUiThread {
                                    val sizeEnd=buyList.size
                                    // sizeEnd minus the page size is the first new position. For
                                    // example, 14 rows after adding 4 gives a start of 10.
                                    goodsDBBuyRecordsAdapter.notifyItemRangeInserted(sizeEnd-list.size,list.size)
                                    binding.srGoodsdbDetailAgd.finishLoadMore()
                                }
                            }
                        }
                        // Runs after either branch, so any short page, including an empty one,
                        // leaves the footer in no-more-data state.
                        if(netWorkStatus_Buy== NetWorkStatus.COMPLETED
                            ||netWorkStatus_Buy== NetWorkStatus.FAILED){
                            runOnUiThread {
                                binding.srGoodsdbDetailAgd.finishLoadMoreWithNoMoreData()
                            }
                        }
                    }

                    override fun callFailed() {
                        Log.d("kkk","GoodsDBResultingDataSource().callFailed(..."+buyList.size)
                        // FAILED lets the next load-more retry the same pageIndex_Buy. A failed first
                        // page leaves the list empty; rows of earlier pages stay, so the retry appends.
                        netWorkStatus_Buy= NetWorkStatus.FAILED
                        if(pageIndex_Buy==1) buyList.clear()
                        runOnUiThread {
                            binding.srGoodsdbDetailAgd.finishLoadMore()
                            // setUserBuyRecords builds a new adapter, so the lateinit adapter
                            // exists even after a failed first page.
                            setUserBuyRecords()
                        }
                    }
                }).load()
        }else{
            Log.d("kkk","GoodsDBResultingDataSource.NotOk.netWorkStatus:"+netWorkStatus_Buy)
            binding.srGoodsdbDetailAgd.finishLoadMoreWithNoMoreData()
        }
    }
    /**
     * Replaces the layout manager and adapter on every call, which means every first page and
     * every failure. The insert path in getCYJL notifies whichever adapter was built last.
     */
    fun setUserBuyRecords(){
        binding.rvCyjlListAgd.layoutManager=LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        goodsDBBuyRecordsAdapter=GoodsDBBuyRecordsAdapter(this,buyList,object :GoodsDBBuyRecordsAdapter.OnItemCLickListener{
            override fun onCLick(data: UserBuyRecordsDetail) {
                Log.d("kkk","user:"+data.nickname)
                goToUserHomePage(data.mid)
            }

        })
        binding.rvCyjlListAgd.adapter=goodsDBBuyRecordsAdapter
        binding.rvCyjlListAgd.adapter?.notifyDataSetChanged()
        binding.rvCyjlListAgd.setNestedScrollingEnabled(false)
    }
    /**
     * Builds Url_User_Homepage + uid + ".html" and opens it. Record rows and the winner's picture,
     * name and id all use it.
     */
    fun goToUserHomePage(uid:Int){
        gotoUrl(constData.instance.Url_User_Homepage+uid+".html")
    }

    /**
     * Sends the saved login name and password from CookieViewModel, with ID_BanBen, to the ME
     * endpoint. A failure is ignored and userInfo keeps its previous value.
     */
    fun getUserInfos(){
        val map=HashMap<String,String>()
        map["loginName"]=CookieViewModel.instance.USERPHONE_FromXML
        map["password"]=CookieViewModel.instance.USERPASSWORD_FromXML
        map["ID_BanBen"]=constData.instance.ID_BanBen
        RequestManager().doPost(constData.instance.ME,null,map).execute(object: JsonCallback<UserInfoData>(
            UserInfoData::class.java){
            override fun succeed(call: Call, data: UserInfoData) {
                Log.d("kkk","userInfo:"+data.res_code)
                if(data.res_code==1){
                    userInfo.postValue(data)
                }
            }
            override fun failed(call: Call, e: Exception) {
            }
        })
    }


    /**
     * Launches this same activity with gid and the given period in the bundle and no gosid key,
     * then calls readyGoThenKill. The new screen takes its gosid from its own detail response.
     */
    fun goToGoodsDBNewPeriod(gid:String,period:String){
        val bundle=Bundle()
        bundle.putString(constData.instance.BUNDLE_KEY_GOODS_ID,gid)
        bundle.putString(constData.instance.BUNDLE_KEY_GOODS_PERIOD,period)
        readyGoThenKill(GoodsDBDetailActivity::class.java,bundle)
    }
    fun gotoGoodsDBHistory(goodsid:Int){
        gotoUrl(constData.instance.Url_GoodsDB_History+goodsid+".html")
    }

    /**
     * Each call overwrites gosid, gid and period with the bundle values. Calling it after
     * initGoodsDBView would undo the server's values.
     */
    fun getGidPeriodFromBundle(){
        gosid=getStringFromBundle(constData.instance.BUNDLE_KEY_GOODSONSALE_ID)
        gid=getStringFromBundle(constData.instance.BUNDLE_KEY_GOODS_ID)
        period=getStringFromBundle(constData.instance.BUNDLE_KEY_GOODS_PERIOD)
    }
    /**
     * Sends nothing unless both gid and period are non-empty. isFirst true draws the whole screen.
     * false is used when a countdown ends and redraws only the state panel, so the banner and
     * labels are not set twice. Failures are only logged.
     */
    fun getGoodsDBDetail(isFirst:Boolean){
        if(gid!=""){
            if(period!=""){
                val map = HashMap<String, String>()
                map["goods_id"]=gid
                map["period"]=period
                map["ID_BanBen"]=constData.instance.ID_BanBen
                RequestManager().doPost(constData.instance.GOODS_DB_DETAIL,null,map).execute(object: JsonCallback<GoodsDBDetailData>(
                    GoodsDBDetailData::class.java){
                    override fun succeed(call: Call, data: GoodsDBDetailData) {
                        Log.d("kkk","success")
                        if(data.res_code==1){
                            runOnUiThread {
                                // The response can arrive after the activity has been destroyed;
                                // drawing is skipped in that case.
                                if(isDestroyed) return@runOnUiThread
                                if(isFirst){
                                    initGoodsDBView(data)
                                }else{
                                    setGoodsState(data.gooddetail)
                                }
                            }
                        }
                    }

                    override fun failed(call: Call, e: Exception) {
                        Log.d("kkk","error")
                    }
                })

            }
        }
    }

    /**
     * Replaces the bundle ids with the detail's id, gid and period, and stores priceArea, which
     * enables addToCart. The price-area and lottery-type labels are only ever made visible, so
     * they depend on this running once per screen. getMemberBuys comes last because it needs the
     * gosid set here.
     */
    fun initGoodsDBView(data:GoodsDBDetailData){
        val gooddetail=data.gooddetail
        gosid=gooddetail.id.toString()
        gid=gooddetail.gid.toString()
        period=gooddetail.period.toString()
        priceArea=gooddetail.priceArea.toLong()
        setGoodsBanner(gooddetail.thumbPath)
        // Only priceArea 10 or 100 shows a badge; any other value shows none.
        if(gooddetail.priceArea==10){
            binding.tvPriceArea10DbAgd.visibility=View.VISIBLE
        }else if(gooddetail.priceArea==100){
            binding.tvPriceArea100DbAgd.visibility=View.VISIBLE
        }
        setGoodsState(gooddetail)
        if(gooddetail.lotteryType==1){
            binding.tvLotteryType1DbGda.visibility=View.VISIBLE
        }else if(gooddetail.lotteryType==2){
            binding.tvLotteryType2DbGda.visibility=View.VISIBLE
        }else if(gooddetail.lotteryType==3){
            binding.tvLotteryType3DbGda.visibility=View.VISIBLE
        }
        binding.tvGoodstitleDbGda.text=gooddetail.title
        binding.tvGoodsSubTitleDbGda.text=gooddetail.subTitle
        binding.tvPeriodDbGda.text="第"+gooddetail.period+"期"
        binding.tvPriceTotalDbGda.text="${gooddetail.priceTotal}积分"
        binding.tvPriceAreaDbGda.text="${gooddetail.priceArea}"
        getMemberBuys()
    }

    /**
     * Hides every state view and both bottom bars, then shows the set for state 0, 1 or 2. Any
     * other state, or state 2 with an empty winnerinfo, leaves everything hidden. Starting from a
     * blank panel lets the refetch after a countdown switch cleanly from state 1 to state 2.
     */
    fun setGoodsState(goods:GoodsDBWinDetail){
        binding.tvStatus0DbAgd.visibility=View.GONE
        binding.tvStatus1DbAgd.visibility=View.GONE
        binding.tvStatus2DbAgd.visibility=View.GONE
        binding.llStatus0DbAgd.visibility=View.GONE
        binding.llStatus1DbAgd.visibility=View.GONE
        binding.llStatus2DbAgd.visibility=View.GONE

        binding.llAddToCartAgd.visibility=View.GONE
        binding.llGoToNewperiodAgd.visibility=View.GONE

        if(goods.state==0){
            binding.tvStatus0DbAgd.visibility=View.VISIBLE
            binding.llStatus0DbAgd.visibility=View.VISIBLE

            // Counts are in units of priceArea. priceTotal 1000, priceSell 350 and priceArea 10
            // give a bar at 35 of 100, 100 needed in total and 65 remaining.
            binding.pbGoodsSellDbAgd.setMaxProgress(goods.priceTotal/goods.priceArea)
            binding.pbGoodsSellDbAgd.setCurProgress(goods.priceSell/goods.priceArea)

            binding.tvTotalAmountsDbGda.text="总需要"+(goods.priceTotal/goods.priceArea)+"人次"
            binding.tvRemainAmountsDbGda.text="剩余"+((goods.priceTotal-goods.priceSell)/goods.priceArea)+"人次"

            binding.llAddToCartAgd.visibility=View.VISIBLE
        }else if(goods.state==1){
            binding.tvStatus1DbAgd.visibility=View.VISIBLE
            binding.llStatus1DbAgd.visibility=View.VISIBLE

            // The countdown runs from the server's now to publishTime, so the device clock does
            // not affect it.
            showCountDown(goods.now,goods.publishTime)
            // Each call sets a new listener that replaces the old one and captures this goods' gid
            // and period.
            binding.tvCalculationDetails1Gda.setOnClickListener{
                gotoCalculationDetails(goods.gid,goods.period)
            }
            binding.llGoToNewperiodAgd.visibility=View.VISIBLE
        }else if(goods.state==2){
            if(goods.winnerinfo.size>0){
                binding.tvStatus2DbAgd.visibility=View.VISIBLE
                binding.llStatus2DbAgd.visibility=View.VISIBLE
                // Only the first winner entry is shown.
                val winner=goods.winnerinfo[0]
                var headpic=winner.headpic
                // A path containing "http" anywhere is used as is. Any other path gets
                // Url_Web_Host in front, the same rule setGoodsBanner applies.
                if(headpic.indexOf("http")>-1){
                }else{
                    headpic=constData.instance.Url_Web_Host+headpic
                }
                // Glide shows the default avatar while loading and on error, and crops the image
                // to a circle.
                Glide.with(this)
                    .load(headpic)
                    .placeholder(R.mipmap.account_pic_default)
                    .error(R.mipmap.account_pic_default)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.ivWinnerHeadpicGda)
                binding.tvWinnerNameGda.text=winner.username
                binding.tvWinnerIdGda.text=winner.mid.toString()
                binding.tvWinnerIpGda.text=winner.userIP
                // The city is added in brackets only when the address is non-empty; otherwise the
                // view keeps its previous text.
                if(!winner.userIPAddress.isNullOrEmpty()){
                    binding.tvWinnerCityGda.text=" ("+winner.userIPAddress+")"
                }
                binding.tvWinnerBuyAmountsGda.text=winner.userYgCount.toString()
                binding.tvWinnerBuyCodesGda.setOnClickListener{
                    Log.d("kkk","codes:"+winner.userCodes)
                    // Passes the winner's codes and the winning code together to the popup.
                    showMemberCodes(winner.userCodes,winner.winCodes)
                }
                binding.tvWinnerTimesBuyGda.text=winner.buyTime
                binding.tvWinnerTimesPublishGda.text=goods.publishTime

                binding.tvWinnerLuckyCodeGda.text=winner.winCodes
                binding.tvCalculationDetails2Gda.setOnClickListener{
                    gotoCalculationDetails(goods.gid,goods.period)
                }
                binding.llGoToNewperiodAgd.visibility=View.VISIBLE

                binding.ivWinnerHeadpicGda.setOnClickListener{
                    goToUserHomePage(winner.mid)
                }
                binding.tvWinnerNameGda.setOnClickListener{
                    goToUserHomePage(winner.mid)
                }
                binding.tvWinnerIdGda.setOnClickListener{
                    goToUserHomePage(winner.mid)
                }
            }
        }
    }

    /**
     * Shows the codes in a custom XPopup. The popup's click callback does nothing here.
     */
    fun showMemberCodes(codes:String,luckyCode:String){
        val popupView=CustomCenterMemberCodesPopup(this,R.layout.popupview_center_member_codes,codes,luckyCode)
        popupView.setOnMyClickListener(object :CustomCenterMemberCodesPopup.OnMyClickListener{
            override fun onClick(no: Int) {
            }
        })

        XPopup.Builder(this).asCustom(popupView).show()
    }

    /**
     * Paging state for the WQJX tab, following the same scheme as the CYJL fields.
     */
    private lateinit var goodsDBHistorysAdapter: GoodsDBHistorysAdapter
    private var netWorkStatus_History= NetWorkStatus.Initial_LOAD
    private var pageIndex_History=1
    private val pageSize_History=10
    private var historyList= mutableListOf<GoodsDBHistorysDetail>()
    /**
     * hasData is read before the clear, so the adapter is notified only if it was showing rows.
     */
    fun reSetWQJX(){
        val hasData=historyList.size
        netWorkStatus_History= NetWorkStatus.Initial_LOAD
        pageIndex_History=1
        historyList.clear()
        if(hasData>0){
            goodsDBHistorysAdapter.notifyDataSetChanged()
        }
    }
    /**
     * Uses the same gating and page logic as getCYJL, but the request carries gid with no period.
     * Results go to historyList and goodsDBHistorysAdapter. Example: with pageSize_History 10, a
     * first page of 7 rows sets COMPLETED at once and the footer shows no more data.
     */
    fun getWQJX(){
        Log.d("kkk","getGoodsData.isLoading："+netWorkStatus_History)
        if(netWorkStatus_History== NetWorkStatus.Initial_LOAD
            ||netWorkStatus_History== NetWorkStatus.LOADED
            ||netWorkStatus_History== NetWorkStatus.FAILED
        ){
            netWorkStatus_History= NetWorkStatus.LOADING
            binding.srGoodsdbDetailAgd.setNoMoreData(false)
            GoodsDBHistorysDataSource(pageIndex_History,pageSize_History,gid,
                object: GoodsDBHistorysDataSource.callResponse {
                    override fun call(list: ArrayList<GoodsDBHistorysDetail>) {
                        netWorkStatus_History= NetWorkStatus.LOADED
                        Log.d("kkk","GoodsResultingDataSource().call:list.size:(..."+list.size+"|publishList.size:"+historyList.size)
                        if(historyList.size==0){
                            if(list.size<pageSize_History){
                                netWorkStatus_History=NetWorkStatus.COMPLETED
                            }else{
                                pageIndex_History++
                            }
                            historyList.clear()
                            historyList.addAll(list)
                            Log.d("kkk","publishList.addAll:"+historyList.size)
                            runOnUiThread {
                                binding.srGoodsdbDetailAgd.finishLoadMore()
                                setGoodsHistorys()
                            }
                        }else{
                            if(list.size<pageSize_History){
                                netWorkStatus_History= NetWorkStatus.COMPLETED
                            }else{
                                pageIndex_History++
                            }
                            if(list.size>0){
                                historyList.addAll(list)
                                runOnUiThread {
                                    val sizeEnd=historyList.size
                                    goodsDBHistorysAdapter.notifyItemRangeInserted(sizeEnd-list.size,list.size)
                                    binding.srGoodsdbDetailAgd.finishLoadMore()
                                    Log.d("kkk","publishList_size:"+historyList.size+"|netWorkStatus:"+netWorkStatus_History)
                                }
                            }
                        }
                        if(netWorkStatus_History== NetWorkStatus.COMPLETED
                            ||netWorkStatus_History== NetWorkStatus.FAILED){
                            runOnUiThread {
                                binding.srGoodsdbDetailAgd.finishLoadMoreWithNoMoreData()
                            }
                        }
                    }

                    override fun callFailed() {
                        Log.d("kkk","GoodsDBResultingDataSource().callFailed(..."+historyList.size)
                        // As in getCYJL, FAILED lets the next load-more retry the same page. A
                        // failed first page leaves an empty list on a rebuilt adapter.
                        netWorkStatus_History= NetWorkStatus.FAILED
                        if(pageIndex_History==1) historyList.clear()
                        runOnUiThread {
                            binding.srGoodsdbDetailAgd.finishLoadMore()
                            setGoodsHistorys()
                        }
                    }
                }).load()
        }else{
            Log.d("kkk","GoodsDBResultingDataSource.NotOk.netWorkStatus:"+netWorkStatus_History)
            binding.srGoodsdbDetailAgd.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Rebuilt on each first page or failure. Each row opens a detail screen for its own gid and
     * period through goToGoodsDBDetailActivity, with "0" as the first argument.
     */
    fun setGoodsHistorys(){
        binding.rvWqjxListAgd.layoutManager=LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        goodsDBHistorysAdapter=GoodsDBHistorysAdapter(this,
            historyList,object :GoodsDBHistorysAdapter.OnItemCLickListener{
                override fun onCLick(data: GoodsDBHistorysDetail) {
                    Log.d("kkk","GoodsDBHistorysDetail:"+data.gid)
                    goToGoodsDBDetailActivity("0",data.gid.toString(),data.period.toString())
                }
            })
        binding.rvWqjxListAgd.adapter=goodsDBHistorysAdapter
        binding.rvWqjxListAgd.adapter?.notifyDataSetChanged()
        binding.rvWqjxListAgd.setNestedScrollingEnabled(false)
    }
    /**
     * Requests the current user's codes in this period by gosid, together with the saved login
     * name and password. Without a gosid nothing is sent, and only res_code 1 updates the view.
     */
    fun getMemberBuys(){
        if(gosid!=""){
            val map = HashMap<String, String>()
            map["gosid"]=gosid
            map["loginName"]=CookieViewModel.instance.USERPHONE_FromXML
            map["password"]=CookieViewModel.instance.USERPASSWORD_FromXML
            map["ID_BanBen"]=constData.instance.ID_BanBen
            RequestManager().doPost(constData.instance.GetMemberBuyCodes,null,map).execute(object: JsonCallback<MemberBuyCodesData>(
                MemberBuyCodesData::class.java){
                override fun succeed(call: Call, data: MemberBuyCodesData) {
                    Log.d("kkk","GetMemberBuyCodes_success")
                    if(data.res_code==1){
                        runOnUiThread {
                            initMemberBuyView(data)
                        }
                    }
                }

                override fun failed(call: Call, e: Exception) {
                    Log.d("kkk","error")
                }
            })
        }
    }
    /**
     * Hides all three member panels, then shows one of them. flag 0 shows the login prompt.
     * Otherwise, total above 0 shows the bought panel and anything else shows the not-bought
     * panel. Example: flag 1 and total 3 show 3, with a link to MemberBuyCodesDetail + gosid +
     * ".html".
     */
    fun initMemberBuyView(data:MemberBuyCodesData){
        binding.llMemberNoLoginAgd.visibility=View.GONE
        binding.llMemberNoBuyAgd.visibility=View.GONE
        binding.llMemberHaveBuyAgd.visibility=View.GONE
        if(data.flag==0){
            //没有登陆
            binding.llMemberNoLoginAgd.visibility=View.VISIBLE
            binding.tvGoToLoginAgd.setOnClickListener{
                readyGo(LoginActivity::class.java)
            }
        }else{
            if(data.total>0){
                //投注了
                binding.llMemberHaveBuyAgd.visibility=View.VISIBLE
                binding.tvMemberBuyAmountsAgd.text=data.total.toString()

                binding.llMemberBuyDetailsAgd.setOnClickListener{
                    gotoUrl(constData.instance.MemberBuyCodesDetail+gosid+".html")
                }
            }else{
                //没投注
                binding.llMemberNoBuyAgd.visibility=View.VISIBLE
            }
        }
    }

    fun gotoCalculationDetails(gid:Int,period:Int){
        // For example, gid 5 and period 3 produce a URL ending in 5-3.html.
        gotoUrl(constData.instance.Url_GOODS_RESULT_DETAIL+gid+"-"+period+".html")
    }

    /**
     * Parses both times with DateTimeUtils and counts down the difference in seconds. If either
     * parse throws, the total stays 0 and no countdown starts. A publish time that is not after
     * now also starts none. Under an hour, the timer is built with 10 and shows minutes, seconds
     * and hundredths. Otherwise it is built with 1000 and shows hours, minutes and seconds.
     */
    fun showCountDown(tStart:String,tEnd:String){
        var startTimeSeconds:Long=0
        var endTimeSeconds:Long=0
        var secondTotal:Long=0
        try{
            val d1=DateTimeUtils().stringToDateTime(tStart)
            startTimeSeconds=DateTimeUtils().dateToTotalSeconds(d1)
            val d2=DateTimeUtils().stringToDateTime(tEnd)
            endTimeSeconds=DateTimeUtils().dateToTotalSeconds(d2)

            secondTotal=endTimeSeconds-startTimeSeconds
        }catch (e:Exception){}
        Log.d("kkk","secondTotal:"+secondTotal)
        if(secondTotal>0){
            if(secondTotal<3600){
                //小于一小时显示 分:秒:百分秒
                val publishCountDown= UtilKCountDown(this,10)
                publishCountDown.start(secondTotal*1000,object : UtilKCountDown.IUtilKCountDownListener{
                    override fun onTick(millisUntilFinished: Long) {
                        // Example: 125430 ms left gives 2 minutes, 5 seconds and 43 hundredths,
                        // shown as 02, 05, 43.
                        var min=(millisUntilFinished/1000)/60
                        var sec=(millisUntilFinished/1000)%60
                        var mssec=(millisUntilFinished%1000)/10
                        var minStr=min.toString()
                        if(min<10){
                            minStr="0"+minStr
                        }
                        var secStr=sec.toString()
                        if(sec<10){
                            secStr="0"+ secStr
                        }
                        var msSecStr=mssec.toString()
                        if(mssec<10){
                            msSecStr="0"+msSecStr
                        }
                        binding.tvCountdown1PublishGda.text=minStr
                        binding.tvCountdown2PublishGda.text=secStr
                        binding.tvCountdown3PublishGda.text=msSecStr
                    }

                    override fun onFinish() {
                        publishCountDown.stop()
                        binding.tvCountdown1PublishGda.text="00"
                        binding.tvCountdown2PublishGda.text="00"
                        binding.tvCountdown3PublishGda.text="00"

                        // Refetches with isFirst false so that setGoodsState can move the panel to
                        // the server's new state.
                        getGoodsDBDetail(false)
                    }

                })
            }else{
                val publishCountDown= UtilKCountDown(this,1000)
                publishCountDown.start(secondTotal*1000,object : UtilKCountDown.IUtilKCountDownListener{
                    override fun onTick(millisUntilFinished: Long) {
                        // Example: 3725000 ms gives 1 hour, 2 minutes and 5 seconds, shown as 01,
                        // 02, 05. Only values under 10 get a leading zero, so 100 hours show as
                        // 100.
                        var hour=(millisUntilFinished/1000)/60/60
                        var min=((millisUntilFinished/1000)/60)%60
                        var sec=(millisUntilFinished/1000)%60
                        var hourStr=hour.toString()
                        if(hour<10){
                            hourStr="0"+hourStr
                        }
                        var minStr=min.toString()
                        if(min<10){
                            minStr="0"+minStr
                        }
                        var secStr=sec.toString()
                        if(sec<10){
                            secStr="0"+ secStr
                        }
                        binding.tvCountdown1PublishGda.text=hourStr
                        binding.tvCountdown2PublishGda.text=minStr
                        binding.tvCountdown3PublishGda.text=secStr
                    }

                    override fun onFinish() {
                        publishCountDown.stop()
                        binding.tvCountdown1PublishGda.text="00"
                        binding.tvCountdown2PublishGda.text="00"
                        binding.tvCountdown3PublishGda.text="00"

                        // As in the short countdown, only the state panel is redrawn from the
                        // fresh detail.
                        getGoodsDBDetail(false)
                    }
                })
            }
        }
    }

    /**
     * thumbPath is split on "|", and each piece without "http" gets Url_Web_Host in front.
     * Example: "a.jpg|b.jpg" gives two host-prefixed entries. Banner clicks do nothing.
     */
    fun setGoodsBanner(imgsStr:String){
        val imgList= ArrayList<String>()
        imgsStr.split("|").forEach {
            if(it.indexOf("http")==-1){
                imgList.add(constData.instance.Url_Web_Host+it)
            }else{
                imgList.add(it)
            }
        }
        Log.d("kkk","imgList:"+imgList.size)
        binding.goodsDBDetailBanner.setAdapter(BannerImgAdapter(imgList,this,object :BannerImgAdapter.OnMyMallBannerClick{
            override fun onClick(position: Int) {
            }
        }))
        binding.goodsDBDetailBanner.addBannerLifecycleObserver(this)
        binding.goodsDBDetailBanner.setIndicator(MyRectangleIndicator(this))
    }

    //初始化 加号弹出层
    fun initPopupAddRight(){
        // The popup and an XPopup builder anchored at ivTitleAdd are created once here and reused
        // on every tap. Option 0 stores Url_Home in DBFragmentHrefViewModel before opening
        // DuoBaoActivity. Option 1 opens RechargeScoreActivity through readyGo rather than
        // readyGoThenKill. Any other index opens DuoBaoActivity without setting the href.
        val popupView_add=CustomAttachRightAddPopup(this,R.layout.popupview_attach_db_rightadd)
        popupView_add.setOnMyClickListener(object :CustomAttachRightAddPopup.OnMyClickListener{
                override fun onClick(no: Int) {
                    Log.d("kkk","点击了"+no)
                    when(no){
                        0->{
                            DBFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK = constData.instance.Url_Home
                            readyGoThenKill(DuoBaoActivity::class.java)
                        }
                        1->{//充值积分
                            readyGo(RechargeScoreActivity::class.java)
                        }else->{
                        readyGoThenKill(DuoBaoActivity::class.java)
                    }
                    }
                }

            })
        val builder=XPopup.Builder(this)
            .watchView(binding.ivTitleAdd)
        binding.ivTitleAdd.setOnClickListener{
            builder.asCustom(popupView_add)
                .show()
        }
    }



}
