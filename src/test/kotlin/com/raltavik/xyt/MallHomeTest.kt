/*
 * Shared helpers for the Mall*Test classes, followed by the tests for the mall home tab. The
 * helpers walk a view tree for visible text and tap text the way a finger would. They also find
 * list rows, read started intents and toasts from Robolectric's shadows, and open activities with
 * string extras or a captured intent. mallPost calls Backend.stub directly as a seeded user so
 * that tests can create and pay orders before the UI reads them. MallHomeTest drives
 * HomeMallFragment, tag "f0", through feed paging, the category chip, the shortcut, banner and
 * column entries, and the lucky-winner strip.
 */
package com.raltavik.xyt

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.mall.CustomizedGoodsActivity
import com.raltavik.xyt.mall.GoodsMallDetailActivity
import com.raltavik.xyt.mall.HomeMallFragment
import com.raltavik.xyt.mall.JiFenActivity
import com.raltavik.xyt.mall.SearchGoodsMallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

// ---- helpers shared by the Mall*Test classes (issue 7)

/** The visible texts under [view], in layout order. */
fun mallTexts(view: View): List<String> = when {
    // A view that is not VISIBLE hides its whole subtree, because recursion stops there. Blank
    // texts are dropped so that empty labels don't break list equality.
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { mallTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Searches depth-first and returns the first exact, untrimmed match in child order. It returns
 * null rather than throwing, so waitUntil can poll it.
 */
fun mallFind(view: View, text: String): TextView? = when {
    view.visibility != View.VISIBLE -> null
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { mallFind(view.getChildAt(it), text) }
    else -> null
}

/** Taps the shown text [text] the way a finger does: the nearest view that listens for clicks gets it. */
fun mallTap(root: View, text: String) {
    val tv = mallFind(root, text) ?: error("no \"$text\" on screen: ${mallTexts(root)}")
    var v: View = tv
    // Climbs from the matched text through its parents to the first view with a click listener. If
    // none is found up to the root, the text view itself is clicked.
    while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
    (if (v.hasOnClickListeners()) v else tv).performClick()
    // Calls waitUntil with a condition that already holds, so the tap returns after one pass of
    // waitUntil's own processing.
    waitUntil { true }
}

/** The list row (a RecyclerView's child) that shows [text]. */
fun mallRow(root: View, text: String): View {
    var v: View = mallFind(root, text) ?: error("no \"$text\" on screen: ${mallTexts(root)}")
    // The text must sit inside a RecyclerView row; the loop stops at the child whose parent is the
    // RecyclerView.
    while (v.parent !is RecyclerView) v = v.parent as View
    return v
}

fun mallScreen(a: Activity): View = a.window.decorView

fun mallDrainStarted() {
    // nextStartedActivity removes each intent it returns, so the loop empties the queue.
    while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
}

/** The next activity the app starts, waiting for answers that start it. */
fun mallNextStarted(): Intent {
    var next: Intent? = null
    // Each poll consumes one queued intent, and the first non-null one is kept in next and
    // returned.
    waitUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
    return next!!
}

fun mallToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

fun <T : Activity> mallOpen(cls: Class<T>, vararg extras: Pair<String, String>): T {
    // Touches Backend.stub before building the activity, as mallLogin does.
    Backend.stub
    val intent = Intent(RuntimeEnvironment.getApplication(), cls)
    extras.forEach { intent.putExtra(it.first, it.second) }
    // setup() takes the activity through create, start, resume and becoming visible before it is
    // returned.
    return Robolectric.buildActivity(cls, intent).setup().get()
}

fun <T : Activity> mallOpen(cls: Class<T>, intent: Intent): T {
    // Replays an intent captured from the app; the check makes sure it really targets cls.
    assertEquals(cls.name, intent.component!!.className)
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** A direct call to the stand-in as [phone] (password from the seed), for setting up orders. */
fun mallPost(path: String, phone: String, vararg kv: Pair<String, Any>): Map<String, Any?> {
    // The login fields come first, then kv in order. Values are URL-encoded through toString, and
    // keys are sent as they are. A phone missing from mallPasswords fails at the !!.
    val body = (listOf("loginName" to phone, "password" to mallPasswords[phone]!!, "ID_BanBen" to constData.instance.ID_BanBen) + kv)
        .joinToString("&") { it.first + "=" + URLEncoder.encode(it.second.toString(), "UTF-8") }
    val c = URL(Backend.stub.baseUrl() + path).openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
    c.outputStream.use { it.write(body.toByteArray()) }
    @Suppress("UNCHECKED_CAST")
    return Gson().fromJson(c.inputStream.reader().readText(), Map::class.java) as Map<String, Any?>
}

/** What a login leaves on the phone; the stand-in starts first so that the app's address is its own. */
fun mallLogin(phone: String) {
    Backend.stub
    rememberLogin(phone, mallPasswords[phone]!!)
}

/** Opens the mall tab [menu] (fragment [tag]) as [phone] and closes the app before its profile answer comes back. */
fun mallLeaveTabBeforeTheProfile(phone: String, menu: Int, tag: String) {
    mallLogin(phone)
    // The controller is kept, not just the activity, so the test can later drive pause, stop and
    // destroy.
    val app = Robolectric.buildActivity(MainActivity::class.java).setup()
    // Lets the startup answers land before the login path is held.
    settle()
    held("/main_api/app_login.do") {
        app.get().binding.bottomNavigationView.findViewById<View>(menu).performClick()
        waitUntil { app.get().supportFragmentManager.findFragmentByTag(tag)?.view != null }
        // The activity is destroyed while the login answer is still held, so the tab never
        // receives it while alive.
        app.pause().stop().destroy()
    }
    settle() // the answers reach a tab that has gone
}

/**
 * The seeded accounts the tests can sign in as; mallPost and mallLogin fail for any phone not
 * listed here.
 */
val mallPasswords = mapOf("13800000001" to "123456", "13800000002" to "123456", "13800000005" to "123456")

// ---- J9-J15

@RunWith(RobolectricTestRunner::class)
class MallHomeTest {
    // The home fragment "f0" is looked up and cast directly, with no wait, unlike the tabs the
    // other tests open.
    private fun home(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("f0") as HomeMallFragment

    private fun goodsTitles(home: HomeMallFragment): List<String> {
        val rv = home.binding.rvGoods
        // Unlike titles in MallGoodsTest, this uses a non-null lookup, so every attached row must
        // have tv_title.
        return (0 until rv.childCount).map { (rv.getChildAt(it).findViewById<TextView>(R.id.tv_title)).text.toString() }
    }

    @Test
    fun feedPagesByLoadMoreAndRefreshAndOpensDetail() {
        val home = home(startApp())
        waitUntil { home.binding.rvGoods.adapter?.itemCount == 10 }
        assertEquals("小型空气炸锅", goodsTitles(home)[0])
        // A feed row reads, in layout order, its title, its price and the points line for the same
        // figure.
        assertEquals(listOf("小型空气炸锅", "259", "赠送259积分"), mallTexts(mallRow(home.binding.root, "小型空气炸锅")))
        home.binding.srHome.autoLoadMore()
        // Load-more appends the second page: 10 + 3 = 13 items, ending with the last seeded good.
        waitUntil { home.binding.rvGoods.adapter?.itemCount == 13 }
        assertEquals("无线鼠标", goodsTitles(home).last())
        home.binding.srHome.autoRefresh()
        // Refresh replaces the list with the first page, bringing the count back from 13 to 10
        // rather than appending.
        waitUntil { home.binding.rvGoods.adapter?.itemCount == 10 }
        mallDrainStarted()
        mallTap(home.binding.root, "电热水壶")
        val next = mallNextStarted()
        assertEquals(GoodsMallDetailActivity::class.java.name, next.component!!.className)
        assertEquals("106", next.getStringExtra(constData.instance.BUNDLE_KEY_GOODS_ID))
    }

    @Test
    fun categoryChipFiltersTheFeed() {
        val home = home(startApp())
        waitUntil { home.binding.rvGoods.adapter?.itemCount == 10 }
        mallTap(home.binding.rvType, "家用电器")
        waitUntil { home.binding.rvGoods.adapter?.itemCount == 2 }
        assertEquals(listOf("小型空气炸锅", "电热水壶"), goodsTitles(home))
    }

    @Test
    fun shortcutsBannerAndColumnCardsOpenTheirScreens() {
        val main = startApp()
        val root = home(main).binding.root
        // Drains old intents, runs the tap, and returns the intent it caused.
        fun opens(tap: () -> Unit): Intent { mallDrainStarted(); tap(); return mallNextStarted() }
        assertEquals(SearchGoodsMallActivity::class.java.name, opens { home(main).binding.homeTitleSearch.performClick() }.component!!.className)
        assertEquals(DuoBaoActivity::class.java.name, opens { home(main).binding.ivSearchHmf.performClick() }.component!!.className)
        val notice = opens { home(main).binding.llNewsHomemall.performClick() }
        assertEquals(AgentWebActivity::class.java.name, notice.component!!.className)
        assertEquals(constData.instance.Url_wap_Notice, notice.getStringExtra(constData.instance.BUNDLE_KEY_HREF))
        assertEquals(CustomizedGoodsActivity::class.java.name, opens { home(main).binding.llDingzhiHomemall.performClick() }.component!!.className)
        val soon = opens { home(main).binding.llUpcomingAnnounce2.performClick() }
        // The upcoming-announcement card carries goods id 173, and its intent is then opened to
        // check the detail it leads to.
        assertEquals("173", soon.getStringExtra(constData.instance.BUNDLE_KEY_GOODS_ID))
        val detail = mallOpen(GoodsMallDetailActivity::class.java, soon)
        waitUntil { mallFind(mallScreen(detail), "智能手表") != null }
        assertEquals("299", detail.findViewById<TextView>(R.id.tv_goods_mall_price_total).text.toString())
        assertEquals(JiFenActivity::class.java.name, opens { mallTap(home(main).binding.rvColumn, "百货商品") }.component!!.className)
        // mallFind only sees attached children, so the column strip is scrolled to lay out the
        // later cards before one is tapped.
        home(main).binding.rvColumn.scrollBy(3000, 0)
        assertEquals(CustomizedGoodsActivity::class.java.name, opens { mallTap(home(main).binding.rvColumn, "私人定制") }.component!!.className)
        val banner = home(main).binding.homebanner
        // ViewPager2's first child is its internal RecyclerView; the slide shown is the holder at
        // the adapter position currentItem.
        val slide = (banner.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(banner.viewPager2.currentItem)!!.itemView
        assertEquals(DuoBaoActivity::class.java.name, opens { slide.performClick() }.component!!.className)
        // Starting those activities does not take the home view off screen under Robolectric.
        assertTrue(root.isShown)
    }

    @Test
    fun luckyStripShowsWinnersWhenTheSettingSaysShow() {
        val home = home(startApp())
        // The strip binds five winners, and then the list is shown in place of its placeholder.
        waitUntil { home.binding.rvHomeLuckyHm.adapter?.itemCount == 5 }
        assertEquals(View.VISIBLE, home.binding.llLuckyListHm.visibility)
        assertEquals(View.GONE, home.binding.llHomeLuckyPlaceholderHm.visibility)
    }
}
