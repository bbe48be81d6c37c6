/*
 * Hosts five pages in a ViewPager2 that cannot be swiped and is driven by a bottom navigation bar,
 * and shows popups at startup. The start page comes from an http link in the launch bundle. After
 * that, it comes from a link that other code leaves in DBFragmentHrefViewModel, which onResume
 * uses once and then clears. The cart badge is redrawn from the size of CartDBViewModel's list on
 * every resume, or when a fragment calls initBirde through FragmentToDBActivityInterface. onCreate
 * may show a first-time popup and sends an update check, and fragments can start a prize check
 * whose server reply picks one of two prize popups.
 */
package com.raltavik.xyt

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.lxj.xpopup.XPopup
import com.raltavik.xyt.ViewsClass.CustomCenterMemberPrizeDetailPopup
import com.raltavik.xyt.ViewsClass.CustomCenterMemberPrizePopup
import com.raltavik.xyt.ViewsClass.CustomCenterNewUserPopup
import com.raltavik.xyt.ViewsClass.CustomCenterUpdatePopup
import com.raltavik.xyt.comFun.SharedPreferencesUtil
import com.raltavik.xyt.dataClass.AppUpdateInfoData
import com.raltavik.xyt.databinding.ActivityDuoBaoBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.Adapter.DuoBaoFragmentsAdapter
import com.raltavik.xyt.db.CartFragment
import com.raltavik.xyt.db.GoodsFragment
import com.raltavik.xyt.db.HomeFragment
import com.raltavik.xyt.db.MeFragment
import com.raltavik.xyt.db.ResultsFragment
import com.raltavik.xyt.db.UserDBWinsActivity
import com.raltavik.xyt.db.VM.CartDBViewModel
import com.raltavik.xyt.db.VM.DBFragmentHrefViewModel
import com.raltavik.xyt.db.dataClass.MemberGoodsPrizeResultData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import java.time.LocalDate
import okhttp3.Call

class DuoBaoActivity : BaseActivity(), FragmentToDBActivityInterface {

    lateinit var binding:ActivityDuoBaoBinding

    /**
     * Defaults to the home link and is replaced only when the launch bundle holds a value
     * containing "http".
     */
    private var href = constData.instance.Url_Home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDuoBaoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With a null tint list, the bottom bar shows each menu icon in its own drawable colours
        // instead of tinting them.
        binding.bottomNav.itemIconTintList = null

        val badge = binding.bottomNav.getOrCreateBadge(R.id.menudb4)
        badge.backgroundColor = ContextCompat.getColor(this, R.color.orange)

        val fragments = mutableListOf<Fragment>()
        fragments.add(HomeFragment())
        fragments.add(GoodsFragment())
        fragments.add(ResultsFragment())
        fragments.add(CartFragment())
        fragments.add(MeFragment())
        // Swiping is off, so pages change only through the bottom bar, setFragment or
        // setFragmentByHrefClick.
        binding.viewPagerDB.isUserInputEnabled = false
        binding.viewPagerDB.adapter = DuoBaoFragmentsAdapter(this, fragments)

        // Keeps the checked bar item in step when the page changes in code; this relies on menu
        // item order matching the five fragment indexes 0 to 4.
        binding.viewPagerDB.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.bottomNav.menu.getItem(position).isChecked = true
            }
        })
        // Maps each menu id to a page index without animation; returning true marks the item as
        // selected, and an unknown id returns false so nothing changes.
        binding.bottomNav.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.menudb1 -> {
                    binding.viewPagerDB.setCurrentItem(0, false)
                    true
                }

                R.id.menudb2 -> {
                    binding.viewPagerDB.setCurrentItem(1, false)
                    true
                }

                R.id.menudb3 -> {
                    binding.viewPagerDB.setCurrentItem(2, false)
                    true
                }

                R.id.menudb4 -> {
                    binding.viewPagerDB.setCurrentItem(3, false)
                    true
                }

                R.id.menudb5 -> {
                    binding.viewPagerDB.setCurrentItem(4, false)
                    true
                }

                else -> false
            }
        }

        // Only a value containing "http" counts as a link. An unmatched http link falls back to
        // page 0, and a missing or non-http value leaves the pager on its first page.
        if(getStringFromBundle(constData.instance.BUNDLE_KEY_HREF).contains("http")){
            href = getStringFromBundle(constData.instance.BUNDLE_KEY_HREF)
            //转接到对应的fragment上
            if(href == constData.instance.Url_Home){
                setFragment(0)
            }else if(href == constData.instance.Url_Goods){
                setFragment(1)
            }else if(href == constData.instance.Url_Newest){
                setFragment(2)
            }else if(href == constData.instance.Url_Cart){
                setFragment(3)
            }else if(href == constData.instance.Url_Me){
                setFragment(4)
            }else{
                setFragment(0)
            }
        }

        //如果是第一次进入
        showNewUser()

        checkUpdate()
    }

    override fun onResume() {
        super.onResume()

        initBrideView()
        // Runs on every resume, so a link set by another screen takes effect when the user comes
        // back here.
        setFragmentByHrefClick()
    }

    /**
     * Fragments call this after changing the cart, so the badge number follows the cart size.
     */
    override fun initBirde() {
        initBrideView()
    }

    override fun initUserWin() {
        Log.d(
            "kkk",
            "initUserWin"
        )
        // The prize check runs only when a fragment asks for it, not at startup.
        getMemberPrize()
    }

    override fun initFragment(position: Int) {
        setFragment(position)
    }

    override fun initBackToMall() {
        finish()
    }

    /**
     * 根据需要，设置点击事件指向：
     */
    fun setFragmentByHrefClick(){
        // The link lives in a shared singleton and is reset to "" after use, so each set link
        // switches the page once. Unlike onCreate, an unmatched http link leaves the current page
        // as it is.
        if(DBFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK.contains("http")){
            Log.d(
                "kkk",
                "href_click:" + DBFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK
            )
            if(DBFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK == constData.instance.Url_Home){
                setFragment(0)
            }else if(DBFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK == constData.instance.Url_Goods){
                setFragment(1)
            }else if(DBFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK == constData.instance.Url_Newest){
                setFragment(2)
            }else if(DBFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK == constData.instance.Url_Cart){
                setFragment(3)
            }else if(DBFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK == constData.instance.Url_Me){
                setFragment(4)
            }

            DBFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK = ""
        }
    }

    /**
     * 设置底部bar上面的标签
     */
    fun initBrideView(){

        //设置购物车数字
        val badge = binding.bottomNav.getOrCreateBadge(R.id.menudb4)
        // Overrides the orange colour set in onCreate, so from the first resume on the badge uses
        // orange2.
        badge.backgroundColor = ContextCompat.getColor(this, R.color.orange2)
        // For example, three cart entries show 3; an empty list clears the number, so the badge
        // shows no count.
        if(CartDBViewModel.instance.GoodsDBCart.size > 0){
            badge.number = CartDBViewModel.instance.GoodsDBCart.size
        }else{
            badge.clearNumber()
        }
    }

    fun setFragment(position:Int){
        binding.viewPagerDB.setCurrentItem(position, false)
    }

    fun showNewUser(){
        // The flag is set to false after this check whether or not the popup was shown, so later
        // calls skip the popup while the flag stays false.
        if(constData.instance.isFirstTime){
            val context = this
            val popup = CustomCenterNewUserPopup(
                context,
                R.layout.popupview_center_new_user_gifts,
            )
            popup.setOnMyClickListener(object : CustomCenterNewUserPopup.OnMyClickListener{
                override fun onLoginOrRegister() {
                    readyGo(LoginActivity::class.java)
                }
            })
            XPopup.Builder(context).asCustom(popup).show()
        }

        constData.instance.isFirstTime = false
    }

    /**
     *会员中奖
     */
    fun showMemberPrize(){
        // Generic prize popup, used when the server reply has no usable title or image.
        val context = this
        val popup = CustomCenterMemberPrizePopup(
            context,
            R.layout.popupview_center_member_prize,
        )
        popup.setOnMyClickListener(object : CustomCenterMemberPrizePopup.OnMyClickListener{
            override fun goToUserDBWins() {
                Log.d(
                    "kkk",
                    "goToUserDBWins"
                )
                readyGo(UserDBWinsActivity::class.java)
            }
        })
        XPopup.Builder(context).asCustom(popup).show()
    }

    /**
     *会员中奖
     */
    fun showMemberPrize(title:String, img:String){
        // Detailed prize popup showing the prize title and a full image URL; both buttons lead to
        // UserDBWinsActivity.
        val context = this
        val popup = CustomCenterMemberPrizeDetailPopup(
            title,img,
            context,
            R.layout.popupview_center_member_prize_detail,
        )
        popup.setOnMyClickListener(object : CustomCenterMemberPrizeDetailPopup.OnMyClickListener{
            override fun goToUserDBWins() {
                Log.d(
                    "kkk",
                    "goToUserDBWins"
                )
                readyGo(UserDBWinsActivity::class.java)
            }
        })
        XPopup.Builder(context).asCustom(popup).show()
    }

    fun getMemberPrize(){

        val params = HashMap<String, Any?>()
        // Both server calls send only the ID_BanBen value.
        params["ID_BanBen"] = constData.instance.ID_BanBen


        RequestManager().doPost(constData.instance.GetMemberPrize,null,params)
            .execute(object : JsonCallback<MemberGoodsPrizeResultData>(MemberGoodsPrizeResultData::class.java) {

                override fun succeed(call: Call, d: MemberGoodsPrizeResultData) {
                    Log.d(
                        "kkk",
                        "GetMemberPrize.hasPrize:" + d.hasPrize
                    )
                    // A popup appears only when res_code is 1 and hasPrize is 1; any other reply
                    // is logged and ignored.
                    if(d.res_code == 1){
                        if(d.hasPrize == 1) {
                            // The popup is built inside runOnUiThread, so the view work runs on
                            // the main thread whatever thread delivers the reply.
                            runOnUiThread {
                                //判断是否有参数
                                if (d.goodsPrizeDetail?.goods_title == null || d.goodsPrizeDetail.goods_title == "" || d.goodsPrizeDetail?.goods_img_show == null || d.goodsPrizeDetail.goods_img_show == "") {

                                    showMemberPrize()
                                } else {
                                    var s = d.goodsPrizeDetail.goods_img_show
                                    // A relative path gets the web host prefixed; for example,
                                    // "/up/a.jpg" becomes Url_Web_Host + "/up/a.jpg", and any
                                    // value containing "http" is used unchanged.
                                    if (!s.contains("http")) {
                                        s = constData.instance.Url_Web_Host + s
                                    }
                                    showMemberPrize(d.goodsPrizeDetail.goods_title, s)
                                }
                            }
                        }
                    }

                }

                // On failure the error is only logged; the user sees no popup and the request is
                // not retried.
                override fun failed(call: Call, e: Exception) {
                    Log.d(
                        "kkk",
                        "error"
                    )
                }


            })

    }

    //测试，展示不同的图片：
    fun showMemberPrizeLinShi(n:Int){
        // Maps n from 0 to 9 to a fixed title and test image URL; any other n falls back to a
        // default title with Url_test_img.
        when(n){
            0->{
                showMemberPrize("财富金条2g【中国黄金】（支持回收）", constData.instance.Url_test_img)
            }
            1->{
                showMemberPrize("黄金骰子 3克 足金摆件（支持回收）", constData.instance.Url_test_img1)
            }
            2->{
                showMemberPrize("京东e卡5000元（电子卡）", constData.instance.Url_test_img2)
            }
            3->{
                showMemberPrize("Apple/苹果 iPhone16 Pro Max（颜色随机）", constData.instance.Url_test_img3)
            }
            4->{
                showMemberPrize("【中国黄金】投资金元宝50g（支持回收）", constData.instance.Url_test_img4)
            }
            5->{
                showMemberPrize("黄金骰子 3克 足金摆件（支持回收）", constData.instance.Url_test_img5)
            }
            6->{
                showMemberPrize("悠骑电动折叠滑板车", constData.instance.Url_test_img6)
            }
            7->{
                showMemberPrize("西门子 滚筒洗衣机（10公斤 洗烘一体）", constData.instance.Url_test_img7)
            }
            8->{
                showMemberPrize("华为笔记本电脑 MateBook D14", constData.instance.Url_test_img8)
            }
            9->{
                showMemberPrize("欧米茄OMEGA碟飞系列机械男表", constData.instance.Url_test_img9)
            }
            else ->{
                showMemberPrize("【中国黄金】AU9999薄片100g（支持回收）", constData.instance.Url_test_img)
            }
        }

    }

    /**
     * 检查新版本
     */
    fun checkUpdate(){
        val params = HashMap<String, Any?>()
        params["ID_BanBen"] = constData.instance.ID_BanBen

        RequestManager().doPost(constData.instance.Url_ForAppUpdate_WebAPI,null,params)
            .execute(object : JsonCallback<AppUpdateInfoData>(AppUpdateInfoData::class.java) {

                override fun succeed(call: Call, d: AppUpdateInfoData) {
                    Log.d(
                        "kkk",
                        "success:" + d.res_code + "|" + d.Version
                    )

                    if(d.res_code == 1){
                        // The update popup is offered only when the server version is strictly
                        // greater than the installed versionCode; equal versions do nothing.
                        if (d.Version > getAppVersion(this@DuoBaoActivity)) {
                            runOnUiThread{
                                updateInExternalBrowser(d)
                            }

                        }
                    }
                }

                override fun failed(call: Call, e: Exception) {
                    Log.d(
                        "kkk",
                        "error"
                    )
                }

            })
    }

    fun updateInExternalBrowser(data:AppUpdateInfoData){
        // LocalDate.toString gives ISO yyyy-MM-dd, so the same day always produces the same string
        // to compare with the stored one.
        val sNow = LocalDate.now().toString()//今日日期，格式为 yyyy-MM-dd
        val sSP = SharedPreferencesUtil().getString(constData.instance.SHARED_KEY_UPDATE, this)

        // Shows the popup at most once per calendar day: if the stored date equals today, nothing
        // is shown.
        if(sSP != sNow){
            val context = this
            val popup = CustomCenterUpdatePopup(
                context,
                data.UpdateTitle,
                data.UpdateInfo,
                R.layout.popupview_center_app_update,
            )
            popup.setOnMyClickListener(object : CustomCenterUpdatePopup.OnMyClickListener{
                override fun doUpdateNow() {
                    val sNow = LocalDate.now().toString()//今日日期，格式为 yyyy-MM-dd
                    // Writes today's date before opening the store link, so the popup does not
                    // show again today even after the user returns.
                    SharedPreferencesUtil().putString(constData.instance.SHARED_KEY_UPDATE, sNow, this@DuoBaoActivity)

                    openUrlInExternalBrowser(applicationContext,constData.instance.Url_App)
                }

                override fun doUpdateLater() {
                    val sNow = LocalDate.now().toString()//今日日期，格式为 yyyy-MM-dd
                    // Choosing later also stores today's date, so the popup returns on the next
                    // day at the earliest. Only these two handlers write the date.
                    SharedPreferencesUtil().putString(constData.instance.SHARED_KEY_UPDATE, sNow, this@DuoBaoActivity)
                }

            })
            XPopup.Builder(context).asCustom(popup).show()
        }

    }

    /**
     * Returns the installed versionCode, or 0 if the package lookup fails, in which case any
     * positive server version counts as newer.
     */
    fun getAppVersion(context: Context): Int {
        var versionCode = 0
        try {
                versionCode = packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }
}
