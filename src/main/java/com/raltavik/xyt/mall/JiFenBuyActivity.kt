/*
 * Shows one goods item with its total price and the user's shipping address, then posts a
 * redemption request for that item to the chosen address. onCreate reads gid and period from the
 * launching bundle and wires the clicks before initData sends two separate POSTs: the goods detail
 * fills title, image and price and arms the order button, while the address list fills
 * address_list and the address card. id_address is the shared state, where 0 means no address is
 * chosen; getAddressFromList, the popup's confirm callback and initEmptyAddressView all change it.
 * View changes in the network callbacks are wrapped in runOnUiThread so they run on the UI thread.
 */
package com.raltavik.xyt.mall

import android.os.Bundle
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.raltavik.xyt.AgentWebActivity
import com.raltavik.xyt.BaseActivity
import com.raltavik.xyt.R
import com.raltavik.xyt.dataClass.BaseData
import com.raltavik.xyt.databinding.ActivityJiFenBuyBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.dataClass.GoodsDBDetailData
import com.raltavik.xyt.db.dataClass.GoodsDBWinDetail
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import com.raltavik.xyt.mall.MyViews.CustomBottomAddressPopup
import com.raltavik.xyt.mall.dataClass.UserAddressData
import com.raltavik.xyt.mall.dataClass.UserAddressDetail
import okhttp3.Call

class JiFenBuyActivity : BaseActivity() {
    private lateinit var binding: ActivityJiFenBuyBinding
    /**
     * Selected address id, where 0 means none; confirmJiFenBuy only starts a redemption when it is
     * above 0, and doJiFenBuy sends it as text.
     */
    private var id_address:Int = 0
    private var gosid = ""
    private var gid = ""
    private var period = ""
    /**
     * Kept as one instance that getUserAddressDefault clears and refills rather than reassigning,
     * since this same object is handed to the popup in initView.
     */
    private var address_list = mutableListOf<UserAddressDetail>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJiFenBuyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    fun initView(){
        // Must run before initData, because getGoodsDBDetail skips its request when gid or period
        // is still empty.
        getGidPeriodFromBundle()
        val popup:CustomBottomAddressPopup = CustomBottomAddressPopup(this@JiFenBuyActivity,
            R.layout.popupview_bottom_addresslist,R.layout.item_user_address, address_list)
        popup.setOnCBAClickListener(object:CustomBottomAddressPopup.OnCBAClickListener{
            override fun onConfirmAddress(id: Int) {
                Log.d("kkk","onConfirmAddress.id:$id")
                // Ids of 0 or below are ignored, so the current address stays selected.
                if(id > 0){
                    id_address = id
                    initAddressView()
                }
            }

            override fun onAddAddress() {
                Log.d("kkk","onAddAddress")
                goToUserAddressWeb()
            }
        })
        binding.llAddressAjfb.setOnClickListener{
            // The picker opens only after addresses have loaded; with an empty list, the
            // empty-address row handles taps instead.
            if(address_list.size > 0){
                Log.d("kkk","弹窗选择收货地址")
                XPopup.Builder(this@JiFenBuyActivity).asCustom(popup).show()
            }
        }
        binding.llAddressEmptyAjfb.setOnClickListener {
            goToUserAddressWeb()
        }
        binding.ivBackAjfb.setOnClickListener{
            this@JiFenBuyActivity.finish()
        }
    }

    fun initData(){
        getGoodsDBDetail()
        getUserAddressDefault()
    }

    fun confirmJiFenBuy(priceTotal:String,title:String){

        // With no address chosen, the user is offered the address web page instead of the
        // redemption.
        if(id_address > 0){
            val msg:String = "您确定要花费 $priceTotal 积分兑换1个[$title]吗？"
            XPopup.Builder(this@JiFenBuyActivity).asConfirm("积分兑换",msg) {
                doJiFenBuy()
            }.show()
        }else{
            XPopup.Builder(this@JiFenBuyActivity).asConfirm("未添加收货地址","您还未添加默认收货地址,需要前往添加收货地址吗？") {
                goToUserAddressWeb()
            }.show()
        }

    }

    fun doJiFenBuy(){
        val map:HashMap<String,String> = HashMap()
        map.put("gid",gid)
        map.put("id_address",id_address.toString())
        // The request carries only the goods id and the address id.
        RequestManager().doPost(constData.instance.JiFenBuy,null,map)
            .execute(object : JsonCallback<BaseData>(BaseData::class.java){
                override fun succeed(call: Call, data: BaseData) {
                    Log.d("kkk","RequestManager.succeed:$data")
                    // res_code 1 is the only success value: the screen is replaced by
                    // SuccessJiFenBuyActivity, while any other code shows res_msg in a toast and
                    // keeps the user here.
                    if(data.res_code == 1){
                        Log.d("kkk","兑换成功："+data.res_msg)
                        runOnUiThread {
                            ToastShowWithLifecycle("兑换成功")
                            readyGoThenKill(SuccessJiFenBuyActivity::class.java)
                        }
                    }else{
                        Log.d("kkk","兑换失败:"+data.res_msg)
                        runOnUiThread {
                            ToastShowWithLifecycle("兑换失败:"+data.res_msg)
                        }
                    }
                }

                override fun failed(call: Call, e: Exception) {
                    Log.d("kkk","RequestManager.failed:$e")
                    ToastShowWithLifecycle("登录失败:未知原因")
                }
            })
    }

    fun getUserAddressDefault(){
        val map:HashMap<String,String> = HashMap()
        map.put("ID_BanBen",constData.instance.ID_BanBen)
        RequestManager().doPost(constData.instance.GETADDRESS,null,map).execute(object : JsonCallback<UserAddressData>(UserAddressData::class.java){
            override fun succeed(call: Call, data: UserAddressData) {
                Log.d("kkk","success:${data.res_code}|${data.address_list.size}")
                // An empty list is handled like a failure even with res_code 1, so the
                // empty-address view is shown and id_address is reset to 0.
                if(data.res_code == 1 && data.address_list.size > 0){
                    address_list.clear()
                    address_list.addAll(data.address_list)
                    initAddressView()

                }else{
                    Log.d("kkk",data.res_msg)
                    initEmptyAddressView()
                }
            }

            override fun failed(call: Call, e: Exception) {
                Log.d("kkk","error")
                initEmptyAddressView()

            }

        })
    }

    fun initAddressView(){
        // getAddressFromList may write id_address, so picking the address and drawing it happen
        // together in this UI-thread block.
        runOnUiThread {
            val address:UserAddressDetail? = getAddressFromList()
            if(address != null){
                binding.llAddressOkAjfb.visibility = View.VISIBLE
                binding.llAddressEmptyAjfb.visibility = View.GONE
                binding.tvUseraddressNameAjfb.text = address.consignee
                binding.tvUseraddressPhoneAjfb.text = address.mobile
                if(address.isdefault =="1"){
                    binding.tvUseraddressDefaultAjfb.visibility = View.VISIBLE

                }else{
                    binding.tvUseraddressDefaultAjfb.visibility = View.GONE
                }
                // The address parts are joined directly, with no separators.
                binding.tvUseraddressFullAjfb.text = address.province +
                        address.city + address.area + address.street

            }else{
                initEmptyAddressView()
            }
        }

    }

    fun initEmptyAddressView(){
        // Reset before the posted view change, so a later confirmJiFenBuy takes the no-address
        // path right away.
        id_address = 0
        runOnUiThread{
            binding.llAddressOkAjfb.visibility = View.GONE
            binding.llAddressEmptyAjfb.visibility = View.VISIBLE
        }

    }

    /**
     * With id_address 0, the loop keeps the last entry whose isdefault is "1" and stores its id,
     * because forEach does not stop at the first match. Otherwise, the entry with the matching id
     * is used. If nothing matched, the first entry is shown, and this fallback leaves id_address
     * unchanged.
     */
    fun getAddressFromList():UserAddressDetail?{
        var res:UserAddressDetail? = null
        if(id_address == 0){
            address_list.forEach {address->
                if(address.isdefault == "1"){
                    id_address = address.id
                    res = address
                }
            }
        }else{
            address_list.forEach {address->
                if(address.id == id_address){
                    res = address
                }
            }
        }
        if(res == null && address_list.size > 0){
            res = address_list.get(0)
        }
        return res
    }

    fun getGidPeriodFromBundle(){
        gosid = getStringFromBundle(constData.instance.BUNDLE_KEY_GOODSONSALE_ID)
        gid = getStringFromBundle(constData.instance.BUNDLE_KEY_GOODS_ID)
        period = getStringFromBundle(constData.instance.BUNDLE_KEY_GOODS_PERIOD)
    }

    fun getGoodsDBDetail(){
        // Without both bundle values, no request is sent and the goods area keeps its layout
        // defaults.
        if(gid.isNotEmpty() && period.isNotEmpty()){
            val map:HashMap<String,String> = HashMap()
            map.put("goods_id",gid)
            map.put("period",period)
            map.put("ID_BanBen",constData.instance.ID_BanBen)
            RequestManager().doPost(constData.instance.GOODS_DB_DETAIL,null,map).execute(object : JsonCallback<GoodsDBDetailData>(GoodsDBDetailData::class.java){
                override fun succeed(call: Call, data: GoodsDBDetailData) {
                    Log.d("kkk","success")
                    if(data.res_code == 1){
                        runOnUiThread {
                            initGoodsJiFenView(data.gooddetail)
                        }
                    }
                }

                override fun failed(call: Call, e: Exception) {
                    Log.d("kkk","error")
                }

            })
        }
    }

    fun initGoodsJiFenView(data:GoodsDBWinDetail){
        val thumbPath:String = data.thumbPath
        var imgUrl:String = getFirstPicFromThumPath(thumbPath)
        // Any path without "http" in it gets the web host prefixed; for example,
        // "/img/a.jpg|/img/b.jpg" gives "/img/a.jpg", which becomes Url_Web_Host + "/img/a.jpg".
        if(imgUrl.indexOf("http") <= -1){
            imgUrl = constData.instance.Url_Web_Host + imgUrl
        }
        Glide.with(this@JiFenBuyActivity).load(imgUrl).placeholder(R.mipmap.account_pic_default).error(R.mipmap.account_pic_default).into(binding.ivGoodsimgAjfb)

        binding.tvTitleAjfb.text = data.title
        binding.tvSubtitleAjfb.text = data.subTitle
        binding.tvGoodsJiFenPriceAjfb.text = data.priceTotal.toString()
        binding.tvPriceJiFenTotalAjfb.text = data.priceTotal.toString()
        // The order button is armed only once the detail has arrived, so the confirm dialog always
        // has a price and title to show.
        binding.tvOrderToDuihuanAjfb.setOnClickListener {
            confirmJiFenBuy(data.priceTotal.toString(),data.title)
        }

    }

    fun getFirstPicFromThumPath(thumbPath:String):String{
        var res:String = ""
        try {
            // split always returns at least one element, so a path with no "|" comes back whole
            // and "" stays "".
            res = thumbPath.split("|").first()
        }catch (e:Exception){

        }
        return res
    }

    fun goToUserAddressWeb(){
        val bundle: Bundle = Bundle()
        // Opens AgentWebActivity on the address web page, passing its URL under BUNDLE_KEY_HREF.
        bundle.putString(constData.instance.BUNDLE_KEY_HREF,constData.instance.Url_wap_address)
        readyGo(AgentWebActivity::class.java,bundle)
    }
}
