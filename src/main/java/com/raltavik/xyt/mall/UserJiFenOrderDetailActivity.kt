/*
 * Shows one points-mall order and lets the user confirm they received it. onCreate reads the order
 * ids from the launch bundle, then posts jid to the order-detail endpoint. When that returns
 * res_code 1, it draws the first record on the UI thread: delivery status, courier, address, goods
 * image, title and price. Tapping the confirm label (shown only for status_send 3) opens a popup,
 * posts jid to the confirm endpoint, shows a toast and reloads the detail with initData. The four
 * id fields are shared state, filled once in initView before any request reads them.
 */
package com.raltavik.xyt.mall

import android.os.Bundle
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.raltavik.xyt.BaseActivity
import com.raltavik.xyt.R
import com.raltavik.xyt.databinding.ActivityUserJiFenOrderDetailBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.dataClass.ConfirmOrderWinCompleteResultData
import com.raltavik.xyt.db.dataClass.UserWinRecordsDetail
import com.raltavik.xyt.db.dataClass.UserWinResultData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import okhttp3.Call

class UserJiFenOrderDetailActivity :BaseActivity() {
    private lateinit var binding: ActivityUserJiFenOrderDetailBinding
    /**
     * Order id sent as "jid" by both requests; it stays empty until getGidPeriodFromBundle runs.
     */
    private var jid:String=""
    private var gosid:String=""
    private var gid:String=""
    private var period:String=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityUserJiFenOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initView must come first because it fills jid, gid and period, which initData checks and
        // sends.
        initView()
        initData()
    }

    fun initView(){

        getGidPeriodFromBundle()

        // Reachable only while status_send is 3, because initGoodsJiFenView hides this label in
        // every other case.
        binding.tvOrderToSendStatus5Aujfod.setOnClickListener {
            //确认收货
            ShowConfrimReceiveGoods()
        }
        binding.ivBackAujfod.setOnClickListener {
            finish()
        }

    }

    fun initData(){
        getGoodsJiFenDetail()
    }


    fun getGidPeriodFromBundle(){
        jid=getStringFromBundle(constData.instance.BUNDLE_KEY_GOODS_JIFEN_ORDER_ID)
        gosid=getStringFromBundle(constData.instance.BUNDLE_KEY_GOODSONSALE_ID)
        gid=getStringFromBundle(constData.instance.BUNDLE_KEY_GOODS_ID)
        period=getStringFromBundle(constData.instance.BUNDLE_KEY_GOODS_PERIOD)

    }

    fun getGoodsJiFenDetail() {

        // Returns without a request when gid or period is empty, even though only jid and
        // ID_BanBen go into the body.
        if (gid.isEmpty() || period.isEmpty()) {
            return
        } else {
            //请求积分订单详情

            val requestUrl = constData.instance.UserJiFenOrdersDetail

            val bodyParams = hashMapOf<String, String>()

            bodyParams.put("jid", jid)
            bodyParams.put("ID_BanBen", constData.instance.ID_BanBen)

            // View work in succeed is wrapped in runOnUiThread, so this callback is treated as
            // possibly running off the main thread.
            RequestManager().doPost(requestUrl, null, bodyParams).execute(object :
                JsonCallback<UserWinResultData>(UserWinResultData::class.java) {
                override fun succeed(call: Call?, data: UserWinResultData) {
                    Log.d("kkk","success")

                    // Only res_code 1 is handled; any other code leaves the screen as it was, with
                    // nothing logged beyond "success".
                    when(data.res_code){
                        1->{
                            //成功
                            if(!data.winRecordsList.isNullOrEmpty()){
                                // Only the first record is shown, even when the list holds
                                // several.
                                runOnUiThread{
                                    //获取成功数据
                                    initGoodsJiFenView(data.winRecordsList[0])
                                }
                            }
                        }
                    }
                }

                // On a network or parse failure the error is only logged; the user sees no
                // message.
                override fun failed(call: Call?, e: Exception?) {
                    Log.d("kkk","error")
                }

            })
        }
    }

    /**
     * All four status labels are hidden first so that a reload after confirming leaves none from
     * the previous status visible. Cases 1, 2, 3 and 5 each show exactly one label. Any other
     * value, such as 4, leaves every label hidden and updates no text, address or goods views.
     */
    fun initGoodsJiFenView(data:UserWinRecordsDetail){
        binding.tvOrderSendStatus1Aujfod.visibility= View.GONE
        binding.tvOrderSendStatus2Aujfod.visibility=View.GONE
        binding.tvOrderToSendStatus5Aujfod.visibility=View.GONE
        binding.tvOrderSendStatus5Aujfod.visibility=View.GONE

        when(data.status_send){
            1-> {
                //待备货
                binding.tvStatusSendAujfod.text = "未发货"
                binding.tvExpressNameAujfod.text = "未发货"
                binding.tvExpressNoAujfod.text = "未发货"
                binding.llAddressEmptyAujfod.visibility=View.GONE
                binding.llAddressOkAujfod.visibility=View.VISIBLE
                initAddress(data)
                binding.tvOrderSendStatus1Aujfod.visibility =
                    View.VISIBLE
                initGoodsView(data)
            }
            2->{
                //备货中
                binding.tvStatusSendAujfod.text = "备货中"
                binding.tvExpressNameAujfod.text = "未发货"
                binding.tvExpressNoAujfod.text = "未发货"
                binding.llAddressEmptyAujfod.visibility=View.GONE
                binding.llAddressOkAujfod.visibility=View.VISIBLE
                initAddress(data)
                binding.tvOrderSendStatus2Aujfod.visibility =
                    View.VISIBLE
                initGoodsView(data)
            }
            3->{
                //已发货
                binding.tvStatusSendAujfod.text = "已发货"
                // Courier name and number are set only when sendDetail has an entry; otherwise the
                // views keep their earlier text.
                if (!data.sendDetail.isNullOrEmpty()) {
                    val sendDetail = data.sendDetail[0]
                    binding.tvExpressNameAujfod.text =
                        sendDetail.express_company
                    binding.tvExpressNoAujfod.text = sendDetail.express_no
                }
                binding.llAddressEmptyAujfod.visibility=View.GONE
                binding.llAddressOkAujfod.visibility=View.VISIBLE
                initAddress(data)
                binding.tvOrderToSendStatus5Aujfod.visibility =
                    View.VISIBLE
                initGoodsView(data)
            }
            5->{
                //用户确认收货
                //user already received the goods
                binding.tvStatusSendAujfod.text = "已完成"
                if (!data.sendDetail.isNullOrEmpty()) {
                    val sendDetail = data.sendDetail[0]
                    binding.tvExpressNameAujfod.text = sendDetail.express_company
                    binding.tvExpressNoAujfod.text = sendDetail.express_no
                }
                binding.llAddressEmptyAujfod.visibility=View.GONE
                binding.llAddressOkAujfod.visibility=View.VISIBLE
                initAddress(data)
                binding.tvOrderSendStatus5Aujfod.visibility =
                    View.VISIBLE
                initGoodsView(data)
            }
        }
    }

    fun initGoodsView(data:UserWinRecordsDetail){
        //商品view初始化
        //商品图片地址
        val allImgsUrl = data.goods_imgshow

        //不含http时拼接主机地址
        var goods_image_temp: String
        if(allImgsUrl.indexOf("http")>-1){
            goods_image_temp=allImgsUrl
        }else{
            goods_image_temp= constData.instance.Url_Web_Host + allImgsUrl
        }


        // The default picture serves both while loading and when the load fails.
        Glide.with(this)
            .load(goods_image_temp)
            .placeholder(R.mipmap.account_pic_default)
            .error(R.mipmap.account_pic_default)
            .into(binding.ivGoodsimgAujfod)

        binding.tvTitleAujfod.text = data.goods_title
        binding.tvSubtitleAujfod.text = ""

        // The same goods_price is shown as the unit price and as the total, so the total assumes a
        // quantity of one.
        binding.tvGoodsJiFenPriceAujfod.text = data.goods_price.toString()
        binding.tvPriceJiFenTotalAujfod.text = data.goods_price.toString()

    }

    fun initAddress(data: UserWinRecordsDetail){
        // With no sendDetail entry, the address card stays visible but keeps whatever text it had
        // before.
        if (!data.sendDetail.isNullOrEmpty()) {
            val sendDetail = data.sendDetail[0]
            binding.tvUseraddressNameAujfod.text = sendDetail.consignee
            binding.tvUseraddressPhoneAujfod.text = sendDetail.mobile
            binding.tvUseraddressDefaultAujfod.visibility= View.GONE
            // The parts are joined with no separator, for example province "A" and city "B" give
            // "AB...".
            binding.tvUseraddressFullAujfod.text =sendDetail.province +sendDetail.city + sendDetail.area + sendDetail.street
        }
    }

    fun ShowConfrimReceiveGoods(){

        // The lambda runs only when the user confirms; cancelling closes the popup and sends
        // nothing.
        XPopup.Builder(this)
            .asConfirm("提示", "您确定已经收到商品了吗？") {
                //请求接口，确认已经收货
                confirmOrderWinComplete()
            }
            .show()
    }


    fun confirmOrderWinComplete(){
        val requestUrl = constData.instance.Member_JiFen_Order_ConfirmComplete

        val bodyParams = hashMapOf<String, String>()

        bodyParams.put("jid", jid)
        bodyParams.put("ID_BanBen", constData.instance.ID_BanBen)


        RequestManager().doPost(requestUrl, null, bodyParams).execute(object :
            JsonCallback<ConfirmOrderWinCompleteResultData>(ConfirmOrderWinCompleteResultData::class.java) {
            // A failed confirm request shows no toast and does not reload, so the confirm label
            // stays on screen.
            override fun failed(call: Call?, e: Exception?) {
            }

            override fun succeed(call: Call?, data: ConfirmOrderWinCompleteResultData) {

                Log.d("kkk","ConfirmComplete_success:" +data.res_code)

                // The order counts as confirmed only when both res_code and status equal 1; any
                // other pair takes the failure branch.
                if(data.res_code==1 && data.status==1){
                    //确认成功
                    runOnUiThread(Runnable {
                        ToastShowLong("确认成功!")
                        // The detail is reloaded so that the status, labels and courier info match
                        // what the server now reports.
                        initData()
                    })
                }else{
                    //确认失败
                    runOnUiThread(Runnable {
                        ToastShowLong("操作失败，请重新尝试!")
                        // The detail is also reloaded on failure, so the screen shows the server's
                        // current status before the user tries again.
                        initData()
                    })
                }
            }

        })
    }




}
