/*
 * Checks how the two tab shells, MainActivity (mall) and DuoBaoActivity, pick their view-pager
 * page. A page can come from the BUNDLE_KEY_HREF extra at launch, from taps on the bottom bar, or
 * from a pending href left in each shell's view model and read on resume. On the duobao shell it
 * also checks the back button, the newer-version popup and the unclaimed-win popup. The prize test
 * first creates a win by posting straight to Backend.stub with OkHttp. It waits for the draw, then
 * starts the app logged in and opens the duobao shell.
 */
package com.raltavik.xyt

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.raltavik.xyt.StartNavWebUi.popup
import com.raltavik.xyt.ViewsClass.CustomCenterMemberPrizeDetailPopup
import com.raltavik.xyt.ViewsClass.CustomCenterUpdatePopup
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.UserDBWinsActivity
import com.raltavik.xyt.db.VM.DBFragmentHrefViewModel
import com.raltavik.xyt.mall.VM.MallFragmentHrefViewModel
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** J4, J7 (tabs from the bar and from BUNDLE_KEY_HREF links), J8 (prize popup) and J5 on the duobao shell. */
@RunWith(RobolectricTestRunner::class)
class NavTabsTest {
    /**
     * Getters, so every use reads the application and constData of the running test rather than a
     * value captured once.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val c get() = constData.instance

    @Before
    fun stub() {
        Backend.stub // before constData loads, so the app talks to the stand-in
    }

    /**
     * setup() takes the activity through create, start and resume, so the page chosen from the
     * href is already set when the test reads it.
     */
    private fun mall(href: String) =
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra(c.BUNDLE_KEY_HREF, href)).setup()

    private fun duobao(href: String) =
        Robolectric.buildActivity(DuoBaoActivity::class.java, Intent(app, DuoBaoActivity::class.java).putExtra(c.BUNDLE_KEY_HREF, href)).setup()

    @Test
    fun mallTabsFollowLinksTheBarAndPendingClicks() {
        val links = listOf(c.Url_wap_Goods to 1, c.Url_wap_Cart to 2, c.Url_wap_Me to 3, c.Url_wap_Newest to 0)
        // The href is the assertion message, so a failure names the link that went to the wrong
        // page. For example, Url_wap_Cart must land on page 2.
        for ((href, page) in links) assertEquals(href, page, mall(href).get().binding.viewpager2.currentItem)
        val ctl: ActivityController<MainActivity> = mall(c.Url_wap_Home)
        val main = ctl.get()
        // The taps skip around the bar, so every tap changes the page. The last tap returns to
        // page 0.
        for ((id, page) in listOf(R.id.menu2 to 1, R.id.menu4 to 3, R.id.menu3 to 2, R.id.menu1 to 0)) {
            main.findViewById<View>(id).performClick()
            assertEquals(page, main.binding.viewpager2.currentItem)
        }
        MallFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK = c.Url_wap_Cart // as goods detail's "buy now" leaves it
        // A pause and resume is enough for the shell to read BUNDLE_KEY_HREF_CLICK. It must switch
        // to the cart page and then clear the field to "", so the same link is not followed again.
        ctl.pause().resume()
        assertEquals(2, main.binding.viewpager2.currentItem)
        assertEquals("", MallFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK)
    }

    @Test
    fun duobaoTabsFollowLinksTheBarAndPendingClicksAndBackLeaves() {
        val links = listOf(c.Url_Goods to 1, c.Url_Newest to 2, c.Url_Cart to 3, c.Url_Me to 4, c.Url_Notice to 0)
        // The duobao shell has five pages; Url_Notice maps to page 0 and Url_Me to page 4.
        for ((href, page) in links) assertEquals(href, page, duobao(href).get().binding.viewPagerDB.currentItem)
        val ctl = duobao(c.Url_Home)
        val db = ctl.get()
        for ((id, page) in listOf(R.id.menudb2 to 1, R.id.menudb5 to 4, R.id.menudb3 to 2, R.id.menudb4 to 3, R.id.menudb1 to 0)) {
            db.findViewById<View>(id).performClick()
            assertEquals(page, db.binding.viewPagerDB.currentItem)
        }
        DBFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK = c.Url_Me
        ctl.pause().resume()
        // A pending Url_Me moves the shell to page 4 on resume, just as the mall shell does with
        // its own view model.
        assertEquals(4, db.binding.viewPagerDB.currentItem)
        // The shell is moved back to the first page and settled before back is pressed, and then
        // back must finish the activity.
        db.findViewById<View>(R.id.menudb1).performClick()
        settle()
        db.findViewById<View>(R.id.iv_titleBar_back).performClick()
        assertTrue(db.isFinishing)
    }

    @Test
    fun duobaoAlsoPromptsForTheNewerVersion() {
        val db = duobao(c.Url_Home).get()
        // popup<T>() comes from StartNavWebUi and yields null until a popup of that type is shown,
        // so the wait polls it.
        waitUntil { db.popup<CustomCenterUpdatePopup>() != null }
        assertEquals("发现新版本 1.1.3", db.popup<CustomCenterUpdatePopup>()!!.findViewById<TextView>(R.id.tv_update_title_pcau).text.toString())
    }

    /**
     * One client serves every post() in the test.
     */
    private val http = OkHttpClient()

    /** A call to the stand-in's own API, as the user's other devices or the web site make them. */
    private fun post(path: String, vararg kv: Pair<String, String>): JsonObject {
        // Fields are added in the order the pairs are given. The login pairs are spread in first,
        // then the call's own fields.
        val form = FormBody.Builder().apply { kv.forEach { add(it.first, it.second) } }.build()
        // use() closes the response. The body is parsed as a JSON object, and a missing body or a
        // non-object reply throws.
        http.newCall(Request.Builder().url(Backend.stub.baseUrl() + path).post(form).build()).execute().use {
            return JsonParser.parseString(it.body()!!.string()).asJsonObject
        }
    }

    @Test
    fun anUnclaimedWinShowsThePrizePopupWhichLeadsToMyWins() {
        val me = arrayOf("loginName" to "13800000001", "password" to "123456")
        // The goods detail reply supplies the gosid that the cart below buys.
        val gosid = post("/main_api/goods_detail.do", "goods_id" to "10").getAsJsonObject("gooddetail")["id"].asString
        val token = post("/member_api/getToken.do", *me)["res_msg"].asString
        // Buys 10 times of that gosid with isUseMoney=1, signed by the token just fetched, so the
        // same user ends up with a paid purchase.
        val paid = post("/member_api/pay.do", *me, "memberPayToken" to token, "isUseMoney" to "1",
            "cart" to """[{"gosid":$gosid,"buyTimes":10}]""")
        // The whole reply is the failure message, so a refused payment shows why.
        assertEquals(paid.toString(), 1, paid["res_code"].asInt)
        // Polls for up to 40 s until the backend reports hasPrize as 1.
        waitUntil(40_000) { post("/member_api/getMemberPrize.do", *me)["hasPrize"].asInt == 1 } // drawn after drawDelaySeconds
        rememberLogin("13800000001", "123456")
        startApp()
        val db = duobao(c.Url_Home).get()
        waitUntil { db.popup<CustomCenterMemberPrizeDetailPopup>() != null }
        val popup = db.popup<CustomCenterMemberPrizeDetailPopup>()!!
        assertEquals("幸运小礼包", popup.findViewById<TextView>(R.id.tv_goodstitle_user_wins_pcmpd).text.toString())
        // Robolectric's nextStartedActivity removes each intent it returns. Emptying the queue
        // here leaves only the intent that the popup's click starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        popup.findViewById<View>(R.id.ll_to_user_db_wins_pcmpd).performClick()
        assertEquals(UserDBWinsActivity::class.java.name, shadowOf(db).nextStartedActivity!!.component!!.className)
    }
}
