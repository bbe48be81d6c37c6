/*
 * Shows one mall product's detail page: the goods id is read from the launch bundle and posted to
 * the detail endpoint, and a successful response fills the banner, price, title, tags and detail
 * images. Callbacks reach the views only after runOnUiThread, and the stored detail then feeds the
 * add-to-cart actions. Those actions write into the shared CartMallViewModel and refresh the cart
 * badge from its size. Navigation to the cart or other sections goes through MainActivity after
 * setting MallFragmentHrefViewModel's click href. Both popups, a top-right menu and a bottom
 * notice, are wired in initView before any data arrives.
 */
package com.raltavik.xyt.mall

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.raltavik.xyt.BaseActivity
import com.raltavik.xyt.MainActivity
import com.raltavik.xyt.R
import com.raltavik.xyt.ViewsClass.CustomAttachPopup
import com.raltavik.xyt.ViewsClass.CustomBottomPopup
import com.raltavik.xyt.databinding.ActivityGoodsMallDetailBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import com.raltavik.xyt.mall.Adapter.BannerImgAdapter
import com.raltavik.xyt.mall.Adapter.GoodsDetailImgAdapter
import com.raltavik.xyt.mall.MyViews.MyRectangleIndicator
import com.raltavik.xyt.mall.VM.CartMallViewModel
import com.raltavik.xyt.mall.VM.MallFragmentHrefViewModel
import com.raltavik.xyt.mall.dataClass.GoodsCartData
import com.raltavik.xyt.mall.dataClass.GoodsMallDetail
import com.raltavik.xyt.mall.dataClass.GoodsMallDetailData
import okhttp3.Call

class GoodsMallDetailActivity : BaseActivity() {
    private  lateinit var binding: ActivityGoodsMallDetailBinding

    /**
     * Goods id sent as goods_id; it stays 0 when the bundle lacks a usable number, and the request
     * is still sent with "0".
     */
    private var gid=0
    /**
     * Set only by initGoodsView; until then it is uninitialized, which doAddToMallCart checks
     * before using it.
     */
    private lateinit var goodsDetail:GoodsMallDetail
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before initView, since every listener and popup below reads
        // views from it.
        binding= ActivityGoodsMallDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Listeners and popups are set up first, so the page reacts even while the detail request
        // is still running.
        initView()
        initData()
    }
    fun initView(){
        initPopupAddRight()
        initPopupNoSendAddress()
        initCartAmounts()
        //clicks
        binding.apply {
            // The two tabs mirror each other: the chosen label turns orange and its underline
            // shows, while the other content goes GONE to free its space and its underline only
            // turns INVISIBLE.
            llTwxq.setOnClickListener {
                tvTwxq.setTextColor(Color.parseColor("#FF6600"))
                vTwxq.visibility= View.VISIBLE
                tvGmxz.setTextColor(Color.parseColor("#666666"))
                vGmxz.visibility= View.INVISIBLE
                llTwxqContent.visibility=View.VISIBLE
                llGmxzContent.visibility=View.GONE
            }
            llGmxz.setOnClickListener {
                tvTwxq.setTextColor(Color.parseColor("#666666"))
                vTwxq.visibility= View.INVISIBLE
                tvGmxz.setTextColor(Color.parseColor("#FF6600"))
                vGmxz.visibility= View.VISIBLE
                llTwxqContent.visibility=View.GONE
                llGmxzContent.visibility=View.VISIBLE
            }
            //购物车按钮
            llMallCartMg.setOnClickListener {
                // The shared href is set before leaving so MainActivity can tell that the cart was
                // chosen.
                MallFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK = constData.instance.Url_wap_Cart
                val bundle = Bundle()
                bundle.putString(constData.instance.BUNDLE_KEY_HREF, constData.instance.Url_wap_Cart)
                readyGo(MainActivity::class.java, bundle)
            }
            //加入购物车
            tvAddMallcartMg.setOnClickListener {
                doAddToMallCart()//加入购物车
            }
            //购物车+跳转购物车
            tvBuyCartmallMg.setOnClickListener {
                // The goods are added first, so the cart page opened next already holds them; if
                // detail never loaded, it opens without the new item.
                doAddToMallCart()//加入购物车
                MallFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK = constData.instance.Url_wap_Cart
                val bundle = Bundle()
                bundle.putString(constData.instance.BUNDLE_KEY_HREF_CLICK, constData.instance.Url_wap_Cart)
                readyGo(MainActivity::class.java, bundle)
            }
            //返回
            ivTitleBack.setOnClickListener {
                this@GoodsMallDetailActivity.finish()
            }

        }
    }
    fun initData(){
        initBundle()
        getGoodsDetail()
    }
    //加入购物车
    fun doAddToMallCart(){
        // goodsDetail is assigned only in initGoodsView, after a successful detail response, so
        // before that (or after a failed one) nothing is added. Each call adds one unit, and the
        // badge is refreshed right after.
        if (!::goodsDetail.isInitialized) return
        CartMallViewModel.instance.addGoods(GoodsCartData(goodsDetail.id,1L,goodsDetail.priceTotal,goodsDetail.giveScore))
        initCartAmounts()
    }
    //获取商品信息
    fun getGoodsDetail(){
        // gid must already be filled by initBundle, which is why initData calls that first.
        Log.d("kkk","setGoodsDetail:$gid")
        val map:HashMap<String,String> = HashMap()
        map["goods_id"]=gid.toString()
        map["ID_BanBen"]=constData.instance.ID_BanBen
        RequestManager().doPost(constData.instance.GOODSMALL_DETAIL,null,map).execute(object :JsonCallback<GoodsMallDetailData>(GoodsMallDetailData::class.java){
            override fun succeed(call: Call?, data: GoodsMallDetailData) {
                Log.d("kkk","success:${data.res_code}|${data.goodsdetail}")
                if (data.res_code==1){
                    // Views may only be touched on the main thread, so the result is posted there;
                    // a non-1 res_code or a failure only logs, leaving the page unfilled.
                    this@GoodsMallDetailActivity.runOnUiThread {
                        initGoodsView(data.goodsdetail)
                    }
                }else{
                    Log.d("kkk",data.res_msg)
                }
            }

            override fun failed(call: Call?, e: Exception?) {
                Log.d("kkk","error")
            }

        })
    }

    fun initGoodsView(data: GoodsMallDetail){
        // Stored first so add-to-cart works as soon as any part of the view is built.
        goodsDetail=data
        setGoodsBanner(data.img_smalllist)
        setGoodsInfo(data)
        setGoodsContentPic(data.img_biglist)
    }

    fun setGoodsBanner(imgsStr:String){
        val list = ArrayList<String>()
        // Entries without "http" are treated as relative paths and get the host prefix, so "a.jpg"
        // becomes Url_Web_Host + "a.jpg", while full URLs pass through unchanged; an empty field
        // still yields one entry.
        val s = imgsStr.split("|").toMutableList()
        s.map {
            if (it.indexOf("http")==-1){
                list.add(constData.instance.Url_Web_Host+it)
            }else{
                list.add(it)
            }
        }
        val adapter = this@GoodsMallDetailActivity.let {
            BannerImgAdapter(list, it, object : BannerImgAdapter.OnMyMallBannerClick {
                override fun onClick(position: Int) {
                    Log.d("kkk", "...")
                }
            })
        }
        binding.goodsMallDetailBanner.setAdapter(adapter)
        // The lifecycle observer lets the banner follow this activity's start and stop.
        binding.goodsMallDetailBanner.addBannerLifecycleObserver(this)
        binding.goodsMallDetailBanner.setIndicator(MyRectangleIndicator(this@GoodsMallDetailActivity))
    }
    fun setGoodsInfo(data: GoodsMallDetail){
        // Counts shown tags out of three; for a hot, recommended, non-custom item it reaches 2, so
        // tvHb is shown too.
        var tagNum=0 //统计标签数量
        binding.apply {
            tvGoodsMallPriceTotal.setText("${data.priceTotal}")
            tvGoodsMallGiveScore.setText("赠送"+"${data.giveScore}"+"积分")
            tvGoodsMallTitle.setText(data.title)
            tvGoodsMallSubTitle.setText(data.subTitle)
            if (data.cid==constData.instance.CID_DingZhi){
                tvDz.visibility= View.VISIBLE
                tagNum++
            }
            if (data.isHot!=0){
                tvRm.visibility= View.VISIBLE
                tagNum++
            }
            if (data.isRecommend!=0){
                tvTj.visibility= View.VISIBLE
                tagNum++
            }
            // Views are only ever made VISIBLE here, so a tag that is absent keeps whatever
            // visibility the layout gives it.
            if (tagNum<3){
                tvHb.visibility= View.VISIBLE
            }
        }
    }
    fun setGoodsContentPic(imgsStr:String){
        val list = ArrayList<String>()
        // Unlike the banner, these paths are passed to the adapter without adding the host.
        list.addAll(imgsStr.split("|"))
        binding.rvGoodsimgDetailList.layoutManager =
            LinearLayoutManager(this@GoodsMallDetailActivity, RecyclerView.VERTICAL, false)
        binding.rvGoodsimgDetailList.adapter = GoodsDetailImgAdapter(this@GoodsMallDetailActivity, list)
        binding.rvGoodsimgDetailList.adapter?.notifyDataSetChanged()
    }

    fun initBundle(){
        val bundle_gid = getStringFromBundle(constData.instance.BUNDLE_KEY_GOODS_ID)
        // A missing value or one that is not a number leaves gid at 0, because the parse error is
        // caught and dropped.
        if (!bundle_gid.equals("")){
            try {
                gid = bundle_gid.toInt()
            }catch (e:Exception){
            }
        }
    }

    fun initPopupAddRight(){
        val attachPopup = CustomAttachPopup(this@GoodsMallDetailActivity, R.layout.popupview_attach)
        attachPopup.setOnMyClickListener(object : CustomAttachPopup.OnMyClickListener {
            override fun onClick(no: Int) {
                Log.d("kkk", "点击了$no")
                // Menu index chooses the target: 0 is the home href, 1 to 3 go to the named
                // sections, and any other value opens MainActivity; each path closes this page.
                when (no) {
                    0 -> {
                        MallFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK = constData.instance.Url_wap_Home
                        this@GoodsMallDetailActivity.readyGoThenKill(MainActivity::class.java)
                    }
                    1 -> {
                        this@GoodsMallDetailActivity.goToJiFenHuanGouThenKill()
                    }
                    2 -> {
                        this@GoodsMallDetailActivity.goToDingZhiThenKill()
                    }
                    3 -> {
                        this@GoodsMallDetailActivity.goToDuoBaoThenKill()
                    }
                    else -> {
                        this@GoodsMallDetailActivity.readyGoThenKill(MainActivity::class.java)
                    }
                }
            }
        })
        // One builder anchored to ivTitleAdd is kept, and each tap shows the same popup instance
        // again through it.
        XPopup.Builder(this@GoodsMallDetailActivity)
                .watchView(binding.ivTitleAdd).also { builder ->
                    binding.ivTitleAdd.setOnClickListener{
                        builder.asCustom(attachPopup).show()
                    }
                }
    }
    fun initPopupNoSendAddress(){
        val bottomNoSendAddressPopup = CustomBottomPopup(this@GoodsMallDetailActivity, R.layout.popupview_bottom_nosend_address)
        bottomNoSendAddressPopup.setOnMyClickListener(object :CustomBottomPopup.OnMyClickListener{
            override fun onClick(no: Int) {
                Log.d("kkk","点击了${no}")
            }
        })
        // A new builder is made on every tap, but it always wraps the one popup created above.
        binding.llNosendAddress.setOnClickListener{
            XPopup.Builder(this@GoodsMallDetailActivity)
                    .asCustom(bottomNoSendAddressPopup)
                    .show()
        }
    }
    fun initCartAmounts(){
        // The badge shows how many entries the shared cart holds and hides on zero;
        // doAddToMallCart calls this again after each add.
        if (CartMallViewModel.instance.GoodsCartMall.size==0){
            binding.tvAmountsCartMall.visibility=View.INVISIBLE
        }else{
            binding.tvAmountsCartMall.visibility=View.VISIBLE
            binding.tvAmountsCartMall.text = "${CartMallViewModel.instance.GoodsCartMall.size}"
        }
    }
}
