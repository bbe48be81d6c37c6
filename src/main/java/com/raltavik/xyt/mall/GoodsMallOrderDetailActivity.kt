/*
 * Shows one mall order fetched by its id, lets the user bind a shipping address while status_send
 * is 0, and lets them confirm receipt in statuses 3 and 4. getMallOrderDetail stores the first
 * returned order in mall_order_detail and renders it. For status 0, rendering starts
 * getUserAddressDefault, which fills address_list, picks an address into id_address and wires the
 * chooser popup to the address row. Both confirm actions post id_mall_order and, once the server
 * answers, reload the detail through initData so the screen re-renders from the server's state.
 * Network callbacks use runOnUiThread before touching views.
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
import com.raltavik.xyt.databinding.ActivityGoodsMallOrderDetailBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import com.raltavik.xyt.mall.MyViews.CustomBottomAddressPopup
import com.raltavik.xyt.mall.dataClass.ConfirmOrderMallResultData
import com.raltavik.xyt.mall.dataClass.UserAddressData
import com.raltavik.xyt.mall.dataClass.UserAddressDetail
import com.raltavik.xyt.mall.dataClass.UserMallOrderDetail
import com.raltavik.xyt.mall.dataClass.UserMallOrderSendDetail
import com.raltavik.xyt.mall.dataClass.UserMallOrdersData
import okhttp3.Call

class GoodsMallOrderDetailActivity : BaseActivity() {
    /**
     * Id of the address chosen for binding; 0 means none. A value of 0 blocks confirmation in
     * ShowConfrimAddress and makes getAddressFromList look for the default-flagged address.
     */
    private var id_address = 0
    /**
     * Order id read from the launching bundle in initView and sent with every order request, so
     * initView must run before initData.
     */
    private var id_mall_order = ""
    /**
     * Latest address list from the server, refilled on each successful load and handed to the
     * chooser popup built in showConfirmAddress.
     */
    private val address_list: MutableList<UserAddressDetail> = ArrayList()
    /**
     * Last order loaded; it stays null until the first detail request succeeds, which keeps
     * onResume and the address-row click from acting before then.
     */
    private var mall_order_detail: UserMallOrderDetail? = null
    private lateinit var binding: ActivityGoodsMallOrderDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodsMallOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Back from the address web page, an order still without an address loads the list again,
        // so an address added there can be picked.
        if (mall_order_detail?.status_send == 0) getUserAddressDefault()
    }

    fun initView() {
        id_mall_order = getStringFromBundle(constData.instance.BUNDLE_KEY_GOODS_MALL_ORDER_ID)

        // Confirm-address button; initOrderDetailView makes it visible only in status 0.
        binding.tvOrderToSendStatus1Agmod.setOnClickListener {
            ShowConfrimAddress("地址确认后，不可再修改，请核对无误后再操作")
        }
        // Confirm-receipt button, shown only for statuses 3 and 4.
        binding.tvOrderToSendStatus5Agmod.setOnClickListener { ShowConfrimReceiveGoods() }
        // Opens the web address page; returning triggers onResume, which reloads the address list
        // while the order is still in status 0.
        binding.llAddressEmptyAgmod.setOnClickListener {
            goToUserAddressWeb()
        }
        binding.ivBackAgmod.setOnClickListener {
            finish()
        }
    }

    fun initData() {
        getMallOrderDetail()
    }


    /**
     * confirmOrderWinComplete runs only if the user accepts the dialog.
     */
    fun ShowConfrimReceiveGoods() {
        XPopup.Builder(this)
            .asConfirm("提示", "您确定已经收到商品了吗？") { confirmOrderWinComplete() }
            .show()
    }
    /**
     * Posts the order id to the confirm-complete endpoint, where res_code 1 means success. On
     * either outcome the detail is fetched again so status and buttons follow the server. A
     * network failure is ignored and leaves the screen as it was.
     */
    fun confirmOrderWinComplete() {
        val map: HashMap<String, String> = HashMap<String, String>()
        map["id_mall_order"] = id_mall_order
        map["ID_BanBen"] = constData.instance.ID_BanBen

        RequestManager().doPost(
            constData.instance.Member_Mall_Order_ConfirmComplete,
            null,
            map
        ).execute(object : JsonCallback<ConfirmOrderMallResultData>(ConfirmOrderMallResultData::class.java) {
            override fun succeed(call: Call, data: ConfirmOrderMallResultData) {
                Log.d("kkk", "ConfirmComplete_success:" + data.res_code)
                if (data.res_code == 1) {
                    runOnUiThread {
                        ToastShowLong("确认成功!")
                        initData()
                    }
                } else {
                    runOnUiThread {
                        ToastShowLong("操作失败，请重新尝试!")
                        initData()
                    }
                }
            }

            override fun failed(call: Call, e: Exception) {}
        })
    }

    /**
     * With no address picked (id_address 0), the user only gets a toast and no request is sent.
     */
    fun ShowConfrimAddress(msg: String) {
        if (id_address > 0) {
            XPopup.Builder(this)
                .asConfirm("提示", msg) { confirmOrderMallAddress() }
                .show()
        } else {
            ToastShowLong("您未选择收货地址，请先选择收货地址")
        }
    }

    /**
     * Binds id_address to the order under the key "aid". The reload afterwards re-renders from
     * whatever status the server now reports, and the address chooser opens only while that status
     * is 0.
     */
    fun confirmOrderMallAddress() {
        Log.d("kkk", "|aid:$id_address")
        val map: HashMap<String, String> = HashMap<String, String>()
        map["id_mall_order"] = id_mall_order
        map["aid"] = id_address.toString() + ""
        map["ID_BanBen"] = constData.instance.ID_BanBen

        RequestManager().doPost(
            constData.instance.Member_Mall_Order_ConfirmAddress,
            null,
            map
        ).execute(object :
            JsonCallback<ConfirmOrderMallResultData>(ConfirmOrderMallResultData::class.java) {
            override fun succeed(
                call: Call,
                data: ConfirmOrderMallResultData
            ) {
                Log.d("kkk", "confirmAddress_success:" + data.res_code)
                if (data.res_code == 1) {
                    runOnUiThread {
                        ToastShowLong("确认成功!")
                        initData()
                    }
                } else {
                    runOnUiThread {
                        ToastShowLong("操作失败，请重新尝试!")
                        initData()
                    }
                }
            }

            override fun failed(
                call: Call,
                e: Exception
            ) {
            }
        })
    }

    /**
     * Requests the order by id and renders only the first element of userorders_list. A res_code
     * other than 1 or an empty list leaves both the screen and mall_order_detail untouched.
     */
    fun getMallOrderDetail() {
        val map: HashMap<String, String> = HashMap<String, String>()
        map["id_mall_order"] = id_mall_order
        map["ID_BanBen"] = constData.instance.ID_BanBen
        RequestManager().doPost(
            constData.instance.USER_MALLORDER_DETAIL,
            null,
            map
        ).execute(object : JsonCallback<UserMallOrdersData>(UserMallOrdersData::class.java) {
            override fun succeed(call: Call, data: UserMallOrdersData) {
                Log.d("kkk", "succeed:" + data.res_code + "|listsize:" + data.userorders_list.size)
                if (data.res_code == 1 && data.userorders_list != null && data.userorders_list.isNotEmpty()) {
                    runOnUiThread {
                        if (data.userorders_list.size > 0) {
                            // Stored before rendering so onResume and the address-row click can
                            // read status_send.
                            mall_order_detail = data.userorders_list[0]
                            initOrderDetailView(data.userorders_list[0])

                        }
                    }
                }
            }

            override fun failed(call: Call, e: Exception) {
                Log.d("kkk", "load().failed:")
            }
        })
    }

    /**
     * Fills the order fields, then hides every status button and address block and shows only
     * those for the current status_send. Hiding first matters because this runs again after each
     * reload and would otherwise keep views from an earlier status.
     */
    fun initOrderDetailView(data: UserMallOrderDetail) {
        var img_thum: String = data.img_thum
        // Paths that contain "http" anywhere are used as they are; all others get the web host
        // prefixed, e.g. "/img/a.jpg" becomes host + "/img/a.jpg".
        if (!(img_thum.indexOf("http") > -1)) {
            img_thum = constData.instance.Url_Web_Host + img_thum
        }
        Glide.with(this).load(img_thum).placeholder(R.mipmap.goods_pic_default)
            .error(R.mipmap.goods_pic_default).into(binding.ivGoodsimgAgmod)
        binding.tvTitleAgmod.text = data.title
        binding.tvGiveScoresAgmod.text = data.giveScore.toString() + ""
        // This line shows priceTotal alone, while the total line below multiplies it by buytimes,
        // e.g. 20 with buytimes 3 shows 60.
        binding.tvGoodsMallPriceAgmod.text = constData.instance.RMB + data.priceTotal
        binding.tvBuyAmountsAgmod.text = data.buytimes.toString() + ""
        //calculate priceTotal
        binding.tvPriceTotalAgmod.text = constData.instance.RMB + data.priceTotal * data.buytimes

        binding.tvMallOrderNumberAgmod.text = data.number_order.toString() + ""
        binding.tvMallOrderDatetimeAgmod.text = data.datetime_create

        //收货地址的填写信息，如果还没有地址，则显示，状态为必须添加收货地址，然后倒入默认地址
        if (data.status_send != 0 && data.sendDetail != null) {
            val sendDetail: UserMallOrderSendDetail = data.sendDetail
            binding.tvUseraddressNameAgmod.setText(sendDetail.consignee)
            binding.tvUseraddressPhoneAgmod.setText(sendDetail.mobile)
            binding.tvUseraddressFullAgmod.setText(
                sendDetail.province + sendDetail.city + sendDetail.area + sendDetail.street
            )
            binding.tvExpressNameAgmod.setText(sendDetail.express_company)
            binding.tvExpressNoAgmod.setText(sendDetail.express_no)
        }

        binding.tvOrderToSendStatus1Agmod.visibility = View.GONE
        binding.tvOrderToSendStatus5Agmod.visibility = View.GONE
        binding.tvOrderSendStatus1Agmod.visibility = View.GONE
        binding.tvOrderSendStatus2Agmod.visibility = View.GONE
        binding.tvOrderSendStatus5Agmod.visibility = View.GONE
        binding.llAddressOkAgmod.visibility = View.GONE
        binding.llAddressEmptyAgmod.visibility = View.GONE

        // A status outside 0–5 leaves the status text unchanged and every button and address block
        // hidden.
        when (data.status_send) {
            0 -> {
                binding.tvStatusSendAgmod.text = "未绑定收货地址"
                binding.tvOrderToSendStatus1Agmod.visibility = View.VISIBLE
                // Only status 0 loads the user's addresses; that load ends by showing either the
                // chosen address or the empty-address row.
                getUserAddressDefault()
            }
            1 -> {
                binding.tvStatusSendAgmod.text = "待发货"
                binding.tvOrderSendStatus1Agmod.visibility = View.VISIBLE
                binding.llAddressOkAgmod.visibility = View.VISIBLE
            }
            2 -> {
                binding.tvStatusSendAgmod.text = "备货中"
                binding.tvOrderSendStatus2Agmod.visibility = View.VISIBLE
                binding.llAddressOkAgmod.visibility = View.VISIBLE
            }
            3 -> {
                binding.tvStatusSendAgmod.text = "待收货"
                binding.tvOrderToSendStatus5Agmod.visibility = View.VISIBLE
                binding.llAddressOkAgmod.visibility = View.VISIBLE
            }
            // Status 4 shows the same confirm-receipt button as status 3.
            4 -> {
                binding.tvStatusSendAgmod.text = "换货中"
                binding.tvOrderToSendStatus5Agmod.visibility = View.VISIBLE
                binding.llAddressOkAgmod.visibility = View.VISIBLE
            }
            5 -> {
                binding.tvStatusSendAgmod.text = "已收货"
                binding.tvOrderSendStatus5Agmod.visibility = View.VISIBLE
                binding.llAddressOkAgmod.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Fetches the user's addresses, sending only the version id. On success with a non-empty list
     * it replaces address_list and renders it. An error code, an empty list or a network failure
     * shows the empty-address row and resets id_address to 0.
     */
    fun getUserAddressDefault() {
        val map: java.util.HashMap<String, String> = java.util.HashMap<String, String>()
        map["ID_BanBen"] = constData.instance.ID_BanBen
        RequestManager().doPost(
            constData.instance.GETADDRESS,
            null,
            map
        ).execute(object : JsonCallback<UserAddressData>(UserAddressData::class.java) {
            override fun succeed(call: Call, mdata: UserAddressData) {
                Log.d(
                    "kkk",
                    "getUserAddressDefault.success:" + mdata.res_code + "|" + mdata.address_list.size
                )
                if (mdata.res_code == 1 && mdata.address_list.size > 0) {
                    // Clearing before addAll keeps a reload, such as the one after returning from
                    // the web page, from duplicating entries.
                    address_list.clear()
                    address_list.addAll(mdata.address_list)
                    initAddressView()
                } else {
                    Log.d("kkk", mdata.res_msg)
                    initEmptyAddressView()
                }
            }

            override fun failed(call: Call, e: Exception) {
                Log.d("kkk", "error")
                initEmptyAddressView()
            }
        })
    }

    /**
     * Runs its view work through runOnUiThread because it is called from the network callback.
     * getAddressFromList never returns null for a non-empty list, so the empty branch applies only
     * when the list is empty. It also re-runs after the popup picks an id.
     */
    fun initAddressView() {
        runOnUiThread {
            val address_default: UserAddressDetail? = getAddressFromList()
            if (address_default != null) {
                binding.llAddressOkAgmod.visibility = View.VISIBLE
                binding.llAddressEmptyAgmod.visibility = View.GONE
                binding.tvUseraddressNameAgmod.setText(address_default.consignee)
                binding.tvUseraddressPhoneAgmod.setText(address_default.mobile)
                // isdefault is compared as the string "1"; the default marker shows only for that
                // value.
                if (address_default.isdefault == "1") {
                    binding.tvUseraddressDefaultAgmod.visibility =View.VISIBLE
                } else {
                    binding.tvUseraddressDefaultAgmod.visibility = View.GONE
                }
                binding.tvUseraddressFullAgmod.setText(
                    address_default.province + address_default.city + address_default.area + address_default.street
                )
                //默认地址显示后，点击切换地址,弹窗
                showConfirmAddress()
            } else {
                initEmptyAddressView()
            }
        }
    }

    /**
     * Builds a new chooser popup over address_list each time an address is rendered. It rebinds
     * the address-row click to that popup, replacing the previous listener.
     */
    fun showConfirmAddress() {
        val popupView: CustomBottomAddressPopup = CustomBottomAddressPopup(
            this,
            R.layout.popupview_bottom_addresslist,
            R.layout.item_user_address, address_list
        )
        popupView.setOnCBAClickListener(object : CustomBottomAddressPopup.OnCBAClickListener {
            override fun onConfirmAddress(id: Int) {
                Log.d("kkk", "onConfirmAddress.id:$id")
                // Ids of 0 or less are ignored. A positive id becomes id_address, and
                // initAddressView re-renders by looking that id up in the list.
                if (id > 0) {
                    id_address = id
                    initAddressView()
                }
            }

            override fun onAddAddress() {
                Log.d("kkk", "onAddAddress")
                goToUserAddressWeb()
            }
        })

        binding.llAddressAgmod.setOnClickListener(View.OnClickListener {
            // The popup opens only once the order is loaded, while it is still in status 0 and has
            // at least one address.
            if (address_list.size > 0 && mall_order_detail!=null) {
                if (mall_order_detail!!.status_send ==0) {
                    Log.d("kkk", "弹窗选择收货地址")
                    XPopup.Builder(this).asCustom(popupView)
                        .show()
                }
            }
        })
    }

    /**
     * Resetting id_address to 0 makes ShowConfrimAddress refuse to send. The assignment happens at
     * once, while the view change is posted to the UI thread.
     */
    fun initEmptyAddressView() {
        id_address = 0

        runOnUiThread {
            binding.llAddressOkAgmod.visibility = View.GONE
            binding.llAddressEmptyAgmod.visibility = View.VISIBLE
        }
    }

    /**
     * With no id chosen, it takes the default-flagged entry (the last one if several have
     * isdefault "1") and records its id in id_address. With an id chosen, it takes the entry with
     * that id. If nothing matched, e.g. no entry is flagged, it returns the first entry and leaves
     * id_address as it was.
     */
    fun getAddressFromList(): UserAddressDetail? {
        var address: UserAddressDetail? = null
        if (id_address == 0) {
            for (item in address_list) {
                if (item.isdefault == "1") {
                    id_address = item.id
                    address = item
                }
            }
        } else {
            for (item in address_list) {
                if (item.id == id_address) {
                    address = item
                }
            }
        }
        if (address == null && address_list.size > 0) {
            address = address_list[0]
        }
        return address
    }

    /**
     * Opens the in-app web view on the address page URL, passed under BUNDLE_KEY_HREF.
     */
    fun goToUserAddressWeb() {
        val bundle = Bundle()
        bundle.putString(constData.instance.BUNDLE_KEY_HREF, constData.instance.Url_wap_address)
        readyGo(AgentWebActivity::class.java, bundle)
    }
}
