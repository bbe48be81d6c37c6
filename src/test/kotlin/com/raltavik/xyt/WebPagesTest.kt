/*
 * Tests AgentWebActivity: each test builds it with an href extra, then checks the title bar,
 * loaded URL, cookies, history and which screen a link or button opens. web() first clears started
 * intents left by earlier starts, so next() meets only intents from this page. Taps go through
 * tap(), which asks the page's WebViewClient whether it takes a URL. Tests that check cookies or
 * the login post call rememberLogin and startApp before opening the page.
 */
package com.raltavik.xyt

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.just.agentweb.AgentWebConfig
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.GoodsDBDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J110-J113: AgentWebActivity. Robolectric has no web engine, so the tests call the WebViewClient as the engine does. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val c get() = constData.instance

    @Before
    fun stub() {
        Backend.stub // before constData loads, so the app talks to the stand-in
    }

    private fun web(href: String): AgentWebActivity {
        // Clears intents left by startApp or an earlier loop pass, so a later next() sees only
        // starts from this page.
        while (shadowOf(app).nextStartedActivity != null) Unit
        return Robolectric.buildActivity(AgentWebActivity::class.java,
            Intent(app, AgentWebActivity::class.java).putExtra(c.BUNDLE_KEY_HREF, href)).setup().get()
    }

    /**
     * Takes the WebView as child 0 of llAgentweb, which holds because the AgentWeb builder adds it
     * there directly.
     */
    private val AgentWebActivity.webView get() = binding.llAgentweb.getChildAt(0) as WebView

    /** The engine asks the page's client before following a link; true means the app took it. */
    @Suppress("DEPRECATION")
    private fun AgentWebActivity.tap(url: String) = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url)

    /**
     * The !! fails a test at once when a tap or click started nothing.
     */
    private fun AgentWebActivity.next(): Intent = shadowOf(this).nextStartedActivity!!

    @Test
    fun loadsTheGivenPageWithItsTitleAndTheLoginCookies() {
        rememberLogin("13800000001", "123456")
        startApp()
        val href = c.Url_Web_Host + "/m/problem.html"
        val a = web(href)
        assertEquals(href, shadowOf(a.webView).lastLoadedUrl)
        assertEquals("常见问题", a.binding.tvTitleAwa.text.toString())
        // An object must be registered under the JavaScript name android.
        assertNotNull(shadowOf(a.webView).getJavascriptInterface("android"))
        // onPageStarted is called by hand, as the engine would; only after it must the cookies for
        // href include the remembered phone.
        shadowOf(a.webView).webViewClient.onPageStarted(a.webView, href, null)
        // The cookie string is also the failure message, so a miss prints what was there.
        assertTrue(AgentWebConfig.getCookiesByUrl(href), AgentWebConfig.getCookiesByUrl(href).contains("COOKIE_KEY_USERPHONE=13800000001"))
    }

    @Test
    fun inPageLinksOpenNativeScreens() {
        val a = web(c.Url_Web_Host + "/m/notice.html")
        assertFalse(a.tap(c.Url_Web_Host + "/m/newbie.html")) // an ordinary page stays in the WebView
        // Even a tap the page keeps updates the title bar.
        assertEquals("新手指南", a.binding.tvTitleAwa.text.toString())
        // A mall goods link is taken and opens MainActivity with the same URL; the member centre
        // opens DuoBaoActivity with Url_Me and leaves this page open; only the login link also
        // finishes it.
        assertTrue(a.tap(c.Url_wap_Goods))
        a.next().let { assertEquals(MainActivity::class.java.name, it.component!!.className); assertEquals(c.Url_wap_Goods, it.getStringExtra(c.BUNDLE_KEY_HREF)) }
        assertTrue(a.tap(c.Url_Web_Host + "/m/member/center.html"))
        a.next().let { assertEquals(DuoBaoActivity::class.java.name, it.component!!.className); assertEquals(c.Url_Me, it.getStringExtra(c.BUNDLE_KEY_HREF)) }
        assertFalse(a.isFinishing)
        assertTrue(a.tap(c.Url_Web_Host + "/m/login.html"))
        assertEquals(LoginActivity::class.java.name, a.next().component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun goodsLinksOpenThatGoodsAndPeriodAlsoOnTheHyphenatedHost() {
        // Both hosts must yield goods 3, period 1 from detail-3-1.html; host is the failure
        // message, so it names the pass that broke.
        for (host in listOf(c.Url_Web_Host, "https://www.shop-portal.example")) {
            val a = web(c.Url_Web_Host + "/m/notice.html")
            assertTrue(a.tap("$host/m/goods/detail-3-1.html"))
            assertEquals("商品详情", a.binding.tvTitleAwa.text.toString())
            val next = a.next()
            assertEquals(GoodsDBDetailActivity::class.java.name, next.component!!.className)
            assertEquals(host, "3", next.getStringExtra(c.BUNDLE_KEY_GOODS_ID))
            assertEquals(host, "1", next.getStringExtra(c.BUNDLE_KEY_GOODS_PERIOD))
            // The started intent builds the detail screen, which must load goods 3's title and
            // show 第1期 for its period.
            val detail = Robolectric.buildActivity(GoodsDBDetailActivity::class.java, next).setup().get()
            val title = detail.findViewById<TextView>(R.id.tv_goodstitle_db_gda)
            waitUntil { title.text.toString() == "足金转运珠" } // the stand-in's goods 3
            assertEquals("第1期", detail.findViewById<TextView>(R.id.tv_period_db_gda).text.toString())
        }
    }

    @Test
    fun theLoginPromptPageIsPostedTheStoredLogin() {
        rememberLogin("13800000001", "123456")
        startApp()
        val a = web(c.Url_Web_Host + "/m/notice.html")
        for (prompt in listOf(c.Url_loginprompt, c.Url_wap_loginprompt)) {
            var posted: Pair<String, String>? = null
            // A throwaway WebView subclass records postUrl instead of posting, so the test sees
            // the target and body as text.
            val engine = object : WebView(a) { override fun postUrl(url: String, postData: ByteArray) { posted = url to String(postData) } }
            @Suppress("DEPRECATION")
            assertTrue(shadowOf(a.webView).webViewClient.shouldOverrideUrlLoading(engine, prompt))
            // For each prompt URL the post must be the prompt itself with body
            // loginName=13800000001&password=123456, and nothing may be loaded through loadUrl.
            assertEquals(prompt to "loginName=13800000001&password=123456", posted) // in the body, not in the address
            assertEquals(null, shadowOf(engine).lastLoadedUrl)
        }
    }

    @Test
    fun backStepsThroughHistoryThenLeaves() {
        val a = web(c.Url_Web_Host + "/m/notice.html")
        // Two history entries make a step back possible; after the first click steps back once,
        // the second finds no earlier page and finishes the activity.
        shadowOf(a.webView).apply { pushEntryToHistory(lastLoadedUrl); pushEntryToHistory(c.Url_Web_Host + "/m/newbie.html") } // two pages shown
        a.binding.ivBack.performClick()
        assertEquals(1, shadowOf(a.webView).goBackInvocations)
        assertFalse(a.isFinishing)
        a.binding.ivBack.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun homeGoesToTheShellThePageBelongsTo() {
        // Pages under /m open DuoBaoActivity and those under /wap open MainActivity; member pages
        // get that shell's Me URL, others its home URL, and /app.html goes to DuoBaoActivity's
        // home.
        val cases = listOf(
            "/m/member/recordswin.html" to Pair(DuoBaoActivity::class.java, c.Url_Me),
            "/m/notice.html" to Pair(DuoBaoActivity::class.java, c.Url_Home),
            "/wap/member/addresslist.html" to Pair(MainActivity::class.java, c.Url_wap_Me),
            "/wap/notice.html" to Pair(MainActivity::class.java, c.Url_wap_Home),
            "/app.html" to Pair(DuoBaoActivity::class.java, c.Url_Home))
        for ((path, where) in cases) {
            val a = web(c.Url_Web_Host + path)
            a.binding.ivHome.performClick()
            val next = a.next()
            // path is the failure message, naming the case that broke.
            assertEquals(path, where.first.name, next.component!!.className)
            assertEquals(path, where.second, next.getStringExtra(c.BUNDLE_KEY_HREF))
        }
    }
}
