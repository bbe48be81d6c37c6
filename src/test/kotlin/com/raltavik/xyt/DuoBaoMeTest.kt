/*
 * Checks the Me tab and the member's order records for the test account, both logged in and logged
 * out. me() opens the duobao screen at Url_Me and waits for its layout. started clicks an entry
 * and returns the intent it led to. The records tests compare the list with getOrderRecords.do
 * answers asked for directly. Purchases made through buy add records that later tests in the class
 * also see, so each test reads its expected counts from the server.
 */
package com.raltavik.xyt

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltavik.xyt.DuoBaoBuyKit.buy
import com.raltavik.xyt.DuoBaoBuyKit.duoBao
import com.raltavik.xyt.DuoBaoBuyKit.frames
import com.raltavik.xyt.DuoBaoBuyKit.launched
import com.raltavik.xyt.DuoBaoBuyKit.loggedIn
import com.raltavik.xyt.DuoBaoBuyKit.open
import com.raltavik.xyt.DuoBaoBuyKit.post
import com.raltavik.xyt.DuoBaoBuyKit.row
import com.raltavik.xyt.DuoBaoBuyKit.shown
import com.raltavik.xyt.DuoBaoBuyKit.tap
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.GoodsDBDetailActivity
import com.raltavik.xyt.db.InviteActivity
import com.raltavik.xyt.db.RechargeScoreActivity
import com.raltavik.xyt.db.UserDBOrdersActivity
import com.raltavik.xyt.db.UserDBWinsActivity
import com.raltavik.xyt.mall.UserMallOrderActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DuoBaoMeTest {
    private fun me(): DuoBaoActivity {
        val db = duoBao(constData.instance.Url_Me)
        // ll_login_ok is checked only for presence, so me() also serves the logged-out tests.
        waitUntil { frames(); db.findViewById<View>(R.id.ll_login_ok) != null }
        settle() // the profile and the service QQ
        return db
    }

    /**
     * Clicks the view with that id and returns the intent it started.
     */
    private fun started(db: DuoBaoActivity, id: Int) = launched(db) { db.findViewById<View>(id).performClick() }

    @Test
    fun meShowsTheAccountAndCopiesTheServiceQQ() {
        loggedIn()
        val db = me()
        val text = { id: Int -> db.findViewById<TextView>(id).text.toString() }
        val points = post("/main_api/app_login.do")["accountUsable"].asString // 5000 less what other tests here spent
        // The values pair one by one with the ids below; only the points value comes from the
        // server.
        assertEquals(listOf("幸运星", "1001", "白银★", "¥35", points, "5", "12"),
            listOf(R.id.tv_username_mm, R.id.tv_userid_mm, R.id.tv_user_levle_mm, R.id.tv_user_account_tuiguang,
                R.id.tv_user_account_jifen, R.id.tv_user_account_stone, R.id.tv_lottery_usable).map(text))
        // frames() lets the service popup appear before its QQ text is read.
        db.findViewById<View>(R.id.ll_ke_fu).performClick(); frames()
        assertEquals("800800800", db.findViewById<TextView>(R.id.tv_kefu_qq_pbkf).text.toString())
        // The copy button puts the number on the clipboard and shows a toast.
        tap(db, "复制")
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        val clip = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("800800800", clip.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun accountEntriesWaitForALogin() {
        DuoBaoBuyKit.loggedOut()
        val out = me()
        assertTrue("登录/注册" in shown(out))
        DuoBaoBuyKit.drain(out)
        // For a logged-out account the orders entry starts nothing.
        out.findViewById<View>(R.id.ll_DBOrders_fm).performClick(); frames()
        assertNull(shadowOf(out).nextStartedActivity)
        val login = started(out, R.id.tv_login)
        // The login screen receives Url_Me as its href.
        assertEquals(LoginActivity::class.java.name to constData.instance.Url_Me,
            login.component!!.className to login.getStringExtra(constData.instance.BUNDLE_KEY_HREF))

        loggedIn()
        val db = me()
        // The five entries map one to one onto these screens, in this order.
        assertEquals(
            listOf(UserDBOrdersActivity::class.java, UserDBWinsActivity::class.java, InviteActivity::class.java,
                RechargeScoreActivity::class.java, UserMallOrderActivity::class.java).map { it.name },
            listOf(R.id.ll_DBOrders_fm, R.id.ll_DBWins_fm, R.id.ll_invite_friends, R.id.tv_recharge_score_fm, R.id.ll_mall_orders_fm)
                .map { started(db, it).component!!.className })
        assertEquals(constData.instance.Url_address, started(db, R.id.ll_user_address).getStringExtra(constData.instance.BUNDLE_KEY_HREF))
    }

    @Test
    fun afterALogOutTheEntriesWaitForALoginAgain() {
        loggedIn()
        val db = me()
        val settings = open(SettingActivity::class.java, Bundle().apply { putString(constData.instance.BUNDLE_KEY_HREF, constData.instance.Url_Me) })
        launched(settings) { tap(settings, "退出登陆"); tap(settings, "确定") }
        db.binding.bottomNav.selectedItemId = R.id.menudb4 // back on the earlier screen: another tab, then Me again
        frames()
        db.binding.bottomNav.selectedItemId = R.id.menudb5
        // Coming back to Me must show the login prompt again without reopening the screen.
        waitUntil { frames(); "登录/注册" in shown(db) }
        DuoBaoBuyKit.drain(db)
        // The settings entry is closed to a logged-out account too.
        db.findViewById<View>(R.id.ll_setting).performClick(); frames()
        assertNull(shadowOf(db).nextStartedActivity)
    }

    @Test
    fun recordsListByStatusPageByPageAndMarkMyWins() {
        loggedIn()
        // One share in goods 6 adds a record whose period is still selling.
        buy(6, 1) // still selling
        // Status "1" records are summed over five pages; more than ten means the list needs a
        // second page.
        val all = (1..5).sumOf { post("/member_api/getOrderRecords.do", "status" to "1", "page" to "$it").getAsJsonArray("member_records_list").size() }
        assertTrue("more than a page of records", all > 10)
        val orders = open(UserDBOrdersActivity::class.java)
        val rv = orders.findViewById<RecyclerView>(R.id.rv_user_db_order_audo)
        val title = { i: Int -> row(rv, i).findViewById<TextView>(R.id.tv_goods_title_iudo).text.toString() }
        waitUntil { frames(); rv.adapter?.itemCount == 10 }
        assertEquals("无线键鼠套装", title(0))
        assertEquals("正在进行中...", row(rv, 0).findViewById<TextView>(R.id.tv_goodsdb_status1_iudo).text.toString())
        orders.findViewById<SmartRefreshLayout>(R.id.sr_user_db_order_audo).autoLoadMore()
        // Page two brings the count to the total, capped at twenty: 14 records give 14, and 25
        // give 20.
        waitUntil { frames(); rv.adapter?.itemCount == minOf(all, 20) }

        buy(10) // all of it: drawn in 10 s, and I alone hold codes
        tap(orders, "进行中")
        // The in-progress tab expects exactly two rows, with the newest purchase first.
        waitUntil { frames(); rv.adapter?.itemCount == 2 }
        assertEquals(listOf("幸运小礼包", "无线键鼠套装"), listOf(title(0), title(1)))

        // Polls the win list until the draw has a winner.
        waitUntil(30_000) { post("/member_api/win_list.do", "all" to "1").getAsJsonArray("winRecordsList").size() > 0 }
        tap(orders, "已揭晓")
        // The announced tab must lead with the goods just won.
        waitUntil { frames(); rv.adapter?.itemCount == 10 && title(0) == "幸运小礼包" }
        for (i in 0 until rv.childCount) { // the rows on screen
            val r = rv.getChildAt(i)
            val mine = r.findViewById<TextView>(R.id.tv_user_dborder_winner_name_iudo).text.toString() == "幸运星"
            // The lucky mark is VISIBLE only where the row's winner is the account's nickname and
            // INVISIBLE elsewhere; the first row must be one of these wins.
            assertEquals(if (mine) View.VISIBLE else View.INVISIBLE, r.findViewById<View>(R.id.iv_member_lucky_iudo).visibility)
            if (i == 0) assertTrue(mine)
        }
    }

    @Test
    fun statusesTappedBeforeTheRecordsArriveShowTheLastOnly() {
        loggedIn()
        buy(6, 1) // one still selling
        // Status "3", page one of ten, is the list the last-tapped tab must end up showing.
        val done = post("/member_api/getOrderRecords.do", "status" to "3", "page" to "1", "pageSize" to "10").getAsJsonArray("member_records_list").size()
        val orders = open(UserDBOrdersActivity::class.java)
        val rv = orders.findViewById<RecyclerView>(R.id.rv_user_db_order_audo)
        // Both tabs are tapped while the records requests are held, so their answers may arrive in
        // either order.
        held("/member_api/getOrderRecords.do") { tap(orders, "进行中"); tap(orders, "已揭晓") }
        waitUntil { frames(); rv.adapter != null }
        settle()
        // Only the announced tab's count may remain.
        assertEquals(done, rv.adapter?.itemCount)
    }

    @Test
    fun aRecordLinksToItsPeriodTheNewestPeriodMyCodesAndTheWinner() {
        loggedIn()
        // The newest announced record sets every expected link below.
        val rec = post("/member_api/getOrderRecords.do", "status" to "3", "page" to "1").getAsJsonArray("member_records_list")[0].asJsonObject
        val orders = open(UserDBOrdersActivity::class.java)
        val rv = orders.findViewById<RecyclerView>(R.id.rv_user_db_order_audo)
        // Waits for the first tab's list before switching tabs.
        waitUntil { frames(); (rv.adapter?.itemCount ?: 0) > 1 }
        tap(orders, "已揭晓")
        waitUntil { frames(); row(rv, 0).findViewById<TextView>(R.id.tv_goods_title_iudo)?.text?.toString() == rec["gtitle"].asString } // the tab's placeholder row shows first
        // Clicks a view in the first row and returns the intent it started.
        val link = { id: Int -> launched(orders) { row(rv, 0).findViewById<View>(id).performClick() } }
        val period = link(R.id.ll_user_dbOrder_goodsInfo_iudo)
        assertEquals(GoodsDBDetailActivity::class.java.name, period.component!!.className)
        // The period link carries gosid, gid and buy_period as strings.
        assertEquals(listOf(rec["gosid"], rec["gid"], rec["buy_period"]).map { it.asString },
            listOf(constData.instance.BUNDLE_KEY_GOODSONSALE_ID, constData.instance.BUNDLE_KEY_GOODS_ID, constData.instance.BUNDLE_KEY_GOODS_PERIOD)
                .map { period.getStringExtra(it) })
        val href = { id: Int -> link(id).getStringExtra(constData.instance.BUNDLE_KEY_HREF) }
        // Buy codes open at Url_Member_DBOrder_Detail + gosid + ".html", so gosid 42 ends in
        // 42.html.
        assertEquals(constData.instance.Url_Member_DBOrder_Detail + rec["gosid"].asString + ".html", href(R.id.tv_to_see_buyCodes_iudo))
        val winner = rec.getAsJsonArray("winner")[0].asJsonObject["mid"].asString
        // The winner's name opens the homepage of the first winner's mid.
        assertEquals(constData.instance.Url_User_Homepage + winner + ".html", href(R.id.tv_user_dborder_winner_name_iudo))
        val newest = link(R.id.tv_user_dborder_newPeriod_iudo)
        // The newest-period link carries the gid with period "0", and leaving for it finishes the
        // records screen.
        assertEquals(rec["gid"].asString to "0",
            newest.getStringExtra(constData.instance.BUNDLE_KEY_GOODS_ID) to newest.getStringExtra(constData.instance.BUNDLE_KEY_GOODS_PERIOD))
        assertTrue(orders.isFinishing)
    }
}
