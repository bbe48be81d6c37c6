/*
 * Provides PointsMallSteps, the shared UI steps that PointsMallTest and PointsOrdersTest build on.
 * They cover waiting with the main looper's clock moving, logging in and opening the Me tab, and
 * tapping an entry until a screen starts. They also read started intents, collect visible texts,
 * tap by text, read laid-out list rows, pull a list for more and read the latest toast.
 * PointsMallTest reaches the points mall through the Me tab and checks paging and recovery from a
 * failed page. It also checks choosing an address, a successful and a refused exchange, the
 * no-address prompt, and the success screen's buttons and countdown.
 */
package com.raltavik.xyt

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltavik.xyt.PointsMallSteps.waitFor
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.mall.JiFenActivity
import com.raltavik.xyt.mall.JiFenBuyActivity
import com.raltavik.xyt.mall.MeMallFragment
import com.raltavik.xyt.mall.SuccessJiFenBuyActivity
import com.raltavik.xyt.mall.UserJiFenOrderActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Steps a person takes in the points mall, shared by the points tests. */
object PointsMallSteps {
    /** waitUntil with the main looper's clock moving on, so that layout frames and short animations run. */
    fun waitFor(timeoutMs: Long = 20_000, done: () -> Boolean) =
        waitUntil(timeoutMs) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /** Starts the app as [phone], opens the Me tab and waits until it shows the profile. */
    fun me(phone: String, password: String): Pair<MainActivity, MeMallFragment> {
        // rememberLogin comes before startApp, so the app starts with this account.
        rememberLogin(phone, password)
        val main = startApp()
        // menu4 is the bar item that NavTabsTest maps to page 3, the Me tab.
        main.findViewById<View>(R.id.menu4).performClick()
        var me: MeMallFragment? = null
        waitFor {
            // The fragment is searched again on each poll, because it may not exist until the Me
            // page has been created.
            me = main.supportFragmentManager.fragments.filterIsInstance<MeMallFragment>().firstOrNull()
            // The points text filling in is what marks the profile as loaded. The null-safe chain
            // gives false while the fragment or binding is missing.
            me?.binding?.tvUserAccountJifen?.text?.isNotEmpty() == true
        }
        return main to me!!
    }

    /** Taps [entry] (again while the profile is still arriving) until a screen starts; returns its intent. */
    fun tapUntilStarted(from: Activity, entry: View): Intent {
        var next: Intent? = null
        // The tap is repeated on every poll, since the entry may do nothing until the profile
        // arrives. Each poll takes at most one intent off the started queue.
        waitFor { entry.performClick(); next = shadowOf(from).nextStartedActivity; next != null }
        return next!!
    }

    fun next(from: Activity): Intent {
        var next: Intent? = null
        waitFor { next = shadowOf(from).nextStartedActivity; next != null }
        return next!!
    }

    fun <T : Activity> open(cls: Class<T>, intent: Intent): T {
        // Checks the intent's target before building the activity, so a wrong screen fails here
        // rather than later.
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Walks depth first with children in order and skips any subtree that is not VISIBLE.
     * Subclasses of TextView, such as buttons, count, and blank texts are kept.
     */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screen(activity: Activity) = texts(activity.window.decorView)

    /** Taps the shown TextView whose text is [text], the last one when several match (popups lie on top). */
    fun tap(activity: Activity, text: String) {
        // Children are searched from last to first, so a view added later, such as a popup over
        // the page, is matched before the page beneath it. The !! below fails the test when
        // nothing matches.
        fun find(v: View): TextView? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (v.childCount - 1 downTo 0).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        find(activity.window.decorView)!!.performClick()
        // Runs the main-thread work the click posted, so dialogs close and callbacks run before
        // the caller's next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Rows of a list, laid out. */
    fun rows(rv: RecyclerView): List<View> {
        // Gives the list 100 ms of looper time to lay out. It returns only the attached children,
        // which can be fewer than the adapter's items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** Pulls a list up for more, as a person does at its end. */
    fun loadMore(sr: SmartRefreshLayout) {
        sr.autoLoadMore()
        // Two seconds of looper time lets the load-more request start and its animation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}

@RunWith(RobolectricTestRunner::class)
class PointsMallTest {
    /**
     * Touches Backend.stub before each test, as NavTabsTest does.
     */
    @org.junit.Before fun backend() { Backend.stub }
    private fun mall(phone: String, password: String = "123456"): JiFenActivity {
        val (main, me) = PointsMallSteps.me(phone, password)
        // llJifenMallFm is the points-mall entry on the Me fragment.
        return PointsMallSteps.open(JiFenActivity::class.java, PointsMallSteps.tapUntilStarted(main, me.binding.llJifenMallFm))
    }

    private fun exchangeScreen(mall: JiFenActivity, title: String): JiFenBuyActivity {
        val rv = mall.findViewById<RecyclerView>(R.id.rv_goods_jifen)
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        // Matches only laid-out rows, so the title must be among those currently shown.
        val row = PointsMallSteps.rows(rv).first { it.findViewById<TextView>(R.id.tv_title).text == title }
        row.findViewById<View>(R.id.tv_toBuy_jf).performClick()
        val buy = PointsMallSteps.open(JiFenBuyActivity::class.java, PointsMallSteps.next(mall))
        // The buy screen fills its title after it loads, and the test waits for that before it
        // returns the screen.
        waitFor { buy.findViewById<TextView>(R.id.tv_title_ajfb).text == title }
        return buy
    }

    @Test
    fun browsesThePointsGoodsPaged() {
        val mall = mall("13800000005")
        val rv = mall.findViewById<RecyclerView>(R.id.rv_goods_jifen)
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        val shown = { PointsMallSteps.rows(rv).map { it.findViewById<TextView>(R.id.tv_title).text.toString() + "|" +
            it.findViewById<TextView>(R.id.tv_price).text } }
        // The first page holds these 10 goods, each shown as title|points.
        val first = listOf("积分兑换 保温杯|800", "积分兑换 折叠雨伞|500", "积分兑换 数据线|300", "积分兑换 抽纸|200",
            "积分兑换 毛巾|150", "积分兑换 牙刷|100", "积分兑换 手机支架|120", "积分兑换 笔记本|80", "积分兑换 钥匙扣|60", "积分兑换 湿巾|90")
        assertEquals(first, shown())
        val sr = mall.findViewById<SmartRefreshLayout>(R.id.sr_goods_jifen)
        PointsMallSteps.loadMore(sr)
        // The second page adds one item, bringing the count from 10 to 11.
        waitFor { rv.adapter!!.itemCount == 11 }
        assertEquals(first + "积分兑换 购物袋|50", shown())
        // the second page was short, so it was the last: pulling again adds nothing
        PointsMallSteps.loadMore(sr)
        settle(1000)
        assertEquals(11, shown().size)
        // The third row's buy button must open the buy screen with goods id "52" and period "1".
        PointsMallSteps.rows(rv)[2].findViewById<View>(R.id.tv_toBuy_jf).performClick()
        val next = PointsMallSteps.next(mall)
        assertEquals(JiFenBuyActivity::class.java.name, next.component!!.className)
        assertEquals("52", next.getStringExtra(constData.instance.BUNDLE_KEY_GOODS_ID))
        assertEquals("1", next.getStringExtra(constData.instance.BUNDLE_KEY_GOODS_PERIOD))
    }

    @Test
    fun aFailedPageKeepsTheGoodsShown() {
        val mall = mall("13800000005")
        val rv = mall.findViewById<RecyclerView>(R.id.rv_goods_jifen)
        waitFor { rv.adapter?.itemCount == 10 }
        val sr = mall.findViewById<SmartRefreshLayout>(R.id.sr_goods_jifen)
        // offline() makes the goods_list path fail while the pull runs, and RefreshState.None
        // marks the load as ended.
        offline("/main_api/goods_list.do") { PointsMallSteps.loadMore(sr); waitFor { sr.state == RefreshState.None } } // the page fails
        // The failed page leaves the 10 goods in place, and a second pull then adds the missing
        // page.
        assertEquals(10, rv.adapter!!.itemCount)
        PointsMallSteps.loadMore(sr)
        waitFor { rv.adapter!!.itemCount == 11 }
    }

    @Test
    fun showsTheItemAndPicksAnotherAddress() {
        val buy = exchangeScreen(mall("13800000001"), "积分兑换 数据线")
        assertEquals("快充 1米", buy.findViewById<TextView>(R.id.tv_subtitle_ajfb).text)
        assertEquals("300", buy.findViewById<TextView>(R.id.tv_priceJiFen_total_ajfb).text)
        val full = buy.findViewById<TextView>(R.id.tv_useraddress_full_ajfb)
        // The address loads after the goods. The first one shown is marked default, so its default
        // label is visible.
        waitFor { full.text == "广东省深圳市南山区科技园路1号" }
        assertEquals(View.VISIBLE, buy.findViewById<View>(R.id.tv_useraddress_default_ajfb).visibility)
        buy.findViewById<View>(R.id.ll_address_ajfb).performClick()
        val popup = buy.findViewById<RecyclerView>(R.id.rv_addresslist_mo)
        // Ticks the row holding the second address in the popup list, then confirms with the
        // popup's button.
        PointsMallSteps.rows(popup).first { "张三(公司)" in PointsMallSteps.texts(it) }
            .findViewById<View>(R.id.cb_agree_address_pop_item).performClick()
        PointsMallSteps.tap(buy, "确定")
        assertEquals("广东省深圳市福田区深南大道100号", full.text)
        assertEquals("张三(公司)", buy.findViewById<TextView>(R.id.tv_useraddress_name_ajfb).text)
        // The chosen address is not a default one, so its default label is hidden.
        assertEquals(View.GONE, buy.findViewById<View>(R.id.tv_useraddress_default_ajfb).visibility)
    }

    @Test
    fun exchangesPointsForGoods() {
        val buy = exchangeScreen(mall("13800000004"), "积分兑换 折叠雨伞")
        waitFor { buy.findViewById<TextView>(R.id.tv_useraddress_name_ajfb).text == "王五" }
        buy.findViewById<View>(R.id.tv_order_to_duihuan_ajfb).performClick()
        // The confirmation shows the cost, 500 points for 1 unit of the chosen goods.
        assertTrue(PointsMallSteps.screen(buy).contains("您确定要花费 500 积分兑换1个[积分兑换 折叠雨伞]吗？"))
        PointsMallSteps.tap(buy, "确定")
        val next = PointsMallSteps.next(buy)
        assertEquals(SuccessJiFenBuyActivity::class.java.name, next.component!!.className)
        assertEquals("兑换成功", PointsMallSteps.toast())
        // A successful exchange shows a toast, opens the success screen and finishes the buy
        // screen.
        assertTrue(buy.isFinishing)
        // the stand-in took the points: the Me tab of a fresh start shows 800 - 500
        val (_, me) = PointsMallSteps.me("13800000004", "123456")
        waitFor { me.binding.tvUserAccountJifen.text == "300" }
    }

    @Test
    fun exchangeRefusedWithoutEnoughPoints() {
        // 13800000002 has 300 points and one address, not marked default: picked in the popup
        val buy = exchangeScreen(mall("13800000002"), "积分兑换 保温杯")
        // The only address is ticked in the popup and confirmed before the exchange is tried.
        waitFor { buy.findViewById<TextView>(R.id.tv_useraddress_name_ajfb).text == "李强" }
        buy.findViewById<View>(R.id.ll_address_ajfb).performClick()
        PointsMallSteps.rows(buy.findViewById(R.id.rv_addresslist_mo))[0]
            .findViewById<View>(R.id.cb_agree_address_pop_item).performClick()
        PointsMallSteps.tap(buy, "确定")
        buy.findViewById<View>(R.id.tv_order_to_duihuan_ajfb).performClick()
        PointsMallSteps.tap(buy, "确定")
        // The backend refuses the exchange for lack of points, and the buy screen stays open.
        waitFor { PointsMallSteps.toast() == "兑换失败:积分不足" }
        assertTrue(!buy.isFinishing)
    }

    @Test
    fun exchangeWithoutAddressOffersToAddOne() {
        // This account uses its own password and has no address, so the empty-address view shows
        // instead.
        val buy = exchangeScreen(mall("13800000003", "abc12345"), "积分兑换 抽纸")
        val empty = buy.findViewById<View>(R.id.ll_address_empty_ajfb)
        waitFor { empty.visibility == View.VISIBLE }
        buy.findViewById<View>(R.id.tv_order_to_duihuan_ajfb).performClick()
        assertTrue(PointsMallSteps.screen(buy).contains("您还未添加默认收货地址,需要前往添加收货地址吗？"))
        PointsMallSteps.tap(buy, "确定")
        val next = PointsMallSteps.next(buy)
        assertEquals(AgentWebActivity::class.java.name, next.component!!.className)
        // Confirming the prompt opens the web address page in AgentWebActivity.
        assertEquals(constData.instance.Url_wap_address, next.getStringExtra(constData.instance.BUNDLE_KEY_HREF))
    }

    @Test
    fun successScreenLeadsOn() {
        // Each button is tested on a fresh success screen, because tapping one finishes the
        // screen.
        val ok = Robolectric.buildActivity(SuccessJiFenBuyActivity::class.java).setup().get()
        PointsMallSteps.tap(ok, "积分商城")
        assertEquals(JiFenActivity::class.java.name, PointsMallSteps.next(ok).component!!.className)
        assertTrue(ok.isFinishing)
        val ok2 = Robolectric.buildActivity(SuccessJiFenBuyActivity::class.java).setup().get()
        PointsMallSteps.tap(ok2, "兑换记录")
        assertEquals(UserJiFenOrderActivity::class.java.name, PointsMallSteps.next(ok2).component!!.className)
        // left alone, it counts down and goes to the orders after 5 s
        val ok3 = Robolectric.buildActivity(SuccessJiFenBuyActivity::class.java).setup().get()
        val count = ok3.findViewById<TextView>(R.id.tv_countdown_success_sjfba)
        // About halfway through the countdown the number reads 2 or 3, and no screen has started
        // yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertTrue(count.text.toString().toInt() in 2..3)
        assertEquals(null, shadowOf(ok3).nextStartedActivity)
        // Three more seconds, 5.5 s in all, passes the end of the countdown, so the orders screen
        // has started and this screen is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(UserJiFenOrderActivity::class.java.name, shadowOf(ok3).nextStartedActivity.component!!.className)
        assertTrue(ok3.isFinishing)
    }
}
