/*
 * Shows the confirmation screen for the goods held in the shared
 * CartMallOrderViewModel.instance.GoodsOrderMall list, lets the user choose a delivery address and
 * change quantities, and posts the order to the server. The address list is fetched on create and
 * again on every resume, and getAddressFromList turns id_address into the selected, default or
 * first entry; that id is what createMallOrder sends. Quantity changes edit the shared list in
 * place and recompute the totals. The token field lets only one create request run at a time, and
 * on success the shared list is cleared and the pay screen opens with the returned order data.
 */
package com.raltavik.xyt.mall

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.raltavik.xyt.AgentWebActivity
import com.raltavik.xyt.BaseActivity
import com.raltavik.xyt.R
import com.raltavik.xyt.databinding.ActivityOrderMallConfirmBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import com.raltavik.xyt.mall.Adapter.GoodsMallOrderAdapter
import com.raltavik.xyt.mall.MyViews.CustomBottomAddressPopup
import com.raltavik.xyt.mall.VM.CartMallOrderViewModel
import com.raltavik.xyt.mall.dataClass.GoodsMallCartDetail
import com.raltavik.xyt.mall.dataClass.MallOrderData
import com.raltavik.xyt.mall.dataClass.UserAddressData
import com.raltavik.xyt.mall.dataClass.UserAddressDetail
import okhttp3.Call

class OrderMallConfirmActivity : BaseActivity() {

    private lateinit var binding: ActivityOrderMallConfirmBinding
    /**
     * 0 means no address is chosen: initEmptyAddressView resets it to 0, and getAddressFromList
     * treats 0 as "pick the default entry".
     */
    private var id_address = 0
    /**
     * This same list object is handed to the popup in initView, so it must be refilled in place
     * and never reassigned.
     */
    private var address_list = mutableListOf<UserAddressDetail>()
    private lateinit var goodsMallOrderAdapter : GoodsMallOrderAdapter
    /**
     * Empty means idle; it is set to "1" before the request and set back to "" in both callbacks.
     */
    private var token = ""     //在创建订单时，防止用户短时间内多次点击按钮

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderMallConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    fun initView() {
        binding.tvOrderConfirm.setOnClickListener({
            // The click is ignored while a request is pending or when the shared order list is
            // empty.
            if(token == "" && CartMallOrderViewModel.instance.GoodsOrderMall.size > 0){
                token = "1"
                //调用接口创建新订单，返回oid
                createMallOrder()
            }
        })

        //设置订单价格和积分
        initOrderPriceAndScore()

        //弹窗选择地址     地址列表弹窗
        val popup = CustomBottomAddressPopup(this,R.layout.popupview_bottom_addresslist,
            R.layout.item_user_address, address_list)
        // Ids of 0 or less are ignored; a positive id becomes the selection, and if it is not in
        // address_list, getAddressFromList falls back to the first entry.
        popup.setOnCBAClickListener(object : CustomBottomAddressPopup.OnCBAClickListener{
            override fun onConfirmAddress(id: Int) {
                Log.d("kkk", "onConfirmAddress.id:"+id)
                if(id>0){
                    id_address = id
                    initAddressView()
                }
            }

            override fun onAddAddress() {
                Log.d("kkk", "onAddAddress")
                goToUserAddressWeb()
            }
        })
        binding.llAddressMo.setOnClickListener({
            // The popup opens only after at least one address has loaded; with none, the
            // empty-address row leads to the address web page instead.
            if(address_list.size>0){
                Log.d("kkk", "弹窗选择收货地址")
                val window = XPopup.Builder(this).asCustom(popup)
                window.show()
            }
        })
        binding.llAddressEmptyMo.setOnClickListener({
            goToUserAddressWeb()
        })

        binding.ivBackAomc.setOnClickListener({
            finish()
        })

    }

    fun initData() {
        //获取用户默认收货地址信息
        getUserAddressDefault()
        //设置商品数据列表
        setOrderGoods()
    }

    /**
     * This also runs right after onCreate, so on first start the address request and setOrderGoods
     * run twice; later it refreshes the data on return from the address page or another screen.
     */
    override fun onResume() {
        super.onResume()
        Log.d("kkk","onResume")
        getUserAddressDefault()
        setOrderGoods()
        initOrderPriceAndScore()
    }

    //创建新的订单
    fun createMallOrder(){
        // Example: items with id 12 × 2 and id 7 × 1 give "12_2|7_1".
        val gids = getGidsFromCartMallOrderViewModel()
        Log.d("kkk","gids:${gids}")
        val params = hashMapOf<String,String>()
        params["gids"] = gids
        params["id_address"] = id_address.toString()
        params["ID_BanBen"] = constData.instance.ID_BanBen
        val getRequest = RequestManager().doPost(constData.instance.CreateMallOrder, null, params)
        getRequest.execute(object : JsonCallback<MallOrderData>(MallOrderData::class.java){
            override fun failed(call: Call?, e: Exception?) {
                Log.d("kkk","error")
                token = ""
            }
            override fun succeed(call: Call?, data: MallOrderData) {
                Log.d("kkk","success:"+data.res_code + "|" + data.oids)
                // Reset on both paths so the button works again; the failed path shows the user
                // nothing.
                token = ""
                if(data.res_code == 1){
                    //创建新的订单  成功
                    CartMallOrderViewModel.instance.GoodsOrderMall.clear()
                    val bundle = Bundle()
                    bundle.putString(constData.instance.BUNDLE_KEY_ORDER_OIDS, data.oids)
                    bundle.putString(constData.instance.BUNDLE_KEY_ORDER_NUMBER, data.number_userOrder)
                    bundle.putString(constData.instance.BUNDLE_KEY_ORDER_PRICE, data.pricetotal.toString())
                    readyGo(OrderMallPayActivity::class.java, bundle)
                }else{
                    // The message from the server is shown through runOnUiThread.
                    this@OrderMallConfirmActivity.runOnUiThread({
                        ToastShowLong(data.res_msg)
                    })
                }
            }
        })
    }
    //获取临时订单中的商品id，拼接成字符串
    fun getGidsFromCartMallOrderViewModel():String{
        var str = ""
        val count = CartMallOrderViewModel.instance.GoodsOrderMall.size
        for(i in 0 until count){
            // The first item is written without the leading "|" separator.
            if(i==0){
                str = CartMallOrderViewModel.instance.GoodsOrderMall[i].id.toString() + "_" + CartMallOrderViewModel.instance.GoodsOrderMall[i].buytimes.toString()
            }else{
                str += "|" + CartMallOrderViewModel.instance.GoodsOrderMall[i].id.toString() + "_" + CartMallOrderViewModel.instance.GoodsOrderMall[i].buytimes.toString()
            }
        }
        return str
    }

    //获取地址列表信息
    fun getUserAddressDefault(){
        val params = hashMapOf<String, String>()
        params.put("ID_BanBen", constData.instance.ID_BanBen)
        val request = RequestManager().doPost(constData.instance.GETADDRESS, null, params)
        request.execute(object : JsonCallback<UserAddressData>(UserAddressData::class.java) {
            override fun failed(call: Call?, e: Exception?) {
                Log.d("kkk","error")
                initEmptyAddressView()
            }
            override fun succeed(call: Call?, data: UserAddressData) {
                Log.d("kkk","success:"+data.res_code + "|" + data.address_list.size)
                if(data.res_code == 1 && data.address_list.size>0){
                    // Refill the list in place rather than replacing it, so the popup built in
                    // initView keeps the same list object; on the UI thread, which that popup reads it on.
                    runOnUiThread({
                        address_list.clear()
                        address_list.addAll(data.address_list)
                        initAddressView()
                    })
                }else{
                    Log.d("kkk", data.res_msg)
                    initEmptyAddressView()
                }
            }
        })
    }
    //设置收货地址信息
    fun initAddressView(){
        runOnUiThread({
            // Runs inside the UI-thread block, so the id_address changes made by
            // getAddressFromList happen on the same thread as the list refill.
            val address = getAddressFromList()
            if(address!=null){
                binding.llAddressOkMo.visibility = View.VISIBLE
                binding.llAddressEmptyMo.visibility = View.GONE

                binding.tvUseraddressNameMo.text = address.consignee
                binding.tvUseraddressPhoneMo.text = address.mobile
                // The default flag is compared as the string "1".
                if(address.isdefault == "1"){
                    binding.tvUseraddressDefaultMo.visibility = View.VISIBLE
                }else{
                    binding.tvUseraddressDefaultMo.visibility = View.GONE
                }
                // The address parts are joined with no separator between them.
                binding.tvUseraddressFullMo.text = address.province + address.city + address.area + address.street
            }else{
                initEmptyAddressView()
            }
        })
    }
    //设置空地址信息
    fun initEmptyAddressView(){
        // Reset on the calling thread, before the view change is posted.
        id_address = 0

        runOnUiThread({
            binding.llAddressOkMo.visibility = View.GONE
            binding.llAddressEmptyMo.visibility = View.VISIBLE
        })
    }

    //获取自己地址
    fun getAddressFromList() : UserAddressDetail? {
        var addressTemp: UserAddressDetail? = null
        //若未选择默认地址，则显示系统默认的地址
        if(id_address == 0){
            address_list.forEach({
                if(it.isdefault == "1"){
                    id_address = it.id
                    addressTemp = it
                }
            })
        }else{
            //获取选中的收货地址
            address_list.forEach({
                if(it.id == id_address){
                    addressTemp = it
                }
            })
        }

        // The fallback shows the first entry and takes its id, so the order goes to the address
        // shown.
        if(addressTemp == null && address_list.size > 0){
            addressTemp = address_list[0]
            id_address = address_list[0].id
        }

        return addressTemp
    }

    //设置订单中的商品列表
    fun setOrderGoods(){
        Log.d("kkk","orders:${CartMallOrderViewModel.instance.GoodsOrderMall}")
        // Each call builds a new layout manager and adapter over the shared list, so in-place
        // quantity edits appear after notifyDataSetChanged.
        binding.rvOrderGoodsMo.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        goodsMallOrderAdapter = GoodsMallOrderAdapter(this,CartMallOrderViewModel.instance.GoodsOrderMall,object :
            GoodsMallOrderAdapter.OnItemCLickListener {
            override fun onAddBuyTimes(goods: GoodsMallCartDetail, buytimes: Int) {
                addBuyTimes(goods, buytimes)
            }
        })
        binding.rvOrderGoodsMo.adapter = goodsMallOrderAdapter
        goodsMallOrderAdapter.notifyDataSetChanged()
    }

    //添加临时订单中商品购买数量
    fun addBuyTimes(goods: GoodsMallCartDetail, n:Int){
        val orders = CartMallOrderViewModel.instance.GoodsOrderMall
        orders.forEach({
            if(it.id == goods.id){
                it.buytimes += n
                // Example: buytimes 1 with n = -1 gives 0, which is raised back to 1, so the
                // minimum is 1; no upper limit is applied.
                if(it.buytimes<=0){
                    it.buytimes = 1
                }
            }
        })

        goodsMallOrderAdapter.notifyDataSetChanged()
        //重新计算总金额
        initOrderPriceAndScore()
    }

    //初始化订单总价和总积分
    fun initOrderPriceAndScore(){
        setOrderTotalPrice()
        setOrderTotalScore()
    }
    //设定总价格
    fun setOrderTotalPrice():Long{
        var totalPrice = 0L
        // Example: items with priceTotal 1500 × 2 and 300 × 1 total 3300, shown with the RMB
        // prefix in all three price views.
        CartMallOrderViewModel.instance.GoodsOrderMall.forEach({
            totalPrice += (it.priceTotal*it.buytimes)
        })
        binding.tvPriceMo.text = constData.instance.RMB + totalPrice
        binding.tvPrice1Mo.text = constData.instance.RMB + totalPrice
        binding.tvPrice2Mo.text = constData.instance.RMB + totalPrice

        return totalPrice
    }
    //设置总积分
    fun setOrderTotalScore(){
        var totalScore = 0L
        CartMallOrderViewModel.instance.GoodsOrderMall.forEach({
            // Computed the same way as the price: giveScore times buytimes, summed as a Long.
            totalScore += (it.giveScore * it.buytimes)
        })
        binding.tvScoreMo.text = totalScore.toString()
    }
    //跳转到地址
    fun goToUserAddressWeb(){
        val bundle = Bundle()
        // Opens the web address page in AgentWebActivity, passing its URL under BUNDLE_KEY_HREF;
        // onResume reloads the list on return.
        bundle.putString(constData.instance.BUNDLE_KEY_HREF, constData.instance.Url_wap_address)
        readyGo(AgentWebActivity::class.java, bundle)
    }
}
