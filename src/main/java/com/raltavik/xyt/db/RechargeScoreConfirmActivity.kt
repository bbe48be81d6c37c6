/*
 * Builds and submits a points-recharge order. Goods ids come from the cart view model and are sent
 * to the server. The returned goods are merged with the quantities already chosen and stored in
 * the singleton CartRechargeScoreConfirmViewModel.instance.RechargeScoreOrder list. That shared
 * list feeds the RecyclerView adapter, the price and score totals and the create-order request, so
 * every change to quantities goes through it. The delivery address is tracked by id_address, which
 * the popup, getAddressFromList and createMallOrder all read or write; 0 means no address is
 * chosen. Network results touch views through runOnUiThread.
 */
package com.raltavik.xyt.db

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.raltavik.xyt.AgentWebActivity
import com.raltavik.xyt.BaseActivity
import com.raltavik.xyt.R
import com.raltavik.xyt.VModels.CartRechargeScoreConfirmViewModel
import com.raltavik.xyt.VModels.CartRechargeScoreViewModel
import com.raltavik.xyt.dataClass.UserInfoData
import com.raltavik.xyt.databinding.ActivityRechargeScoreConfirmBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import com.raltavik.xyt.mall.Adapter.GoodsMallOrderAdapter
import com.raltavik.xyt.mall.MyViews.CustomBottomAddressPopup
import com.raltavik.xyt.mall.dataClass.GoodsMallCartData
import com.raltavik.xyt.mall.dataClass.GoodsMallCartDetail
import com.raltavik.xyt.mall.dataClass.MallOrderData
import com.raltavik.xyt.mall.dataClass.UserAddressData
import com.raltavik.xyt.mall.dataClass.UserAddressDetail
import okhttp3.Call

class RechargeScoreConfirmActivity : BaseActivity() {

    //声明UI变量
    private lateinit var mBinding: ActivityRechargeScoreConfirmBinding

    //声明RecyclerView的适配器
    private lateinit var mOrderAdapter: GoodsMallOrderAdapter

    //收货地址列表（底部弹窗使用同一个集合）
    private val address_list = mutableListOf<UserAddressDetail>()

    //声明用户信息、防双击
    private var token = ""
    private val userInfo = MutableLiveData<UserInfoData>()  //用户信息数据

    //声明List变量，当前订单
    private var goodsList = mutableListOf<GoodsMallCartDetail>() //当前订单内容（从服务器获取数据）

    //声明变量，地址id（默认是0）
    private var id_address = 0

    /**
     * initView must run before initData because it clears the shared order list that
     * getRechargeOrder later merges quantities from.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created and set as content before initView, which attaches listeners to
        // its views.
        mBinding = ActivityRechargeScoreConfirmBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
        initData()
    }

    /**
     * onResume also runs right after onCreate, so the order (keeping the quantities chosen) and the
     * addresses are requested again each time this screen comes back to the front, and the totals
     * are recomputed from the shared order list.
     */
    override fun onResume() {
        super.onResume()
        Log.d("kkk", "onResume")
        getRechargeOrder()
        getUserAddressDefault()
        // These totals use the order list as it stands now; when the order request succeeds,
        // setRechargeOrder recomputes them from the fresh data.
        initOrderPriceAndScore()
    }

    fun initView() {
        // Clearing the singleton order here drops quantities left over from an earlier visit to
        // this screen. Only quantities chosen while this activity lives survive the refetch in
        // onResume. Until getRechargeOrder fills the list again, the create button does nothing
        // because of its size check.
        goodsList.clear()
        CartRechargeScoreConfirmViewModel.instance.RechargeScoreOrder.clear()
        //创建订单
        mBinding.tvOrderConfirm.setOnClickListener {
            //防双击
            if (token == "" && CartRechargeScoreConfirmViewModel.instance.RechargeScoreOrder.size > 0) {
                // The token is set before the request is sent, so further taps are ignored until
                // succeed or failed sets it back to an empty string.
                token = "1"
                createMallOrder()
            }
        }
        //初始化订单详情
        initOrderPriceAndScore()
        //地址选择控件
        val popup = CustomBottomAddressPopup(
            this,
            R.layout.popupview_bottom_addresslist,
            R.layout.item_user_address,
            address_list
        )
        popup.setOnCBAClickListener(object : CustomBottomAddressPopup.OnCBAClickListener {
            override fun onConfirmAddress(id: Int) {
                //确定地址
                Log.d("kkk", "onConfirmAddress.id:" + id)
                // Ids of 0 or less leave the current choice unchanged; 0 is kept to mean no
                // address, which makes getAddressFromList fall back to the default address.
                if (id > 0) {
                    id_address = id
                    initAddressView()
                }
            }

            override fun onAddAddress() {
                //添加收货地址
                Log.d("kkk", "onAddAddress")
                // When the address page closes and this screen returns, onResume reloads the
                // address list, so a newly added address appears.
                goToUserAddressWeb()
            }

        })
        //点击地址，弹出地址选择控件
        mBinding.llAddressRsca.setOnClickListener {
            // The popup opens only when at least one address has been loaded; with an empty list
            // this tap does nothing.
            if (address_list.size > 0) {
                Log.d("kkk", "弹窗选择收货地址")
                XPopup.Builder(this)
                    .asCustom(popup)
                    .show()
            }
        }
        mBinding.llAddressEmptyRsca.setOnClickListener {
        }
        //返回按钮
        mBinding.ivBackArsc.setOnClickListener { finish() }
    }

    fun initData() {
        getUserAddressDefault()
        getRechargeOrder()
    }

    //获取充值积分订单的商品
    fun getRechargeOrder() {
        // The local list is emptied at once, but the shared order keeps its old items until a
        // successful response replaces them.
        goodsList.clear()
        //从购物车获取商品id
        val gids = getGIdsFromCartRechargeScoreViewModel()
        Log.d("kkk", "gids:" + gids)
        val params = HashMap<String, String>()
        params["goods_ids"] = gids
        params["ID_BanBen"] = constData.instance.ID_BanBen
        val call = RequestManager().doPost(constData.instance.GETCartMall, null, params)

        call.execute(object : JsonCallback<GoodsMallCartData>(GoodsMallCartData::class.java) {
            override fun succeed(call: Call?, data: GoodsMallCartData) {
                Log.d("kkk", "succeed:" + data.goods_list)
                // A response whose res_code is not 1, or whose goods list is empty, leaves the
                // shared order and the screen unchanged, so the previous items stay shown.
                if (data.res_code == 1 && data.goods_list != null && data.goods_list.size > 0) {
                    goodsList.clear()
                    goodsList.addAll(data.goods_list)
                    //检查数据是否正常
                    goodsList.map {
                        // Goods already in the order keep the quantity chosen on this screen.
                        CartRechargeScoreConfirmViewModel.instance.RechargeScoreOrder.find { order -> order.id == it.id }?.let { order -> it.buytimes = order.buytimes }
                        // Goods that are new to the order have no chosen quantity and start at 1,
                        // as does any quantity that has fallen to zero or below.
                        if (it.buytimes <= 0) {
                            it.buytimes = 1
                        }
                    }
                    //本地添加订单信息
                    CartRechargeScoreConfirmViewModel.instance.RechargeScoreOrder.clear()
                    // The shared list now holds the same objects as goodsList with their merged
                    // quantities. The adapter, the totals and createMallOrder all read these
                    // objects.
                    CartRechargeScoreConfirmViewModel.instance.RechargeScoreOrder.addAll(goodsList)
                    //刷新订单条目
                    runOnUiThread {
                        // setRechargeOrder builds a new adapter over the updated list and
                        // refreshes the totals.
                        setRechargeOrder()
                    }
                }
            }

            override fun failed(call: Call?, e: Exception?) {
                Log.d("kkk", "load().failed:" + e)
            }

        })
    }

    //联网创建订单
    fun createMallOrder() {
        // Each order entry becomes id_buytimes, and entries are joined with "|". For example, id 5
        // with quantity 2 and id 8 with quantity 1 give "5_2|8_1".
        val gids = getGidsFromCartRechargeScoreConfirmViewModel()
        Log.d("kkk", "gids:" + gids)
        val params = HashMap<String, String>()
        params["gids"] = gids
        // If no address has been chosen or loaded, 0 is sent.
        params["id_address"] = id_address.toString()
        params["ID_BanBen"] = constData.instance.ID_BanBen
        val call = RequestManager().doPost(constData.instance.CreateMallOrder, null, params)

        call.execute(object : JsonCallback<MallOrderData>(MallOrderData::class.java) {
            override fun succeed(call: Call?, data: MallOrderData) {
                Log.d("kkk", "success:" + data.res_code + "|" + data.oids)
                // The token is cleared before res_code is checked, so the button works again
                // whether the order succeeded or was refused.
                token = ""
                if (data.res_code == 1) {
                    //下单成功
                    CartRechargeScoreConfirmViewModel.instance.RechargeScoreOrder.clear()
                    //跳转到订单充值界面
                    val bundle = Bundle()
                    // The next screen receives the order ids, the user order number, the total
                    // price as a string and the Url_Me link.
                    bundle.putString(constData.instance.BUNDLE_KEY_ORDER_OIDS, data.oids)
                    bundle.putString(constData.instance.BUNDLE_KEY_ORDER_NUMBER, data.number_userOrder)
                    bundle.putString(constData.instance.BUNDLE_KEY_ORDER_PRICE, data.pricetotal.toString())
                    bundle.putString(constData.instance.BUNDLE_KEY_HREF, constData.instance.Url_Me)
                    readyGoThenKill(OrderDBRechargeActivity::class.java, bundle)
                } else {
                    runOnUiThread {
                        ToastShowLong(data.res_msg)
                    }
                }
            }

            override fun failed(call: Call?, e: Exception?) {
                Log.d("kkk", "error")
                // Clearing the token after a network failure lets the user tap the button again to
                // retry.
                token = ""
            }
        })
    }

    fun getGIdsFromCartRechargeScoreViewModel(): String {
        var gids = ""
        val size = CartRechargeScoreViewModel.instance.GoodsCartMall.size
        for (i in 0 until size) {
            if (i == 0) {
                // The first gid is written without a separator so that the joined string does not
                // start with "|".
                gids = CartRechargeScoreViewModel.instance.GoodsCartMall[i].gid.toString()
            } else {
                gids = gids + "|" + CartRechargeScoreViewModel.instance.GoodsCartMall[i].gid
            }
        }
        return gids
    }

    fun getGidsFromCartRechargeScoreConfirmViewModel(): String {
        var gids = ""
        val size = CartRechargeScoreConfirmViewModel.instance.RechargeScoreOrder.size
        for (i in 0 until size) {
            if (i == 0) {
                gids =
                    CartRechargeScoreConfirmViewModel.instance.RechargeScoreOrder[i].id.toString() + "_" + CartRechargeScoreConfirmViewModel.instance.RechargeScoreOrder[i].buytimes
            } else {
                gids =
                    gids + "|" + CartRechargeScoreConfirmViewModel.instance.RechargeScoreOrder[i].id.toString() + "_" + CartRechargeScoreConfirmViewModel.instance.RechargeScoreOrder[i].buytimes
            }
        }
        return gids
    }

    //获取用户地址信息（包括默认、次要等）
    fun getUserAddressDefault() {
        val params = HashMap<String, String>()
        params["ID_BanBen"] = constData.instance.ID_BanBen
        val call = RequestManager().doPost(constData.instance.GETADDRESS, null, params)

        call.execute(object : JsonCallback<UserAddressData>(UserAddressData::class.java) {
            override fun succeed(call: Call?, data: UserAddressData) {
                Log.d("kkk", "success:" + data.res_code + "|" + data.address_list.size)
                // An empty address list takes the else branch and shows the empty view, but
                // address_list is not cleared there, so addresses loaded earlier stay available to
                // the popup.
                if (data.res_code == 1 && data.address_list.size > 0) {
                    //更新地址列表并显示地址
                    runOnUiThread {
                        address_list.clear()
                        address_list.addAll(data.address_list)
                        initAddressView()
                    }
                } else {
                    //根据返回信息，初始化地址view
                    Log.d("kkk", data.res_msg)
                    // initEmptyAddressView also resets id_address to 0, so a later order is sent
                    // without an address.
                    initEmptyAddressView()
                }
            }

            override fun failed(call: Call?, e: Exception?) {
                Log.d("kkk", "error")
                initEmptyAddressView()
                runOnUiThread {
                    ToastShowShort("未知错误，请确保您已登录账号")
                }
            }
        })
    }

    //获取当前上次使用的地址、获取默认地址、显示收货地址
    fun initAddressView() {
        runOnUiThread {
            // Calling getAddressFromList can change id_address as a side effect, because it stores
            // the id of the default address or of the first address it falls back to.
            val addressDefault = getAddressFromList()
            //用获取到的地址、或空对象展示用户地址页面
            if (addressDefault != null) {
                mBinding.llAddressOkRsca.visibility = View.VISIBLE
                mBinding.llAddressEmptyRsca.visibility = View.GONE
                mBinding.tvUseraddressNameRsca.text = addressDefault.consignee
                mBinding.tvUseraddressPhoneRsca.text = addressDefault.mobile
                // isdefault is compared as the string "1"; any other value hides the default tag.
                if (addressDefault.isdefault == "1") {
                    mBinding.tvUseraddressDefaultRsca.visibility = View.VISIBLE
                } else {
                    mBinding.tvUseraddressDefaultRsca.visibility = View.GONE
                }
                // The full address is the province, city, area and street joined with no
                // separator.
                mBinding.tvUseraddressFullRsca.text = addressDefault.province + addressDefault.city +
                        addressDefault.area + addressDefault.street
            } else {
                initEmptyAddressView()
            }
        }
    }

    fun initEmptyAddressView() {
        // id_address is reset outside runOnUiThread, so it takes effect before the views switch to
        // the empty layout.
        id_address = 0
        runOnUiThread {
            mBinding.llAddressOkRsca.visibility = View.GONE
            mBinding.llAddressEmptyRsca.visibility = View.VISIBLE
            mBinding.llUserAddressRsca.visibility = View.GONE
        }
    }

    /**
     * With id_address 0, the address marked isdefault "1" is chosen and its id stored. If several
     * are marked, the last one wins, because the whole list is walked. Otherwise the address whose
     * id matches is chosen. If nothing matches, the first address is returned and its id stored.
     * An empty list returns null.
     */
    fun getAddressFromList(): UserAddressDetail? {
        var addressDetail: UserAddressDetail? = null
        // For example, with the list [id 3, isdefault "0"] and [id 7, isdefault "1"] and
        // id_address 0, the address with id 7 is returned and id_address becomes 7.
        if (id_address == 0) {
            address_list.map {
                if (it.isdefault == "1") {
                    id_address = it.id
                    addressDetail = it
                }
            }
        } else {
            address_list.map {
                if (it.id == id_address) {
                    addressDetail = it
                }
            }
        }
        //没找到默认和指定地址时，取集合的第一个元素
        if (addressDetail == null && address_list.size > 0) {
            addressDetail = address_list[0]
            id_address = address_list[0].id
        }
        return addressDetail
    }

    //显示充值积分商品订单
    fun setRechargeOrder() {
        Log.d("kkk", "orders:" + CartRechargeScoreConfirmViewModel.instance.RechargeScoreOrder)
        // The layout manager and adapter are created again on each call. The adapter wraps the
        // shared order list itself, so later quantity changes show after notifyDataSetChanged.
        mBinding.rvOrderGoodsMo.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mOrderAdapter = GoodsMallOrderAdapter(this, CartRechargeScoreConfirmViewModel.instance.RechargeScoreOrder,
            object : GoodsMallOrderAdapter.OnItemCLickListener {
                override fun onAddBuyTimes(goods: GoodsMallCartDetail, n: Int) {
                    // The adapter reports a change as the goods item plus a signed step n, and
                    // addBuyTimes applies it to the shared order.
                    addBuyTimes(goods, n)
                }
            }
        )
        mBinding.rvOrderGoodsMo.adapter = mOrderAdapter
        mOrderAdapter.notifyDataSetChanged()
        initOrderPriceAndScore()
    }

    fun addBuyTimes(goods: GoodsMallCartDetail, n: Int) {
        CartRechargeScoreConfirmViewModel.instance.RechargeScoreOrder.map {
            if (it.id == goods.id) {
                // Every order entry with a matching id gets the step. For example, a quantity of 1
                // with n = -1 would drop to 0, so it is set back to 1.
                it.buytimes += n
                if (it.buytimes <= 0) it.buytimes = 1
            }
        }
        //更新UI
        mOrderAdapter.notifyDataSetChanged()
        // The totals are recomputed after each change so that the price and score match the new
        // quantities.
        initOrderPriceAndScore()
    }

    //初始化订单金额和积分
    fun initOrderPriceAndScore() {
        setOrderTotalPrice()
        setOrderTotalScore()
    }

    //设置当前订单总金额
    fun setOrderTotalPrice(): Long {
        var pricetotal = 0L
        CartRechargeScoreConfirmViewModel.instance.RechargeScoreOrder.map {
            // Each entry's priceTotal is multiplied by its buytimes and the results are summed.
            // For example, 30 × 2 plus 50 × 1 gives 110.
            pricetotal = pricetotal + it.priceTotal * it.buytimes
        }
        // The same total is written to three views, each prefixed with constData.instance.RMB.
        mBinding.tvPriceMo.text = constData.instance.RMB + pricetotal
        mBinding.tvPrice1Mo.text = constData.instance.RMB + pricetotal
        mBinding.tvPrice2Mo.text = constData.instance.RMB + pricetotal
        return pricetotal
    }

    //设置当前订单总积分
    fun setOrderTotalScore() {
        var scoretotal = 0L
        CartRechargeScoreConfirmViewModel.instance.RechargeScoreOrder.map {
            // The score is built the same way as the price: giveScore times buytimes, summed over
            // the order, and shown without a prefix.
            scoretotal += it.giveScore * it.buytimes
        }
        mBinding.tvScoreMo.text = scoretotal.toString()
    }

    //跳转到用户收货地址的管理界面
    fun goToUserAddressWeb() {
        val bundle = Bundle()
        // The address page opens in AgentWebActivity; when it closes and this screen returns,
        // onResume reloads the addresses.
        bundle.putString(constData.instance.BUNDLE_KEY_HREF, constData.instance.Url_address)
        readyGo(AgentWebActivity::class.java, bundle)
    }

}
