/*
 * Provides a base fragment that subclasses use for toasts, opening other activities, building the
 * goods category list and collecting device details. Every navigation helper fills a Bundle from
 * constData keys and passes it to readyGo. readyGo is the one place that builds and starts the
 * Intent, and subclasses may override it. The Is_ShenHe flag in constData decides both the
 * category list and where the points shortcut leads. getPhoneDeviceInfos joins the device getters
 * into one pipe-separated string.
 */
package com.raltavik.xyt

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.GoodsDBDetailActivity
import com.raltavik.xyt.mall.CustomizedGoodsActivity
import com.raltavik.xyt.mall.JiFenActivity
import com.raltavik.xyt.mall.dataClass.GoodsCategory
import java.io.File
import java.util.Locale
import kotlinx.coroutines.launch

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Open so that screens can inherit these helpers. The layout and the two argument fields are only
 * defaults.
 */
open class BaseFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Each argument is read only when the fragment was given an arguments Bundle. A missing key
     * leaves its field null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_base, container, false)
    }

    /**
     * 短暂显示Toast提示(来自String)
     */
    fun ToastShowShort(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
    /**
     * 长时间显示Toast提示(来自String)
     */
    fun ToastShowLong(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    /**
     * 短暂显示Toast提示(来自String)
     */
    fun ToastShowWithLifecycle(msg: String) {
        // lifecycleScope runs on the main dispatcher, so this can be called from a background
        // thread. The toast is dropped if the fragment's lifecycle is already destroyed.
        lifecycleScope.launch{
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 跳转到URL，如果url没有http，则补充上
     */
    fun gotoUrl(url: String){
        // The test is a plain substring search. For example, "goods/1" becomes Url_Web_Host
        // followed by "goods/1", while any string containing "http", even in the middle of a path,
        // is passed unchanged.
        val new_url = if (url.indexOf("http")>-1) url else constData.instance.Url_Web_Host + url
        val bundle = Bundle()
        bundle.putString(constData.instance.BUNDLE_KEY_HREF, new_url)
        readyGo(AgentWebActivity::class.java, bundle)
    }

    /**
     * 跳转到积分或夺宝，视审核状态而定
     */
    fun goToJiFenOrDuoBao(){
        // Only a value of exactly 1 opens JiFenActivity. Any other value, including 0, opens
        // DuoBaoActivity.
        if(constData.instance.Is_ShenHe == 1) readyGo(JiFenActivity::class.java)
        else readyGo(DuoBaoActivity::class.java)
    }

    /**
     * 跳转到积分
     */
    fun goToJiFenHuanGou(){
        readyGo(JiFenActivity::class.java)
    }

    /**
     * 跳转到积分夺宝
     */
    fun goToDuoBao(){
        readyGo(DuoBaoActivity::class.java)
    }

    /**
     * 直接跳转到定制专区
     */
    fun goToDingZhi(){
        readyGo(CustomizedGoodsActivity::class.java)
    }

    /**
     * The three ids are stored under separate constData keys, so the receiving activity must read
     * the same keys.
     */
    fun goToGoodsDBDetailActivity(gosid: String,gid:String,period:String){
        val bundle = Bundle()
        bundle.putString(constData.instance.BUNDLE_KEY_GOODS_ID, gid)
        bundle.putString(constData.instance.BUNDLE_KEY_GOODS_PERIOD, period)
        bundle.putString(constData.instance.BUNDLE_KEY_GOODSONSALE_ID, gosid)
        readyGo(GoodsDBDetailActivity::class.java, bundle)
    }

    /**
     * Unlike gotoUrl, the url is passed as given, with no host prefix added.
     */
    fun gotoMainActivity(url: String){
        val bundle = Bundle()
        bundle.putString(constData.instance.BUNDLE_KEY_HREF, url)
        readyGo(MainActivity::class.java, bundle)
    }

    fun gotoDuoBaoActivity(url: String){
        val bundle = Bundle()
        bundle.putString(constData.instance.BUNDLE_KEY_HREF, url)
        readyGo(DuoBaoActivity::class.java, bundle)
    }

    /**
     * Starts the activity without extras. Subclasses can override it to change how every goTo
     * helper launches screens.
     */
    protected open fun readyGo(clazz: Class<*>) {
        val intent = Intent(context, clazz)
        startActivity(intent)
    }

    protected open fun readyGo(clazz: Class<*>, bundle: Bundle?) {
        val intent = Intent(context, clazz)
        // A null bundle starts the activity with no extras instead of failing.
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    /**
     * 得到商品分类（按当前是否审核得到不同的分类）
     */
    protected open fun getGoodsCategoryByShenHe(): ArrayList<GoodsCategory> {
        // List order is the display order. In each branch the first entry is flagged 1 and the
        // rest 0.
        val goodsCategoryList: ArrayList<GoodsCategory> = ArrayList<GoodsCategory>()
        //是否在审核中
        if (constData.instance.Is_ShenHe == 0) {
            //添加一级类目
            goodsCategoryList.add(GoodsCategory(100000, "推荐", 1))
            //定制专区
            goodsCategoryList.add(GoodsCategory(constData.instance.CID_DingZhi, "定制专区", 0))
            // This branch, taken only when Is_ShenHe is 0, yields eleven entries. The ids are
            // written here directly, except the custom-zone id, which comes from
            // constData.CID_DingZhi.
            goodsCategoryList.add(GoodsCategory(100002, "服装配饰", 0))
            goodsCategoryList.add(GoodsCategory(100003, "家居家纺", 0))
            goodsCategoryList.add(GoodsCategory(100004, "美妆各护", 0))
            goodsCategoryList.add(GoodsCategory(100005, "家用电器", 0))
            goodsCategoryList.add(GoodsCategory(100006, "电脑办公", 0))
            goodsCategoryList.add(GoodsCategory(100007, "超市百货", 0))
            goodsCategoryList.add(GoodsCategory(100008, "手机数码", 0))
            goodsCategoryList.add(GoodsCategory(100009, "饰品珠宝", 0))
            goodsCategoryList.add(GoodsCategory(100010, "其他商品", 0))
        } else {
            //添加一级类目
            goodsCategoryList.add(GoodsCategory(10000, "推荐", 1))
            // This branch is taken for any non-zero Is_ShenHe and yields nine entries. The first
            // entry's id differs from the other branch.
            goodsCategoryList.add(GoodsCategory(99997, "精选童装", 0))
            goodsCategoryList.add(GoodsCategory(99991, "儿童裙子", 0))
            goodsCategoryList.add(GoodsCategory(99996, "儿童睡衣", 0))
            goodsCategoryList.add(GoodsCategory(99993, "儿童裤子", 0))
            goodsCategoryList.add(GoodsCategory(99992, "儿童礼服", 0))
            goodsCategoryList.add(GoodsCategory(99994, "女士箱包", 0))
            goodsCategoryList.add(GoodsCategory(99995, "腰带饰品", 0))
            goodsCategoryList.add(GoodsCategory(99997, "其他商品", 0))
        }
        return goodsCategoryList
    }

    //获取手机信息
    fun getPhoneDeviceInfos(mContext: Context):String{
        var deviceInfo = ""
        try {
            // Fields are joined in a fixed order: android id, model, host, build id, SDK level,
            // release, language, data partition bytes, system root bytes, width, height. A parser
            // relying on positions breaks if this order changes. Any exception leaves the result
            // as an empty string.
            deviceInfo = StringBuilder(256)
                .append(getAndroidID())//android ID
                .append("|").append(getDeviceModel())//设备本身型号
                .append("|").append(getDeviceHost())//HOST
                .append("|").append(getDeviceId())//ID
                .append("|").append(getDeviceSDK())//SDK
                .append("|").append(getDeviceAndroidVersion())//android 系统版本
                .append("|").append(getDeviceDefaultLanguage())//语言
                .append("|").append(getTotalMemorySize(mContext))//数据分区总大小,这里是以字节Byte为单位
                .append("|").append(getinternalStorageSize())//手机内置存储大小，以字节单位
                .append("|").append(getScreenWidth(mContext))//宽度
                .append("|").append(getScreenHeight(mContext))//高度
                .toString()
        }catch (e: Exception){
        }
        // The result is logged under tag "kkk" even when it is empty.
        Log.d("kkk", "deviceInfo:$deviceInfo")
        return deviceInfo
    }

    /**
     * 获得android 标识，唯一值
     * @return
     */
    fun getAndroidID(): String {
        var res: String
        try {
            // requireContext throws when the fragment is not attached. The catch then returns ""
            // rather than null. This getter uses the fragment's own context, not the mContext
            // given to getPhoneDeviceInfos.
            res = Settings.System.getString(requireContext().contentResolver,Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            res = ""
        }
        return res
    }

    /**
     * 获得设备本身的型号
     * @return
     */
    fun getDeviceModel(): String? {
        return Build.MODEL
    }

    /**
     * 获得设备HOST, Host ID
     * @return
     */
    fun getDeviceHost(): String? {
        return Build.HOST
    }

    /**
     * 获得 设备 ID
     * @return
     */
    fun getDeviceId(): String? {
        return Build.ID
    }

    /**
     * API Level
     * @return
     */
    fun getDeviceSDK(): Int {
        return Build.VERSION.SDK_INT
    }

    /**
     * 获得 android 系统版本
     * @return
     */
    fun getDeviceAndroidVersion(): String? {
        return Build.VERSION.RELEASE
    }

    /**
     * 获得语言
     * @return
     */
    fun getDeviceDefaultLanguage(): String? {
        return Locale.getDefault().language
    }

    /**
     * RAM总量
     * @param context
     * @return
     */
    fun getTotalRAM(context: Context): String? {
        var total_RAM = ""
        // totalMem is in bytes and is returned as a decimal string.
        val act = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        act.getMemoryInfo(memoryInfo)
        total_RAM = memoryInfo.totalMem.toString() + ""
        return total_RAM
    }

    /**
     * 数据分区总大小
     * @param context
     * @return
     */
    fun getTotalMemorySize(context: Context): String {
        var totalMemorySize: Long=0
        try {
            val path = Environment.getDataDirectory()
            val stat = StatFs(path.path)
            val blockSize = stat.blockSizeLong
            val availableBlocks = stat.blockCountLong
            // This multiplies block size by block count, which gives the partition's total
            // capacity, not its free space. For example, 4096 × 1,000,000 gives "4096000000". It
            // returns "0" if StatFs fails.
            totalMemorySize = blockSize * availableBlocks
        }catch (e: Exception){
        }
        return totalMemorySize.toString()
    }

    /**
     * 内置存储
     * @return
     */
    fun getinternalStorageSize(): Long {
        var totalInternalStorage: Long
        try {
            // totalSpace of the system root directory, in bytes, or 0 on any exception.
            val availableInternalStorage = File(Environment.getRootDirectory().absolutePath)
            totalInternalStorage = availableInternalStorage.totalSpace
        }catch (e: Exception){
            totalInternalStorage = 0
        }
        return totalInternalStorage
    }

    /**
     * Only logs the two values and returns nothing. Both stay 0 in the log if reading the runtime
     * fails.
     */
    fun getMemory() {
        var totalMemory: Long = 0
        var maxMemory: Long = 0
        try {
            val runtime = Runtime.getRuntime()
            // maxMemory holds the heap limit and totalMemory the heap currently reserved. Both are in
            // bytes and are logged as "max|total".
            maxMemory = runtime.maxMemory() //获取最大内存
            totalMemory = runtime.totalMemory() //获取已分配内存
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.d("kkk", "$maxMemory|$totalMemory")
    }

    /**
     * 得到屏幕的高度
     * @param context
     * @return
     */
    fun getScreenHeight(context: Context): Int {
        // DisplayMetrics follows the current rotation, so height and width swap when the device
        // turns.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.heightPixels
    }

    /**
     * 得到屏幕的宽度
     * @param context
     * @return
     */
    fun getScreenWidth(context: Context): Int {
        // Same lookup as getScreenHeight but returns widthPixels.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }
}
