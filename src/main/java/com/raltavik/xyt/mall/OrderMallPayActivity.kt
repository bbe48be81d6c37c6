/*
 * Shows a mall order's price and number, loads the available pay channels from the server, lets
 * the user pick one, and starts payment through the Alipay SDK, the WeChat SDK, an Alipay web page
 * or a channel's jump URL. On create, the order number, price and oids come from the launch
 * bundle, then getMallOrder and getPayChannels refresh them from the server. The channel response
 * also supplies the token that both SDK pay requests send back. Picking a row sets id_pay_channel
 * and id_sys_pay_channel, which the pay button reads to choose a route. The Alipay result returns
 * to the main thread through mHandler, while onResume refetches channels and hides the loading
 * overlay every time the screen comes back.
 */
package com.raltavik.xyt.mall

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alipay.sdk.app.PayTask
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.raltavik.xyt.BaseActivity
import com.raltavik.xyt.R
import com.raltavik.xyt.VModels.CookieViewModel
import com.raltavik.xyt.dataClass.AliPayBeanData
import com.raltavik.xyt.dataClass.WeChatPayBeanData
import com.raltavik.xyt.databinding.ActivityOrderMallPayBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import com.raltavik.xyt.mall.Adapter.PayChannelAdapter
import com.raltavik.xyt.mall.dataClass.MallOrderData
import com.raltavik.xyt.mall.dataClass.PayChannelData
import com.raltavik.xyt.mall.dataClass.PayChannelDetail

import okhttp3.Call

class OrderMallPayActivity:BaseActivity(){
    private lateinit var binding: ActivityOrderMallPayBinding

    /**
     * Both ids are reset to 0 on every row tap; 0 in either one makes the pay button ask for a
     * choice.
     */
    private var id_pay_channel = 0; //1---支付宝支付；2---微信支付；3---支付宝网页支付
    /**
     * Holds the chosen row's PayChannelDetail.id, used to find that row again at pay time and sent
     * to the server as id_sys_pay_channel.
     */
    private var id_sys_pay_channel = 0;//具体哪一个支付通道

    private lateinit var payChannelAdapter:PayChannelAdapter
    /**
     * The same list instance is handed to every adapter built in initPayListRecycleView, so it is
     * cleared and refilled in place.
     */
    private val payChannelList:MutableList<PayChannelDetail> = mutableListOf()

    private var order_number="";
    private var order_price="";
    private var oids="";
    /**
     * Filled only by a successful getPayChannels response and stays empty until then.
     */
    private var token="";
    private var uid="";

    private var href_from = constData.instance.Url_Me;
    private var kefuQQ = "12345678";

    private  var WX_APP_ID = ""
    /**
     * Created only in regToWX, which runs whenever a row with id_paychannel 2 is tapped; that same
     * tap is the only way id_pay_channel becomes 2, so DoWeiXinpay always finds it set.
     */
    private lateinit var WXAPI: IWXAPI

    private val SDK_PAY_FLAG = 1

    /**
     * The no-argument Handler binds to the thread that builds the activity, so the Alipay result
     * posted from the worker thread in doAliPay is handled on the main thread.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                hideLoading()
                try {
                    // The result map's text is searched for the substring, e.g.
                    // "{resultStatus=9000, ...}" gives the success toast; either way the user is
                    // sent on to the main activity.
                    if (msg.obj.toString().indexOf("resultStatus=9000",0,false)> -1) {
                        ToastShowLong("支付成功")
                    } else {
                        ToastShowLong("支付失败，请重新支付")
                    }
                    gotoMainActivityThenKill(constData.instance.Url_wap_Me)
                }catch (e:Exception){
                    runOnUiThread {
                        ToastShowLong("支付失败")
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderMallPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    /**
     * Runs after onCreate and again after returning from WeChat or a browser, so the overlay shown
     * by DoWeiXinpay is cleared here; doCreateAliPay also calls it directly after a failure to
     * rerun this refresh.
     */
    override fun onResume() {
        super.onResume()
        initOrderPriceOrderNumberView()
        getPayChannels()
        hideLoading()
    }

    fun initView(){
        getDataFromBundle()
        initOrderPriceOrderNumberView()

        binding.tvPayMp.setOnClickListener {
            // The price is empty when the bundle lacked it and getMallOrder has not yet succeeded.
            if(order_price==""){
                ToastShowLong("金额不正确，请重新提交订单")
                return@setOnClickListener
            }
            if (id_pay_channel==0 || id_sys_pay_channel==0) {
                ToastShowLong("请选择一种支付方式")
                return@setOnClickListener
            }else{
                // The row is looked up again by id because a later channel fetch may have replaced
                // the list; if the id is gone, the click does nothing.
                var payChannelList2 = payChannelList.filter { it.id == id_sys_pay_channel }
                if(payChannelList2.size>0){
                    doPay(payChannelList2[0])
                }
            }
        }

        binding.ivBackAomp.setOnClickListener {
            finish()
        }

        initLoading()
    }

    fun initData(){
        getMallOrder()
        getPayChannels()
    }
    /**
     * Plays the animated loading image in the overlay, with the static PNG used while loading or
     * on error.
     */
    fun initLoading() {
        val loading = Glide.with(this).asGif()
            .placeholder(R.mipmap.loading_png)
            .error(R.mipmap.loading_png)
            .load(R.mipmap.loading);
        loading.into(binding.includeAcldl.ivLoadingAcldl);
    }

    fun getDataFromBundle(){
        order_number = getStringFromBundle(constData.instance.BUNDLE_KEY_ORDER_NUMBER)
        order_price = getStringFromBundle(constData.instance.BUNDLE_KEY_ORDER_PRICE)
        oids = getStringFromBundle(constData.instance.BUNDLE_KEY_ORDER_OIDS)
        href_from = getStringFromBundle(constData.instance.BUNDLE_KEY_HREF)
    }

    fun initOrderPriceOrderNumberView(){
        // The price string is appended to the RMB prefix from constData, so an empty price shows
        // only the prefix.
        binding.tvOrderPriceMp.text = constData.instance.RMB+order_price
        binding.tvOrderNumberMp.text= order_number
    }

    fun initPayListRecycleView(){
        binding.rvPayTypeMp.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        payChannelAdapter = PayChannelAdapter(
            this,
            payChannelList,
            object : PayChannelAdapter.OnItemCLickListener {
                // Single choice: the tapped id gets the adapter's choosed value and every other
                // row gets 0. A deselect (choosed 0) leaves both ids at 0. Tapping a WeChat row
                // registers its banben as the app id even when deselecting.
                override fun onChoose(data: PayChannelDetail, choosed: Int) {
                    Log.d("kkk","点击了："+data.id+"|是否选中："+choosed)
                    id_pay_channel = 0;
                    id_sys_pay_channel = 0;
                    for(item in payChannelList){
                        if(data.id==item.id){
                            item.choose = choosed;
                            if(choosed!=0){
                                id_pay_channel = item.id_paychannel
                                id_sys_pay_channel = item.id
                            }
                            if(data.id_paychannel==2) {
                                WX_APP_ID = data.banben
                                constData.instance.WX_APP_ID = data.banben
                                regToWX()
                            }
                        }else{
                            item.choose =  0
                        }
                        payChannelAdapter.notifyDataSetChanged()
                    }
                }
            })

        binding.rvPayTypeMp.adapter = payChannelAdapter
        payChannelAdapter.notifyDataSetChanged()
    }
    /**
     * Runs once, from initData; on res_code 1 the server values replace the bundle ones, and the
     * text views are redrawn on the main thread because the callback may arrive off it.
     */
    fun getMallOrder(){
        var map = HashMap<String, String>()
        map["oids"]=oids
        map["ID_BanBen"] = constData.instance.ID_BanBen
        Log.d("kkk", "oids:" + oids)
        RequestManager().doPost(url = constData.instance.GetMallOrder,header = null,params = map)
            .execute(object : JsonCallback<MallOrderData>(MallOrderData::class.java) {
                override fun succeed(call: Call, data: MallOrderData) {
                    Log.d("kkk", "getOrder_success:" + data.oids + "-price:"+data.pricetotal)
                    if(data.res_code==1){
                        oids = data.oids
                        order_price = data.pricetotal.toString()
                        order_number = data.number_userOrder
                        uid = data.uid.toString()
                        runOnUiThread{
                            initOrderPriceOrderNumberView()
                        }
                    }
                }

                override fun failed(call: Call, e: Exception) {
                    Log.d("kkk", "error")
                }
            })
    }

    /**
     * Called from both initData and onResume, so the first display sends two requests; each
     * successful reply clears and refills the list and builds a new adapter.
     */
    fun getPayChannels(){
        val map = HashMap<String, String>()
        map["client"] = "android"
        map["package"] = packageName
        map["ID_BanBen"] = constData.instance.ID_BanBen
        RequestManager().doPost(url = constData.instance.GetPayChannels, header = null, params = map)
            .execute(object : JsonCallback<PayChannelData>(PayChannelData::class.java) {
                override fun succeed(call: Call, data: PayChannelData) {
                    Log.d("kkk", "pay_channel_list:" + data.pay_channel_list.size.toString())
                    if (data.res_code == 1) {
                        token = data.token
                        runOnUiThread {
                            payChannelList.clear()
                            payChannelList.addAll(data.pay_channel_list)
                            // Rows are ordered by ascending sort, e.g. sort values 3 and 1 put the
                            // sort-1 row first.
                            if (payChannelList.size > 1) {
                                payChannelList.sortBy { it.sort }
                            }
                            initPayListRecycleView()
                        }
                    }
                }

                override fun failed(call: Call, e: Exception) {
                    Log.d("kkk", "error")
                }
            })

    }


    /**
     * Routes on id_pay_channel from the last selection, not on the passed row's own fields.
     */
    fun doPay(paychannel:PayChannelDetail){
        if (id_pay_channel == 1) {
            //支付宝支付
            doCreateAliPay(paychannel);
        } else if (id_pay_channel == 2) {
            //微信支付
            doCreateWXPay(paychannel);
        } else if (id_pay_channel == 3) {
            //支付宝网页支付
            doAliWebPay(paychannel);
        } else {
            // Any jump_url containing "http" anywhere opens in the external browser after a
            // confirm dialog; any other value is treated as a path and appended to Url_Web_Host.
            if(paychannel.jump_url.contains("http") ) {
                XPopup.Builder(this).asConfirm("提示","确定在外部浏览器打开链接吗？",
                    OnConfirmListener{
                        openUrlInExternalBrowser(this,paychannel.jump_url)
                    }).show()
            }else{
                gotoUrl((constData.instance.Url_Web_Host + paychannel.jump_url))
            }
        }
    }

    /**
     * Sends the stored login name and password, the chosen channel id, oids, price and token; on
     * res_code 1 the returned fields go to DoWeiXinpay, otherwise the server's res_msg is shown.
     */
    fun doCreateWXPay(paychannel:PayChannelDetail){
        Log.d("kkk","微信支付")
        var map = HashMap<String,String>()
        map["loginName"] = CookieViewModel.instance.USERPHONE_FromXML
        map["password"] = CookieViewModel.instance.USERPASSWORD_FromXML
        map["client"] = "android"
        map["id_sys_pay_channel"] = id_sys_pay_channel.toString()
        map["oids"] = oids
        map["money"] = order_price
        map["token"] = token
        map["ID_BanBen"] = constData.instance.ID_BanBen

        RequestManager().doPost(url = constData.instance.WEIXIN, header = null, params = map)
            .execute(object : JsonCallback<WeChatPayBeanData>(WeChatPayBeanData::class.java) {
                override fun succeed(call: Call, data: WeChatPayBeanData) {
                    Log.d("kkk", "wxpay success:" + data.appid)
                    runOnUiThread {
                        if (data.res_code == 1) {
                            DoWeiXinpay(
                                data.appid,
                                data.partnerid,
                                data.prepayid,
                                "Sign=WXPay",
                                data.noncestr,
                                data.timestamp,
                                data.sign
                            )
                        } else {
                            ToastShowShort(data.res_msg)
                        }
                    }
                }

                override fun failed(call: Call, e: Exception) {
                    Log.d("kkk", "error")
                    runOnUiThread {
                        ToastShowShort("未知错误")
                    }
                }
            })
    }

    /**
     * packageValue is filled from the literal "Sign=WXPay" rather than from the packagename
     * argument. The loading overlay is shown after sendReq and stays until onResume hides it when
     * the user comes back.
     */
    fun DoWeiXinpay(
        appid: String,
        partnerid: String,
        prepayid: String,
        packagename: String,
        noncestr: String,
        timestamp: String,
        sign: String) {
        Log.d("kkk", "微信支付:" + appid)
        val req = PayReq()
        req.run {
            appId = appid
            this.partnerId = partnerid
            this.prepayId = prepayid
            this.packageValue = "Sign=WXPay"
            this.nonceStr = noncestr
            this.timeStamp = timestamp
            this.sign = sign
        }
        Log.d(
            "kkk",
            "发出微信支付请求1......" + appid + "|" + partnerid + "|" + prepayid + "|" + noncestr + "|" + timestamp + "|" + sign
        )
        Log.d("kkk", "发出微信支付请求2........." + WXAPI.sendReq(req))
        showLoading()
    }


    /**
     * Each WeChat row tap creates and registers a new IWXAPI under the row's app id, replacing the
     * previous instance.
     */
    fun regToWX() {
        Log.d("kkk", "注册到微信:" + WX_APP_ID)
        WXAPI = WXAPIFactory.createWXAPI(this, WX_APP_ID)
        WXAPI.registerApp(WX_APP_ID)
    }

    /**
     * Builds the same request body as doCreateWXPay. A res_code other than 1, or a network
     * failure, shows a toast and calls onResume to refetch channels and clear the overlay.
     */
    fun doCreateAliPay(paychannel: PayChannelDetail){
        Log.d("kkk","支付宝支付")
        var map = HashMap<String,String>()
        map["loginName"] = CookieViewModel.instance.USERPHONE_FromXML
        map["password"] = CookieViewModel.instance.USERPASSWORD_FromXML
        map["client"] = "android"
        map["id_sys_pay_channel"] = id_sys_pay_channel.toString()
        map["oids"] = oids
        map["money"] = order_price
        map["token"] = token
        map["ID_BanBen"] = constData.instance.ID_BanBen

        RequestManager().doPost(url = constData.instance.ZHIFUBAO, header = null, params = map)
            .execute(object : JsonCallback<AliPayBeanData>(AliPayBeanData::class.java) {
                override fun succeed(call: Call, data: AliPayBeanData) {
                    Log.d("kkk", "alipay success:" + data.orderInfo)
                    runOnUiThread {
                        if (data.res_code == 1) {
                            doAliPay(data.orderInfo)

                        } else {
                            ToastShowShort(data.res_msg)
                            onResume()
                        }
                    }
                }

                override fun failed(call: Call, e: Exception) {
                    Log.d("kkk", "error")
                    runOnUiThread {
                        ToastShowShort("未知错误")
                        onResume()
                    }
                }
            })
    }

    fun doCreateWechatPay(paychannel: PayChannelDetail){
        Log.d("kkk","微信支付")




    }

    /**
     * Builds the page address from oids, e.g. oids "A1" opens ZHIFUBAOWANGYE + "A1.html".
     */
    fun doAliWebPay(paychannel: PayChannelDetail){
        Log.d("kkk","支付宝网页支付")
        gotoUrl(constData.instance.ZHIFUBAOWANGYE + oids + ".html")
    }


    /**
     * payV2 blocks until Alipay returns, so it runs on a new thread, and its result map is posted
     * to mHandler under SDK_PAY_FLAG for handling on the main thread.
     */
    fun doAliPay(orderInfo: String){
        showLoading()
        Log.e("KKK","执行支付宝支付:"+orderInfo)
        val payRunnable = Runnable() {
            // 构造PayTask 对象
            val alipay = PayTask(this)
            // 调用支付接口，获取支付结果
            var result = alipay.payV2(orderInfo, true)
            Log.i("msp", result.toString());

            var msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * Wrapped in runOnUiThread so network callbacks and the pay thread can call it.
     */
    fun showLoading(){
        runOnUiThread{
            binding.includeAcldl.llLoading.visibility = View.VISIBLE
        }
    }

    fun hideLoading(){
        runOnUiThread{
            binding.includeAcldl.llLoading.visibility = View.GONE
        }
    }


}
