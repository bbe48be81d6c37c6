/*
 * Lets the user choose a hot keyword or type one, then fills a grid with the matching goods, one
 * page at a time, from GoodsDBKeywordsDataSource as the list is pulled up. A new search resets the
 * paging state and requests page one. Each load-more request asks for the next page of the stored
 * keyword. The fields keywords, pageIndex, goodsList and netWorkStatus are shared by all of these
 * paths, and netWorkStatus decides whether a new request may start. Items in the grid can open a
 * detail screen or be added to the database cart through CartDBViewModel.
 */
package com.raltavik.xyt.db

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.raltavik.xyt.BaseActivity
import com.raltavik.xyt.comFun.AddCarAnimation
import com.raltavik.xyt.dataClass.NetWorkStatus
import com.raltavik.xyt.databinding.ActivitySearchGoodsDbactivityBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.Adapter.GoodsAdapter
import com.raltavik.xyt.db.VM.CartDBViewModel
import com.raltavik.xyt.db.dataClass.GoodsDBCartMini
import com.raltavik.xyt.db.dataClass.GoodsDBDetail
import com.raltavik.xyt.db.datas.GoodsDBKeywordsDataSource

class SearchGoodsDBActivity:BaseActivity() {
    //数据绑定
    private lateinit var binding: ActivitySearchGoodsDbactivityBinding
    /**
     * Stays null until setGoods first builds an adapter, so every later use goes through a safe
     * call.
     */
    private var goodsAdapter: GoodsAdapter? = null
    //数据
    private var goodsList = arrayListOf<GoodsDBDetail>()
    private var keywords = ""
    /**
     * Starts at 1 and grows only after a full page arrives. Example: a page of 10 moves it to 2,
     * while a page of 7 marks the search COMPLETED and leaves it unchanged.
     */
    private var pageIndex = 1
    private val pageSize =10
    private var orderBy = "favorate"
    /**
     * Acts as the request gate: a fetch starts only from Initial_LOAD, LOADED or FAILED, so
     * LOADING blocks duplicate requests and COMPLETED blocks requests past the last page.
     */
    private var netWorkStatus = NetWorkStatus.Initial_LOAD
    //初始化
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  ActivitySearchGoodsDbactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }
    //控件初始化
    fun initView(){
        //搜索框单行设置
        binding.etSearchMsgAsgdb.setSingleLine(true)
        //根布局点击事件，隐藏键盘，清除焦点
        binding.root.setOnClickListener {
            // Walks the whole content view tree, so focus is cleared from nested EditTexts too.
            this.clearFocusFromAllEditTexts(this)
            this.hideSoftInput()
        }
        //刷新框架
        //设置经典页脚
        binding.srGoodsdb.setRefreshFooter(ClassicsFooter(this))
        //刷新事件
        binding.srGoodsdb.setOnRefreshListener {
            Log.d("kkk","正在刷新...")
        }
        //加载更多事件
        binding.srGoodsdb.setOnLoadMoreListener {
            // Uses the stored keywords field, so pulling up continues the last search at the
            // current pageIndex.
            getGoodsDBByKeywords(keywords)
        }
        //设置自动加载更多
        binding.srGoodsdb.autoLoadMore()
        //设置刷新和加载更多的状态
        binding.srGoodsdb.setEnableAutoLoadMore(true)
        // With refresh disabled, the refresh listener above never fires from a pull; only
        // load-more fetches data.
        binding.srGoodsdb.setEnableRefresh(false)
        //搜索商品
        binding.tvSearchGoodsdb.setOnClickListener {
            val keyWords = binding.etSearchMsgAsgdb.text.toString()
            Log.d("kkk","keywords："+keywords)
            if(!keyWords.isNullOrBlank()){
                // Set before the request starts so the callback's keyStr comparison matches this
                // search.
                keywords = keyWords
                //隐藏热门关键字，显示搜索结果框，重置数据并请求数据
                showGoodsViewAndgetGoodsDBByKeywords(keyWords)
                //清除搜索框内容
                binding.etSearchMsgAsgdb.setText("")
            }
            else{
                this.ToastShowLong("请输入正确的关键字")
            }

        }
        //金条关键字
        binding.tvKeywordsJintiao.setOnClickListener {
            keywords = "金条"
            showGoodsViewAndgetGoodsDBByKeywords("金条")
        }
        //京东e卡关键字
        binding.tvKeywordsJingdongeka.setOnClickListener {
            keywords = "京东e卡"
            showGoodsViewAndgetGoodsDBByKeywords("京东e卡")
        }
        //手机关键字
        binding.tvKeywordsShouji.setOnClickListener {
            keywords = "手机"
            showGoodsViewAndgetGoodsDBByKeywords("手机")
        }
        //退出界面
        binding.ivBackAsgdb.setOnClickListener {
            this.finish()
        }
    }

    fun showGoodsViewAndgetGoodsDBByKeywords(keyStr:String){
        showGoodsSearchView()
        // Resetting netWorkStatus to Initial_LOAD lets a new search start even while an older
        // request is still LOADING. That old request's result is then dropped by the keyword check
        // in the callback.
        reSetData()
        getGoodsDBByKeywords(keyStr)

    }
    fun reSetData(){
        //重新设置数据：1、netWorkStatus 2、pageIndex 3、goodsList.clear() 4、notifyDataSetChanged()
        netWorkStatus = NetWorkStatus.Initial_LOAD
        pageIndex = 1
        goodsList.clear()
        goodsAdapter?.notifyDataSetChanged()
    }
    fun showGoodsSearchView(){
        //隐藏关键字，显示搜索结果框
        binding.llSearchHot.visibility = View.GONE
        binding.llSearchGoodsdb.visibility = View.VISIBLE
    }
    //按关键字获取商品
    fun getGoodsDBByKeywords(keyStr:String){
        Log.d("kkk","keyStr:"+keyStr)
        Log.d("kkk","getGoodsData.isLoading："+netWorkStatus)
        // Any other state (LOADING or COMPLETED) falls to the else branch and only closes the
        // footer.
        if(netWorkStatus == NetWorkStatus.Initial_LOAD || netWorkStatus == NetWorkStatus.LOADED || netWorkStatus == NetWorkStatus.FAILED){
            netWorkStatus = NetWorkStatus.LOADING
            //设置没有更多数据为false
            binding.srGoodsdb.setNoMoreData(false)
            GoodsDBKeywordsDataSource(pageIndex,keyStr,orderBy,object : GoodsDBKeywordsDataSource.callResponse{
                override fun call(list: ArrayList<GoodsDBDetail>) {
                    //搜索了别的关键字时，丢弃旧关键字的结果
                    if(keyStr != keywords) return
                    netWorkStatus = NetWorkStatus.LOADED
                    Log.d("kkk","GoodsMallDataSource().call:list.size:(..."+list.size+"|goodsList.size:"+goodsList.size)
                    //首次获取数据：goodsList 为空，其大小为0，
                    if(goodsList.size == 0){
                        //判断此次获取的数据的个数是否小于pagesize，如果是，则是最终页，否则记录pageIndex
                        if(list.size<pageSize){
                            netWorkStatus = NetWorkStatus.COMPLETED
                        }
                        else{
                            pageIndex += 1
                        }
                        //将获取的数据添加到数据列表
                        goodsList.addAll(list)
                        Log.d("kkk","goodsList.addAll:"+goodsList.size)

                        //===================== 注意 下面部分 ======================
                        //这里使用runOnUiThread，解决网络请求后控件的渲染问题，即在子线程进行网络请求，在UI线程进行控件渲染
                        runOnUiThread {
                            binding.srGoodsdb.finishLoadMore()
                            // The first page rebuilds the adapter and layout, so the column count
                            // can change from one to two.
                            setGoods()
                        }
                    }
                    else{
                        //根据此次获取的数据的个数是否小于pagesize，判断是否是最终页数据，否则pageIndex++，用作下次获取的页
                        if(list.size<pageSize){
                            netWorkStatus = NetWorkStatus.COMPLETED
                        }
                        else{
                            pageIndex += 1
                        }
                        //更新数据列表，除首次外，其他的时候只通知新增位置的元素，而不像setGoods方法重新设置适配器
                        if(list.size>0){
                            goodsList.addAll(list)
                            runOnUiThread {
                                // The start index is the list size before the append. Example: 10
                                // items plus a page of 10 gives size 20, so 10 rows are inserted
                                // starting at position 10.
                                goodsAdapter?.notifyItemRangeInserted(goodsList.size-list.size,list.size)
                                binding.srGoodsdb.finishLoadMore()
                                Log.d("kkk","glist_size:"+goodsList.size+"|netWorkStatus:"+netWorkStatus.toString())
                            }
                        }
                    }
                    //设置刷新和加载更多，没有更多数据
                    if(netWorkStatus == NetWorkStatus.COMPLETED || netWorkStatus == NetWorkStatus.FAILED){
                        runOnUiThread {
                            binding.srGoodsdb.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
                //返回失败，进行重置netWorkStatus；首页失败时清除列表元素，已显示的页保留
                override fun callFailed() {
                    Log.d("kkk","GoodsMallDataSource().callFailed(..."+goodsList.size)
                    if(keyStr != keywords) return
                    netWorkStatus = NetWorkStatus.FAILED
                    //清空本地数据。
                    if(pageIndex == 1) goodsList.clear()
                    //===================== 注意 下面部分 ======================
                    //这里使用runOnUiThread，解决网络请求后控件的渲染问题，即在子线程进行网络请求，在UI线程进行控件渲染
                    runOnUiThread {
                        binding.srGoodsdb.finishLoadMore()
                        setGoods()
                    }
                }

            }).load()
        }
        else{
            Log.d("kkk","getGoodsData.NotOk.netWorkStatus:"+netWorkStatus)
            //暂无更多数据
            binding.srGoodsdb.finishLoadMoreWithNoMoreData()
        }

    }
    //设置产品
    fun setGoods(){
        Log.d("kkk","setGoods，goodList.size="+goodsList.size+"|netWorkStatus:"+netWorkStatus)
        binding.rvGoodsdbSearch.layoutManager=
            GridLayoutManager(this,if(goodsList.size==0)1 else 2)
        goodsAdapter = GoodsAdapter(this, goodsList, object: GoodsAdapter.OnItemCLickListener {
            //添加购物车动画
            override fun addCartAnimation(bitmap: Bitmap, start_location: IntArray) {
                Log.d("kkk","root:"+binding.root.width +"|"+binding.root.height)
                // The animation ends at 70% of the root width on its bottom edge. Example: a
                // 1080×1920 root gives the target (756, 1920).
                AddCarAnimation(this@SearchGoodsDBActivity)
                    .doAnim(bitmap,start_location, intArrayOf(binding.root.width*7/10,binding.root.height))
            }

            override fun addCart(data: GoodsDBDetail) {
                Log.d("kkk","addCart")
                // Forwards the item's gosid, gid, periodCurrent and priceArea to doAddToDBCart.
                this@SearchGoodsDBActivity.doAddToDBCart(data.gosid,data.gid,data.periodCurrent,data.priceArea)
            }

            override fun onItemClick(data: GoodsDBDetail) {
                this@SearchGoodsDBActivity.goToGoodsDBDetailActivity(data.gosid.toString(),data.gid.toString(),data.periodCurrent.toString())
            }
        })
        binding.rvGoodsdbSearch.adapter = goodsAdapter
        goodsAdapter?.notifyDataSetChanged()
    }

    /**
     * Only the gosid goes into the bundle, under constData's on-sale id key, before
     * GoodsDBDetailActivity is opened through readyGo.
     */
    fun goToGoodsDBDetailActivity(gosid:String){
        var bundle = Bundle()
        bundle.putString(constData.instance.BUNDLE_KEY_GOODSONSALE_ID,gosid)
        readyGo(GoodsDBDetailActivity::class.java,bundle)
    }

    /**
     * Converts priceArea to Long and passes 1L as the last argument of GoodsDBCartMini before
     * handing it to the shared CartDBViewModel instance.
     */
    fun doAddToDBCart(gosid:Int,gid:Int,period:Int,priceArea:Int){
        //数据库购物车
        CartDBViewModel.instance.addGoods(GoodsDBCartMini(
            gosid,
            gid,
            period,
            priceArea.toLong(),
            1L
        )
        )
    }

    fun clearFocusFromAllEditTexts(activity: Activity){
        val rootview = activity.findViewById<ViewGroup>(android.R.id.content)
        this.clearFocusFromAllEditTexts(rootview)
    }

    /**
     * Recurses depth-first into every ViewGroup child; an EditText is not a ViewGroup, so it
     * reaches the second branch.
     */
    private fun clearFocusFromAllEditTexts(viewGroup: ViewGroup) {
        val count = viewGroup.childCount
        for (i in 0 until count) {
            val child = viewGroup.getChildAt(i)
            when (child) {
                is ViewGroup -> this.clearFocusFromAllEditTexts(child)
                is EditText -> child.clearFocus()
            }
        }
    }

    fun hideSoftInput() {
        // Uses the application context to get the InputMethodManager and hides the keyboard for
        // the root view's window, with flags set to 0.
        val hideKeyboard = this.applicationContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        hideKeyboard.hideSoftInputFromWindow(this.binding.root?.windowToken, 0)
    }

    //数据初始化
    fun initData() {
    }

}
