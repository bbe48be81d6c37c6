/*
 * Shows a paged list of goods that can be bought with points, and gathers what an exchange needs:
 * the user's id and a delivery address id. onCreate builds the views and requests the first page.
 * Each load-more asks GoodsDBDataSource for the page at pageIndex, and netWorkStatus lets only one
 * request run at a time and none after the last page. onResume re-fetches the user and the address
 * list into uid and id_address, which confirmJiFenBuy checks before its dialog leads to
 * doJiFenBuy. Tapping buy on a row opens JiFenBuyActivity instead.
 */
package com.raltavik.xyt.mall

import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager

import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.raltavik.xyt.AgentWebActivity
import com.raltavik.xyt.BaseActivity
import com.raltavik.xyt.MainActivity
import com.raltavik.xyt.VModels.CookieViewModel
import com.raltavik.xyt.dataClass.BaseData
import com.raltavik.xyt.dataClass.NetWorkStatus
import com.raltavik.xyt.dataClass.UserInfoData
import com.raltavik.xyt.databinding.ActivityJiFenBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.dataClass.GoodsDBDetail
import com.raltavik.xyt.db.datas.GoodsDBDataSource
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import com.raltavik.xyt.mall.Adapter.GoodsJiFenSingleAdapter
import com.raltavik.xyt.mall.dataClass.UserAddressData
import com.raltavik.xyt.mall.dataClass.UserAddressDetail

import okhttp3.Call

class JiFenActivity : BaseActivity() {

    private lateinit var binding: ActivityJiFenBinding

    /**
     * The binding must be set before initView and initData, since both use binding.srGoodsJifen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJiFenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    /**
     * Runs on every return to the screen, so a login or a new address made on the pages opened by
     * confirmJiFenBuy is picked up. Both requests are asynchronous and may finish in either order.
     */
    override fun onResume() {
        super.onResume()
        //刷新登录用户信息
        getUserInfos()
        getUserAddressDefault()
    }

    fun initView() {
        // Only load-more drives loading: refresh is switched off below, and each pull-up calls
        // getGoodsData, which pages forward.
        binding.srGoodsJifen.setRefreshFooter(ClassicsFooter(this))
        binding.srGoodsJifen.setOnRefreshListener {

        }
        binding.srGoodsJifen.setOnLoadMoreListener {
            Log.d("kkk", "上拉加载更多，，，，")
            getGoodsData()
        }
        //不可以刷新
        binding.srGoodsJifen.setEnableRefresh(false)
        binding.ivBackAjf.setOnClickListener {
            finish()
        }
    }

    fun initData() {
        getGoodsData()
    }

    /**
     * 0 means no address has been chosen yet. setDefaultAddressID fills it, and confirmJiFenBuy
     * and doJiFenBuy read it.
     */
    private var id_address = 0

    private lateinit var goodsJiFenSingleAdapter: GoodsJiFenSingleAdapter

    /**
     * Shared by the adapter and the data-source callback. Rows are only appended, except that a
     * failed first page clears it.
     */
    private var goodsdbList = ArrayList<GoodsDBDetail>()
    /**
     * Builds a fresh layout manager and adapter over the shared goodsdbList, so rows appended
     * later only need notifyDataSetChanged. It is called for the first page and after every
     * failure. Buy taps go straight to the exchange page through goToGoodsJiFenBuy.
     */
    fun setGoods() {
        Log.d("kkk", "setGoods，gooddbList.size=${goodsdbList.size}")
        binding.rvGoodsJifen.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL, false)
        goodsJiFenSingleAdapter = GoodsJiFenSingleAdapter(this,goodsdbList,
                object : GoodsJiFenSingleAdapter.OnItemCLickListener {

                    override fun onBuyClick(data: GoodsDBDetail) {
                        Log.d("kkk", "onBuyClick:${data.title}")
                        runOnUiThread {
                            //打开兑换页面
                            goToGoodsJiFenBuy(data)
                        }
                    }

                })
        binding.rvGoodsJifen.adapter = goodsJiFenSingleAdapter
        goodsJiFenSingleAdapter.notifyDataSetChanged()
        binding.rvGoodsJifen.isNestedScrollingEnabled = false
    }

    /**
     * Passes the on-sale id, goods id and current period as strings, keyed by constData constants,
     * to JiFenBuyActivity through readyGo.
     */
    fun goToGoodsJiFenBuy(data: GoodsDBDetail){
        val bundle = Bundle()
        bundle.putString(
            constData.instance.BUNDLE_KEY_GOODSONSALE_ID,
            data.gosid.toString())
        bundle.putString(
            constData.instance.BUNDLE_KEY_GOODS_ID,
            data.gid.toString())
        bundle.putString(
            constData.instance.BUNDLE_KEY_GOODS_PERIOD,
            data.periodCurrent.toString())

        readyGo(JiFenBuyActivity::class.java, bundle)
    }

    /**
     * Checks in order that uid is above 0, set by a successful getUserInfos, and then that
     * id_address is above 0, set by setDefaultAddressID. Only when both hold does the user see the
     * price and title and confirm into doJiFenBuy. Otherwise the dialog offers the address web
     * page or the login page.
     */
    fun confirmJiFenBuy(data: GoodsDBDetail){
        //下单流程：需已登录且有收货地址，再确认兑换
        if(uid>0){
            if (id_address >0){
                //弹出提示再下单
                val msg = "您确定要花费 ${data.priceTotal} 积分兑换1个[${data.title}]吗？"
                XPopup.Builder(this)
                    .asConfirm(
                        "积分兑换",
                        msg
                    ) {
                        doJiFenBuy(data)
                    }
                    .show()
            }else{
                //默认收货地址找不到，引入输入地址
                XPopup.Builder(this)
                    .asConfirm("未添加收货地址","您还未添加默认收货地址,需要前往添加收货地址吗？"
                    ) {
                        goToUserAddressWeb()
                    }
                    .show()
            }
        }else{
            //弹出提示要前往登录
            XPopup.Builder(this)
                .asConfirm("未登陆","请先登陆账号后，再来兑换商品哦"
                ) {
                    goToMeMall()
                }
                .show()
        }
    }

    /**
     * Posts the goods id and the chosen address id to the JiFenBuy endpoint. res_code 1 counts as
     * success, and any other code shows res_msg. The list is not reloaded after an exchange.
     */
    fun doJiFenBuy(data: GoodsDBDetail){
        //下单，"gid":"","id_address":""
        val params: MutableMap<String, String> = HashMap<String, String>()
        params["gid"] = data.gid.toString()
        params["id_address"] = id_address.toString()
        RequestManager().doPost(constData.instance.JiFenBuy, null, params)
            .execute(object : JsonCallback<BaseData>(BaseData::class.java){
                override fun succeed(call: Call, data: BaseData) {
                    Log.d("kkk", "RequestManager.succeed:${data}")
                    if (data.res_code == 1) {
                        Log.d("kkk", "兑换成功：${data.res_msg}")
                        ToastShowWithLifecycle("兑换成功")
                        val bundle = Bundle()
                    } else {
                        Log.d("kkk", "兑换失败:${data.res_msg}")
                        ToastShowWithLifecycle("兑换失败:${data.res_msg}")
                    }
                }

                override fun failed(call: Call, e: Exception) {
                    Log.d("kkk", "RequestManager.failed:${e}")
                    ToastShowWithLifecycle("登录失败:未知原因")
                }
            })
    }

    /**
     * Only the Initial_LOAD, LOADED and FAILED states start a request. Switching to LOADING first
     * sends a second pull-up during the request into the else branch, as COMPLETED does after the
     * last page.
     */
    fun getGoodsData(){
        Log.d("kkk", "getGoodsData.isLoading：${netWorkStatus}")
        if(netWorkStatus== NetWorkStatus.Initial_LOAD || netWorkStatus== NetWorkStatus.LOADED  || netWorkStatus== NetWorkStatus.FAILED){
            netWorkStatus = NetWorkStatus.LOADING
            //改变了刷新状态
            binding.srGoodsJifen.setNoMoreData(false)
            // categoryId, the two zeros and orderBy are passed unchanged on every page; only
            // pageIndex moves.
            GoodsDBDataSource(
                pageIndex,
                categoryId,
                0,
                0,
                orderBy,
                object :
                    GoodsDBDataSource.callResponse {
                    // A page shorter than pageSize marks the end. Example with pageSize 10: the
                    // first page returns 10 rows, so pageIndex becomes 2 and the adapter is built.
                    // The second returns 4, so the status becomes COMPLETED, pageIndex stays 2,
                    // the list holds 14 rows and the footer shows no more data.
                    override fun call(list: java.util.ArrayList<GoodsDBDetail>) {
                        netWorkStatus = NetWorkStatus.LOADED
                        Log.d("kkk", "GoodsMallDataSource().call:list.size:(...${list.size}|goodsList.size:${goodsdbList.size}")
                        // An empty goodsdbList means no rows are shown yet, so this branch builds
                        // the adapter with setGoods, even for an empty first page. Later pages
                        // only notify the existing adapter.
                        if (goodsdbList.size == 0) {
                            if (list.size < pageSize) {
                                netWorkStatus = NetWorkStatus.COMPLETED
                            } else {
                                pageIndex += 1
                            }
                            goodsdbList.addAll(list)
                            Log.d("kkk", "goodsdbList.addAll:${goodsdbList.size}")
                            // View changes are posted with runOnUiThread, so they run on the main
                            // thread whichever thread calls back.
                            runOnUiThread {
                                binding.srGoodsJifen.finishLoadMore()
                                setGoods()
                            }
                        } else {
                            if (list.size < pageSize) {
                                netWorkStatus = NetWorkStatus.COMPLETED
                            } else {
                                pageIndex += 1
                            }
                            // An empty later page adds nothing. Its size is still under pageSize,
                            // so the footer below is closed as no-more-data.
                            if(list.size>0){
                                goodsdbList.addAll(list)
                                runOnUiThread {
                                    binding.rvGoodsJifen.adapter?.notifyDataSetChanged()
                                    binding.srGoodsJifen.finishLoadMore()
                                    Log.d("kkk", "glist_size:${goodsdbList.size}|netWorkStatus:${netWorkStatus}")
                                }
                            }
                        }
                        if(netWorkStatus == NetWorkStatus.COMPLETED || netWorkStatus == NetWorkStatus.FAILED){
                            runOnUiThread{
                                binding.srGoodsJifen.finishLoadMoreWithNoMoreData()
                            }
                        }
                    }

                    // On failure the adapter is rebuilt; only a failed first page empties the list.
                    // FAILED lets the next load-more try the same page again, and a later page is
                    // appended to the rows kept.
                    override fun callFailed() {
                        Log.d("kkk", "GoodsDBDataSource().callFailed(...${goodsdbList.size}")
                        netWorkStatus = NetWorkStatus.FAILED
                        if (pageIndex == 1) goodsdbList.clear()
                        runOnUiThread{
                            binding.srGoodsJifen.finishLoadMore()
                            setGoods()
                        }
                    }

                })
                .load()
        }else{
            // Reached while a request is running or after the last page. The pull-up ends with the
            // no-more-data footer.
            Log.d("kkk", "getGoodsData.NotOk.netWorkStatus:${netWorkStatus}")
            binding.srGoodsJifen.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * 0 means not logged in for confirmJiFenBuy. It is set from the response's mid only when
     * res_code is 1, and a failed or rejected request leaves it as it was.
     */
    private var uid = 0L
    /**
     * Sends the stored login name and password from CookieViewModel, with ID_BanBen, to the ME
     * endpoint.
     */
    fun getUserInfos(){
        val params: MutableMap<String, String> = HashMap()
        params["loginName"] =
            CookieViewModel.instance.USERPHONE_FromXML
        params["password"] =
            CookieViewModel.instance.USERPASSWORD_FromXML
        params["ID_BanBen"] =
            constData.instance.ID_BanBen
        RequestManager()
            .doPost(constData.instance.ME, null, params)
            .execute(object : JsonCallback<UserInfoData>(UserInfoData::class.java) {
                override fun succeed(call: Call, data: UserInfoData) {
                    Log.d("kkk", "userInfo:${data.res_code}")
                    if (data.res_code == 1) {
                        uid = data.mid
                    }
                }

                override fun failed(call: Call, e: Exception) {

                }
            })
    }

    /**
     * Gate for getGoodsData: LOADING while a request runs, COMPLETED after a short page, FAILED
     * after an error.
     */
    private var netWorkStatus: NetWorkStatus = NetWorkStatus.Initial_LOAD
    /**
     * The 1-based page to request next. It advances only after a full page.
     */
    private var pageIndex = 1
    /**
     * Not passed to the data source here; a returned page smaller than this is taken as the last.
     */
    private val pageSize = 10
    private val categoryId = 99998
    private val orderBy = "favorate"

    private var address_list = mutableListOf<UserAddressDetail>()

    /**
     * Only a successful response with at least one address replaces address_list. Otherwise the
     * list and id_address keep their old values.
     */
    fun getUserAddressDefault(){
        val params: MutableMap<String, String> = HashMap()
        params["ID_BanBen"] =constData.instance.ID_BanBen
        val callBack = object : JsonCallback<UserAddressData>(
            UserAddressData::class.java
        ) {
            override fun succeed(call: Call, data: UserAddressData) {
                Log.d("kkk", "success:${data.res_code}|${data.address_list.size}")
                if (data.res_code ==1 && data.address_list.size>0) {
                    address_list.clear()
                    address_list.addAll(data.address_list)
                    setDefaultAddressID()
                } else {
                    Log.d("kkk", data.res_msg)
                }
            }

            override fun failed(call: Call, e: Exception) {
                Log.d("kkk", "error")
            }
        }
        RequestManager().doPost(constData.instance.GETADDRESS, null, params).execute(callBack)
    }

    //没有默认地址时取第一个地址
    fun setDefaultAddressID(){
        // Runs only while id_address is 0, and the loop keeps the last entry whose isdefault is
        // "1". Example: ids 5 (isdefault "0") and 8 ("1") give 8, and with no "1" the first id, 5,
        // is used. Once set, later onResume refreshes do not change it.
        if(id_address==0){
            for (address in address_list) {
                if (address.isdefault == "1"){
                    id_address = address.id
                }
            }
        }
        if(id_address==0){
            if(address_list.size>0){
                id_address = address_list[0].id
            }
        }
    }

    /**
     * Passes AgentWebActivity and the Url_wap_address link, under BUNDLE_KEY_HREF, to readyGo. It
     * is reached from the no-address dialog.
     */
    fun goToUserAddressWeb(){
        val bundle = Bundle()
        bundle.putString(
            constData.instance.BUNDLE_KEY_HREF,
            constData.instance.Url_wap_address)
        readyGo(AgentWebActivity::class.java, bundle)
    }

    /**
     * Same pattern with Url_wap_Me and MainActivity, reached from the not-logged-in dialog.
     */
    fun goToMeMall(){
        val bundle = Bundle()
        bundle.putString(
            constData.instance.BUNDLE_KEY_HREF,
            constData.instance.Url_wap_Me)
        readyGo(MainActivity::class.java, bundle)
    }
}
