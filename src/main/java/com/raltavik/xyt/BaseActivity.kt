/*
 * Base activity that other screens extend for navigation, toasts, login-cookie restore and
 * device-info collection. Navigation helpers put the target URL or goods ids into a Bundle under
 * constData keys and go through readyGo or readyGoThenKill; the ThenKill forms also finish the
 * current screen. reSetCookieViewModel copies the saved phone and password from SharedPreferences
 * into the shared CookieViewModel singleton as strings and as OkHttp cookies. getPhoneDeviceInfos
 * joins the device getters below into one pipe-separated string.
 */
package com.raltavik.xyt

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.raltavik.xyt.VModels.CookieViewModel
import com.raltavik.xyt.comFun.SharedPreferencesUtil
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.GoodsDBDetailActivity
import com.raltavik.xyt.db.VM.DBFragmentHrefViewModel

import java.io.File
import java.util.Locale

import kotlinx.coroutines.launch

import okhttp3.Cookie

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
    }

    /**
     * Runs only when both saved values are non-empty. If either is missing, nothing is written, so
     * whatever CookieViewModel already held stays in place.
     */
    fun reSetCookieViewModel() {

        var uPhone = SharedPreferencesUtil().getString(constData.instance.COOKIE_KEY_USERPHONE, this) ?:"";
        var uPsw = SharedPreferencesUtil().getString(constData.instance.COOKIE_KEY_USERPASSWORD, this) ?:"";
        if(uPhone != "" && uPsw != "") {
            CookieViewModel.instance.USERPHONE_FromXML = uPhone;
            CookieViewModel.instance.USERPASSWORD_FromXML = uPsw;

            // Both cookies share the singleton's expiresAt, the constData domain and path "/", so
            // OkHttp attaches them to every path on that domain until they expire.
            var cookie_phone = Cookie.Builder()
                .name(constData.instance.COOKIE_KEY_USERPHONE)
                .value(uPhone)
                .expiresAt(CookieViewModel.instance.expiresAt)
                .domain(constData.instance.Url_Domain)
                .path("/")
                .build();
            var cookie_pass = Cookie.Builder()
                .name(constData.instance.COOKIE_KEY_USERPASSWORD)
                .value(uPsw)
                .expiresAt(CookieViewModel.instance.expiresAt)
                .domain(constData.instance.Url_Domain)
                .path("/")
                .build();
            CookieViewModel.instance.COOKIE_USERPHONE_FromXML = cookie_phone;
            CookieViewModel.instance.COOKIE_USERPASSWORD_FromXML = cookie_pass;

            // Only the phone is logged; the password is masked as ***.
            Log.d("kkk", "从XML中获取了uPhone|uPass---$uPhone|***");
        }
    }

    fun ToastShowShort(msg:String) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
    }

    fun ToastShowLong(msg:String) {
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show()
    }

    fun ToastShowWithLifecycle(msg:String){
        // lifecycleScope dispatches on the main thread, so this can be called from a background
        // thread. If the activity is destroyed before the coroutine runs, the scope is cancelled
        // and no toast shows.
        lifecycleScope.launch{
            Toast.makeText(
                applicationContext,
                msg,
                Toast.LENGTH_LONG)
                .show();
        }
    }

    fun gotoMainActivity(url:String) {
        var bundle = Bundle()
        bundle.putString(constData.instance.BUNDLE_KEY_HREF,url)
        readyGo(MainActivity::class.java,bundle)
    }

    fun gotoMainActivityThenKill(url:String) {
        var bundle = Bundle()
        bundle.putString(constData.instance.BUNDLE_KEY_HREF,url)
        readyGoThenKill(MainActivity::class.java,bundle)
    }

    fun gotoDuoBaoActivity(url:String) {
        // The URL is stored in the DBFragmentHrefViewModel singleton as well as the Bundle, so the
        // target can read it from either place.
        DBFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK = url
        var bundle = Bundle()
        bundle.putString(constData.instance.BUNDLE_KEY_HREF,url)
        readyGo(DuoBaoActivity::class.java,bundle)
    }

    fun gotoDuoBaoActivityThenKill(url:String) {
        DBFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK = url
        var bundle = Bundle()
        bundle.putString(constData.instance.BUNDLE_KEY_HREF,url)
        readyGoThenKill(DuoBaoActivity::class.java,bundle)
    }

    fun gotoUrl(url:String){
        var bundle = Bundle()
        bundle.putString(constData.instance.BUNDLE_KEY_HREF,url)
        readyGo(AgentWebActivity::class.java,bundle)
    }

    fun openUrlInExternalBrowser(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the browser.
        intent.flags =Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }


    fun goToJiFenThenKill() {
        // When Is_ShenHe is 1 the target is JiFenActivity; any other value goes to DuoBaoActivity.
        // goToJiFen below chooses the same way but keeps this screen.
        if(constData.instance.Is_ShenHe == 1) {
            readyGoThenKill(com.raltavik.xyt.mall.JiFenActivity::class.java)
        } else {
            readyGoThenKill(com.raltavik.xyt.DuoBaoActivity::class.java)
        }
    }

    fun goToDingZhi() {
        // This choice is not symmetric. With Is_ShenHe 1 the goods page opens in MainActivity and
        // this screen stays open. Otherwise CustomizedGoodsActivity opens and this screen
        // finishes.
        if(constData.instance.Is_ShenHe == 1) {
            gotoMainActivity(constData.instance.Url_wap_Goods);
        } else {
            readyGoThenKill(com.raltavik.xyt.mall.CustomizedGoodsActivity::class.java)
        }
    }

    fun goToDingZhiThenKill() {
        readyGoThenKill(com.raltavik.xyt.mall.CustomizedGoodsActivity::class.java)
    }

    fun goToJiFen() {
        if(constData.instance.Is_ShenHe == 1) {
            readyGo(com.raltavik.xyt.mall.JiFenActivity::class.java)
        } else {
            readyGo(com.raltavik.xyt.DuoBaoActivity::class.java)
        }
    }

    fun goToJiFenHuanGouThenKill() {
        readyGoThenKill(com.raltavik.xyt.mall.JiFenActivity::class.java)
    }

    fun goToDuoBaoThenKill() {
        readyGoThenKill(com.raltavik.xyt.DuoBaoActivity::class.java)
    }


    fun goToGoodsDBDetailActivity(gosid:String,gid:String,period:String) {
        // The three ids are strings under separate constData keys, which GoodsDBDetailActivity is
        // expected to read back.
        var bundle = Bundle()
        bundle.putString(constData.instance.BUNDLE_KEY_GOODS_ID,gid)
        bundle.putString(constData.instance.BUNDLE_KEY_GOODS_PERIOD,period)
        bundle.putString(constData.instance.BUNDLE_KEY_GOODSONSALE_ID,gosid)
        readyGo(GoodsDBDetailActivity::class.java,bundle)
    }

    protected open fun readyGo(clazz: Class<*>) {
        var intent = Intent(this,clazz)
        this.startActivity(intent)
    }

    protected open fun readyGo(clazz: Class<*>,bundle: Bundle?) {
        var intent = Intent(this,clazz)
        // A null bundle just starts the activity with no extras.
        if(bundle != null) {
            intent.putExtras(bundle)
        }
        this.startActivity(intent)
    }

    protected open fun readyGoThenKill(clazz: Class<*>) {
        this.startActivity(Intent(this,clazz))
        // finish() comes after startActivity, so the current screen leaves the back stack and Back
        // skips it.
        this.finish()
    }

    protected open fun readyGoThenKill(clazz: Class<*>, bundle: Bundle?) {
        var intent = Intent(this,clazz)
        if(bundle != null) {
            intent.putExtras(bundle)
        }
        this.startActivity(intent)
        this.finish()
    }

    protected open fun getStringFromBundle(key:String):String {
        // Returns "" when the activity's intent has no extras or the key is absent, so callers
        // never see null.
        return this.intent?.extras?.getString(key) ?:""
    }

    /**
     * 返回验证码方法
     * 服务器返回的值除以7777再减1111即得验证码
     */
    fun GetNewVCodeFromServer(code:Int):Int {
        // Integer division drops the remainder before the subtraction. For example, 18237065 /
        // 7777 = 2345, then 2345 - 1111 = 1234.
        return (code/7777) - 1111;
    }

    fun getPhoneDeviceInfos(mContext: Context):String {
        var deviceInfo =""
        try {
            // There are eleven fields in fixed order: android id, model, host, build id, SDK
            // level, release, language, data-partition size, system-partition size, screen width,
            // screen height. If any getter throws, the catch leaves the whole string empty rather
            // than partly filled.
            deviceInfo = (androidID+"|"+deviceModel+"|"+deviceHost+"|"+deviceBuildId+"|"+deviceSDK
                    +"|"+ deviceAndroidVersion+"|"+ deviceDefaultLanguage+"|"+ (getTotalMemorySize(mContext))
                    +"|"+ getinternalStorageSize()+"|"+(getScreenWidth(mContext))+"|"+(getScreenHeight(mContext)))
        }catch (e: Exception) { }

        Log.d("kkk","deviceInfo:"+deviceInfo)

        return deviceInfo;
    }

    val androidID: String
        get() {
            var AndroidID = ""
            // Read from Settings.System. Any exception yields "".
            AndroidID = try {
                Settings.System.getString(
                    baseContext.contentResolver,
                    Settings.System.ANDROID_ID
                )
            } catch (e: java.lang.Exception) {
                ""
            }
            return AndroidID
        }

    val deviceModel: String
        get() {
            return Build.MODEL
        }

    val deviceHost: String
        get() {
            return Build.HOST
        }

    val deviceBuildId: String
        get() {
            return Build.ID
        }

    val deviceSDK: Int
        get() {
            // This is a numeric API level, unlike the release string below.
            return Build.VERSION.SDK_INT
        }

    val deviceAndroidVersion: String
        get() {
            return Build.VERSION.RELEASE
        }

    val deviceDefaultLanguage: String
        get() {
            // This is only the language code of the default locale, not the region.
            return Locale.getDefault().language
        }

    fun getTotalRAM(context : Context) : String{
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        // totalMem is the device's total RAM in bytes as reported by ActivityManager. This value
        // is not part of getPhoneDeviceInfos.
        return info.totalMem.toString()
    }

    fun getTotalMemorySize(context: Context?): String {
        var size:Long = 0;
        try {
            val file = Environment.getDataDirectory();
            val statFs = StatFs(file.path);
            val blockSize = statFs.blockSizeLong;
            // Despite the name, this is the size of the data directory's filesystem, block count
            // times block size. For example, 1000000 blocks of 4096 bytes gives 4096000000. It
            // returns "0" if StatFs fails.
            size = statFs.blockCountLong*blockSize;
        } catch (e: java.lang.Exception) { }

        return size.toString();
    }

    fun getinternalStorageSize(): Long {
        var size: Long = 0
        try {
            val file = File(Environment.getRootDirectory().absolutePath) //系统根目录
            // totalSpace is the byte size of the partition holding the system root directory. It
            // stays 0 if the lookup throws.
            size = file.totalSpace
        } catch (e: java.lang.Exception) {
        }
        return size
    }

    fun getMemory(){
        var maxMemory :Long=0;
        var totalMemory :Long=0;
        try{
            val r  = Runtime.getRuntime();
            // These are heap limits of this process's runtime, not device RAM. They are only
            // logged and nothing is returned.
            maxMemory = r.maxMemory();
            totalMemory = r.totalMemory();
        }catch (e:java.lang.Exception){
            e.printStackTrace();
        }
        Log.d("kkk",(""+maxMemory+"|"+ totalMemory))
    }


    /**
     * 得到屏幕高度
     * @param context
     * @return
     */
    fun getScreenHeight(context: Context):Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        // Reads metrics of the default display through the given context's WindowManager, in
        // pixels.
        windowManager.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.heightPixels
    }

    /**
     * 得到屏幕宽度
     * @param context
     * @return
     */
    fun getScreenWidth(context: Context):Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        // Same lookup as getScreenHeight, returning the width in pixels.
        windowManager.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

}
