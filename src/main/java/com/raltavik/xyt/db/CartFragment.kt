/*
 * Shows the cart screen. It first sends the stored login to the server, then shows one of three
 * states: a login prompt, an empty state, or a list of goods fetched for the ids in the shared
 * cart list, with editable counts and a running total. Two singletons hold the state:
 * CartDBViewModel's GoodsDBCart holds the cart ids, and CartDBOrderViewModel's goodsDBOrderList
 * holds the fetched goods that the adapter shows and edits. initView must run before initData,
 * because the request callbacks use the adapter that initView creates. Count edits and deletions
 * change goodsDBOrderList in place, then notify the adapter and recompute the total.
 */
package com.raltavik.xyt.db

import android.annotation.SuppressLint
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
import com.lxj.xpopup.XPopup
import com.raltavik.xyt.BaseFragment
import com.raltavik.xyt.FragmentToDBActivityInterface
import com.raltavik.xyt.LoginActivity
import com.raltavik.xyt.VModels.CookieViewModel
import com.raltavik.xyt.dataClass.UserInfoData
import com.raltavik.xyt.databinding.FragmentCartBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.Adapter.GoodsDBCartAdapter
import com.raltavik.xyt.db.VM.CartDBOrderViewModel
import com.raltavik.xyt.db.VM.CartDBViewModel
import com.raltavik.xyt.db.dataClass.GoodsDBCartData
import com.raltavik.xyt.db.dataClass.GoodsDBCartDetail
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import okhttp3.Call

class CartFragment : BaseFragment() {
    private lateinit var binding: FragmentCartBinding
    /**
     * Created in setCartGoods, which initView calls. The request callbacks use this adapter, so it
     * must exist before any request goes out.
     */
    private lateinit var goodsDBCartAdapter: GoodsDBCartAdapter

    /**
     * The host activity, set in onAttach. It is used to switch fragments and to call initBirde
     * after a delete.
     */
    private var listener: FragmentToDBActivityInterface? = null

    /**
     * Holds the user info from a response with res_code 1. showLogin swaps in a fresh empty
     * instance, so the login button check finds no user.
     */
    private var userInfo = MutableLiveData<UserInfoData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The view is built first, then initView wires the adapter and listeners, then initData
        // starts the login check. onResume calls initData again, so on first display two checks go
        // out.
        binding = FragmentCartBinding.inflate(layoutInflater, container, false)
        initView()
        initData()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that lacks the interface fails at once with ClassCastException, rather than later
        // when listener is used.
        listener = if (context is FragmentToDBActivityInterface) {
            context
        } else {
            throw ClassCastException(
                "$context must implement FragmentToActivityInterface"
            )
        }

    }

    fun initDuoBaoActivityBride() {
        listener?.initBirde()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initView() {
        setCartGoods()

        // Any press on the root clears focus from every EditText in the activity and hides the
        // keyboard. Returning true consumes the event.
        binding.rlDbcartRoot.setOnTouchListener { _, ev ->
            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    Log.d("kkk", "OnTouch")
                    this@CartFragment.clearFocusFromAllEditTexts(requireActivity())
                    this@CartFragment.hideSoftInput()
                }
            }
            true
        }

        binding.tvOrderSettlementFc.setOnClickListener {

            // setOrderTotalPrice also refreshes the price label. A total of 0 means nothing is
            // counted, so a short toast is shown instead of calling readyGo with the pay activity.
            if (setOrderTotalPrice() > 0L) {
                readyGo(OrderDBPayActivity::class.java)
            } else {
                ToastShowShort("请至少选则一件商品")
            }

        }
    }

    fun initData() {
        //查询用户信息
        getUserInfos()
    }

    fun deleteCartDBMini(){
        // Empties only the cart id list. The goods list backing the adapter is left as it is.
        CartDBViewModel.instance.GoodsDBCart.clear()
    }

    fun getUserInfos() {
        /**
         * 获取用戶信息
         */
        val maps = HashMap<String, String>()
        // The stored login name and password from CookieViewModel are sent each time the screen is
        // created or resumed.
        maps.put("loginName", CookieViewModel.instance.USERPHONE_FromXML)
        maps.put("password", CookieViewModel.instance.USERPASSWORD_FromXML)
        maps.put("ID_BanBen", constData.instance.ID_BanBen)
        RequestManager().doPost(constData.instance.ME, null, maps)
            .execute(object : JsonCallback<UserInfoData>(UserInfoData::class.java) {
                override fun succeed(call: Call, data: UserInfoData) {
                    Log.d("kkk","userInfo:"+data.res_code)
                    // Only res_code 1 counts as a logged-in user. Any other code, like a failed
                    // request, leads to the login prompt. postValue and runOnUiThread keep the
                    // view work on the main thread, and activity?. skips it if the fragment is
                    // detached.
                    if (data.res_code == 1) {

                        userInfo.postValue(data)
                        this@CartFragment.activity?.runOnUiThread {
                            this@CartFragment.showCart()
                        }
                    } else {
                        showLogin()
                    }
                }

                override fun failed(call: Call, e: java.lang.Exception) {
                    showLogin()
                }
            })
    }

    fun showLogin() {
        this@CartFragment.activity?.runOnUiThread {
            // The new empty LiveData drops any user posted earlier, so the button click below
            // finds a null value and calls readyGo with LoginActivity.
            userInfo = MutableLiveData()

            binding.rlLoginOKAndCartFull.visibility = View.GONE
            binding.rlEmptyOrNoLogin.visibility = View.VISIBLE
            binding.tvEmptyOrOnLogin.text = "您还未登陆哦"
            binding.tvGoHomeOrGoLogin.text = "去登陆"

            binding.tvGoHomeOrGoLogin.setOnClickListener {
                if (userInfo.value == null || userInfo.value?.res_code != 1)
                    readyGo(LoginActivity::class.java)
            }
        }
    }

    fun showCart() {
        // Emptiness is judged by the cart id list, not the fetched goods. With no ids, the empty
        // state is shown, and its button passes 0 to the host's initFragment.
        val size = CartDBViewModel.instance.GoodsDBCart.size
        if (size == 0) {
            binding.rlLoginOKAndCartFull.visibility = View.GONE
            binding.rlEmptyOrNoLogin.visibility = View.VISIBLE

            binding.tvEmptyOrOnLogin.text = "购物车是空的哦"
            binding.tvGoHomeOrGoLogin.text = "去首页看看"
            binding.tvGoHomeOrGoLogin.setOnClickListener { listener?.initFragment(0) }

        } else {
            binding.rlLoginOKAndCartFull.visibility = View.VISIBLE
            binding.rlEmptyOrNoLogin.visibility = View.GONE
            getCartGoods()
        }
    }

    fun setCartGoods() {

        binding.rvCartGoodsDb.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The adapter gets the shared goodsDBOrderList object itself, so any later change to that
        // list only needs a notify call to show. Count changes go to setBuyTimes and addBuyTimes,
        // and a delete first asks for confirmation on the UI thread.
        goodsDBCartAdapter = GoodsDBCartAdapter(requireContext(),CartDBOrderViewModel.instance.goodsDBOrderList,object :GoodsDBCartAdapter.OnItemCLickListener{
            override fun onSetBuyTimes(goods: GoodsDBCartDetail, buytimes: Int, position: Int) {
               this@CartFragment.setBuyTimes(goods, buytimes, position)
            }

            override fun onAddBuyTimes(goods: GoodsDBCartDetail, buytimes: Int, position: Int) {
                this@CartFragment.addBuyTimes(goods,buytimes,position)
            }

            override fun onDelete(goods: GoodsDBCartDetail, position: Int) {
                this@CartFragment.requireActivity().runOnUiThread {
                    showConfirm(goods,position)
                }
            }
        } )
        binding.rvCartGoodsDb.adapter = goodsDBCartAdapter
        goodsDBCartAdapter.notifyDataSetChanged()
    }

    fun showConfirm(goods: GoodsDBCartDetail,position: Int){
        // deleteGoods runs only if the user confirms the dialog.
        XPopup.Builder(requireContext()).asConfirm("提示", "确定要删除该商品吗？") { this.deleteGoods(goods,position) }.show()
    }

    fun deleteGoods(goods: GoodsDBCartDetail,position: Int ){

        // The goods leave both lists: first the shown order list, so the adapter and total
        // refresh, then the cart id list, after which the host is told through initBirde.
        CartDBOrderViewModel.instance.delGoodsByID(goods.gosid)

        goodsDBCartAdapter.notifyDataSetChanged()
        initOrderPrice()
        CartDBViewModel.instance.delGoodsByID(goods.gosid)
        initDuoBaoActivityBride()

    }

    fun addBuyTimes(goods: GoodsDBCartDetail, n: Int, position: Int) {
        this@CartFragment.clearFocusFromAllEditTexts(requireActivity())
        // map is used only to visit each item. Items matching gosid are changed in place, and the
        // mapped result is dropped.
        CartDBOrderViewModel.instance.goodsDBOrderList.map {
            if(it.gosid == goods.gosid){
                it.buytimes += n
                // residue is the most units the item can take. With priceTotal 100, priceSell 40
                // and priceArea 5, it is (100 - 40) / 5 = 12. The count is kept between 1 and
                // residue: adding 5 to 10 gives 15, stored as 12, and adding -1 to 1 gives 0,
                // stored as 1.
                val residue = (it.priceTotal - it.priceSell)/it.priceArea
                if(it.buytimes <= 0) {
                    it.buytimes = 1
                }else if(it.buytimes > residue){
                    it.buytimes = residue
                }
            }
        }

        goodsDBCartAdapter.notifyItemChanged(position)

        initOrderPrice()

    }

    fun setBuyTimes(goods: GoodsDBCartDetail, n: Int, position: Int) {
        this@CartFragment.clearFocusFromAllEditTexts(requireActivity())
        CartDBOrderViewModel.instance.goodsDBOrderList.map {
            if(it.gosid == goods.gosid){
                // The given count replaces the stored one, and zero or below becomes 1, e.g. n = 0
                // stores 1. Only the row at position is redrawn.
                if(it.buytimes != n){
                    it.buytimes = n
                    if(it.buytimes <= 0) {
                        it.buytimes = 1
                    }
                }
            }
        }
        goodsDBCartAdapter.notifyItemChanged(position)

        initOrderPrice()
        hideSoftInput()

    }

    fun initOrderPrice() {
        // The returned sum is not needed here; only the label refresh matters.
        setOrderTotalPrice()
    }

    /**
     * Sums priceArea times buytimes over the shown goods, writes the sum to the price label and
     * returns it. For example, items at 5 × 3 and 2 × 4 give 15 + 8 = 23.
     */
    fun setOrderTotalPrice(): Long {

        var sum = 0L
        CartDBOrderViewModel.instance.goodsDBOrderList.map {
            sum += (it.priceArea * it.buytimes).toLong()
        }

        binding.tvPriceDbc.text = sum.toString()
        return sum
    }

    fun getCartGoods() {
        // The list is cleared before the request, without a notify. Every callback branch below
        // notifies the adapter, so the emptied list is what shows if nothing comes back.
        CartDBOrderViewModel.instance.goodsDBOrderList.clear()

        val gosids = getGoodsIds()
        Log.d("kkk", "gosids:" + gosids)
        val map = HashMap<String, String>()
        map.put("goods_ids", gosids)
        map.put("ID_BanBen", constData.instance.ID_BanBen)
        RequestManager().doPost(constData.instance.GETSHOP, null, map)
            .execute(object : JsonCallback<GoodsDBCartData>(GoodsDBCartData::class.java) {
                override fun succeed(call: Call, data: GoodsDBCartData) {
                    Log.d("kkk", "succeed:" + data.goods_list?.size)
                    if (data.res_code == 1 && data.goods_list != null && data.goods_list.size > 0) {
                        this@CartFragment.activity?.runOnUiThread {
                            // The list is cleared again on the UI thread. When two requests
                            // overlap, as on first display, each response then replaces the list
                            // instead of adding to it.
                            CartDBOrderViewModel.instance.goodsDBOrderList.clear()

                            CartDBOrderViewModel.instance.goodsDBOrderList.addAll(data.goods_list)

                            CartDBOrderViewModel.instance.goodsDBOrderList.map {
                                // Goods that arrive with a count of zero or below start at 1.
                                if(it.buytimes <= 0)
                                    it.buytimes = 1
                            }
                            goodsDBCartAdapter.notifyDataSetChanged()
                            initOrderPrice()

                        }

                    } else {
                        // No goods came back: the list emptied when the request went out is shown
                        // as it is, without asking again.
                        this@CartFragment.activity?.runOnUiThread {
                            goodsDBCartAdapter.notifyDataSetChanged()
                            initOrderPrice()
                        }
                    }

                }

                // A failed request also leaves the list as it was cleared before the request.
                override fun failed(call: Call, e: Exception) {
                    Log.d("kkk", "load().failed:" + e)
                    this@CartFragment.activity?.runOnUiThread {
                        goodsDBCartAdapter.notifyDataSetChanged()
                        initOrderPrice()
                    }
                }
            })
    }

    fun getGoodsIds(): String {
        // Joins the cart ids with "|" in list order: ids 7, 12 and 30 give "7|12|30", and an empty
        // cart gives an empty string.
        var ids = ""
        CartDBViewModel.instance.GoodsDBCart.size.let {
            for (i in 0 until it) {
                if (i == 0) {
                    ids = CartDBViewModel.instance.GoodsDBCart[i].gosid.toString()
                } else {
                    ids = ids + "|" + CartDBViewModel.instance.GoodsDBCart[i].gosid.toString()
                }
            }

        }
        return ids
    }

    fun clearFocusFromAllEditTexts(activity: Activity) {
        // The walk starts from the activity's content root, so EditTexts outside this fragment are
        // cleared too.
        val viewGroup = activity.findViewById<ViewGroup>(android.R.id.content)
        clearFocusFromAllEditTexts(viewGroup)
    }

    private fun clearFocusFromAllEditTexts(viewGroup: ViewGroup) {
        // The walk goes depth-first over the children: groups are walked into, EditTexts lose
        // focus, and other views are skipped.
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is ViewGroup) {
                clearFocusFromAllEditTexts(child)
            } else if (child is EditText) {
                child.clearFocus()
            }
        }
    }

    /**
     * Hides the keyboard for the window of this fragment's view, using the input method service
     * from the fragment's context.
     */
    fun hideSoftInput(){
        (this@CartFragment.getContext()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view?.windowToken, 0)
    }

}
