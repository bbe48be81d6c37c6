/*
 * Shows a pending order's price and number, loads the available payment channels into a
 * single-choice list, and starts payment through the chosen channel. Order values first come from
 * the launching bundle and are then replaced by the server's copy when the order request succeeds.
 * The channel list, token and support number come from separate asynchronous POSTs, and their
 * callbacks switch to the UI thread before touching views. The pay button dispatches on the
 * selected channel type: 1 requests an Alipay order string, 2 requests WeChat prepay fields, 3
 * opens a web page, and any other value follows the channel's jump_url.
 */
package com.raltavik.xyt.db

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.raltavik.xyt.BaseActivity
import com.raltavik.xyt.R
import com.raltavik.xyt.VModels.CookieViewModel
import com.raltavik.xyt.dataClass.AliPayBeanData
import com.raltavik.xyt.dataClass.WeChatPayBeanData
import com.raltavik.xyt.databinding.ActivityOrderDbrechargeBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.MyViews.CustomBottomKeFuPopup
import com.raltavik.xyt.db.dataClass.SysBanQuanKeFuData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import com.raltavik.xyt.mall.Adapter.PayChannelAdapter
import com.raltavik.xyt.mall.dataClass.MallOrderData
import com.raltavik.xyt.mall.dataClass.PayChannelData
import com.raltavik.xyt.mall.dataClass.PayChannelDetail
import okhttp3.Call

class OrderDBRechargeActivity : BaseActivity() {
    /**
     * Support number shown in the popup; it keeps this default unless getKeFuInfos gets res_code
     * 1.
     */
    var kefuQQ = "12345678"
    /**
     * Tag set on the Message sent from the Alipay worker thread, so mHandler can pick the
     * payment-result branch.
     */
    private val SDK_PAY_FLAG = 1

    /**
     * Filled from the selected row's banben when that row's id_paychannel is 2; regToWX registers
     * with this value.
     */
    private var WX_APP_ID = ""
    private var oids = ""
    private var order_number = ""
    private var order_price = ""
    /**
     * id_pay_channel is the channel type that doPay switches on, and id_sys_pay_channel is the row
     * id sent to the server and used to find the row again; 0 in either means no choice.
     */
    private var id_pay_channel = 0
    private var id_sys_pay_channel = 0
    /**
     * Returned with the channel list and sent with the Alipay and WeChat create requests; empty
     * until getPayChannels succeeds.
     */
    private var token = ""
    private var uid = ""
    private var href_from = constData.instance.Url_Me
    private lateinit var binding: ActivityOrderDbrechargeBinding
    private val payChannelList: MutableList<PayChannelDetail> = mutableListOf()
    private lateinit var payChannelAdapter: PayChannelAdapter
    /**
     * Assigned only in regToWX, which runs when a type-2 row is clicked; DoWeiXinpay reads it.
     */
    private lateinit var WXAPI: IWXAPI
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderDbrechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Runs after initView because initView reads the bundle, so oids is set before
        // getMallOrder sends it.
        initData()
    }

    /**
     * Also runs right after onCreate, so channels are requested twice on first launch. The Alipay
     * failure paths call it directly to redraw the order and reload the channels.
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

        binding.tvPayOdbra.setOnClickListener {
            // Empty when neither the bundle nor the server order supplied a price.
            if (order_price==""){
                ToastShowLong("金额不正确，请重新提交订单")
                return@setOnClickListener
            }
            // Both ids are needed; the row is found again by id_sys_pay_channel, and if a reload
            // removed it the click does nothing.
            if (id_pay_channel != 0 && id_sys_pay_channel != 0)
            {
                var payChannels = payChannelList.filter { it.id == id_sys_pay_channel }
                if (payChannels.size>0)
                {
                    doPay(payChannels[0])
                }
            }
            else
            {
                ToastShowLong("请选择一种支付方式")
            }
        }

        binding.ivBackAodbr.setOnClickListener{
            this@OrderDBRechargeActivity.finish();
        }

        initPopupKeFu()

        initLoading()
    }

    fun initData(){
        getMallOrder()
        getPayChannels()
        getKeFuInfos()
    }
    fun initPopupKeFu(){
        binding.tvContactKefuOdbra.setOnClickListener{
            val popupView =
                CustomBottomKeFuPopup(
                    this@OrderDBRechargeActivity,
                    R.layout.popupview_bottom_kefu,
                    kefuQQ
                )
            popupView.setOnMyClickListener(object : CustomBottomKeFuPopup.OnMyClickListener{
                override fun onCopy(qq: String) {
                    copyTextToClipboard(this@OrderDBRechargeActivity.baseContext, kefuQQ)
                    ToastShowShort("复制成功")
                }

            })
            XPopup.Builder(this@OrderDBRechargeActivity)
                .asCustom(popupView)
                .show()

        }
    }
    fun initLoading(){
        Glide.with(this).asGif()
            .placeholder(R.mipmap.loading_png)
            .error(R.mipmap.loading_png)
            .load(R.mipmap.loading)
            .into(binding.includeAcldl.ivLoadingAcldl)
    }
    /**
     * Replaces the href_from default with the bundle value.
     */
    fun getDataFromBundle() {
        this.order_number = getStringFromBundle(constData.instance.BUNDLE_KEY_ORDER_NUMBER)
        this.order_price = getStringFromBundle(constData.instance.BUNDLE_KEY_ORDER_PRICE)
        this.oids = getStringFromBundle(constData.instance.BUNDLE_KEY_ORDER_OIDS)
        this.href_from = getStringFromBundle(constData.instance.BUNDLE_KEY_HREF)
    }

    /**
     * Failures are ignored, so the default kefuQQ stays in use.
     */
    fun getKeFuInfos() {

        var params: MutableMap<String, String> = HashMap<String, String>()

        params["ID_BanBen"] = constData.instance.ID_BanBen
        RequestManager().doPost(
            constData.instance.KEFU, null, params
        ).execute(object : JsonCallback<SysBanQuanKeFuData>(
            SysBanQuanKeFuData::class.java
        ) {
            override fun failed(call: Call?, e: Exception?) {
                return
            }

            override fun succeed(call: Call?, data: SysBanQuanKeFuData) {
                data.let {
                    Log.d("kkk", "KEFU:" + it.kfqq)
                    if (it.res_code == 1)
                    {
                        kefuQQ = it.kfqq
                    }

                }
            }
        })

    }


    /**
     * Called with the bundle values at start, again after the server order arrives, and on every
     * resume; for example, a price of "9.90" is shown as the RMB prefix followed by 9.90.
     */
    fun initOrderPriceOrderNumberView() {
        binding.tvOrderPriceOdbra.text = constData.instance.RMB + order_price
        binding.tvOrderNumberOdbra.text = order_number

    }

    /**
     * Rebuilt after every channel load; each build makes a new adapter over the same shared
     * payChannelList.
     */
    fun initPayListRecycleView() {
        binding.rvPayTypeOdbra.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        payChannelAdapter = PayChannelAdapter(this@OrderDBRechargeActivity, payChannelList, object : PayChannelAdapter.OnItemCLickListener {
            override fun onChoose(data: PayChannelDetail, choosed: Int) {
                //不管用户是否点击的是已选中的那个，都把选中的那个任务的选中状态设为未选中，再把未选中的设为选中
                Log.d("kkk", "点击了：" + data.id + "|是否选中：" + choosed)

                // Cleared before the scan, so unselecting a row (choosed 0) leaves both ids at 0
                // and the pay button asks for a choice.
                id_pay_channel = 0
                id_sys_pay_channel = 0
                // Every row except the clicked one is set to 0, so at most one row stays chosen.
                payChannelList.map {

                    if (data.id == it.id) {
                        it.choose = choosed
                        if (choosed != 0) {
                            id_pay_channel = it.id_paychannel
                            id_sys_pay_channel = it.id
                        }

                        // Runs whether the row was selected or unselected, so WeChat registration
                        // happens on any click of a type-2 row.
                        if (data.id_paychannel == 2) {
                            WX_APP_ID = data.banben
                            // Also stored on the shared constData instance, so other code that
                            // reads constData.instance.WX_APP_ID gets the same id.
                            constData.instance.WX_APP_ID = data.banben
                            regToWX()

                        }

                    } else {
                        it.choose = 0
                    }

                    this@OrderDBRechargeActivity.payChannelAdapter.notifyDataSetChanged()
                }

            }

        })
        binding.rvPayTypeOdbra.adapter = payChannelAdapter
        payChannelAdapter.notifyDataSetChanged()
    }

    /**
     * Sends oids and, on res_code 1, overwrites oids, price, order number and uid with the
     * server's values.
     */
    fun getMallOrder() {

        //请求/
        var params: MutableMap<String, String> = HashMap<String, String>()
        params["oids"] = this.oids
        params["ID_BanBen"] = constData.instance.ID_BanBen
        Log.d("kkk", "oids:" + this.oids)
        RequestManager().doPost(
            constData.instance.GetMallOrder, null, params
        ).execute(object : JsonCallback<MallOrderData>(
            MallOrderData::class.java
        ) {
            override fun failed(call: Call?, e: Exception?) {
                Log.d("kkk", "error")
            }

            override fun succeed(call: Call?, data: MallOrderData) {
                data.let {
                    Log.d("kkk", "getOrder_success:" + it.oids + "-price:" + it.pricetotal)
                    if (it.res_code == 1) {
                        this@OrderDBRechargeActivity.oids = it.oids
                        this@OrderDBRechargeActivity.order_price = it.pricetotal.toString()
                        this@OrderDBRechargeActivity.order_number = it.number_userOrder
                        this@OrderDBRechargeActivity.uid = it.uid.toString()

                        // View updates are posted to the UI thread because the text views are
                        // changed from the request callback.
                        runOnUiThread {
                            this@OrderDBRechargeActivity.initOrderPriceOrderNumberView()
                        }
                    }
                }
            }
        })

    }

    fun getPayChannels() {

        //请求/
        var params: MutableMap<String, String> = HashMap<String, String>()
        // client and package are sent to the server along with the version id.
        params["client"] = "android"
        params["package"] = getPackageName()
        params["ID_BanBen"] = constData.instance.ID_BanBen
        RequestManager().doPost(
            constData.instance.GetPayChannels, null, params
        ).execute(object : JsonCallback<PayChannelData>(
            PayChannelData::class.java
        ) {
            override fun failed(call: Call?, e: Exception?) {
                Log.d("kkk", "error")
            }

            override fun succeed(call: Call?, data: PayChannelData) {
                data.let {
                    Log.d("kkk", "pay_channel_list:" + it.pay_channel_list.size)
                    if (it.res_code == 1) {
                        this@OrderDBRechargeActivity.token = it.token
                        // The list is cleared and refilled on the UI thread, so the RecyclerView
                        // never sees it change from the callback thread.
                        runOnUiThread {
                            this@OrderDBRechargeActivity.payChannelList.clear()
                            this@OrderDBRechargeActivity.payChannelList.addAll(it.pay_channel_list)
                            var listCount = this@OrderDBRechargeActivity.payChannelList.count()
                            // Sorts ascending by sort, e.g. sorts 3,1,2 become 1,2,3; a single row
                            // needs no sort.
                            if (listCount > 1) {
                                this@OrderDBRechargeActivity.payChannelList.sortBy { it.sort }
                            }
                            this@OrderDBRechargeActivity.initPayListRecycleView()

                        }
                    }
                }
            }
        })

    }

    /**
     * For types other than 1–3, a jump_url containing "http" anywhere opens in an external browser
     * after a confirm dialog. Any other value is treated as a path and appended to Url_Web_Host,
     * e.g. "/pay/a" becomes the host followed by /pay/a.
     */
    fun doPay(paychannel: PayChannelDetail) {
        if (this@OrderDBRechargeActivity.id_pay_channel == 1) {
            doCreateAliPay(paychannel)
        } else if (this@OrderDBRechargeActivity.id_pay_channel == 2) {
            doCreateWechatPay(paychannel)
        } else if (this@OrderDBRechargeActivity.id_pay_channel == 3) {
            doAliWebPay(paychannel)
        } else {
            if (paychannel.jump_url.contains("http"))
            {
                XPopup.Builder(this).asConfirm("提示", "确定在外部浏览器打开链接吗？"
                    ) {
                    openUrlInExternalBrowser(this@OrderDBRechargeActivity, paychannel.jump_url)

                }.show()
            }
            else
            {
                gotoUrl(constData.instance.Url_Web_Host + paychannel.jump_url)
            }

        }

    }

    /**
     * No loading indicator is shown until doAliPay starts. On failure or a non-1 res_code it shows
     * a toast and calls onResume to reload the order view and channels.
     */
    fun doCreateAliPay(paychannel: PayChannelDetail) {
        Log.d("kkk", "支付宝支付")
        //请求/
        var params: MutableMap<String, String> = HashMap<String, String>()
        params["loginName"] = CookieViewModel.instance.USERPHONE_FromXML
        params["client"] = "android"
        params["id_sys_pay_channel"] = this.id_sys_pay_channel.toString()
        params["oids"] = this.oids
        params["money"] = this.order_price
        params["token"] = this.token


        params["ID_BanBen"] = constData.instance.ID_BanBen
        RequestManager().doPost(
            constData.instance.ZHIFUBAO, null, params
        ).execute(object : JsonCallback<AliPayBeanData>(
            AliPayBeanData::class.java
        ) {
            override fun failed(call: Call?, e: Exception?) {
                Log.d("kkk", "error")
                runOnUiThread {
                    ToastShowShort("未知错误")
                    onResume()
                }

            }

            override fun succeed(call: Call?, data: AliPayBeanData) {
                data.let {
                    Log.d("kkk", "alipay success:" + it.orderInfo)
                    runOnUiThread {
                        if (it.res_code == 1) {
                            this@OrderDBRechargeActivity.doAliPay(it.orderInfo)
                        } else {
                            ToastShowShort(it.res_msg)
                            onResume()
                        }
                    }

                }
            }
        })
    }

    /**
     * The loading view is shown before the request and hidden only on the failure and non-1 paths.
     * After a successful send it stays up until onResume hides it.
     */
    fun doCreateWechatPay(paychannel: PayChannelDetail) {
        showLoading()
        Log.d("kkk", "微信支付")
        //请求/
        var params: MutableMap<String, String> = HashMap<String, String>()
        params["loginName"] = CookieViewModel.instance.USERPHONE_FromXML
        params["client"] = "android"
        params["id_sys_pay_channel"] = this.id_sys_pay_channel.toString()
        params["oids"] = this.oids
        params["money"] = this.order_price
        params["token"] = this.token

        params["ID_BanBen"] = constData.instance.ID_BanBen

        RequestManager().doPost(
            constData.instance.WEIXIN, null, params
        ).execute(object : JsonCallback<WeChatPayBeanData>(
            WeChatPayBeanData::class.java
        ) {
            override fun failed(call: Call?, e: Exception?) {
                Log.d("kkk", "error")
                runOnUiThread {
                    ToastShowShort("未知错误")
                    hideLoading()
                }

            }

            override fun succeed(call: Call?, data: WeChatPayBeanData) {
                data.let {
                    Log.d("kkk", "wxpay success:" + it.appid)
                    runOnUiThread {
                        if (it.res_code == 1) {
                            // The package value is passed as a literal here, and DoWeiXinpay sets
                            // the same literal itself.
                            this@OrderDBRechargeActivity.DoWeiXinpay(
                                it.appid,
                                it.partnerid,
                                it.prepayid,
                                "Sign=WXPay",
                                it.noncestr,
                                it.timestamp,
                                it.sign
                            )
                        } else {
                            ToastShowShort(it.res_msg)
                            hideLoading()
                        }
                    }


                }
            }
        })


    }

    fun DoWeiXinpay(
        appid: String,
        partnerid: String,
        prepayid: String,
        packagename: String,
        noncestr: String,
        timestamp: String,
        sign: String,
    ) {
        Log.d("kkk", "微信支付:" + appid)

        val req = PayReq()
        req.appId = appid
        req.partnerId = partnerid
        req.prepayId = prepayid
        // The packagename argument is not read; this fixed value is used.
        req.packageValue = "Sign=WXPay"
        req.nonceStr = noncestr
        req.timeStamp = timestamp
        req.sign = sign
        Log.d(
            "kkk",
            "发出微信支付请求1......" + appid + "|" + partnerid + "|" + prepayid + "|" + noncestr + "|" + timestamp + "|" + sign
        )
        // sendReq only reports whether the request was handed to WeChat; the payment result is not
        // handled here.
        Log.d("kkk", "发出微信支付请求2........." + this.WXAPI.sendReq(req))
    }

    fun regToWX() {
        Log.d("kkk", "注册到微信:" + this.WX_APP_ID)
        // A new IWXAPI is created and registered on each type-2 click, using the app id just taken
        // from the row.
        WXAPI = WXAPIFactory.createWXAPI(this, WX_APP_ID)
        WXAPI.registerApp(WX_APP_ID)
    }

    fun doAliWebPay(paychannel: PayChannelDetail) {

        Log.d("kkk", "支付宝网页支付")
        // Built as the ZHIFUBAOWANGYE prefix plus oids plus ".html"; for oids "5" the page is the
        // prefix followed by 5.html.
        gotoUrl(constData.instance.ZHIFUBAOWANGYE + oids + ".html")
    }


    fun doAliPay(orderInfo: String) {
        showLoading()
        // 开始进行支付的逻辑
        Log.e("KKK", "执行支付宝支付:" + orderInfo)
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread and hands the
        // result map back through mHandler.
        val payRunnable = Runnable {
            val alipay = PayTask(this)
            val result: Map<String, String> = alipay.payV2(orderInfo, true)
            Log.i("msp", result.toString())
            val msg = Message()
            msg.what = SDK_PAY_FLAG    //用 SDK_PAY_FLAG 标记支付结果消息
            msg.obj = result //把支付结果封装进mes对象中
            // The handler was created with the activity on the main thread, so handleMessage runs
            // there and can update views.
            mHandler.sendMessage(msg)
        }
        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * Handles only SDK_PAY_FLAG messages; any other what value is ignored.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    hideLoading()
                    try {
                        // Success is found by looking for "resultStatus=9000" in the map's
                        // toString; any other status gives the failure toast.
                        if (msg.obj.toString().indexOf("resultStatus=9000") > -1) {
                            ToastShowLong("支付成功")
                        } else {
                            ToastShowLong("支付失败，请重新支付")
                        }
                        // Reached after either toast, so the screen moves on to Url_Me after
                        // success or failure.
                        gotoDuoBaoActivityThenKill(constData.instance.Url_Me)
                    } catch (e: Exception) {
                        // Reached only if reading the result or navigating throws; the activity
                        // then stays open.
                        runOnUiThread { ToastShowLong("支付失败") }
                    }
                }
            }
        }
    }

    /**
     * Both loading helpers go through runOnUiThread so network callbacks can call them.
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

    /**
     * Puts the text on the system clipboard as plain text labelled "label", replacing whatever was
     * there.
     */
    fun copyTextToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
    }
}
