/*
 * Shows the checkout screen for the order list held in CartDBOrderViewModel and submits that order
 * to the server. onCreate builds the goods list and its total, then initData starts four async
 * requests: user balance, red packages, pay token and sender IP. Their callbacks fill fields that
 * doPay later reads: userInfo, redPackageList, token, from_ip and from_city. Whenever the balance,
 * the chosen red package or the balance checkbox changes, showPayOrBuyScore compares red-package
 * money plus usable balance with the order total. It then shows either the pay button or the
 * buy-points prompt. After a successful order the shared order list and cart are cleared before
 * leaving.
 */
package com.raltavik.xyt.db

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.raltavik.xyt.BaseActivity
import com.raltavik.xyt.R
import com.raltavik.xyt.VModels.CookieViewModel
import com.raltavik.xyt.dataClass.BaseData
import com.raltavik.xyt.dataClass.UserInfoData
import com.raltavik.xyt.databinding.ActivityOrderDbpayBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.Adapter.GoodsDBCartPayAdapter
import com.raltavik.xyt.db.MyViews.CustomCenterUserRedsPopup
import com.raltavik.xyt.db.VM.CartDBOrderViewModel
import com.raltavik.xyt.db.VM.CartDBViewModel
import com.raltavik.xyt.db.dataClass.RedPackageData
import com.raltavik.xyt.db.dataClass.RedPackageDetail
import com.raltavik.xyt.db.dataClass.UserIpAddressData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import okhttp3.Call

class OrderDBPayActivity : BaseActivity() {
    //订单提交数据接收与处理
    private lateinit var binding: ActivityOrderDbpayBinding
    private lateinit var goodsDBCartPayAdapter: GoodsDBCartPayAdapter

    /**
     * Id of the applied red package, or 0 for none; only initRedsid sets it, and doPay sends it as
     * "rid".
     */
    private var rid = 0
    /**
     * Stays null until getUserInfos succeeds; showPayOrBuyScore counts a null value as zero
     * balance.
     */
    private val userInfo = MutableLiveData<UserInfoData>()
    /**
     * Empty until getToken succeeds; doPay sends whatever value is present when the button is
     * tapped.
     */
    private var token: String = ""
    /**
     * Filled by getRedPackage; when the server returns any packages, a fixed "don't use" entry is
     * put in front of them.
     */
    private var redPackageList = mutableListOf<RedPackageDetail>()

    /**
     * Sent as isUseMoney and also decides whether the balance counts toward the total in
     * showPayOrBuyScore.
     */
    private var IfUseMemberAccount = 1 //默认使用余额  0-不使用

    /**
     * Both stay empty unless getUserIpAddress succeeds before the user pays.
     */
    private var from_ip: String = ""
    private var from_city: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderDbpayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // initView runs first so the listeners exist before any async callback can update the
        // views.
        initData()
    }

    override fun onResume() {
        super.onResume()

    }

    //初始化
    fun initView() {
        //checkbox  选择
        binding.cbChooseRedsAodp.setOnClickListener {
            //判断是否有虚拟商品，若有，不可使用优惠
            if (!hasVirtualGoods() && redPackageList.size > 0) {
                //弹出优惠券选择窗口
                setUserRedPackages()
            } else {
                // The tap has already toggled the checkbox, so it is forced back off when virtual
                // goods are present or no packages were loaded.
                binding.cbChooseRedsAodp.isChecked = false
            }
        }
        binding.cbChooseScoreAodp.setOnClickListener {
            // Maps the checkbox to 1/0 and recomputes at once whether the balance still covers the
            // total.
            IfUseMemberAccount = if (binding.cbChooseScoreAodp.isChecked) 1 else 0
            showPayOrBuyScore()
        }

        //点击跳转至充值界面购买秒币
        binding.tvOrderDbBuyScoreAodp.setOnClickListener {
            readyGo(RechargeScoreActivity::class.java)
        }
        binding.tvOrderDbPayAodp.setOnClickListener {
            doPay()
        }

        binding.ivBackAodbp.setOnClickListener {
            //返回上一页
            finish()
        }

    }

    //数据加载
    fun initData() {
        // Runs synchronously, so the goods and total are on screen before any request returns.
        setCartGoods()
        //获取该用户的信息，
        getUserInfos()
        //获取该用户的红包信息
        getRedPackage()

        //获取支付密钥，并保存 token
        getToken()

        //获取发送地的ip
        getUserIpAddress()
    }

    //订单付款操作
    fun doPay() {
        //给服务器商品清单及用户名
        val cart_str = toPayJson()
        // The order form carries the stored login, the cart JSON, the sender location, the chosen
        // package and the pay token.
        val map:MutableMap<String,String> = HashMap()
        map["loginName"] = CookieViewModel.instance.USERPHONE_FromXML
        map["password"] = CookieViewModel.instance.USERPASSWORD_FromXML
        map["cart"] = cart_str  //[{gosid:46441,gid:50,period:999,buyPeriod:1,buyTimes:12}]
        map["from_ip"] = from_ip
        map["from_address"] = from_city
        map["rid"] = rid.toString()
        map["isUseMoney"] = "$IfUseMemberAccount"
        // The total is always sent as "0"; the price is not computed on this side of the request.
        map["total"] = "0"

        // If getToken has not answered yet, this is still the empty string.
        map["memberPayToken"] = token

        val url = constData.instance.GETPAY

        RequestManager().doPost(url,null,map)
            .execute(object :JsonCallback<BaseData>(BaseData::class.java){
                override fun succeed(call: Call?, data: BaseData) {
                   Log.d("kkk","succeed:"+data.res_msg)
                    // res_code 1 means the order was accepted; any other code is shown to the user
                    // along with the server message.
                    if(data.res_code==1){
                        //下单成功
                        //订单清单清除
                        //.购物车清除
                        CartDBOrderViewModel.instance.goodsDBOrderList.clear()
                        // Both shared singletons are cleared so the paid items do not reappear in
                        // the cart or on a later checkout.
                        CartDBViewModel.instance.GoodsDBCart.clear()
                        goToSuccessPage()
                    }else{
                        //如果下单失败，提示后回到购物车
                        runOnUiThread {
                            ToastShowLong(data.res_msg)
                            // Leaves for the cart page and ends this activity, so the user can fix
                            // the cart and check out again.
                            gotoDuoBaoActivityThenKill(constData.instance.Url_Cart)
                        }
                    }
                }

                // On a network failure the page and order list are kept, so the user can tap pay
                // again.
                override fun failed(call: Call?, e: Exception?) {
                    Log.d("kkk","failed:")
                    runOnUiThread {
                        ToastShowLong("未知错误")
                    }
                }
            })

    }




    /**
     * Builds the cart JSON by string concatenation; buyPeriod is always 1. For example, one item
     * with gosid 46441, gid 50, periodCurrent 999 and buytimes 12 gives
     * [{"gosid":46441,"gid":50,"period":999,"buyPeriod":1,"buyTimes":12}], and an empty list gives
     * [].
     */
    fun toPayJson():String{
        var res_json =  "["
        val len = CartDBOrderViewModel.instance.goodsDBOrderList.size
        for(i in 0 until len){
            //设置逗号，
            if(i>0){
                // A comma goes before every element except the first, so the array has no trailing
                // comma.
                res_json += ","
            }
            val gd = CartDBOrderViewModel.instance.goodsDBOrderList[i]
            res_json += "{\"gosid\":"+gd.gosid+",\"gid\":"+gd.gid+",\"period\":"+gd.periodCurrent+",\"buyPeriod\":1,\"buyTimes\":"+gd.buytimes+"}"
        }
        return "$res_json]"
    }



    fun goToSuccessPage(){
        readyGoThenKill(SuccessPageActivity::class.java)
    }

    /**
     * Returns true if any order item has isreal == 0; the loop scans the whole list without
     * stopping early.
     */
    fun hasVirtualGoods():Boolean{
        //判断是否有虚拟商品
        var ifhas = false
        for(goods in CartDBOrderViewModel.instance.goodsDBOrderList){
            if(goods.isreal==0){
                //虚拟商品
                ifhas= true
            }
        }
        return ifhas
    }


    //红包领取与查看
    fun setUserRedPackages(){
        if(redPackageList.isEmpty()){
            binding.cbChooseRedsAodp.isSelected = false
        }else{
            //优惠券列表 弹窗
            showRedPackageList()
        }
    }

    fun showRedPackageList(){
        // The popup receives the same redPackageList instance that initRedsid later scans.
        val popup = CustomCenterUserRedsPopup(
            this,  //popupview xml
            R.layout.popupview_center_member_reds,   //当前title的 item
            R.layout.item_user_redpackages,         //item 的收缩 item_member_redpackage
            redPackageList //红包列表
        )
        popup.setOnMyClickListener(object : CustomCenterUserRedsPopup.OnMyClickListener {
            // The rid argument is ignored; initRedsid instead reads the choosed flags on
            // redPackageList entries.
            override fun onClick(rid: Int) {
                initRedsid()
                showPayOrBuyScore()
            }
        })
        XPopup.Builder(this)
            .asCustom(popup)
            .show()
    }

    /**
     * Resets the label and rid, then applies each entry with choosed == 1 whose limitMoney is 0 or
     * no more than the order total. If several qualify, the last one wins. For example, with
     * limitMoney 100 and a total of 80 the package is skipped, rid stays 0 and the checkbox is
     * cleared.
     */
    fun initRedsid(){
        binding.tvRedPackageNameChoosedAodp.text = ""
        rid = 0
        //当前的redId
        for(red in redPackageList){
            if(red.choosed==1){
                //判断是否使用限制
                if(red.limitMoney>0) {
                    if(CartDBOrderViewModel.instance.totalPrice()>=red.limitMoney) {
                        rid = red.id
                        binding.tvRedPackageNameChoosedAodp.text = "（${red.rname}）"
                    }
                }else{
                    //无限制
                    rid = red.id
                    binding.tvRedPackageNameChoosedAodp.text = "（${red.rname}）"
                }
            }
        }
        //判断rid

        if(rid>0){
            // The checkbox shows whether a package was really applied, not just picked in the
            // popup.
            binding.cbChooseRedsAodp.isChecked=true
        }else{
            binding.cbChooseRedsAodp.isChecked=false
        }
    }

    //获取用户信息
    //余额，秒币，状态 等
    fun getUserInfos(){
        val map:MutableMap<String,String> = HashMap()
        map["loginName"] = CookieViewModel.instance.USERPHONE_FromXML
        map["password"] = CookieViewModel.instance.USERPASSWORD_FromXML
        map["ID_BanBen"] = constData.instance.ID_BanBen

        RequestManager().doPost(constData.instance.ME,null,map)
            .execute(object :JsonCallback<UserInfoData>(UserInfoData::class.java){
                override fun succeed(call: Call?, data: UserInfoData) {
                    Log.d("kkk", "userInfo:${data.res_code}")
                    if (data.res_code == 1) {
                        // The value is posted first; the UI refresh is then queued on the main
                        // thread to show the balance and the pay state.
                        userInfo.postValue(data)
                        runOnUiThread {
                            showUserMoney()
                            showPayOrBuyScore()
                        }
                    }
                }

                // Failures are silent, so userInfo stays null and the balance counts as 0 in
                // showPayOrBuyScore.
                override fun failed(call: Call?, e: Exception?) {

                }
            })
    }

    //获取支付 token
    fun getToken(){
        val map:MutableMap<String,String> = HashMap()
        map["tokenName"] = "memberPayToken"
        map["ID_BanBen"] = constData.instance.ID_BanBen

        RequestManager().doPost(constData.instance.GETTOKEN,null,map)
            .execute(object :JsonCallback<BaseData>(BaseData::class.java){
                override fun succeed(call: Call?, data: BaseData) {
                    Log.d("kkk", "token:${data.res_code}")
                    if (data.res_code == 1) {
                        // On success, the server returns the token in res_msg.
                        token = data.res_msg
                    }
                }

                override fun failed(call: Call?, e: Exception?) {

                }
            })
    }

    //获取优惠券
    fun getRedPackage(){
        val map:MutableMap<String,String> = HashMap()
        map["state"] = "1"
        map["ID_BanBen"] = constData.instance.ID_BanBen
        RequestManager().doPost(constData.instance.GETREDPACKAGE,null,map)
            .execute(object :JsonCallback<RedPackageData>(RedPackageData::class.java){
                override fun succeed(call: Call?, data: RedPackageData) {
                    Log.d("kkk","reds:"+data.memberRedList.size)
                    if(data.res_code==1){
                        // The list is cleared before refilling, so a repeated response does not
                        // duplicate entries.
                        redPackageList.clear()
                        if(data.memberRedList.size>0){
                            // The placeholder is added only when real packages exist, so the list
                            // size is either 0 or at least 2.
                            redPackageList.add(
                                RedPackageDetail(0, "有钱任性（不使用红包）", 0, 0, "有钱任性（不使用红包）", 0)
                            )
                        }
                        redPackageList.addAll(data.memberRedList)
                        runOnUiThread {
                            initRedsInfoView()

                            showPayOrBuyScore()
                        }
                    }
                }

                override fun failed(call: Call?, e: Exception?) {

                }
            })
    }

    fun initRedsInfoView(){


        //如果没有购物券，就显示无购物券
        val size = redPackageList.size
        // An empty list means the server returned no packages at all.
        if(size==0){
            binding.tvRedPackageNameChoosedAodp.text="（无可用）"
        }

        //如果存在虚拟，则提示不能使用购物券
        if(hasVirtualGoods()&&redPackageList.size>1){//有第一个
            //含虚拟商品，不可使用优惠券
            binding.tvRedPackageNameChoosedAodp.text = "（虚拟商品不可使用红包）"
        }
    }

    fun showUserMoney(){
        binding.tvMemberScoreAodp.text = userInfo.value?.accountUsable.toString()
    }

    @SuppressLint("SetTextI18n")
    fun showPayOrBuyScore(){
        //红包金额与余额相加，不足总价时显示购买秒币
        val red_money = getRedMoney()
        var now_money = 0L
        // The balance counts only when the checkbox is on and user info has arrived.
        if(IfUseMemberAccount==1&&userInfo.value!=null){
            now_money = userInfo.value?.accountUsable!!
        }

        // For example, with a total of 500 and a red package of 50, a balance of 400 gives 450 and
        // shows the buy prompt, while a balance of 450 gives exactly 500 and shows the pay button.
        if(red_money+now_money<CartDBOrderViewModel.instance.totalPrice()){
            showBuyScore()
        }else{
            showDBPay()
        }
    }

    /**
     * Looks up the redMoney of the entry whose id equals rid; returns 0 when rid is 0 or no entry
     * matches.
     */
    fun getRedMoney():Long{
        var red_money = 0L
        if(rid>0) {
            for (red in redPackageList) {
                if (red.id == rid) {
                    red_money = red.redMoney.toLong()
                }
            }
        }
        return red_money
    }

    fun showDBPay(){
        binding.tvOrderDbPayAodp.visibility = View.VISIBLE
        binding.tvOrderDbBuyScoreAodp.visibility = View.GONE
        binding.llNoMoreScoreInfoAodp.visibility = View.GONE
    }

    fun showBuyScore(){
        binding.tvOrderDbPayAodp.visibility = View.GONE
        binding.tvOrderDbBuyScoreAodp.visibility = View.VISIBLE
        binding.llNoMoreScoreInfoAodp.visibility = View.VISIBLE
    }




    //初始化价格
    @SuppressLint("SetTextI18n")
    fun initOrderPrice(){
        setOrderTotalPrice()
    }


    /**
     * Sums priceArea * buytimes over the order list, converting each product to Long. For example,
     * 1 × 12 plus 2 × 5 shows 22, and the item count shown is the number of list entries.
     */
    @SuppressLint("SetTextI18n")
    fun setOrderTotalPrice():Long{
        //计算总价，与总数量
        var total_price = 0L
        for(gd in CartDBOrderViewModel.instance.goodsDBOrderList){
            total_price += (gd.priceArea*gd.buytimes).toLong()
        }
        //显示 - 购买的总金额
        binding.tvTotalScoreAodp.text = "$total_price"
        //显示-商品的数量
        binding.tvTotalAmountAodp.text = "${CartDBOrderViewModel.instance.goodsDBOrderList.size}"
        // initOrderPrice ignores this returned total; showPayOrBuyScore uses
        // CartDBOrderViewModel.totalPrice() instead.
        return total_price
    }

    //获取ip地址
    fun getUserIpAddress(){
        val map:MutableMap<String,String> = HashMap()
        map["ID_BanBen"] = constData.instance.ID_BanBen

        RequestManager().doPost(constData.instance.GETIP,null,map)
            .execute(object :JsonCallback<UserIpAddressData>(UserIpAddressData::class.java){
                override fun succeed(call: Call?, data: UserIpAddressData) {
                    Log.d("kkk","succeed:"+data)
                    if(data.res_code==1){
                        Log.d("kkk","ip:"+data.IP+"|"+data.Province+"|"+data.City)
                        // Both values are read later by doPay; if this request fails they stay
                        // empty.
                        from_ip = data.IP
                        from_city = data.City
                    }
                }

                override fun failed(call: Call?, e: Exception?) {
                    Log.d("kkk","err")
                }
            })
    }

    fun setCartGoods() {
        //线性layoutManager 方法
        binding.rvOrderGoodsdbAodp.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter shows the shared order list directly; its item click only logs.
        goodsDBCartPayAdapter = GoodsDBCartPayAdapter(this, CartDBOrderViewModel.instance.goodsDBOrderList, object:
            GoodsDBCartPayAdapter.OnItemCLickListener {
            override fun onClick() {
                Log.d("kkk", "click")
            }

        })
        binding.rvOrderGoodsdbAodp.adapter = goodsDBCartPayAdapter
        goodsDBCartPayAdapter.notifyDataSetChanged()
        // The total is computed once here, from the list as it is when the screen opens.
        initOrderPrice()
    }
}
