/*
 * Builds the mall's main screen: four fragments in a ViewPager2 that the user cannot swipe, driven
 * only by the bottom navigation bar and by the setFragment calls that pick a page by URL. On
 * create it shows the privacy and new-user popups and starts an update check. On each resume it
 * refreshes the cart badge and applies any page URL left in MallFragmentHrefViewModel. Fragments
 * reach back through FragmentToActivityInterface to refresh the badge or switch pages. The shared
 * constData.isFirstTime flag links the two startup popups, so their call order matters.
 */
package com.raltavik.xyt

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.lxj.xpopup.XPopup
import com.raltavik.xyt.ViewsClass.CustomCenterNewUserPopup
import com.raltavik.xyt.ViewsClass.CustomCenterPrivacyAgreePopup
import com.raltavik.xyt.ViewsClass.CustomCenterUpdatePopup
import com.raltavik.xyt.comFun.SharedPreferencesUtil
import com.raltavik.xyt.dataClass.AppUpdateInfoData
import com.raltavik.xyt.databinding.ActivityMainBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import com.raltavik.xyt.mall.Adapter.ViewPagerFragmentsAdapter
import com.raltavik.xyt.mall.CartMallFragment
import com.raltavik.xyt.mall.GoodsMallFragment
import com.raltavik.xyt.mall.HomeMallFragment
import com.raltavik.xyt.mall.MeMallFragment
import com.raltavik.xyt.mall.VM.CartMallViewModel
import com.raltavik.xyt.mall.VM.MallFragmentHrefViewModel
import java.time.LocalDate
import okhttp3.Call

class MainActivity : BaseActivity(),FragmentToActivityInterface {
    lateinit var binding: ActivityMainBinding
    /**
     * Starts as the home URL and is replaced only when the launching extras carry a value
     * containing "http".
     */
    private var href = constData.instance.Url_wap_Home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initData()
    }
    /**
     * The badge and the clicked-URL page switch run on every resume, so cart changes and page
     * requests made on other screens show up when the user returns.
     */
    override fun onResume() {
        super.onResume()
        Log.d("kkk","MainActivity onResume")
        initBrideView()
        setFragmentByHrefClick()
    }
    /**
     * Fragments call this through the interface to refresh the cart badge without waiting for a
     * resume.
     */
    override fun initBirde(){
        Log.d("kkk","MainActivity initBirde")
        initBrideView()
    }
    /**
     * Lets a fragment switch the visible page with the same no-animation jump used everywhere
     * else.
     */
    override fun initFragment(position: Int){
        setFragment(position)
    }

    fun initView(){

        // This runs before initData, and it clears constData.isFirstTime whenever Is_ShenHe is 1,
        // so in that case showNewUser later sees false and shows no gift popup.
        showPrivacyAgreementConfirmation()  //检测与提示同意隐私协议

        initBrideView()
        binding.bottomNavigationView.run {
            itemIconTintList = null  //加了这句图标才不会是灰色的
        }

        //设置一下fragment
        val fragmentList = arrayListOf<Fragment>(
            HomeMallFragment(),
            GoodsMallFragment(),
            CartMallFragment(),
            MeMallFragment()
        )
        //设置一下适配器
        binding.viewpager2.run {
            isUserInputEnabled = false  //禁止用户手动滑动切换页面
            // The list order must match menu1 to menu4 and the indices 0 to 3 used by setFragment,
            // the bottom bar listener and the URL mapping.
            adapter = ViewPagerFragmentsAdapter(this@MainActivity,fragmentList)
        }
        //底部导航器改变事件  在滑动ViewPaget的时候，要把底部导航栏的选项也选中
        binding.viewpager2.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            // Page changes made in code, such as setFragment(2), also check the matching bottom
            // item, so the highlighted tab follows the page.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.bottomNavigationView.menu.getItem(position).isChecked = true
            }
        })
        //设置底部导航栏的监听事件
        binding.bottomNavigationView.setOnNavigationItemSelectedListener {
            // An unknown item id returns false, which tells the view not to mark that item as
            // selected.
            when (it.itemId) {
                R.id.menu1 -> {
                    binding.viewpager2.setCurrentItem(0,false)
                    true
                }
                R.id.menu2 -> {
                    binding.viewpager2.setCurrentItem(1,false)
                    true
                }
                R.id.menu3 -> {
                    binding.viewpager2.setCurrentItem(2,false)
                    true
                }
                R.id.menu4 -> {
                    binding.viewpager2.setCurrentItem(3,false)
                    true
                }

                else -> {false}
            }
        }

        // Runs after the adapter is set, because setCurrentItem needs the pages to exist.
        setFragmentByHref()
    }
    fun initData(){
        //检测并显示新人礼包
        showNewUser()
        //检测更新
        checkUpdate()
    }

    fun initBrideView(){
        // The badge sits on the cart item (menu3) and shows how many entries GoodsCartMall holds.
        val badgeDrawable = binding.bottomNavigationView.getOrCreateBadge(R.id.menu3)
        badgeDrawable .setBackgroundColor(ContextCompat.getColor(this@MainActivity,R.color.orange))

        if (CartMallViewModel.instance.GoodsCartMall.size > 0){
            badgeDrawable.number = CartMallViewModel.instance.GoodsCartMall.size
        }else{
            // With an empty cart the count is removed, but the badge drawable itself stays
            // attached.
            badgeDrawable.clearNumber()
        }
    }
    fun setFragmentByHref(){

        //外跳传递过来的值
        if (getStringFromBundle(constData.instance.BUNDLE_KEY_HREF).contains("http")){
            // The extra is read a second time here rather than reused from the check above.
            this.href = getStringFromBundle(constData.instance.BUNDLE_KEY_HREF)
            Log.d("kkk","href:"+this.href)

            // For example, an extra equal to Url_wap_Cart selects page 2, the cart tab.
            if (href == constData.instance.Url_wap_Home){
                setFragment(0)
            }else if (href == constData.instance.Url_wap_Goods){
                setFragment(1)
            }else if(href == constData.instance.Url_wap_Cart){
                setFragment(2)
            }else if(href == constData.instance.Url_wap_Me){
                setFragment(3)
            }
            else{
                // A URL that contains "http" but matches none of the four page URLs falls back to
                // the home page.
                setFragment(0)
            }
        }
    }
    fun setFragmentByHrefClick(){
        // The clicked URL is set from elsewhere and consumed once here; a URL matching no page
        // leaves the current page unchanged, and the field is still cleared.
        if (MallFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK.contains("http")){
            Log.d("kkk","href_click:"+MallFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK)

            if (MallFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK == constData.instance.Url_wap_Home){
                setFragment(0)
            }else if (MallFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK == constData.instance.Url_wap_Goods){
                setFragment(1)
            }else if(MallFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK == constData.instance.Url_wap_Cart){
                setFragment(2)
            }else if(MallFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK == constData.instance.Url_wap_Me){
                setFragment(3)
            }

            //读取后，置空自己
            MallFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK = ""
        }
    }

    /*****
     * 检测更新
     * */
    fun checkUpdate(){
        //post用于更改数据
        val map = hashMapOf<String,String?>("ID_BanBen" to constData.instance.ID_BanBen)
        // The response arrives in the callback, so this method returns before any popup can
        // appear.
        RequestManager().doPost(constData.instance.Url_ForAppUpdate_WebAPI,null,map).execute(object: JsonCallback<AppUpdateInfoData>(AppUpdateInfoData::class.java) {
            override fun succeed(call: Call, data: AppUpdateInfoData) {
                Log.d("kkk","success:"+data.res_code+"|"+data.Version)
                if (data.res_code == 1){
                    //比较版本号，本地版本号小于线上版本号
                    val cur_app_version = getAppVersion(this@MainActivity)
                    // The server's Version is compared with the installed versionCode; a server
                    // value of 5 against a local value of 4 triggers the prompt, while an equal
                    // value does nothing.
                    if (data.Version > cur_app_version){
                        // The popup is built from inside the network callback, so it is posted to
                        // the UI thread.
                        this@MainActivity.runOnUiThread {
                            updateInExternalBrowser(data)
                        }
                    }
                }
            }
            override fun failed(call: Call, e: Exception) {
                Log.d("kkk","error")
            }

        })
    }
    /*****
     * 在外部浏览器打开系统更新地址
     * */
    fun updateInExternalBrowser(data:AppUpdateInfoData){
        val last_date = LocalDate.now().toString()
        // The stored value is the ISO text of a day. After either button stores today, the prompt
        // stays hidden until the date changes. Closing the popup without pressing a button stores
        // nothing, so the next check shows it again.
        if (SharedPreferencesUtil().getString(constData.instance.SHARED_KEY_UPDATE,this) != last_date){
            val  popup = CustomCenterUpdatePopup(
                this,data.UpdateTitle,data.UpdateInfo, R.layout.popupview_center_app_update)

            //设置监听事件
            popup.setOnMyClickListener(object: CustomCenterUpdatePopup.OnMyClickListener {
                // Records today before opening Url_App in the external browser, so the prompt is
                // not repeated that day.
                override fun doUpdateNow() {
                    //更新时间
                    val last_date = LocalDate.now().toString()
                    SharedPreferencesUtil().putString(constData.instance.SHARED_KEY_UPDATE,last_date,this@MainActivity)

                    //点击“立即更新”后打开升级页面
                    openUrlInExternalBrowser(this@MainActivity.applicationContext,constData.instance.Url_App)

                }

                // Only records today, so "later" postpones the prompt until the next calendar day.
                override fun doUpdateLater() {
                    //更新时间
                    val last_date = LocalDate.now().toString()
                    SharedPreferencesUtil().putString(constData.instance.SHARED_KEY_UPDATE,last_date,this@MainActivity)
                }
            })
            XPopup.Builder(this)
                .asCustom(popup).show()
        }
    }
    /******
     * 设置当前显示的fragment（无切换动画）
     * */
    fun setFragment(position:Int){
        binding.viewpager2.setCurrentItem(position,false)

    }

    fun setDarkStatusBar(activity: Activity) {
        // 获取当前 Window 的 DecorView 的系统 UI 可见性
        val decorView = activity.window.decorView
        // OR first makes sure the light-status-bar bit is set, then XOR flips it off, so the
        // result always has that bit cleared and every other flag kept.
        val systemVisibilityFlag = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // 设置系统 UI 可见性
        decorView.systemUiVisibility = systemVisibilityFlag xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /******
     * 获取app当前版本号
     * */
    fun getAppVersion(context: Context): Int {
        // Stays 0 if the package lookup fails, so any server Version above 0 would then count as
        // newer.
        var versionCode = 0
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            versionCode = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionCode
    }

    /******
     * 弹出提示用户，阅读“隐私政策”，提示用户是否同意软件用户协议和隐私协议
     * */
    fun showPrivacyAgreementConfirmation(){
        // Both the prompt and the isFirstTime reset happen only when Is_ShenHe is 1.
        if (constData.instance.Is_ShenHe == 1){
            //获取用户是否同意隐私协议
            val agree_pricy = SharedPreferencesUtil().getString(constData.instance.SHARED_KEY_AGREE_PRICY,this)
            Log.d("kkk","agree_pricy:"+agree_pricy)

            // Only a missing key shows the popup; a stored "0" (declined) counts as answered just
            // like "1".
            if (agree_pricy == null){
                //创建
                val  popup = CustomCenterPrivacyAgreePopup(this, R.layout.popupview_center_confrim_privacy)

                //设置监听事件
                popup.setOnMyClickListener(object: CustomCenterPrivacyAgreePopup.OnMyClickListener {
                    override fun onConfrimOK(){
                        Log.d("kkk","同意协议")
                        SharedPreferencesUtil().putString(constData.instance.SHARED_KEY_AGREE_PRICY,"1",this@MainActivity)
                    }
                    override fun onConfrimNo(){
                        Log.d("kkk","不同意协议")
                        SharedPreferencesUtil().putString(constData.instance.SHARED_KEY_AGREE_PRICY,"0",this@MainActivity)
                    }
                    override fun onClickPrivacy(){
                        Log.d("kkk","点击了隐私协议")
                    }
                })
                XPopup.Builder(this)
                    .asCustom(popup).show()

            }
            constData.instance.isFirstTime = false
        }
    }

    /******
     * 弹出提示用户，新用户有福利
     * */
    fun showNewUser(){
        // The flag is cleared after the check on every path, so the gift popup appears at most
        // once per run of this flow, and only if nothing cleared the flag earlier.
        if(constData.instance.isFirstTime){
            //创建
            val  popup = CustomCenterNewUserPopup(this, R.layout.popupview_center_new_user_gifts)

            //设置监听事件
            popup.setOnMyClickListener(object: CustomCenterNewUserPopup.OnMyClickListener {
                override fun onLoginOrRegister(){
                    //跳转登录/注册
                    this@MainActivity.readyGo(LoginActivity::class.java)
                }
            })
            XPopup.Builder(this)
                .asCustom(popup).show()
        }
        constData.instance.isFirstTime = false
    }
}
