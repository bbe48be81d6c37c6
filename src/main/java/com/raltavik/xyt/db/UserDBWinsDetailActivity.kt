/*
 * Shows one prize-win record, fetched by its gosid, and lets the user act on it according to its
 * status_send value. initView reads gosid from the bundle, then initData posts getWinOrderDetail;
 * its callback stores the first record in winDetail, and initSendDetailView redraws the labels,
 * buttons, address and goods on the UI thread. In status 0, the user's addresses are loaded into
 * address_list and the chosen one is held in id_address. A confirm dialog then posts that address
 * with a claim mode (agreeRecharge 0, 1 or 2) through confirmOrderWinAddress. In status 3, a
 * dialog posts confirmOrderWinComplete; both posts call initData again on reply, so the screen is
 * redrawn from the server's state.
 */
package com.raltavik.xyt.db

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.raltavik.xyt.AgentWebActivity
import com.raltavik.xyt.BaseActivity
import com.raltavik.xyt.R
import com.raltavik.xyt.databinding.ActivityUserDbwinsDetailBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.MyViews.CustomBottomWinOrderConfirmAddressPopup
import com.raltavik.xyt.db.dataClass.ConfirmOrderWinAddressResultData
import com.raltavik.xyt.db.dataClass.ConfirmOrderWinCompleteResultData
import com.raltavik.xyt.db.dataClass.UserWinRecordsDetail
import com.raltavik.xyt.db.dataClass.UserWinResultData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import com.raltavik.xyt.mall.dataClass.UserAddressData
import com.raltavik.xyt.mall.dataClass.UserAddressDetail
import okhttp3.Call

class UserDBWinsDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityUserDbwinsDetailBinding
    /**
     * Id of the address to send when confirming. 0 means none is chosen: getAddressFromList then
     * falls back to the default entry, and ShowConfrimAddress refuses to send.
     */
    private var id_address = 0;
    /**
     * Set only by the getWinOrderDetail callback from the first record of the reply. Click
     * handlers and view methods read it, so as a lateinit it throws if they run before that reply
     * has arrived.
     */
    private lateinit var winDetail: UserWinRecordsDetail
    /**
     * Win record id taken from the bundle. getWinOrderDetail sends it as gosid; stays "0" until
     * initView reads the bundle.
     */
    private var gosid: String = "0";
    /**
     * Addresses from the last successful GETADDRESS reply. It is refilled in place, and
     * showPopBottomAddress hands this same list object to the popup.
     */
    private var address_list: MutableList<UserAddressDetail> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserDbwinsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView must run before initData, because it sets gosid, which the detail request
        // reads.
        initView()
        initData()
    }

    fun initView() {
        gosid = getStringFromBundle(constData.instance.BUNDLE_KEY_GOODSONSALE_ID)
        // Tapping the filled address opens the picker only while status_send is 0 and at least one
        // address is loaded; in any other state the tap does nothing.
        binding.llAddressOkAudwd.setOnClickListener {
            //更改地址选择弹窗
            if (winDetail.status_send == 0 && address_list.size > 0) {
                Log.d("kkk", "弹窗选择收货地址")
                showPopBottomAddress()
            }
        }
        // The empty panel opens the picker under the same condition; otherwise it opens the
        // address web page so the user can add one.
        binding.llAddressEmptyAudwd.setOnClickListener {
            //存在地址列表则弹窗选择地址，否则跳到添加地址
            if (winDetail.status_send == 0 && address_list.size > 0) {
                Log.d("kkk", "弹窗选择收货地址")
                showPopBottomAddress()
            } else {
                //添加地址
                goToUserAddressWeb()
            }
        }
        //确认地址
        binding.tvOrderToSendStatus1Audwd.setOnClickListener {
            // The second argument is the agreeRecharge mode sent to the server: 0 claims the
            // goods, 1 exchanges for points, 2 exchanges for balance.
            ShowConfrimAddress("地址确认后，不可再修改，请核对无误后再操作", 0)
        }
        //确认兑换积分
        binding.tvOrderToAgreeRecharge1Audwd.setOnClickListener {
            ShowConfrimAddress("您确定要兑换成积分吗？", 1) //确认提示，转积分点击按钮确认提示
        }
        //确认兑换余额
        binding.tvOrderToAgreeRecharge2Audwd.setOnClickListener {
            ShowConfrimAddress("您确定要兑换虚拟卡余额吗？", 2) //确认提示，转余额点击按钮确认提示
        }
        //确认收货
        binding.tvOrderToSendStatus5Audwd.setOnClickListener {
            //弹窗提示是否确认已收到货
            ShowConfrimReceiveGoods(); //确认收货提示
        }
        //复制文本
        binding.tvCopyAudwd.setOnClickListener {
            // Copies whatever text the express number view holds. initSendDetailView makes the
            // copy row visible only in status 3 or 5 with a sendDetail entry whose mode is 0.
            val copyMsg = binding.tvExpressNoAudwd.getText().toString()
            Log.d("kkk", "copyMsg:" + copyMsg)
            copyTextToClipboard(this, copyMsg)
            ToastShowShort("复制成功")
        }
        //晒图
        binding.tvOrderToShowStatus1Audwd.setOnClickListener {}
        //返回
        binding.ivBackAudbwd.setOnClickListener {
            finish()
        }
    }

    fun showPopBottomAddress() {
        // The popup receives address_list itself plus the 1/0 flag computed by hasVirtualGoods.
        val winOrderConfirmAddressPopup = CustomBottomWinOrderConfirmAddressPopup(
            this,
            R.layout.popupview_bottom_win_order_addresslist,
            R.layout.item_user_address,
            address_list,  //地址列表  hasVirtualGoods()是否有虚拟商品
            hasVirtualGoods()
        )
        winOrderConfirmAddressPopup.setOnCBAClickListener(object :
            CustomBottomWinOrderConfirmAddressPopup.OnCBAClickListener {
            // The popup reports the chosen address id and claim mode. An id of 0 or less is
            // ignored, so id_address and the buttons stay as they were.
            override fun onConfirmAddress(aid: Int, agreeRecharge: Int) {
                Log.d("kkk", "onConfirmAddress.id:" + aid)
                if (aid > 0) {
                    // id_address is set first because initAddressView looks the address up by it.
                    // initButtomView then shows the single confirm button that matches the mode.
                    id_address = aid
                    initAddressView() //重新加载地址view
                    initButtomView(agreeRecharge)
                }
            }

            override fun onAddAddress() {
                Log.d("kkk", "onAddAddress")
                goToUserAddressWeb() //去增加地址
            }
        })
        XPopup.Builder(this).asCustom(winOrderConfirmAddressPopup).show()
    }

    //初始化数据
    fun initData() {
        getWinOrderDetail()
    }

    //初始化底部按钮可见视图
    fun initButtomView(agreeRecharge: Int) {
        // All confirm buttons and status labels are hidden first, then at most one is shown.
        // Nothing is shown unless status_send is still 0, and a mode other than 0, 1 or 2 leaves
        // everything hidden.
        resetConfirmView()
        if (winDetail.status_send == 0) {
            when (agreeRecharge) {
                0 -> {
                    binding.tvAgreeRechargeTypeNameAudwd.text = "领取商品"
                    binding.tvOrderToSendStatus1Audwd.visibility = View.VISIBLE
                }

                1 -> {
                    binding.tvAgreeRechargeTypeNameAudwd.text = "兑换积分:"
                    binding.tvAgreeRechargeScoreOrMoneyAudwd.text = winDetail.goods_price.toString()
                    binding.tvOrderToAgreeRecharge1Audwd.visibility = View.VISIBLE
                }

                2 -> {
                    binding.tvAgreeRechargeTypeNameAudwd.text = "兑换等面值余额:"
                    // The balance is five sixths of goods_price, prefixed with
                    // constData.instance.RMB. Multiplying before dividing gives, for example, a
                    // price of 120 → 600 / 6 → 100.
                    binding.tvAgreeRechargeScoreOrMoneyAudwd.text =
                            (constData.instance.RMB +
                                    (winDetail.goods_price * 5 / 6)).toString()
                    binding.tvOrderToAgreeRecharge2Audwd.visibility = View.VISIBLE

                    // Mode 2 swaps the first address block for the second. initAddressView and
                    // initAddress choose the same way from a stored mode of 2.
                    binding.llAddressOk1Audwd.visibility = View.GONE
                    binding.llAddressOk2Audwd.visibility = View.VISIBLE
                }
            }
        }
    }

    //重置确认view
    fun resetConfirmView() {
        //Confirm
        binding.tvAgreeRechargeTypeNameAudwd.text = ""
        // Clears the exchange texts and hides the confirm, exchange and status views, so that
        // callers can show just the ones for the current state. It also restores the first address
        // block as the visible one.
        binding.tvAgreeRechargeScoreOrMoneyAudwd.text = ""
        binding.tvOrderToAgreeRecharge1Audwd.visibility = View.GONE
        binding.tvOrderToAgreeRecharge2Audwd.visibility = View.GONE
        binding.tvOrderSendStatus0Audwd.visibility = View.GONE
        //Status1
        binding.tvOrderToSendStatus1Audwd.visibility = View.GONE
        binding.tvOrderSendStatus1Audwd.visibility = View.GONE
        //Status2
        binding.tvOrderSendStatus2Audwd.visibility = View.GONE
        //Status5
        binding.tvOrderToSendStatus5Audwd.visibility = View.GONE
        binding.tvOrderSendStatus5Audwd.visibility = View.GONE

        binding.llAddressOk1Audwd.visibility = View.VISIBLE
        binding.llAddressOk2Audwd.visibility = View.GONE
    }

    //是否含虚拟商品  yes->1,  no->0,
    fun hasVirtualGoods(): Int {
        // Returns 1 only when isreal is exactly 0; every other isreal value gives 0.
        return if (winDetail.isreal == 0) {
            1
        } else {
            0
        }
    }

    //弹出确认地址提示框
    fun ShowConfrimAddress(msg: String, agreeRecharge: Int) {
        // A 0 here means nothing was picked and no default was found, or the address list came
        // back empty. The request is not sent, and a toast asks for an address.
        if (id_address <= 0) {
            ToastShowLong("您未选择收货地址，请先选择收货地址")
            return
        }
        // The POST runs only if the user presses confirm in the dialog; dismissing it sends
        // nothing.
        XPopup.Builder(this)
            .asConfirm("提示", msg
            ) {
                confirmOrderWinAddress(agreeRecharge) //确认收货地址
            }
            .show()
    }

    //弹出确认收货提示框
    fun ShowConfrimReceiveGoods() {
        XPopup.Builder(this)
            .asConfirm("提示", "您确定已经收到商品了吗？"
            ) {
                confirmOrderWinComplete() //确认收货完成
            }
            .show()
    }

    //确认收货完毕
    fun confirmOrderWinComplete() {
        // Sends the gosid stored in winDetail rather than the bundle value, together with the
        // version id that every request in this screen carries.
        val map = HashMap<String, String>()
        map["gosid"] = winDetail.gosid.toString() //gosid
        map["ID_BanBen"] = constData.instance.ID_BanBen;
        RequestManager().doPost(
            constData.instance.Member_Win_Order_ConfirmComplete,
            null,
            map
        ).execute(object :
            JsonCallback<ConfirmOrderWinCompleteResultData>(ConfirmOrderWinCompleteResultData::class.java) {
            override fun failed(call: Call?, e: Exception?) {
            }

            override fun succeed(call: Call?, data: ConfirmOrderWinCompleteResultData) {
                Log.d("kkk", "ConfirmComplete_success:" + data.res_code)
                // Success requires both res_code and status to equal 1. Either way, initData
                // reloads the record so the status and buttons follow the server.
                if (data.res_code == 1 && data.status == 1) {
                    //更新ui，提示成功
                    runOnUiThread {
                        ToastShowLong("确认成功!")
                        initData()
                    }
                } else {
                    //失败
                    runOnUiThread {
                        ToastShowLong("操作失败，请重新尝试!")
                        initData()
                    }
                }
            }
        })
    }

    //确认收货地址，允许积分转余额
    fun confirmOrderWinAddress(agreeRecharge: Int) {
        Log.d("kkk", "rechargeAgree:$agreeRecharge|aid:$id_address")
        val map = HashMap<String, String>()
        map["gosid"] = winDetail.gosid.toString() //gos 中奖记录id
        map["aid"] = id_address.toString() //地址id
        // Carries the mode of the button whose dialog was confirmed: 0 goods, 1 points, 2 balance.
        map["rechargeAgree"] = agreeRecharge.toString() //确认积分转余额
        map["ID_BanBen"] = constData.instance.ID_BanBen;
        RequestManager().doPost(
            constData.instance.Member_Win_Order_ConfirmAddress,
            null,
            map
        ).execute(object :
            JsonCallback<ConfirmOrderWinAddressResultData>(ConfirmOrderWinAddressResultData::class.java) {
            override fun failed(call: Call?, e: Exception?) {

            }

            override fun succeed(call: Call?, data: ConfirmOrderWinAddressResultData) {
                Log.d("kkk", "confirmAddress_success:" + data.res_code)
                // Unlike the receipt request, only res_code is checked here. On either outcome the
                // record is reloaded, which moves the screen to the new status.
                if (data.res_code == 1) {
                    //更新ui，提示成功
                    runOnUiThread() {
                        ToastShowLong("确认成功!")
                        initData()
                    }
                } else {
                    //失败
                    runOnUiThread() {
                        ToastShowLong("操作失败，请重新尝试!")
                        initData()
                    }
                }
            }
        })
    }

    //#region 地址信息操作###########################################################################
    /*
       获取用户地址信息
    */
    fun getUserAddressDefault() {
        val map = HashMap<String, String>()
        map["ID_BanBen"] = constData.instance.ID_BanBen;
        RequestManager()
            .doPost(constData.instance.GETADDRESS, null, map)
            .execute(object : JsonCallback<UserAddressData>(UserAddressData::class.java) {
                override fun failed(call: Call?, e: Exception?) {
                    // On a request failure the empty panel is shown; initEmptyAddressView also
                    // resets id_address to 0.
                    Log.d("kkk", "error")
                    //获取地址失败后，显示[默认]地址为空
                    initEmptyAddressView()
                }

                override fun succeed(call: Call?, data: UserAddressData) {
                    Log.d(
                        "kkk",
                        ("getUserAddressDefault.success:" + data.res_code) + "|" + data.address_list.size
                    )
                    // The list is replaced only when the reply is ok and non-empty. An empty or
                    // failed reply keeps the old address_list but still shows the empty panel with
                    // id_address reset.
                    if (data.res_code == 1 && data.address_list.size > 0) {
                        address_list.clear()
                        address_list.addAll(data.address_list)
                        // Picks the default entry when no id is chosen yet, or keeps the one
                        // already chosen if it is still listed.
                        initAddressView()
                    } else {
                        Log.d("kkk", data.res_msg)
                        //获取地址失败后，显示[默认]地址为空
                        initEmptyAddressView()
                    }
                }
            })
    }

    /*
       初始化收货地址信息
     */
    fun initAddressView() {
        // Wrapped in runOnUiThread because it is called both from the network callback and from
        // the popup listener.
        runOnUiThread {
            // Resolves id_address, or the default entry when id_address is 0. A null result leads
            // to the empty panel and an id reset.
            val address = getAddressFromList()
            Log.d("kkk", "address_id:" + address?.id)
            if (address != null) {
                binding.llAddressOkAudwd.visibility = View.VISIBLE
                binding.llAddressEmptyAudwd.visibility = View.GONE
                binding.tvUseraddressNameAudwd.text = address.consignee
                binding.tvUseraddressPhoneAudwd.text = address.mobile
                // isdefault is compared as the string "1", not as a number.
                if (address.isdefault == "1") {
                    binding.tvUseraddressDefaultAudwd.visibility = View.VISIBLE
                } else {
                    binding.tvUseraddressDefaultAudwd.visibility = View.GONE
                }
                binding.tvUseraddressFullAudwd.text =
                    (address.province + address.city + address.area + address.street)
                binding.tvUseraddressZfbNumberAudwd.text = address.zfbAccount
                binding.tvUseraddressZfbNameAudwd.text = address.zfbName

                // The block choice follows the first sendDetail entry when one exists. Otherwise
                // the visibility left by resetConfirmView or initButtomView stays.
                if (winDetail.sendDetail?.isNotEmpty() == true) {
                    if (winDetail.sendDetail.size > 0) {
                        if (winDetail.sendDetail[0].agreeRecharge == 2) {
                            binding.llAddressOk1Audwd.visibility = View.GONE
                            binding.llAddressOk2Audwd.visibility = View.VISIBLE
                        } else {
                            binding.llAddressOk1Audwd.visibility = View.VISIBLE
                            binding.llAddressOk2Audwd.visibility = View.GONE
                        }
                    }
                }
            } else {
                initEmptyAddressView()
            }
        }
    }

    /*
        初始化默认收货地址为空
     */
    fun initEmptyAddressView() {
        // Runs outside runOnUiThread, so the reset takes effect at once. ShowConfrimAddress then
        // refuses to send until an address is picked again.
        id_address = 0
        runOnUiThread {
            binding.llAddressOkAudwd.visibility = View.GONE
            binding.llAddressEmptyAudwd.visibility = View.VISIBLE
        }
    }

    /*
    从原地址列表里获取对应的地址，未选择地址时取默认地址，都没有时返回null
     */
    fun getAddressFromList(): UserAddressDetail? {
        var address: UserAddressDetail? = null
        // With no chosen id, the loop takes the entry marked default and also stores its id in
        // id_address. If several are marked, the last wins: defaults with ids 4 then 9 leave
        // id_address at 9.
        if (id_address == 0) {
            for (item in address_list) {
                if (item.isdefault == "1") {
                    id_address = item.id
                    address = item
                }
            }
        } else {
            // With a chosen id, the matching entry is returned. An id that is no longer listed
            // gives null, which initAddressView turns into the empty panel.
            for (item in address_list) {
                if (item.id == id_address) {
                    address = item
                }
            }
        }
        if (address == null) {
            address_list.size
        }
        return address
    }

    /*
    跳转到收货地址页面
     */
    fun goToUserAddressWeb() {
        val bundle = Bundle()
        // Opens the address page in AgentWebActivity, passing Url_address under the
        // BUNDLE_KEY_HREF key.
        bundle.putString(constData.instance.BUNDLE_KEY_HREF, constData.instance.Url_address)
        readyGo(AgentWebActivity::class.java, bundle)
    }

    //#endregion#####################################################################################
    /*
    获取用户指定中奖记录
     */
    fun getWinOrderDetail() {
        // Only a reply with res_code 1 and a non-empty list replaces winDetail and redraws. A
        // failure or any other reply just logs, leaving the screen as it was.
        val map = HashMap<String, String>()
        map["gosid"] = gosid //gos 中奖记录id,
        map["ID_BanBen"] = constData.instance.ID_BanBen;
        RequestManager().doPost(constData.instance.Member_Win_Order_Detail, null, map)
            .execute(object : JsonCallback<UserWinResultData>(UserWinResultData::class.java) {
                override fun failed(call: Call?, e: Exception?) {
                    Log.d("kkk", "load().failed:" + e);
                }

                override fun succeed(call: Call?, data: UserWinResultData) {
                    Log.d(
                        "kkk",
                        "succeed:" + data.res_code + "|listsize:" + data.winRecordsList.size
                    )
                    when (data.res_code) {
                        1 -> {
                            if (data.winRecordsList?.isNotEmpty() == true) {
                                // Only the first record of the list is used.
                                winDetail = data.winRecordsList[0]
                                runOnUiThread {
                                    // The isDestroyed check stops a reply that arrives after the
                                    // activity has closed from touching its views.
                                    if (!isDestroyed) initSendDetailView()
                                }
                            }
                        }
                    }

                }
            })
    }

    /*
        初始化详细状态信息，按不同状态显示不同按钮
     */
    fun initSendDetailView() {
        // Each branch sets the status texts, shows one address panel and one status view, and
        // fills the goods block. A status_send outside 0, 1, 2, 3 and 5 gets only the reset.
        resetConfirmView()
        when (winDetail.status_send) {
            0 -> {
                binding.tvStatusSendAudwd.text = "未确认收货地址"
                binding.tvReciveTypeAudwd.text = "未确认"
                binding.tvExpressNameAudwd.text = "未发货"
                binding.tvExpressNoAudwd.text = "未发货"

                // Starts on the empty panel; getUserAddressDefault switches to the filled one once
                // addresses load. No confirm button shows until the user picks an address and mode
                // in the popup, which calls initButtomView.
                binding.llAddressEmptyAudwd.visibility = View.VISIBLE
                binding.llAddressOkAudwd.visibility = View.GONE
                binding.tvOrderSendStatus0Audwd.visibility = View.VISIBLE
                initGoodsView()
                getUserAddressDefault()
            }

            1 -> {
                binding.tvStatusSendAudwd.text = "待发货"
                binding.tvReciveTypeAudwd.text = getAgreeRechargeName()
                binding.tvExpressNameAudwd.text = "未发货"
                binding.tvExpressNoAudwd.text = "未发货"

                binding.llAddressEmptyAudwd.visibility = View.GONE
                binding.llAddressOkAudwd.visibility = View.VISIBLE
                // From status 1 on, the address comes from the record's sendDetail, not from the
                // user's address list.
                initAddress()
                binding.tvOrderSendStatus1Audwd.visibility = View.VISIBLE
                initGoodsView()
            }

            2 -> {
                binding.tvStatusSendAudwd.text = "备货中"
                binding.tvReciveTypeAudwd.text = getAgreeRechargeName()
                binding.tvExpressNameAudwd.text = "未发货"
                binding.tvExpressNoAudwd.text = "未发货"

                binding.llAddressEmptyAudwd.visibility = View.GONE
                binding.llAddressOkAudwd.visibility = View.VISIBLE
                initAddress()
                binding.tvOrderSendStatus2Audwd.visibility = View.VISIBLE
                initGoodsView()
            }

            3 -> {
                binding.tvStatusSendAudwd.text = "已发货"
                binding.tvReciveTypeAudwd.text = getAgreeRechargeName()
                if (winDetail.sendDetail?.isNotEmpty() == true) {
                    val sendDetail = winDetail.sendDetail[0];
                    binding.tvExpressNameAudwd.text = sendDetail.express_company
                    binding.tvExpressNoAudwd.text = sendDetail.express_no
                    // The copy row is shown only for mode 0; getAgreeRechargeType gives 0 when
                    // sendDetail has no entry.
                    if (getAgreeRechargeType() == 0)
                        binding.llCopyAudwd.visibility = View.VISIBLE
                }

                binding.llAddressEmptyAudwd.visibility = View.GONE
                binding.llAddressOkAudwd.visibility = View.VISIBLE
                initAddress()
                // Status 3 is the only state that shows the confirm-receipt button.
                binding.tvOrderToSendStatus5Audwd.visibility = View.VISIBLE
                initGoodsView()
            }

            5 -> {
                binding.tvStatusSendAudwd.text = "已完成"
                binding.tvReciveTypeAudwd.text = getAgreeRechargeName()
                if (winDetail.sendDetail?.isNotEmpty() == true) {
                    val sendDetail = winDetail.sendDetail[0];
                    binding.tvExpressNameAudwd.text = sendDetail.express_company
                    binding.tvExpressNoAudwd.text = sendDetail.express_no
                    if (getAgreeRechargeType() == 0)
                        binding.llCopyAudwd.visibility = View.VISIBLE
                }

                binding.llAddressEmptyAudwd.visibility = View.GONE
                binding.llAddressOkAudwd.visibility = View.VISIBLE
                initAddress()
                binding.tvOrderSendStatus5Audwd.visibility = View.VISIBLE
                initGoodsView()
            }
        }
    }

    /*
    获取领取记录的领取方式
     */
    fun getAgreeRechargeType(): Int {
        // Returns the first sendDetail entry's mode, or 0 when sendDetail is null or empty, so a
        // missing entry counts as a goods claim.
        var agreeRecharge = 0
        if (winDetail.sendDetail?.isNotEmpty() == true) {
            agreeRecharge = winDetail.sendDetail[0].agreeRecharge
        }
        return agreeRecharge
    }

    /*
    获取领取记录的领取方式名称
     */
    fun getAgreeRechargeName(): String {
        // Falls back to the goods name when sendDetail is empty, or when its mode is not 1 or 2.
        var name = "领取商品"
        if (winDetail.sendDetail?.isNotEmpty() == true) {
            if (winDetail.sendDetail[0].agreeRecharge == 0) {
                name = "领取商品"
            } else if (winDetail.sendDetail[0].agreeRecharge == 1) {
                name = "兑换积分"
            } else if (winDetail.sendDetail[0].agreeRecharge == 2) {
                name = "兑换等面值余额"
            }
        }
        return name
    }

    /*
    初始化领取地址详细信息
     */
    fun initAddress() {
        // Fills the address fields from the first sendDetail entry and hides the default marker.
        // With no entry, the fields keep whatever text they had.
        if (winDetail.sendDetail?.isNotEmpty() == true) {
            val addr = winDetail.sendDetail[0]
            binding.tvUseraddressNameAudwd.text = addr.consignee
            binding.tvUseraddressPhoneAudwd.text = addr.mobile
            binding.tvUseraddressDefaultAudwd.visibility = View.GONE
            binding.tvUseraddressFullAudwd.text =
                (addr.province + addr.city + addr.area + addr.street)
            binding.tvUseraddressZfbNumberAudwd.text = addr.zfbAccount
            binding.tvUseraddressZfbNameAudwd.text = addr.zfbName

            if (getAgreeRechargeType() == 2) {
                binding.llAddressOk1Audwd.visibility = View.GONE
                binding.llAddressOk2Audwd.visibility = View.VISIBLE
            } else {
                binding.llAddressOk1Audwd.visibility = View.VISIBLE
                binding.llAddressOk2Audwd.visibility = View.GONE
            }
        }
    }

    /*
        初始化商品信息
     */
    fun initGoodsView() {
        var imgurl: String = winDetail.goods_imgshow
        // A path that contains no "http" anywhere gets Url_Web_Host prepended. For example,
        // "/img/a.png" becomes the host followed by that path, while a full URL is left unchanged.
        if (imgurl.indexOf("http") <= -1) {
            imgurl = constData.instance.Url_Web_Host + imgurl
        }
        // The default goods picture is shown both while loading and when loading fails.
        Glide.with(this).load(imgurl)
            .placeholder(R.mipmap.goods_pic_default)
            .error(R.mipmap.goods_pic_default)
            .into(binding.ivGoodsimgAudwd)
        binding.tvTitleAudwd.text = winDetail.goods_title
        // Wraps the period number, for example period 12 gives "[第12期]".
        binding.tvPeriodAudwd.text = "[第" + winDetail.period.toString() + "期]"
        binding.tvPriceAudwd.text = winDetail.goods_price.toString()
        binding.tvPriceAreaAudwd.text = winDetail.price_area.toString()
        binding.tvBuytimesAudwd.text = winDetail.winnerBuyTimes.toString()
        binding.tvPublishDatetimeAudwd.text = winDetail.publishTime
    }

    /*
      复制文本
     */
    fun copyTextToClipboard(context: Context, text: String) {
        // Puts the text on the system clipboard as a plain-text clip labelled "label", replacing
        // the current clip.
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("label", text)
        clipboardManager.setPrimaryClip(clipData)
    }
}
