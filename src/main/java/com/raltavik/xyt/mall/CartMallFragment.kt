/*
 * Shows the mall shopping cart and lets the user pick items, change quantities, delete items or go
 * to checkout. On creation and on every resume it posts the stored login credentials. A successful
 * reply with res_code 1 leads to showCart; anything else leads to the login prompt. showCart reads
 * the shared CartMallViewModel list and, if it is not empty, posts the item gids to fetch their
 * details into goodsList, which the adapter displays. Adapter callbacks edit goodsList in place
 * and then recompute the price and score labels. Network callbacks switch to the UI thread before
 * touching views or the list.
 */
package com.raltavik.xyt.mall

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltavik.xyt.BaseFragment
import com.raltavik.xyt.FragmentToActivityInterface
import com.raltavik.xyt.LoginActivity
import com.raltavik.xyt.VModels.CookieViewModel
import com.raltavik.xyt.dataClass.UserInfoData
import com.raltavik.xyt.databinding.FragmentCartMallBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import com.raltavik.xyt.mall.Adapter.GoodsMallCartAdapter
import com.raltavik.xyt.mall.VM.CartMallOrderViewModel
import com.raltavik.xyt.mall.VM.CartMallViewModel
import com.raltavik.xyt.mall.dataClass.GoodsMallCartData
import com.raltavik.xyt.mall.dataClass.GoodsMallCartDetail
import okhttp3.Call

/**
 * Needs a host activity that implements FragmentToActivityInterface, and fails in onAttach
 * otherwise; both the empty-cart button and the badge refresh go through that interface.
 */
class CartMallFragment : BaseFragment() {

    private lateinit var binding : FragmentCartMallBinding
    private lateinit var goodsMallCartAdapter : GoodsMallCartAdapter
    private var listener: FragmentToActivityInterface? = null
    /**
     * Filled only through postValue after a login reply with res_code 1; showLogin swaps in a new
     * empty instance, so after a failed login its value is null again.
     */
    private var userInfo = MutableLiveData<UserInfoData>() //账号信息
    /**
     * The adapter keeps this same list instance, so it is only ever changed in place (clear,
     * addAll, removeIf) and never reassigned.
     */
    private val goodsList = mutableListOf<GoodsMallCartDetail>()  //购物车商品列表

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentCartMallBinding.inflate(layoutInflater, container, false)
        // Must run before initData, because setCartGoods creates goodsMallCartAdapter and the
        // login reply can reach getCartGoods, which uses that lateinit adapter.
        initView()//初始化控件
        initData()//获取用户信息
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        getUserInfos()
        // The getUserInfos request above answers asynchronously, so this check sees the result of
        // an earlier successful login. Unchecking the select-all box calls
        // setGoodsChoosedAll(false) only if the box was checked.
        if(userInfo.value!=null && userInfo.value?.res_code==1){
            showCart()
            binding.cbAgreeAll.isChecked = false //取消全选
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentToActivityInterface) { // 检查 Activity 是否实现了接口
            listener = context // 获取到接口实例
        } else {
            // Failing here at attach time keeps later listener calls from silently doing nothing
            // on a host without the interface.
            throw ClassCastException("$context must implement FragmentToActivityInterface") // 如果没有实现，抛出异常
        }
    }

    //初始化控件
    fun initView() {
        binding.tvGuanliMc.setOnClickListener {
            // The label text doubles as the mode flag: "管理" means the settlement bar is showing
            // and "完成" means the delete bar is showing.
            if(binding.tvGuanliMc.text=="管理"){
                binding.tvGuanliMc.text = "完成"
                binding.llMallcartJiesuanMc.visibility = View.GONE
                binding.llMallcartDeleteMc.visibility = View.VISIBLE
            }else{
                binding.tvGuanliMc.text = "管理"
                binding.llMallcartJiesuanMc.visibility = View.VISIBLE
                binding.llMallcartDeleteMc.visibility = View.GONE
            }
        }
        binding.tvOrderSettlement.setOnClickListener {
            // setOrderTotalPrice also refreshes the price label; a total above 0 needs at least
            // one selected item with a positive price.
            if(setOrderTotalPrice()>0){
                // Must come before deleteGoodsChoosed, because that call removes the selected
                // items from goodsList and the order list would then be empty.
                addGoodsToOrder()//将要支付的商品添加至下单账号
                deleteGoodsChoosed()//删除已被选择的商品
                readyGo(OrderMallConfirmActivity::class.java)
            }else{
                ToastShowShort("请至少选则一件商品")
            }
        }
        binding.tvOrderDelete.setOnClickListener {
            deleteGoodsChoosed()
        }

        /**点击空白处清除EditText焦点并关闭键盘**/
        binding.rlMallcartRoot.setOnTouchListener { v, event ->
            if(event.action == MotionEvent.ACTION_DOWN){
                Log.d("kkk","OnTouch")
                clearFocusFromAllEditTexts(this.requireActivity()) //清除所有EditText的焦点
                hideSoftInput()
            }
            // Returning true consumes the whole gesture on the root layout, not just ACTION_DOWN.
            true
        }

        /**全选**/
        binding.cbAgreeAll.setOnCheckedChangeListener { compoundButton, b ->
            setGoodsChoosedAll(b)
        }
        binding.tvAgreeAllMc.setOnClickListener {
            // Flipping the box fires its change listener, so the label acts exactly like tapping
            // the checkbox.
            binding.cbAgreeAll.isChecked = !binding.cbAgreeAll.isChecked
        }

        setCartGoods()
    }

    //初始化数据
    fun initData() {
        getUserInfos()
    }

    //获取用户信息(是否显示订单等账号信息)
    fun getUserInfos(){
        var params: HashMap<String, String> = HashMap<String,String>()
        params.put("loginName", CookieViewModel.instance.USERPHONE_FromXML)
        params.put("password", CookieViewModel.instance.USERPASSWORD_FromXML)
        params.put("ID_BanBen", constData.instance.ID_BanBen)
        RequestManager().doPost(constData.instance.ME, null, params)
            .execute(object : JsonCallback<UserInfoData>(UserInfoData::class.java) {
                override fun succeed(call: Call, data: UserInfoData) {
                    Log.d("kkk","userInfo:"+data.res_code)
                    // Only res_code 1 counts as logged in; any other code, or a failed request,
                    // shows the login prompt.
                    if(data.res_code.equals(1)){
                        activity?.runOnUiThread {
                            userInfo.postValue(data)
                            showCart()
                        }
                    }else{
                        showLogin()
                    }
                }
                override fun failed(call: Call, e: Exception) {
                    showLogin()
                }
            })
    }


    //未登录,显示登录UI
    fun showLogin(){
        activity?.runOnUiThread {
            // Dropping the old LiveData clears any earlier login, so the click check below sends
            // the user to LoginActivity unless a later reply posts a value.
            userInfo = MutableLiveData()
            binding.rlLoginOKAndCartFull.visibility = View.GONE
            binding.rlEmptyOrNoLogin.visibility = View.VISIBLE
            binding.tvEmptyOrOnLogin.text = "您还未登陆哦"
            binding.tvGoHomeOrGoLogin.text = "去登陆"
            binding.tvGoHomeOrGoLogin.setOnClickListener {
                if (userInfo.value==null || userInfo.value!!.res_code != 1) {
                    readyGo(LoginActivity::class.java)
                }
            }
        }
    }

    //已登陆,显示购物车
    fun showCart(){
        // The decision uses the shared cart's size, not goodsList, which may still hold the
        // previous fetch.
        var len = CartMallViewModel.instance.GoodsCartMall.size
        if(len==0){
            binding.rlLoginOKAndCartFull.visibility = View.GONE
            binding.rlEmptyOrNoLogin.visibility = View.VISIBLE
            binding.tvEmptyOrOnLogin.text = "购物车是空的哦"
            binding.tvGoHomeOrGoLogin.text = "去首页看看"
            binding.tvGoHomeOrGoLogin.setOnClickListener { listener?.initFragment(0) }
        }else{
            binding.rlLoginOKAndCartFull.visibility = View.VISIBLE
            binding.rlEmptyOrNoLogin.visibility = View.GONE
            getCartGoods()
        }
    }

    //获取所有购物车商品信息
    fun getCartGoods(){
        // Emptied now and again on the UI thread just before filling, so the list ends up holding
        // only this response's items.
        goodsList.clear()
        var gids:String = getGoodsIds()
        Log.d("kkk","gids:"+gids)
        var params: HashMap<String, String> = HashMap<String,String>()
        params.put("goods_ids", gids)
        params.put("ID_BanBen", constData.instance.ID_BanBen)
        RequestManager().doPost(constData.instance.GETCartMall, null, params)
            .execute(object : JsonCallback<GoodsMallCartData>(GoodsMallCartData::class.java) {
                override fun succeed(call: Call, data: GoodsMallCartData) {
                    Log.d("kkk","succeed:"+ data.goods_list)
                    // A non-1 code, a null list or an empty list are all treated like a network
                    // failure and show the empty-cart view.
                    if(data.res_code==1 && data.goods_list!=null && data.goods_list.size>0){
                        activity?.runOnUiThread {
                            goodsList.clear()
                            goodsList.addAll(data.goods_list)
                            for(g: GoodsMallCartDetail in goodsList){  //默认购买数量为1
                                // A quantity of zero or less from the server is raised to 1, so
                                // each row counts at least once in the totals.
                                if(g.buytimes<=0) {
                                    g.buytimes = 1
                                }
                            }
                            goodsMallCartAdapter.notifyDataSetChanged()
                        }
                    }else{//没有找到购物车信息（可能是接口出错），显示空ui
                        showCartEmpty()
                    }
                }

                override fun failed(call: Call, e: Exception) {
                    Log.d("kkk","load().failed:"+ e)
                    //显示空ui
                    showCartEmpty()
                }
            })
    }

    //取不到购物车商品信息,显示空ui
    fun showCartEmpty(){
        activity?.runOnUiThread {
            binding.rlLoginOKAndCartFull.visibility = View.GONE
            binding.rlEmptyOrNoLogin.visibility = View.VISIBLE
            binding.tvEmptyOrOnLogin.text = "购物车是空的哦"
            binding.tvGoHomeOrGoLogin.text = "去首页看看"
            binding.tvGoHomeOrGoLogin.setOnClickListener { listener?.initFragment(0) }
        }
    }

    //配置recyclerview,显示购物车商品列表
    fun setCartGoods(){
        binding.rvCartGoodsMall.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The three callbacks route row edits into goodsList by id; each one ends by recomputing
        // the totals.
        goodsMallCartAdapter = GoodsMallCartAdapter(requireContext(),goodsList,object: GoodsMallCartAdapter.OnItemCLickListener{
            override fun onAddBuyTimes(goods: GoodsMallCartDetail, buytimes: Int) {
                addBuyTimes(goods,buytimes)
            }

            override fun onSetBuyTimes(goods: GoodsMallCartDetail, buytimes: Int) {
                setBuyTimes(goods,buytimes)
            }

            override fun onSetChoosed(goods: GoodsMallCartDetail, choosed: Int) {
                setGoodsChoosed(goods,choosed)
            }

        })
        binding.rvCartGoodsMall.adapter = goodsMallCartAdapter
        goodsMallCartAdapter.notifyDataSetChanged()
    }


    //返回商品的id字符串(用于请求商品信息)  "1|2|3"
    fun getGoodsIds():String{
        var len = CartMallViewModel.instance.GoodsCartMall.size
        var gids : String =""
        // For shared-cart gids 3, 5 and 8 the loop builds "3|5|8"; an empty cart gives "".
        for(i in 0..len-1){
            if(i==0){
                gids = CartMallViewModel.instance.GoodsCartMall[i].gid.toString()
            }else{
                gids = gids+"|"+CartMallViewModel.instance.GoodsCartMall[i].gid
            }
        }
        return gids
    }

    //全选/全不选
    fun setGoodsChoosedAll(b:Boolean){
        clearFocusFromAllEditTexts(this.requireActivity()) //清除所有EditText的焦点
        Log.d("kkk","checked:"+(if(b){1}else{0}))
        for(g in goodsList){
            g.choosed = if(b){1}else{0}
        }
        goodsMallCartAdapter.notifyDataSetChanged()
        initOrderPriceAndScore()
    }

    //设置商品被选择的状态
    fun setGoodsChoosed(goods: GoodsMallCartDetail,choosed:Int){//参数goods里的choosed无用
        // Only the id is used to match; the state comes from the choosed argument, and the adapter
        // is not notified here.
        for(g in goodsList){
            if(g.id==goods.id){
                g.choosed = choosed
            }
        }
        initOrderPriceAndScore()
    }

    //删除被选择的商品
    fun deleteGoodsChoosed(){
        clearFocusFromAllEditTexts(this.requireActivity()) //清除所有EditText的焦点
        for(g in goodsList){
            if(g.choosed==1){
                Log.d("kkk","gid.choosed:"+g.id)
                // Removes the item from the shared cart by its id, which also changes the badge
                // count and the result of showCart.
                CartMallViewModel.instance.delGoodsByID(g.id)//删除对总购物车数据的记录
            }
        }
        // Removal happens after the loop, so goodsList is never modified while it is being
        // iterated.
        goodsList.removeIf{ it.choosed==1 } //删除对局部购物车数据的记录
        goodsMallCartAdapter.notifyDataSetChanged()
        initOrderPriceAndScore() //刷新价格和积分
        initMainActivityBride() //刷新购物车角标
    }


    //将要支付的商品添加至下单账号
    fun addGoodsToOrder(){
        // Replaces any earlier pending order with exactly the items selected now.
        CartMallOrderViewModel.instance.GoodsOrderMall.clear()
        for(g in goodsList){
            if(g.choosed==1){
                CartMallOrderViewModel.instance.GoodsOrderMall.add(g)
            }
        }
    }

    //刷新MainActivity角标
    fun initMainActivityBride(){
        listener?.initBirde()
    }

    //刷新价格和可赠送积分
    fun initOrderPriceAndScore(){
        setOrderTotalPrice()
        setOrderTotalScore()
    }

    //计算选中商品的总价格
    fun setOrderTotalPrice():Long{
        var total:Long = 0
        for(g in goodsList){
            if(g.choosed!=0){
                // Any non-zero choosed counts as selected. Example: priceTotal 1999 with buytimes
                // 2 adds 3998 to the total.
                total+=(g.priceTotal*g.buytimes)
            }
        }
        // The total is shown as the raw Long after the constData RMB prefix, with no decimal
        // formatting.
        binding.tvPriceMc.text = constData.instance.RMB+total
        return total
    }

    //计算选中商品可赠送的积分
    fun setOrderTotalScore(){
        var total:Long = 0
        for(g in goodsList){
            if(g.choosed!=0){
                // Uses the same selection rule and quantity weighting as the price, so both labels
                // always describe the same items.
                total+=(g.giveScore*g.buytimes)
            }
        }
        binding.tvScoreMc.text = "赠送"+total+"积分"
    }

    //增减该商品的购买数量
    fun addBuyTimes(goods:GoodsMallCartDetail,n:Int){
        clearFocusFromAllEditTexts(this.requireActivity()) //清除所有EditText的焦点
        for(g in goodsList){
            if(g.id==goods.id){
                // n is a signed step. Example: buytimes 1 with n = -1 gives 0, which is reset to
                // 1, so the quantity never goes below 1.
                g.buytimes+=n
                if(g.buytimes<=0){
                    g.buytimes = 1
                }
            }
        }
        goodsMallCartAdapter.notifyDataSetChanged()
        initOrderPriceAndScore()
    }

    //设置该商品的购买数量
    fun setBuyTimes(goods:GoodsMallCartDetail,n:Int){
        clearFocusFromAllEditTexts(this.requireActivity()) //清除所有EditText的焦点
        for(g in goodsList) {
            if(g.id==goods.id){
                // An equal value is left alone; a value of zero or less is stored as 1.
                if(g.buytimes!=n){
                    g.buytimes=n
                    if(g.buytimes<=0){
                        g.buytimes = 1
                    }
                }
            }
        }
        goodsMallCartAdapter.notifyDataSetChanged()
        hideSoftInput()
        initOrderPriceAndScore()
    }

    //遍历所有EditText,并清除它们的焦点
    fun clearFocusFromAllEditTexts(activity: Activity) {
        // Starts from the content root view, so every EditText in the activity is reached,
        // including those outside this fragment.
        val decorView = activity.findViewById<ViewGroup>(android.R.id.content)
        this.clearFocusFromAllEditTexts(decorView)
    }

    /**
     * Walks depth first through every nested ViewGroup; only EditText leaves lose focus, and other
     * views are left unchanged.
     */
    private fun clearFocusFromAllEditTexts(viewGroup: ViewGroup) {
        val childCount = viewGroup.childCount
        for (i in 0 until childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is ViewGroup) {
                clearFocusFromAllEditTexts(child)
            } else if (child is EditText) {
                // 清除焦点
                child.clearFocus()
            }
        }
    }

    //关闭键盘
    fun hideSoftInput() {
        val imm =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses this fragment's root window token, so the keyboard is hidden for the window that
        // holds the cart.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

}
