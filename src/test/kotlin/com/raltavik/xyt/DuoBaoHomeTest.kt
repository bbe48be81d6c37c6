/*
 * Drives the duobao home tab under Robolectric and checks each screen against what the
 * Backend.stub server returns for the same form posts. DuoBaoKit opens screens from intents that
 * carry the extras the app itself passes. It finds ViewPager2 pages by fragment tag, forces a
 * RecyclerView layout so rows can be read and clicked, and replays the app's requests through
 * OkHttp to get the expected lists. Each test waits until the grid holds ten goods and the
 * navigation list has items, then clicks and asserts on started intents, the pager's current item,
 * text colours and the cart badge. buy and buyOut change server state that later requests in any
 * test see.
 */
package com.raltavik.xyt

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.GoodsDBDetailActivity
import com.raltavik.xyt.db.VM.CartDBViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the duobao tests share: opening screens by their entries, reading them, and the stand-in's own answers. */
object DuoBaoKit {
    /** The app's constants; the stand-in starts first, since constData reads its address once. */
    val c: constData.instance get() = Backend.stub.let { constData.instance }
    /**
     * The account whose phone and password go into buy's cookie, token and pay requests, and which
     * DuoBaoPeriodTest logs in with.
     */
    const val PHONE = "13800000001"
    const val PASS = "123456"

    fun openDuoBao(href: String): DuoBaoActivity {
        Backend.stub
        val i = Intent(RuntimeEnvironment.getApplication(), DuoBaoActivity::class.java).putExtra(c.BUNDLE_KEY_HREF, href)
        // setup() takes the screen through create, start, postCreate, resume and visible, which
        // page(db, 0) relies on straight after in home().
        return Robolectric.buildActivity(DuoBaoActivity::class.java, i).setup().get()
    }

    /** What goToGoodsDBDetailActivity passes. */
    fun openPeriod(gid: Any, period: Any, gosid: Any = "0"): GoodsDBDetailActivity {
        Backend.stub
        // Each id goes through a string template, so callers may pass an Int or a String; gosid
        // defaults to "0" when the caller has none.
        val i = Intent(RuntimeEnvironment.getApplication(), GoodsDBDetailActivity::class.java)
            .putExtra(c.BUNDLE_KEY_GOODS_ID, "$gid").putExtra(c.BUNDLE_KEY_GOODS_PERIOD, "$period")
            .putExtra(c.BUNDLE_KEY_GOODSONSALE_ID, "$gosid")
        return Robolectric.buildActivity(GoodsDBDetailActivity::class.java, i).setup().get()
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each page's fragment "f" plus its item id, which is
     * the position by default; the !! fails when that page hasn't been created yet.
     */
    fun page(a: FragmentActivity, position: Int): View = a.supportFragmentManager.findFragmentByTag("f$position")!!.requireView()

    fun <T : View> View.v(id: Int): T = findViewById(id)
    fun View.text(id: Int): String = v<TextView>(id).text.toString()
    /**
     * isShown is false when the view or any ancestor isn't VISIBLE, so a section inside a hidden
     * parent counts as not shown.
     */
    fun View.shown(id: Int): Boolean = v<View>(id).isShown

    /** The rows a list shows, laid out. */
    fun rows(rv: RecyclerView): List<View> {
        // Measuring at exactly the current size and laying out at the current bounds binds rows
        // without waiting for a frame; only rows that fit inside the list come back, so this can
        // be fewer than count(rv).
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rv.height, View.MeasureSpec.EXACTLY))
        rv.layout(rv.left, rv.top, rv.right, rv.bottom)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * -1 when no adapter is set yet, so waits for 0 or 10 keep waiting, and count(...) >= 0 only
     * means an adapter exists.
     */
    fun count(rv: RecyclerView) = rv.adapter?.itemCount ?: -1

    /**
     * The text of the given view in each laid-out row, top to bottom.
     */
    fun titles(rv: RecyclerView, id: Int) = rows(rv).map { it.text(id) }

    /** The pull-up the list's footer answers (once its last animation is over), then the rows it appends. */
    fun loadMore(sr: SmartRefreshLayout, rv: RecyclerView, rowsThen: Int) {
        // The one-second advances run the main looper's due work on each side of autoLoadMore. If
        // rowsThen equals the count already shown, as in DuoBaoPeriodTest's offline calls with 10,
        // the wait ends at once and only settle(300) gives the page-two answer time to come back.
        advance(Duration.ofSeconds(1))
        sr.autoLoadMore()
        advance(Duration.ofSeconds(1))
        waitUntil { count(rv) == rowsThen }
        settle(300)   // the rows are added off the main thread, the adapter is told on it
    }

    /** Does [action] and waits for the list's new first page: each screen sets a new adapter for one. */
    fun reloaded(rv: RecyclerView, action: () -> Unit) {
        // Captured before the action and compared by identity, so a new adapter with the same
        // items still counts as a reload.
        val old = rv.adapter
        action()
        waitUntil { rv.adapter !== old }
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call reads the next start once;
     * the !! fails when nothing was started.
     */
    fun started(a: Activity): Intent = shadowOf(a).nextStartedActivity!!

    fun web(a: Activity): String {
        val i = started(a)
        assertEquals(AgentWebActivity::class.java.name, i.component!!.className)
        // Fails first if the start went to any screen but AgentWebActivity, then returns the href
        // it was given.
        return i.getStringExtra(c.BUNDLE_KEY_HREF)!!
    }

    /**
     * idleFor moves the main looper's clock on by d and runs every posted task that falls due in
     * that time.
     */
    fun advance(d: Duration) = shadowOf(Looper.getMainLooper()).idleFor(d)

    // ---- the stand-in, asked as the app asks it
    fun post(path: String, vararg kv: Pair<String, String>, cookie: String? = null): JsonObject {
        // Pairs go into the form in the order given; a Cookie header is added only when cookie is
        // non-null, and the call runs synchronously on a fresh OkHttpClient.
        val b = FormBody.Builder()
        kv.forEach { b.add(it.first, it.second) }
        val rq = Request.Builder().url(Backend.stub.baseUrl() + path).post(b.build())
        if (cookie != null) rq.header("Cookie", cookie)
        // use closes the response; a body that isn't a JSON object throws.
        OkHttpClient().newCall(rq.build()).execute().use { return JsonParser.parseString(it.body()!!.string()).asJsonObject }
    }

    /**
     * ID_BanBen is appended after the caller's pairs, and each element of the array under key is
     * returned as an object.
     */
    fun list(path: String, key: String, vararg kv: Pair<String, String>) =
        post(path, *kv, "ID_BanBen" to c.ID_BanBen)[key].asJsonArray.map { it.asJsonObject }

    /**
     * The sort name goes in as both operation and orderby; pageSize 10 matches the ten rows home()
     * waits for, so page = 2 gives the goods a load-more should append.
     */
    fun goods(by: String, cat: Int = 0, lottery: Int = 0, area: Int = 0, page: Int = 1) = list("/main_api/goods_list.do", "yg_goods_array",
        "operation" to by, "orderby" to by, "category_id" to "$cat", "lottery_type" to "$lottery", "priceArea" to "$area", "page" to "$page", "pageSize" to "10")

    fun goodsTitles(by: String, cat: Int = 0, lottery: Int = 0, area: Int = 0, page: Int = 1) = goods(by, cat, lottery, area, page).map { it["title"].asString }

    /**
     * Period "0" asks for the period now selling, the same value the new-period links in
     * DuoBaoPeriodTest carry.
     */
    fun current(gid: Int): JsonObject = post("/main_api/goods_detail.do", "goods_id" to "$gid", "period" to "0", "ID_BanBen" to c.ID_BanBen)["gooddetail"].asJsonObject

    /** Pays for shares of a period as OrderDBPayActivity does: a one-time token, then pay.do with the cart. */
    fun buy(gosid: Int, times: Int) {
        // Both values travel in one Cookie header, "key=phone; key=pass", on the token and the pay
        // requests.
        val ck = "${c.COOKIE_KEY_USERPHONE}=$PHONE; ${c.COOKIE_KEY_USERPASSWORD}=$PASS"
        // The token arrives in res_msg and is sent back as memberPayToken.
        val token = post("/member_api/getToken.do", "tokenName" to "memberPayToken", "ID_BanBen" to c.ID_BanBen, cookie = ck)["res_msg"].asString
        // The cart is the text of a one-entry JSON array; buy(42, 3) sends
        // [{"gosid":42,"buyTimes":3}].
        val r = post("/member_api/pay.do", "loginName" to PHONE, "password" to PASS, "cart" to "[{\"gosid\":$gosid,\"buyTimes\":$times}]",
            "from_ip" to "", "from_address" to "", "rid" to "0", "isUseMoney" to "1", "total" to "0", "memberPayToken" to token, cookie = ck)
        // res_code 1 is the only answer accepted, and the whole reply becomes the failure message.
        assertEquals(r.toString(), 1, r["res_code"].asInt)
    }

    /** Buys every share left in a goods' current period, which then draws after the stand-in's drawDelaySeconds. */
    fun buyOut(gid: Int): JsonObject {
        val d = current(gid)
        // Shares left = (priceTotal - priceSell) / priceArea; with 200, 50 and 1 this buys 150. d
        // is read before buying, so its id and period name the period that has just sold out.
        buy(d["id"].asInt, (d["priceTotal"].asInt - d["priceSell"].asInt) / d["priceArea"].asInt)
        return d
    }
}

@RunWith(RobolectricTestRunner::class)
class DuoBaoHomeTest {
    /**
     * Opens the duobao screen at Url_Home and waits for the grid's first ten goods and the
     * navigation entries, so each test starts from a filled page 0.
     */
    private fun home(): Pair<DuoBaoActivity, View> {
        val db = DuoBaoKit.openDuoBao(DuoBaoKit.c.Url_Home)
        val home = DuoBaoKit.page(db, 0)
        waitUntil { DuoBaoKit.count(home.findViewById(R.id.rv_goodslist_hf)) == 10 && DuoBaoKit.count(home.findViewById(R.id.rv_home_nav)) > 0 }
        return db to home
    }

    @Test
    fun bannerAndNavigationLeadToTabsOrPages() = with(DuoBaoKit) {
        val (db, home) = home()
        val nav = rows(home.v(R.id.rv_home_nav))
        assertEquals(listOf("全部商品", "最新揭晓", "邀请有礼", "积分获得", "常见问题"), nav.map { it.text(R.id.tv_home_nav_title_hf) })
        // The second entry switches the pager to item 2 instead of starting another screen.
        nav[1].performClick()
        assertEquals(2, db.binding.viewPagerDB.currentItem)
        // Selecting menudb1 brings the pager back to the home page so its banner can be tapped.
        db.binding.bottomNav.selectedItemId = R.id.menudb1
        // Banner wraps a ViewPager2, whose first child is the RecyclerView that holds the slides.
        val banner = home.v<com.youth.banner.Banner<*, *>>(R.id.home_banner).viewPager2.getChildAt(0) as RecyclerView
        rows(banner)[0].performClick()
        assertEquals(1, db.binding.viewPagerDB.currentItem)
        nav[2].performClick()
        // The third entry opens the invite page on the web host in AgentWebActivity.
        assertEquals(c.Url_Web_Host + "/m/member/invite.html", web(db))
    }

    @Test
    fun latestPeriodsCountDownAndShowTheWinnerWhenDrawn() = with(DuoBaoKit) {
        home().first.finish()   // a warm screen, so the sold-out period is still counting down when it shows
        // Sells out goods 10's current period, so that period leads the three latest periods with
        // a running countdown.
        val sold = buyOut(10)
        val (db, home) = home()
        val rv = home.v<RecyclerView>(R.id.rv_home_publish_fh)
        waitUntil { count(rv) == 3 }
        val first = rows(rv)[0]
        assertEquals("第${sold["period"].asInt}期", first.text(R.id.tv_period_publish_fh))
        assertEquals("倒计时", first.text(R.id.tv_status_publish_fh))
        // The countdown shows whole seconds; 1..10 holds only while the draw is still ahead.
        val secs = first.text(R.id.tv_countdown2_publish_fh).toInt()
        assertTrue("$secs", secs in 1..10)
        settle(11_000)     // the stand-in draws 10 s after the sell-out
        // Moving the looper clock past the countdown lets the row's own timer run out.
        advance(Duration.ofSeconds(12))
        waitUntil { rows(rv)[0].text(R.id.tv_status_publish_fh) == "获得者" }
        assertEquals("幸运星", rows(rv)[0].text(R.id.tv_winner_name_publish_fh))
        rows(rv)[0].performClick()
        val i = started(db)
        assertEquals(GoodsDBDetailActivity::class.java.name, i.component!!.className)
        // Extras in the order gosid, gid, period, taken from the detail read before the purchase.
        assertEquals(listOf("${sold["id"]}", "10", "${sold["period"]}"),
            listOf(c.BUNDLE_KEY_GOODSONSALE_ID, c.BUNDLE_KEY_GOODS_ID, c.BUNDLE_KEY_GOODS_PERIOD).map { i.getStringExtra(it) })
    }

    @Test
    fun luckyWinnersLeadToTheirPeriod() = with(DuoBaoKit) {
        val (db, home) = home()
        val rv = home.v<RecyclerView>(R.id.rv_home_lucky_hf)
        waitUntil { count(rv) == 5 }
        // The same page and page size the list shows, so its first winner should be among the five
        // rows.
        val first = post("/main_api/lucky.do", "page" to "1", "pageSize" to "5", "ID_BanBen" to c.ID_BanBen)["luckyLists"].asJsonArray[0].asJsonObject
        // Found by goods title, so this throws if no laid-out row carries that winner's goods.
        val row = rows(rv).first { it.text(R.id.tv_goodstitle_lucky_fh) == first["goods_title"].asString }
        assertEquals(first["nickname"].asString, row.text(R.id.tv_winner_name_fh))
        row.performClick()
        val i = started(db)
        assertEquals(listOf("${first["gosid"]}", "${first["gid"]}", "${first["period"]}"),
            listOf(c.BUNDLE_KEY_GOODSONSALE_ID, c.BUNDLE_KEY_GOODS_ID, c.BUNDLE_KEY_GOODS_PERIOD).map { i.getStringExtra(it) })
    }

    @Test
    fun goodsGridSortsFiveWaysAndPages() = with(DuoBaoKit) {
        val (db, home) = home()
        val rv = home.v<RecyclerView>(R.id.rv_goodslist_hf)
        // The grid starts sorted by favorate, page one.
        assertEquals(goodsTitles("favorate"), titles(rv, R.id.tv_goodstitle_db_hf))
        // The test expects page two to bring the adapter to 11 items.
        loadMore(home.v(R.id.sr_home), rv, 11)
        assertEquals(goodsTitles("favorate", page = 2), titles(rv, R.id.tv_goodstitle_db_hf).drop(10))
        val sorts = listOf(R.id.tv_hot_hf to "favorate", R.id.tv_fast_hf to "publictime", R.id.tv_newest_hf to "addtime",
            R.id.tv_priceUp_hf to "totalpriceup", R.id.tv_priceDown_hf to "totalpricedown")
        // Reversed, the taps go price-down, price-up, newest, fast, hot: none repeats the sort
        // already in force, and each one must swap the adapter for reloaded to return.
        for ((id, by) in sorts.reversed()) {
            reloaded(rv) { home.v<View>(id).performClick() }
            assertEquals(goodsTitles(by), titles(rv, R.id.tv_goodstitle_db_hf))
            // The tapped sort is drawn in #FF6600.
            assertEquals(Color.parseColor("#FF6600"), home.v<TextView>(id).currentTextColor)
        }
        val top = goods("favorate")[0]
        val first = rows(rv)[0]
        // Total shares = priceTotal / priceArea and shares left = (priceTotal - priceSell) /
        // priceArea; for 200, 60 and 2 the row reads 100 and 70.
        assertEquals("${top["priceTotal"].asInt / top["priceArea"].asInt}", first.text(R.id.tv_priceTotal_db_hf))
        assertEquals("${(top["priceTotal"].asInt - top["priceSell"].asInt) / top["priceArea"].asInt}", first.text(R.id.tv_priceRemain_db_hf))
        first.performClick()
        assertEquals("${top["gosid"]}", started(db).getStringExtra(c.BUNDLE_KEY_GOODSONSALE_ID))
    }

    @Test
    fun aSortTappedWhileAnotherLoadsShowsOnlyItsOwnOrder() = with(DuoBaoKit) {
        val (_, home) = home()
        val rv = home.v<RecyclerView>(R.id.rv_goodslist_hf)
        held("/main_api/goods_list.do") {
            home.v<View>(R.id.tv_priceUp_hf).performClick()   // and before its goods arrive:
            home.v<View>(R.id.tv_priceDown_hf).performClick()
        }
        settle()
        // Whichever answer lands last, the grid must end in the order of the last tap, total price
        // down.
        assertEquals(goodsTitles("totalpricedown"), titles(rv, R.id.tv_goodstitle_db_hf))
    }

    @Test
    fun addingToCartCountsDistinctPeriodsOnTheBadge() = with(DuoBaoKit) {
        // Cleared first so the badge and buyTimes count only this test's taps.
        CartDBViewModel.instance.GoodsDBCart.clear()
        val (db, home) = home()
        val rows = rows(home.v(R.id.rv_goodslist_hf))
        rows[0].v<View>(R.id.iv_goodBuy_db_hf).performClick()
        // A second tap on the same goods adds a share to its entry instead of making a new one, so
        // the badge stays at 1 while buyTimes becomes 2.
        rows[0].v<View>(R.id.iv_goodBuy_db_hf).performClick()
        assertEquals(1, db.binding.bottomNav.getBadge(R.id.menudb4)!!.number)
        assertEquals(2L, CartDBViewModel.instance.GoodsDBCart[0].buyTimes)
        // Another goods makes a second entry, and the badge counts entries.
        rows[1].v<View>(R.id.iv_goodBuy_db_hf).performClick()
        assertEquals(2, db.binding.bottomNav.getBadge(R.id.menudb4)!!.number)
        advance(Duration.ofSeconds(1))
    }

    @Test
    fun titleBarOpensNoticeFaqResultsAndGoesBackToTheMall() = with(DuoBaoKit) {
        val (db, home) = home()
        home.v<View>(R.id.tv_titleBar_notice).performClick()
        assertEquals(c.Url_Notice, web(db))
        home.v<View>(R.id.tv_titleBar_faq).performClick()
        assertEquals(c.Url_Faq, web(db))
        // The more-results link switches to pager item 2, the same tab as the second navigation
        // entry.
        home.v<View>(R.id.ll_more_resulting_fh).performClick()
        assertEquals(2, db.binding.viewPagerDB.currentItem)
        home.v<View>(R.id.iv_titleBar_back).performClick()
        // The title bar's back arrow finishes the duobao screen itself.
        assertTrue(db.isFinishing)
    }
}
