/*
 * Checks the period detail screen for a period that is selling, for a sold-out one through its
 * draw, for the member's own part before and after login, for its two paged lists, and for the
 * plus menu. Each test opens GoodsDBDetailActivity through DuoBaoKit.openPeriod with a goods id
 * and a period, where period 0 stands for the one now selling. It then waits for the section that
 * matches that period's state. Expected values come from DuoBaoKit's direct requests, and
 * purchases through buy and buyOut change the periods that later tests and requests see.
 */
package com.raltavik.xyt

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltavik.xyt.db.GoodsDBDetailActivity
import com.raltavik.xyt.db.RechargeScoreActivity
import com.raltavik.xyt.db.VM.CartDBViewModel
import com.raltavik.xyt.db.VM.DBFragmentHrefViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DuoBaoPeriodTest {
    @Test
    fun sellingPeriodShowsItsProgressAndBuysShares() = with(DuoBaoKit) {
        CartDBViewModel.instance.GoodsDBCart.clear()
        val cur = current(6)
        val a = openPeriod(6, 0)
        val v = a.window.decorView
        // ll_status0_db_agd is the section shown while the period is still selling.
        waitUntil { v.shown(R.id.ll_status0_db_agd) }
        assertEquals("第${cur["period"]}期", v.text(R.id.tv_period_db_gda))
        assertEquals("无线键鼠套装", v.text(R.id.tv_goodstitle_db_gda))
        // Goods 6 needs 200 shares in all; with priceSell 37, the remaining line reads 剩余163人次.
        assertEquals("200积分", v.text(R.id.tv_price_total_db_gda))
        assertEquals("总需要200人次", v.text(R.id.tv_total_amounts_db_gda))
        assertEquals("剩余${200 - cur["priceSell"].asInt}人次", v.text(R.id.tv_remain_amounts_db_gda))
        assertTrue(v.shown(R.id.ll_add_to_cart_agd))
        assertFalse(v.shown(R.id.ll_go_to_newperiod_agd))
        // One tap puts one share of the current period's gosid into the cart and onto the cart
        // counter.
        v.v<View>(R.id.tv_add_dbcart_agd).performClick()
        assertEquals("1", v.text(R.id.tv_amounts_cart_DBAgd))
        assertEquals(cur["id"].asInt, CartDBViewModel.instance.GoodsDBCart[0].gosid)
        // Buying from here adds another share, so buyTimes becomes 2, and opens the duobao screen
        // at its cart.
        v.v<View>(R.id.tv_buy_cartdb_agd).performClick()
        val i = started(a)
        assertEquals(DuoBaoActivity::class.java.name, i.component!!.className)
        assertEquals(c.Url_Cart, i.getStringExtra(c.BUNDLE_KEY_HREF))
        assertEquals(2L, CartDBViewModel.instance.GoodsDBCart[0].buyTimes)
    }

    @Test
    fun soldOutPeriodCountsDownThenShowsItsWinnerAndResultLinks() = with(DuoBaoKit) {
        openPeriod(10, 0).finish()   // a warm screen, so the sold-out period is still counting down when it shows
        val sold = buyOut(10)
        val per = sold["period"].asInt
        // Opened with the sold-out period's number and gosid instead of period 0, which would show
        // the next selling period.
        val a = openPeriod(10, per, sold["id"].asInt)
        val v = a.window.decorView
        waitUntil { v.shown(R.id.ll_status1_db_agd) }
        // The countdown shows whole seconds and stays within 1..10 only before the draw.
        assertTrue(v.text(R.id.tv_countdown2_publish_gda).toInt() in 1..10)
        assertTrue(v.shown(R.id.ll_go_to_newperiod_agd))
        v.v<View>(R.id.tv_calculation_details1_gda).performClick()
        // Result details use gid-period, so period 7 of goods 10 ends in 10-7.html.
        assertEquals(c.Url_GOODS_RESULT_DETAIL + "10-$per.html", web(a))
        settle(11_000)     // the stand-in draws 10 s after the sell-out
        advance(Duration.ofSeconds(12))
        waitUntil { v.shown(R.id.ll_status2_db_agd) }
        assertFalse(v.shown(R.id.ll_status1_db_agd))
        // The server's winner for this period supplies the lucky code and the codes shown in the
        // popup.
        val w = post("/main_api/goods_detail.do", "goods_id" to "10", "period" to "$per", "ID_BanBen" to c.ID_BanBen)["gooddetail"]
            .asJsonObject["winnerinfo"].asJsonArray[0].asJsonObject
        assertEquals("幸运星", v.text(R.id.tv_winner_name_gda))
        assertEquals("1001", v.text(R.id.tv_winner_id_gda))
        assertEquals("10", v.text(R.id.tv_winner_buy_amounts_gda))
        assertEquals(w["winCodes"].asString, v.text(R.id.tv_winner_lucky_code_gda))
        v.v<View>(R.id.tv_winner_buy_codes_gda).performClick()
        assertEquals(w["userCodes"].asString, a.findViewById<TextView>(R.id.tv_popCenter_member_codes_pcmc).text.toString())
        a.findViewById<View>(R.id.tv_bottomPopup_confirm).performClick()
        // Confirming removes the codes popup from the window.
        assertNull(a.findViewById(R.id.tv_popCenter_member_codes_pcmc))
        v.v<View>(R.id.tv_calculation_details2_gda).performClick()
        assertEquals(c.Url_GOODS_RESULT_DETAIL + "10-$per.html", web(a))
        v.v<View>(R.id.tv_winner_name_gda).performClick()
        assertEquals(c.Url_User_Homepage + "1001.html", web(a))
        v.v<View>(R.id.ll_goods_content_gda).performClick()
        assertEquals(c.Url_GoodsContent + "10.html", web(a))
        v.v<View>(R.id.tv_go_to_newperiod_agd).performClick()
        val i = started(a)
        // Going to the new period finishes this screen.
        assertTrue(a.isFinishing)
        assertEquals(listOf("10", "0"), listOf(c.BUNDLE_KEY_GOODS_ID, c.BUNDLE_KEY_GOODS_PERIOD).map { i.getStringExtra(it) })
        // Opening that intent must land on the period now selling, whose number current(10) gives.
        val next = Robolectric.buildActivity(GoodsDBDetailActivity::class.java, i).setup().get().window.decorView
        waitUntil { next.shown(R.id.ll_status0_db_agd) }
        assertEquals("第${current(10)["period"]}期", next.text(R.id.tv_period_db_gda))
    }

    @Test
    fun myParticipationFollowsLogin() = with(DuoBaoKit) {
        val cur = current(9)
        val first = openPeriod(9, 0)
        var v = first.window.decorView
        // Before the login, the member section asks for one.
        waitUntil { v.shown(R.id.ll_member_no_login_agd) }
        v.v<View>(R.id.tv_go_to_login_agd).performClick()
        assertEquals(LoginActivity::class.java.name, started(first).component!!.className)
        val login = post("/main_api/login.do", "loginName" to PHONE, "password" to PASS, "deviceinfos" to "")
        // login.do returns the password value that is passed to rememberLogin in place of PASS.
        rememberLogin(PHONE, login["password"].asString)
        startApp()
        v = openPeriod(9, 0).window.decorView
        // Logged in with no shares yet, the no-buy section shows.
        waitUntil { v.shown(R.id.ll_member_no_buy_agd) }
        buy(cur["id"].asInt, 2)
        val a = openPeriod(9, 0)
        v = a.window.decorView
        // After two shares of the current period are bought, the bought section shows 2 and links
        // to that gosid's codes.
        waitUntil { v.shown(R.id.ll_member_have_buy_agd) }
        assertEquals("2", v.text(R.id.tv_member_buy_amounts_agd))
        v.v<View>(R.id.ll_member_buy_details_agd).performClick()
        assertEquals(c.MemberBuyCodesDetail + "${cur["id"]}.html", web(a))
    }

    @Test
    fun participationRecordsAndPastPeriodsPage() = with(DuoBaoKit) {
        val cur = current(8)
        // Eleven single-share buys give eleven records, one more than a page.
        repeat(11) { buy(cur["id"].asInt, 1) }
        val a = openPeriod(8, 0)
        val v = a.window.decorView
        val rec = v.v<RecyclerView>(R.id.rv_cyjl_list_agd)
        waitUntil { count(rec) == 10 }
        offline("/main_api/goods_buyrecords.do") { loadMore(v.v(R.id.sr_goodsdb_detail_agd), rec, 10) } // page 2 fails: page 1 stays
        assertEquals(10, count(rec))
        // Back online, page two brings in the eleventh record.
        loadMore(v.v(R.id.sr_goodsdb_detail_agd), rec, 11)
        val top = rows(rec)[0]
        assertEquals("幸运星", top.text(R.id.tv_user_name_iubr))
        top.performClick()
        assertEquals(c.Url_User_Homepage + "1001.html", web(a))
        // Eight sell-outs add drawn periods, and the history must then hold between 11 and 20
        // entries, more than its first page of ten.
        repeat(8) { buyOut(8) }
        val hist = list("/main_api/publish_history.do", "historyList", "goods_id" to "8", "page" to "1", "size" to "100")
        assertTrue(hist.size in 11..20)
        // Tapping the past-periods tab hides the records section.
        v.v<View>(R.id.ll_wqjx).performClick()
        assertFalse(v.shown(R.id.ll_cyjl_content))
        val rv = v.v<RecyclerView>(R.id.rv_wqjx_list_agd)
        waitUntil { count(rv) == 10 }
        offline("/main_api/publish_history.do") { loadMore(v.v(R.id.sr_goodsdb_detail_agd), rv, 10) }
        assertEquals(10, count(rv))
        // Loading then continues until every history entry is in the list.
        loadMore(v.v(R.id.sr_goodsdb_detail_agd), rv, hist.size)
        val last = rows(rv).last()
        assertEquals("第${hist.last()["period"]}期", last.text(R.id.tv_period_db_igh))
        assertEquals(hist.last().getAsJsonArray("winnerinfo")[0].asJsonObject["nickname"].asString, last.text(R.id.tv_user_name_igh))
        // The newest sold-out period is still counting down, so the top row shows the countdown
        // state.
        assertEquals("即将揭晓，正在倒计时...", rows(rv)[0].text(R.id.tv_goodsdb_publishstate_igh))
        last.performClick()
        val i = started(a)
        // A past period opens with goods 8 and that entry's period number.
        assertEquals(listOf("8", "${hist.last()["period"]}"), listOf(c.BUNDLE_KEY_GOODS_ID, c.BUNDLE_KEY_GOODS_PERIOD).map { i.getStringExtra(it) })
    }

    @Test
    fun leavingBeforeAnAnnouncedPeriodArrives() = with(DuoBaoKit) {
        val i = Intent(RuntimeEnvironment.getApplication(), GoodsDBDetailActivity::class.java)
            .putExtra(c.BUNDLE_KEY_GOODS_ID, "6").putExtra(c.BUNDLE_KEY_GOODS_PERIOD, "1") // drawn: its winner's picture loads
        held("/main_api/goods_detail.do") { Robolectric.buildActivity(GoodsDBDetailActivity::class.java, i).setup().pause().stop().destroy() }
        settle()
    }

    @Test
    fun recordsTabTappedBeforeTheFirstRecordsArrive() = with(DuoBaoKit) {
        lateinit var a: GoodsDBDetailActivity
        held("/main_api/goods_buyrecords.do") { a = openPeriod(6, 0); a.findViewById<View>(R.id.ll_cyjl).performClick() }
        // count is -1 until an adapter exists, so this waits only for one to be set.
        waitUntil { count(a.findViewById(R.id.rv_cyjl_list_agd)) >= 0 } // the records shown
    }

    @Test
    fun plusMenuGoesToDuoBaoHomeOrToPoints() = with(DuoBaoKit) {
        val a = openPeriod(6, 0)
        // The plus icon opens a menu that closes once one of its entries is tapped.
        a.findViewById<View>(R.id.iv_title_add).performClick()
        a.findViewById<View>(R.id.ll_top_recharge_score).performClick()
        assertEquals(RechargeScoreActivity::class.java.name, started(a).component!!.className)
        assertNull(a.findViewById(R.id.ll_top_recharge_score))
        a.findViewById<View>(R.id.iv_title_add).performClick()
        a.findViewById<View>(R.id.ll_top_dbhome).performClick()
        assertEquals(DuoBaoActivity::class.java.name, started(a).component!!.className)
        // The home choice leaves Url_Home in DBFragmentHrefViewModel and finishes this screen.
        assertEquals(c.Url_Home, DBFragmentHrefViewModel.instance.BUNDLE_KEY_HREF_CLICK)
        assertTrue(a.isFinishing)
    }
}
