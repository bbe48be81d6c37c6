/*
 * Holds DuoBaoBuyKit and DuoBaoCartTest. The kit starts the app with or without a remembered
 * login, puts open periods in the cart, and buys shares through the stub's HTTP API. It also finds
 * and taps views by visible text and collects the activities an action starts. loggedOut resets
 * the cart, order list, cookie ViewModel and cookie jar, which otherwise carry over between tests
 * in one JVM. launched empties the started-activity queue before acting, so the intent it returns
 * is the one the action produced. post always sends the default account and version, so buy and
 * the period lookups act as that account whichever login the app holds.
 */
package com.raltavik.xyt

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.raltavik.xyt.VModels.CookieViewModel
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.VM.CartDBOrderViewModel
import com.raltavik.xyt.db.VM.CartDBViewModel
import com.raltavik.xyt.db.VM.DBFragmentHrefViewModel
import com.raltavik.xyt.db.dataClass.GoodsDBCartMini
import com.raltavik.xyt.httputil.HttpManager
import okhttp3.Cookie
import okhttp3.HttpUrl
import android.widget.EditText
import com.raltavik.xyt.DuoBaoBuyKit.addToCart
import com.raltavik.xyt.DuoBaoBuyKit.buy
import com.raltavik.xyt.DuoBaoBuyKit.duoBao
import com.raltavik.xyt.DuoBaoBuyKit.frames
import com.raltavik.xyt.DuoBaoBuyKit.launched
import com.raltavik.xyt.DuoBaoBuyKit.loggedIn
import com.raltavik.xyt.DuoBaoBuyKit.open
import com.raltavik.xyt.DuoBaoBuyKit.period
import com.raltavik.xyt.DuoBaoBuyKit.post
import com.raltavik.xyt.DuoBaoBuyKit.row
import com.raltavik.xyt.DuoBaoBuyKit.shown
import com.raltavik.xyt.DuoBaoBuyKit.tap
import com.raltavik.xyt.DuoBaoBuyKit.texts
import com.raltavik.xyt.DuoBaoBuyKit.viewWithText
import com.raltavik.xyt.db.OrderDBPayActivity
import com.raltavik.xyt.db.SuccessPageActivity
import com.raltavik.xyt.db.UserDBOrdersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import android.widget.CheckBox
import com.raltavik.xyt.db.RechargeScoreActivity
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** Helpers for the duobao buying and account tests (issue 10). */
object DuoBaoBuyKit {
    /**
     * The default account used by loggedIn and signed into every post.
     */
    const val PHONE = "13800000001"
    const val PASSWORD = "123456"

    /** The app started with a remembered login, as a person who logged in earlier opens it. */
    fun loggedIn(phone: String = PHONE, password: String = PASSWORD): MainActivity {
        Backend.stub // before constData loads, so the app talks to the stand-in
        rememberLogin(phone, password)
        return loggedOut()
    }

    /** The app started without a login; process-wide state is reset as a new process has it. */
    fun loggedOut(): MainActivity {
        Backend.stub
        // These singletons keep their contents across tests in one JVM, so each run starts them
        // empty.
        CartDBViewModel.instance.GoodsDBCart.clear()
        CartDBOrderViewModel.instance.goodsDBOrderList.clear()
        CookieViewModel.instance.clear()
        val host = HttpUrl.get(Backend.stub.baseUrl()) // the app's cookie jar outlives a test: its login is emptied as a logout answer empties it
        HttpManager.MycookieJar.saveFromResponse(host, mutableListOf(Cookie.parse(host, constData.instance.COOKIE_KEY_USERPHONE + "=")!!, Cookie.parse(host, constData.instance.COOKIE_KEY_USERPASSWORD + "=")!!))
        val main = startApp()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // the launcher's second timer starts MainActivity again
        // Discards the second start and any other queued intents, so later launched calls see only
        // new ones.
        drain(main)
        return main
    }

    /**
     * setup takes the activity through create, start and resume, with the extras on its starting
     * intent.
     */
    fun <T : Activity> open(cls: Class<T>, extras: Bundle = Bundle()): T =
        Robolectric.buildActivity(cls, Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls).putExtras(extras)).setup().get()

    /** DuoBaoActivity on the tab [href] names, as gotoDuoBaoActivity opens it. */
    fun duoBao(href: String): DuoBaoActivity {
        DBFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK = href
        return open(DuoBaoActivity::class.java, Bundle().apply { putString(constData.instance.BUNDLE_KEY_HREF, href) })
    }

    /** Runs the main looper a little (RecyclerView layouts and coroutine ticks wait for frames). */
    fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Depth-first in child order, visible views only. An invisible group hides all its children,
     * and any TextView subclass, such as EditText or Button, contributes its text. Tests that take
     * the first few texts rely on that order.
     */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun shown(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The visible view whose text is [text], for tapping. */
    fun viewWithText(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the text [text]: the touch goes to the nearest view that listens for clicks. */
    fun tap(activity: Activity, text: String) {
        // On a miss the failure lists every visible text, which shows what the screen held
        // instead.
        var v: View = checkNotNull(viewWithText(activity.window.decorView, text)) { "no \"$text\" on ${activity.javaClass.simpleName}: ${shown(activity)}" }
        // Climbs toward the root until a view has a click listener. If none has one, the click
        // goes to the topmost view reached.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        frames()
    }

    /** The activity that [action] starts (Robolectric keeps one queue of started activities for the whole app). */
    fun launched(a: Activity, action: () -> Unit): Intent {
        drain(a)
        action()
        // peekNextStartedActivity does not consume, so the intent is still there for
        // nextStartedActivity on the next line.
        waitUntil { frames(); shadowOf(a).peekNextStartedActivity() != null }
        return shadowOf(a).nextStartedActivity
    }

    fun drain(a: Activity) {
        // Pops intents until the queue is empty.
        while (shadowOf(a).nextStartedActivity != null) continue
    }

    fun row(rv: RecyclerView, i: Int): View {
        // A view holder exists only after layout, so frames run until position i is bound.
        waitUntil { frames(); rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Posts to the backend stand-in as the app does, signed in by loginName/password. */
    fun post(path: String, vararg params: Pair<String, String>): JsonObject {
        // Default credentials and version come first and the caller's pairs follow.
        val all = listOf("loginName" to PHONE, "password" to PASSWORD, "ID_BanBen" to "2010105") + params
        val c = URL(Backend.stub.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        // Values are URL-encoded as UTF-8 and keys are sent as given, as a form body.
        c.outputStream.use { o -> o.write(all.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray()) }
        // The response body must be a JSON object; anything else throws.
        return c.inputStream.use { JsonParser.parseReader(it.reader()).asJsonObject }
    }

    /** The open period of goods [gid], as the duobao grid lists it. */
    fun period(gid: Int): JsonObject = post("/main_api/goods_detail.do", "goods_id" to "$gid", "period" to "0").getAsJsonObject("gooddetail")

    /** Puts the open period of [gid] in the duobao cart, as a grid's "+cart" does. */
    fun addToCart(gid: Int) {
        val p = period(gid)
        CartDBViewModel.instance.addGoods(GoodsDBCartMini(p["id"].asInt, gid, p["period"].asInt, p["priceArea"].asLong, 1))
    }

    /** Buys [times] shares (all that remain if null) of [gid]'s open period as the app's pay screen does (J79). */
    fun buy(gid: Int, times: Int? = null) {
        val p = period(gid)
        // With times null, all remaining shares are bought: (priceTotal − priceSell) / priceArea,
        // for example (200 − 3) / 1 = 197.
        val left = times ?: ((p["priceTotal"].asInt - p["priceSell"].asInt) / p["priceArea"].asInt)
        // A fresh pay token is fetched for each purchase.
        val token = post("/member_api/getToken.do", "tokenName" to "memberPayToken")["res_msg"].asString
        val cart = """[{"gosid":${p["id"]},"gid":$gid,"period":${p["period"]},"buyPeriod":1,"buyTimes":$left}]"""
        val r = post("/member_api/pay.do", "cart" to cart, "rid" to "0", "isUseMoney" to "1", "total" to "0", "memberPayToken" to token)
        // Any res_code other than 1 fails with the full response.
        check(r["res_code"].asInt == 1) { r.toString() }
    }
}

@RunWith(RobolectricTestRunner::class)
class DuoBaoCartTest {
    private fun cart(): Pair<DuoBaoActivity, RecyclerView> {
        val db = duoBao(constData.instance.Url_Cart)
        waitUntil { frames(); db.findViewById<RecyclerView>(R.id.rv_cart_goods_db) != null }
        val rv = db.findViewById<RecyclerView>(R.id.rv_cart_goods_db)
        // The adapter must match the cart size and the first row must show more than three texts,
        // meaning it is bound with period data.
        waitUntil { frames(); rv.adapter?.itemCount == CartDBViewModel.instance.GoodsDBCart.size && texts(row(rv, 0)).size > 3 }
        return db to rv
    }

    private fun payScreen(db: DuoBaoActivity): OrderDBPayActivity {
        val next = launched(db) { tap(db, "去结算") }
        assertEquals(OrderDBPayActivity::class.java.name, next.component!!.className)
        val pay = Robolectric.buildActivity(OrderDBPayActivity::class.java, next).setup().get()
        // Waits until the balance arrives, or until the shortage message shows for an account with
        // none.
        waitUntil { pay.findViewById<TextView>(R.id.tv_member_score_aodp).text != "0" || "余额不足，请先购买秒币" in shown(pay) }
        settle() // the red packets, the pay token and the caller's address arrive with the balance
        return pay
    }

    @Test
    fun aLoggedOutUserIsSentToLogIn() {
        DuoBaoBuyKit.loggedOut()
        val db = duoBao(constData.instance.Url_Cart)
        // settle lets the login check finish before the tap, so the prompt is showing when it is
        // tapped.
        val next = launched(db) { settle(); tap(db, "去登陆") }
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue("您还未登陆哦" in shown(db))
    }

    @Test
    fun anEmptyCartLeadsToTheDuoBaoHome() {
        loggedIn()
        val db = duoBao(constData.instance.Url_Cart)
        waitUntil { frames(); "购物车是空的哦" in shown(db) }
        tap(db, "去首页看看")
        // 去首页看看 switches the pager to page 0.
        assertEquals(0, db.binding.viewPagerDB.currentItem)
    }

    @Test
    fun cartShowsPeriodsAndKeepsSharesWithinWhatRemains() {
        loggedIn()
        buy(6, 3) // someone already holds 3 of its 200 shares
        addToCart(6)
        addToCart(2)
        val (db, rv) = cart()
        val r0 = row(rv, 0)
        // Title, total shares, shares left and the count in the cart, which starts at 1.
        assertEquals(listOf("无线键鼠套装", "200", "197", "1"), texts(r0).take(4))
        r0.findViewById<View>(R.id.iv_add_buytimes_idbc).performClick(); frames()
        assertEquals("2", row(rv, 0).findViewById<TextView>(R.id.et_buytimes_idbc).text.toString())
        // The take-all button sets the count to what remains, and a further plus cannot go past
        // 197.
        row(rv, 0).findViewById<View>(R.id.tv_baowei_buytimes_idbc).performClick(); frames()
        row(rv, 0).findViewById<View>(R.id.iv_add_buytimes_idbc).performClick(); frames()
        assertEquals("197", row(rv, 0).findViewById<TextView>(R.id.et_buytimes_idbc).text.toString())
        row(rv, 0).findViewById<View>(R.id.iv_minus_buytimes_idbc).performClick(); frames()
        val typed = row(rv, 1).findViewById<EditText>(R.id.et_buytimes_idbc)
        // Focus, text and clearing focus commit a typed count, as a user leaving the field does.
        typed.requestFocus(); typed.setText("5"); typed.clearFocus(); frames()
        assertEquals("196", row(rv, 0).findViewById<TextView>(R.id.et_buytimes_idbc).text.toString())
        assertEquals("246", db.findViewById<TextView>(R.id.tv_price_dbc).text.toString()) // 196×1 + 5×10
        row(rv, 1).findViewById<View>(R.id.tv_goods_delete_idbc).performClick(); frames()
        // The delete asks for confirmation. After 确定 the adapter, the cart and the bottom badge
        // each hold one item.
        tap(db, "确定")
        assertEquals(1, rv.adapter!!.itemCount)
        assertEquals(1, CartDBViewModel.instance.GoodsDBCart.size)
        assertEquals(1, db.binding.bottomNav.getBadge(R.id.menudb4)!!.number)
        assertEquals("196", db.findViewById<TextView>(R.id.tv_price_dbc).text.toString())
    }

    @Test
    fun paysWithBalanceAndARedPacketThenShowsSuccess() {
        val me = arrayOf("loginName" to "13800000002", "password" to "123456") // 阿强: 300 points and one red packet
        loggedIn("13800000002", "123456")
        addToCart(2)
        val (db, rv) = cart()
        // Two plus taps take the count to 3, so 3 × 10 = 30 points.
        repeat(2) { row(rv, 0).findViewById<View>(R.id.iv_add_buytimes_idbc).performClick(); frames() }
        val pay = payScreen(db)
        assertEquals("300", pay.findViewById<TextView>(R.id.tv_member_score_aodp).text.toString())
        assertEquals("30", pay.findViewById<TextView>(R.id.tv_total_score_aodp).text.toString())
        pay.findViewById<View>(R.id.cb_choose_reds_aodp).performClick(); frames()
        val reds = pay.findViewById<RecyclerView>(R.id.rv_member_reds_pcmr)
        // Row 0 is the no-red-packet choice, so the first real packet is row 1.
        assertEquals("有钱任性（不使用红包）", texts(row(reds, 0))[0])
        row(reds, 1).findViewById<View>(R.id.cb_agree_reds_pop_item).performClick(); frames()
        tap(pay, "确定")
        assertEquals("（新人红包5积分）", pay.findViewById<TextView>(R.id.tv_redPackage_name_choosed_aodp).text.toString())
        assertEquals(SuccessPageActivity::class.java.name, launched(pay) { tap(pay, "立即支付") }.component!!.className)
        assertTrue(CartDBViewModel.instance.GoodsDBCart.isEmpty())
        assertEquals(275, post("/main_api/app_login.do", *me)["accountUsable"].asInt) // 30 less the 5 of the red packet
        val p = period(2)
        val record = post("/main_api/goods_buyrecords.do", "goods_id" to "2", "period" to p["period"].asString)
            .getAsJsonArray("memberYg_list")[0].asJsonObject
        // The newest buy record shows 3 shares and the buyer's city.
        assertEquals(listOf("3", "深圳市"), listOf(record["buyTimes"].asString, record["buyCity"].asString))

        val success = open(SuccessPageActivity::class.java)
        assertEquals(constData.instance.Url_Goods, launched(success) { tap(success, "继续夺宝") }.getStringExtra(constData.instance.BUNDLE_KEY_HREF))
        val waiting = open(SuccessPageActivity::class.java)
        // Left idle for six seconds, the success screen starts the orders screen.
        val next = launched(waiting) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) }
        assertEquals(UserDBOrdersActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun tooLittleBalanceLeadsToBuyingPoints() {
        loggedIn("13800000003", "abc12345") // 0 points
        addToCart(2)
        val pay = payScreen(cart().first)
        assertTrue("余额不足，请先购买秒币" in shown(pay))
        // With no balance the pay button is not shown and 购买秒币 leads to RechargeScoreActivity.
        assertFalse("立即支付" in shown(pay))
        assertEquals(RechargeScoreActivity::class.java.name, launched(pay) { tap(pay, "购买秒币") }.component!!.className)
    }

    @Test
    fun redPacketsFollowTheirLimitsAndRealGoodsAndBalanceUse() {
        loggedIn()
        // The balance before paying, read through the default account, to measure what the payment
        // takes.
        val before = post("/main_api/app_login.do")["accountUsable"].asInt
        addToCart(2) // 10 points
        val pay = payScreen(cart().first)
        val box = pay.findViewById<CheckBox>(R.id.cb_choose_reds_aodp)
        val name = pay.findViewById<TextView>(R.id.tv_redPackage_name_choosed_aodp)
        fun choose(i: Int) {
            box.performClick(); frames()
            row(pay.findViewById(R.id.rv_member_reds_pcmr), i).findViewById<View>(R.id.cb_agree_reds_pop_item).performClick(); frames()
            tap(pay, "确定")
        }
        choose(2) // 满100减10 on 10 points: not allowed
        assertEquals("" to false, name.text.toString() to box.isChecked)
        choose(1)
        assertEquals("（新人红包5积分）" to true, name.text.toString() to box.isChecked)
        pay.findViewById<View>(R.id.cb_choose_score_aodp).performClick(); frames() // without the balance, 5 of 10 is short
        assertTrue("购买秒币" in shown(pay))
        pay.findViewById<View>(R.id.cb_choose_score_aodp).performClick(); frames()
        choose(2) // back to one whose limit is not met: no packet is used
        assertEquals("" to false, name.text.toString() to box.isChecked)
        // Paid with no packet, so the whole 10 points come off the balance.
        launched(pay) { tap(pay, "立即支付") }
        assertEquals(before - 10, post("/main_api/app_login.do")["accountUsable"].asInt)

        addToCart(9) // a top-up card: not real goods
        addToCart(2)
        val pay2 = payScreen(cart().first)
        // With a top-up card in the cart the packet label says packets cannot be used. Its box
        // does not tick and no packet list opens.
        assertEquals("（虚拟商品不可使用红包）", pay2.findViewById<TextView>(R.id.tv_redPackage_name_choosed_aodp).text.toString())
        pay2.findViewById<View>(R.id.cb_choose_reds_aodp).performClick(); frames()
        assertFalse(pay2.findViewById<CheckBox>(R.id.cb_choose_reds_aodp).isChecked)
        assertNull(pay2.findViewById(R.id.rv_member_reds_pcmr))
    }

    @Test
    fun aRefusedPaymentToastsWhyAndGoesBackToTheCart() {
        loggedIn()
        addToCart(10) // 10 shares in all
        val (db, rv) = cart()
        val typed = row(rv, 0).findViewById<EditText>(R.id.et_buytimes_idbc)
        typed.requestFocus(); typed.setText("50"); typed.clearFocus(); frames() // a typed count is not held to what remains
        val pay = payScreen(db)
        val next = launched(pay) { tap(pay, "立即支付") }
        // The stub refuses the oversized count; the toast names the goods, the app returns to the
        // cart tab and the pay screen finishes.
        assertEquals("幸运小礼包 剩余人次不足", ShadowToast.getTextOfLatestToast())
        assertEquals(DuoBaoActivity::class.java.name to constData.instance.Url_Cart,
            next.component!!.className to next.getStringExtra(constData.instance.BUNDLE_KEY_HREF))
        assertTrue(pay.isFinishing)
    }
}
