/*
 * Lets the user type a keyword and, on tapping the search button, swaps the hot-search panel for
 * the results panel and posts a request for goods matching that keyword. A response with res_code
 * 1 replaces the contents of goodsList on the UI thread, and setGoods then builds a new
 * RecyclerView adapter over that same list. Tapping a result opens GoodsMallDetailActivity with
 * the goods id through readyGoThenKill. Tapping anywhere on the root view clears focus from every
 * EditText and hides the soft keyboard.
 */
package com.raltavik.xyt.mall

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager

import com.raltavik.xyt.BaseActivity
import com.raltavik.xyt.databinding.ActivitySearchGoodsMallBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import com.raltavik.xyt.mall.Adapter.GoodsMallSingleAdapter
import com.raltavik.xyt.mall.dataClass.GoodsMallData
import com.raltavik.xyt.mall.dataClass.GoodsMallDetail

import okhttp3.Call

// 搜索商品界面
class SearchGoodsMallActivity : BaseActivity() {

    private lateinit var binding: ActivitySearchGoodsMallBinding
    private  var goodsMallSingleAdapter: GoodsMallSingleAdapter? = null
    /**
     * Each adapter built in setGoods is handed this same list, so it is cleared and refilled in
     * place rather than reassigned.
     */
    private val  goodsList:ArrayList<GoodsMallDetail> = arrayListOf()
    /**
     * Holds the text last submitted from the search box; getGoodsMallByKeywords receives it as a
     * parameter of the same name.
     */
    private var keywords=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchGoodsMallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    fun initView() {
        binding.etSearchMsgAsgm.setSingleLine(true)
        binding.root.setOnClickListener {
            clearFocusFromAllEditTexts(this@SearchGoodsMallActivity)
            hideSoftInput()
        }
        binding.tvSearchGoodsmall.setOnClickListener {
            keywords=binding.etSearchMsgAsgm.text.toString()
            Log.d("kkk","keywords："+keywords)
            // Whitespace-only input such as "   " is rejected with a toast, while " shoe " passes
            // and is sent untrimmed.
            if (keywords.isNotEmpty() && keywords.isNotBlank()) {
                // The results panel is shown before the response arrives, so any earlier results
                // stay visible until the new list replaces them.
                showGoodsSearchView()
                getGoodsMallByKeywords(keywords)
            } else {
                ToastShowLong("请输入正确的关键字")
            }
        }
        binding.ivBackAsgm.setOnClickListener { this@SearchGoodsMallActivity.finish() }
    }

    fun showGoodsSearchView(){
        binding.llSearchHot.visibility=View.GONE
        binding.llSearchGoodsmall.visibility=View.VISIBLE
    }

    fun  getGoodsMallByKeywords(keywords:String){
        val  params = HashMap<String, String>()
        // Only the first page of ten items is requested, and this screen loads no further pages.
        params["page"] = "1"
        params["pageSize"] = "10"
        params["keywords"] = keywords
        params["Is_ShenHe"] = constData.instance.Is_ShenHe.toString()
        params["ID_BanBen"] = constData.instance.ID_BanBen

        RequestManager().doPost(constData.instance.GOODSMALL_KEYWORDS_LIST, null,params)
            .execute(object : JsonCallback<GoodsMallData>(GoodsMallData::class.java) {
                override fun succeed(call: Call?, data: GoodsMallData) {
                    Log.d("kkk", "succeed:" +data.goods_list.size)
                    // Any other res_code, and any failure below, only logs, leaving the list and
                    // the panels unchanged.
                    if(data.res_code==1){
                        runOnUiThread {
                            // Clearing and refilling inside runOnUiThread means the adapter's list
                            // is only changed on the main thread.
                            goodsList.clear()
                            goodsList.addAll(data.goods_list)
                            setGoods()
                        }
                    }
                }

                override fun failed(call: Call?, e: Exception?) {
                    Log.d("kkk", "load().failed:" +e)
                }
            })
    }

    fun  setGoods(){
        Log.d("kkk", "setGoods，goodList.size=" +goodsList.size)
        // Each successful search creates a new layout manager and a new adapter rather than
        // reusing the earlier ones.
        binding.rvGoodsmallSearch.layoutManager=LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        goodsMallSingleAdapter= GoodsMallSingleAdapter(this,goodsList,object :GoodsMallSingleAdapter.OnItemCLickListener{
            override fun onClick(id: Long, cid: Int) {
                Log.d("kkk", "id-cid:"+id+"-"+cid)
                var  bundle= Bundle()
                // The goods id is passed on as a string, while cid is only logged.
                bundle.putString(constData.instance.BUNDLE_KEY_GOODS_ID,id.toString())
                readyGoThenKill(GoodsMallDetailActivity::class.java,bundle)
            }
        })
        binding.rvGoodsmallSearch.adapter=goodsMallSingleAdapter
        goodsMallSingleAdapter?.notifyDataSetChanged()
    }

    fun clearFocusFromAllEditTexts(activity: Activity) {
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
        clearFocusFromAllEditTexts(rootView)
    }

    /**
     * Walks the view tree depth-first, descending into every ViewGroup and clearing focus on each
     * EditText it reaches.
     */
    private fun clearFocusFromAllEditTexts(viewGroup: ViewGroup) {
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is ViewGroup) {
                clearFocusFromAllEditTexts(child)
            } else if (child is EditText) {
                child.clearFocus()
            }
        }
    }

    fun hideSoftInput() {
        val inputMethodMgr = applicationContext?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val ibinder = binding.root?.windowToken
        // Uses the root view's window token, and flags 0 hide the keyboard unconditionally.
        inputMethodMgr.hideSoftInputFromWindow(ibinder, 0)
    }

    fun initData() {}
}
