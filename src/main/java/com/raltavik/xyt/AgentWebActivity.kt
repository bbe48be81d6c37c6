/*
 * Shows a web page passed in a Bundle inside an AgentWeb WebView, and routes certain links to
 * native screens instead of loading them. onCreate reads the target and origin URLs and checks the
 * target through initPageUrl first. It then builds the WebView with a chrome client that shows the
 * parsed title and a MyWebViewClient that sends every intercepted URL back into initPageUrl.
 * Before the first page start after onCreate, the OkHttp cookies held in CookieViewModel are
 * copied into the WebView cookie store, guarded by the shared haveResetCookie flag.
 */
package com.raltavik.xyt

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.raltavik.xyt.VModels.CookieViewModel
import com.raltavik.xyt.comFun.HtmlFun
import com.raltavik.xyt.dataClass.AndroidInterface
import com.raltavik.xyt.databinding.ActivityAgentWebBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.GoodsDBDetailActivity
import com.raltavik.xyt.db.InviteActivity
import com.raltavik.xyt.db.RechargeScoreActivity
import okhttp3.Cookie

class AgentWebActivity : BaseActivity() {
    lateinit var binding: ActivityAgentWebBinding //使用视图绑定技术
    private lateinit var mAgentweb: AgentWeb
    /**
     * Starts as the wap home URL. It is replaced by the Bundle URL and then by every non-null URL
     * initPageUrl sees; goHome chooses its target from it.
     */
    var href: String = constData.instance.Url_wap_Home
    /**
     * Keeps the wap home default unless the Bundle value contains "http"; nothing else in this
     * class reads it.
     */
    var href_from: String = constData.instance.Url_wap_Home
    /**
     * Set by initPageUrl from HtmlFun's page details and shown by the chrome client instead of the
     * title the page reports.
     */
    private var title: String = ""

    /**
     * Because this is an object, the flag is shared by every instance of the activity rather than
     * kept per screen. onCreate clears it, and the first onPageStarted that finds OkHttp cookies
     * sets it.
     */
    object haveResetCookie {
        var data = false
    }

    /**
     * 生命周期onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgentWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.d("kkk", "AgentWebActivity：onCreate")

        //得到上一页推送来的Bundle数据
        val tempUrl = getStringFromBundle(constData.instance.BUNDLE_KEY_HREF)
        // Only a value containing "http" counts as a URL. Otherwise href keeps the wap home
        // default, so an absent or empty extra opens the home page.
        if (tempUrl.contains("http")) {
            href = getStringFromBundle(constData.instance.BUNDLE_KEY_HREF)
            // The URL is routed before any WebView exists, and view is null here. If initPageUrl
            // handles it natively, onCreate returns at once and no web view or button listeners
            // are set up.
            if (initPageUrl(null, href)) {
                return
            }
        }

        if (getStringFromBundle(constData.instance.BUNDLE_KEY_HREF_FROM).contains("http")) {
            href_from = getStringFromBundle(constData.instance.BUNDLE_KEY_HREF_FROM)
        }
        //规定“首次读取需要重置cookie”
        haveResetCookie.data = false
        //创建mChromeClient，标题使用initPageUrl中解析出的title
        val mChromeClient: WebChromeClient = object : WebChromeClient() {
            // The incoming t is not used; the base class receives the title from initPageUrl
            // instead.
            override fun onReceivedTitle(view: WebView, t: String) {
                super.onReceivedTitle(view, title)
                Log.d("kkk", "标题为：" + title)
            }
        }
        // Bridges the nested client back into this activity, since the private nested class is not
        // inner and cannot call initPageUrl itself.
        val listener: MyWebViewClient.onShouldOverrideUrlListener =
            object : MyWebViewClient.onShouldOverrideUrlListener {
                override fun onInitPageUrl(view: WebView?, url: String?): Boolean {
                    return initPageUrl(view, url)
                }
            }

        // A value of -1 for both layout params is MATCH_PARENT, so the web view fills llAgentweb;
        // go(href) loads the URL that initPageUrl let through.
        mAgentweb = AgentWeb.with(this)
            .setAgentWebParent(
                binding.llAgentweb,
                ViewGroup.LayoutParams(-1, -1)
            )
            .useDefaultIndicator()
            .setWebChromeClient(mChromeClient)
            .setWebViewClient(MyWebViewClient(this, listener))
            .createAgentWeb()
            .ready()
            .go(href)
        mAgentweb.getWebCreator().getWebView().getSettings().setJavaScriptEnabled(true);
        // Registers AndroidInterface under the name "android", so page scripts can call it as
        // window.android.
        mAgentweb.getJsInterfaceHolder().addJavaObject(
            "android",
            AndroidInterface(mAgentweb, this)
        )
        binding.ivBack.setOnClickListener { view -> goBack() }
        binding.ivHome.setOnClickListener { view -> goHome() }
    }

    /**
     * When AgentWeb reports it could not step back in its history, the activity is finished
     * instead.
     */
    fun goBack() {
        if (!mAgentweb.back()) {
            finish()
        }
    }

    /**
     * Chooses a native screen from the path in href. Example: ".../wap/member/x" has no "/m/" but
     * does have "/wap/member/", so it calls gotoMainActivity(Url_wap_Me). "/m/" is tested first,
     * so a URL containing both takes the DuoBao branch.
     */
    fun goHome() {
        if (href.indexOf("/m/") != -1) {
            Log.d("kkk", "goHome_me")
            if (href.indexOf("/m/member/") != -1) {
                gotoDuoBaoActivity(constData.instance.Url_Me)
            } else {
                gotoDuoBaoActivity(constData.instance.Url_Home)
            }
        } else if (href.indexOf("/wap/") != -1) {
            Log.d("kkk", "goHome_index")
            if (href.indexOf("/wap/member/") != -1) {
                gotoMainActivity(constData.instance.Url_wap_Me)
            } else {
                gotoMainActivity(constData.instance.Url_wap_Home)
            }
        } else {
            gotoDuoBaoActivity(constData.instance.Url_Home)
        }

    }

    /**
     * Returns true when the URL was handled natively and must not load in the WebView, and false
     * to let it load. For every non-null URL it also updates href and the title bar text, even
     * when the page then loads normally.
     */
    fun initPageUrl(view: WebView?, url: String?): Boolean {
        Log.d("kkk", "initPageUrl:" + url)
        if (url != null) {
            href = url

            var mPageDetails = HtmlFun.instance.getPageDetails(url)
            title = mPageDetails.titleName
            binding.tvTitleAwa.setText(title)
            // Codes 0–10 lead to the wap screens and codes 50–62 to the DuoBao ones. Any other
            // pageNum falls to else and the WebView loads the URL.
            when (mPageDetails.pageNum) {
                1 -> {
                    gotoMainActivity(constData.instance.Url_wap_Goods)
                    return true
                }

                2 -> {
                    gotoMainActivity(constData.instance.Url_wap_Cart)
                    return true
                }
                0 -> {
                    gotoMainActivity(constData.instance.Url_wap_Home)
                    return true
                }
                3 -> {
                    gotoMainActivity(constData.instance.Url_wap_Me)
                    return true
                }
                4 -> {
                    readyGoThenKill(LoginActivity::class.java)
                    return true
                }
                5 -> {
                    readyGoThenKill(RegisterActivity::class.java)
                    return true
                }
                6 -> {
                    readyGoThenKill(UserInfoActivity::class.java)
                    return true
                }
                7 -> {
                    readyGoThenKill(SettingActivity::class.java)
                    return true
                }
                // Loads a form POST of the stored phone and password into the WebView instead of
                // the requested page. Uri.encode escapes & and =, so a password such as "a&b" is
                // sent as "a%26b" and stays one field. With a null view nothing is posted, yet
                // true is still returned.
                10 -> {
                    val postData =
                        "loginName=" + Uri.encode(CookieViewModel.instance.USERPHONE_FromXML) + "&password=" + Uri.encode(CookieViewModel.instance.USERPASSWORD_FromXML)
                    view?.postUrl(constData.instance.Url_wap_loginprompt, postData.toByteArray())
                    return true
                }
                50 -> {
                    gotoDuoBaoActivity(constData.instance.Url_Home)
                    return true
                }
                51 -> {
                    gotoDuoBaoActivity(constData.instance.Url_Goods)
                    return true
                }
                52 -> {
                    gotoDuoBaoActivity(constData.instance.Url_Newest)
                    return true
                }
                53 -> {
                    gotoDuoBaoActivity(constData.instance.Url_Cart)
                    return true
                }
                54 -> {
                    gotoDuoBaoActivity(constData.instance.Url_Me)
                    return true
                }
                55 -> {
                    readyGoThenKill(LoginActivity::class.java)
                    return true
                }
                56 -> {
                    readyGoThenKill(RegisterActivity::class.java)
                    return true
                }
                57 -> {
                    readyGoThenKill(UserInfoActivity::class.java)
                    return true
                }
                58 -> {
                    readyGoThenKill(SettingActivity::class.java)
                    return true
                }

                59 -> {
                    var bundle = Bundle()
                    // For this code the goods id and period are carried in the showTopBar and
                    // showButtomBar fields of the page details and passed on as strings.
                    bundle.putString(constData.instance.BUNDLE_KEY_GOODS_ID, mPageDetails.showTopBar.toString())
                    bundle.putString(
                        constData.instance.BUNDLE_KEY_GOODS_PERIOD,
                        mPageDetails.showButtomBar.toString()
                    )
                    readyGoThenKill(GoodsDBDetailActivity::class.java, bundle)
                    return true
                }
                60 -> {
                    // Builds the same credential POST as case 10, but sends it to the DuoBao login
                    // prompt URL.
                    val postData =
                        "loginName=" + Uri.encode(CookieViewModel.instance.USERPHONE_FromXML) + "&password=" + Uri.encode(CookieViewModel.instance.USERPASSWORD_FromXML)
                    view?.postUrl(constData.instance.Url_loginprompt, postData.toByteArray())
                    return true
                }
                61 -> {
                    readyGoThenKill(InviteActivity::class.java)
                    return true
                }
                62 -> {
                    readyGoThenKill(RechargeScoreActivity::class.java)
                    return true
                }
                else -> {
                    return false
                }
            }
        } else {
            // A null URL is never handled natively, so the WebView goes on loading.
            return false
        }
    }

    /**
     * Both shouldOverrideUrlLoading overloads delegate to the listener, so old and new WebView
     * callbacks route through initPageUrl the same way. Returning true cancels the WebView's own
     * navigation.
     */
    private class MyWebViewClient : WebViewClient {
        var context: Context
        var listener: onShouldOverrideUrlListener

        interface onShouldOverrideUrlListener {
            fun onInitPageUrl(view: WebView?, url: String?): Boolean
        }

        constructor(context: Context, listener: onShouldOverrideUrlListener) {
            this.context = context
            this.listener = listener
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Log.d(
                "kkk",
                "是否重定向1." + "shouldOverrideUrlLoading-url：" + url
            )
            return listener.onInitPageUrl(view, url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            Log.d(
                "kkk",
                "是否重定向2." + "shouldOverrideUrlLoading-url：" + request?.url
            )
            // If request is null, request?.url.toString() gives the string "null" rather than
            // null, and initPageUrl receives that string.
            return listener.onInitPageUrl(view, request?.url.toString())
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Log.d("kkk", "加载前onPageStarted-同步cookie" + "-url：" + url)
            Log.d(
                "kkk",
                "加载前onPageStarted-同步前cookie_host：" + AgentWebConfig.getCookiesByUrl(constData.instance.Url_Domain).toString()
            )
            //首次加载前把OkHttp的cookie同步到WebView
            if (CookieViewModel.instance.cookie_OKHttp.size > 0 && haveResetCookie.data == false) {
                // All WebView cookies are cleared first, so afterwards the store holds only the
                // cookies copied from OkHttp.
                AgentWebConfig.removeAllCookies()
                for (cookie in CookieViewModel.instance.cookie_OKHttp) {
                    // Each cookie is written as "name=value;" only, without domain, path or
                    // expiry, and synced for Url_Domain. Example: name sid and value 42 give
                    // "sid=42;".
                    val str_cookie: String = (cookie
                        .name()
                            + "=" + cookie.value())
                        .toString() + ";"
                    AgentWebConfig.syncCookie(constData.instance.Url_Domain, str_cookie)
                }

                Log.d(
                    "kkk",
                    "加载前onPageStarted-同步后的cookie_host：" + AgentWebConfig.getCookiesByUrl(constData.instance.Url_Domain).toString()
                )
                // Set only after the copy, so later page starts in any instance skip it until
                // onCreate clears the flag again.
                haveResetCookie.data = true
            }
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            Log.d("kkk", "加载结束onPageFinished-url：" + url)
            super.onPageFinished(view, url)
        }
    }
}
