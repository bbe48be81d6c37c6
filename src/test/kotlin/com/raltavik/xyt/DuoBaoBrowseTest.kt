/*
 * Exercises the duobao browsing screens inside DuoBaoKit's scope against Backend.stub. It covers
 * the goods grid filtered by zone, category and sort order, search by hot word or typed keyword,
 * the lottery panel's countdown, and the list of announced periods. Expected titles and records
 * are taken from the kit's query helpers with the same operation, filter and paging arguments the
 * screens send, not from fixed lists. Two tests use held to keep requests waiting while a second
 * choice is made, then check that the screen ends up showing only the later choice's results.
 */
package com.raltavik.xyt

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.raltavik.xyt.db.GoodsDBDetailActivity
import com.raltavik.xyt.db.SearchGoodsDBActivity
import com.raltavik.xyt.db.VM.CartDBViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DuoBaoBrowseTest {
    @Test
    fun zonesAndCategoriesFilterTheGoodsAndLeadToSearch() = with(DuoBaoKit) {
        val db = openDuoBao(c.Url_Goods)
        // Opening on Url_Goods selects pager page 1, the goods grid.
        assertEquals(1, db.binding.viewPagerDB.currentItem)
        val p = page(db, 1)
        val rv = p.v<RecyclerView>(R.id.rv_goods_db)
        // The first page of the grid holds ten goods.
        waitUntil { count(rv) == 10 }
        assertEquals(goodsTitles("favorate"), titles(rv, R.id.tv_goodstitle_db_gf))
        // Taps the i-th category row and waits through reloaded for the grid to refill before
        // comparing titles.
        fun pick(i: Int, expect: List<String>) {
            reloaded(rv) { rows(p.v(R.id.rl_goods_DBCategorys))[i].v<View>(R.id.tv_content).performClick() }
            assertEquals(expect, titles(rv, R.id.tv_goodstitle_db_gf))
        }
        pick(1, goodsTitles("favorate", lottery = 2))   // 时时彩区
        pick(2, goodsTitles("favorate", area = 10))     // 十积分区
        pick(3, goodsTitles("favorate", area = 100))    // 百积分区
        pick(4, goodsTitles("favorate", cat = 1))       // 手机数码
        reloaded(rv) { rows(p.v(R.id.rv_goodsdb_orderby))[3].v<View>(R.id.tv_content).performClick() }   // 价格↑
        // The price sort keeps the 手机数码 category picked last, so the expectation combines both.
        val expect = goods("totalpriceup", cat = 1)
        assertEquals(expect.map { it["title"].asString }, titles(rv, R.id.tv_goodstitle_db_gf))
        rows(rv)[0].performClick()
        // Tapping the first row must pass that period's gosid as the goods-on-sale id.
        assertEquals("${expect[0]["gosid"]}", started(db).getStringExtra(c.BUNDLE_KEY_GOODSONSALE_ID))
        p.v<View>(R.id.ll_title_search_goodsdb).performClick()
        assertEquals(SearchGoodsDBActivity::class.java.name, started(db).component!!.className)
    }

    @Test
    fun aCategoryTappedWhileAnotherLoadsShowsOnlyItsOwnGoods() = with(DuoBaoKit) {
        val db = openDuoBao(c.Url_Goods)
        val p = page(db, 1)
        val rv = p.v<RecyclerView>(R.id.rv_goods_db)
        waitUntil { count(rv) == 10 }
        val categories = rows(p.v(R.id.rl_goods_DBCategorys))
        // Both category taps are made while goods_list.do answers wait. Once released, the 时时彩区
        // answer must not replace the 手机数码 list requested after it.
        held("/main_api/goods_list.do") {
            categories[1].v<View>(R.id.tv_content).performClick()   // 时时彩区, and before its goods arrive:
            categories[4].v<View>(R.id.tv_content).performClick()   // 手机数码
        }
        settle()
        assertEquals(goodsTitles("favorate", cat = 1), titles(rv, R.id.tv_goodstitle_db_gf))
    }

    @Test
    fun searchTakesTypedOrHotWords() = with(DuoBaoKit) {
        // The cart singleton outlives tests in the JVM. It is emptied so index 0 below is the item
        // this test adds.
        CartDBViewModel.instance.GoodsDBCart.clear()
        // Touching Backend.stub starts the stub and sets its address before the activity is built.
        Backend.stub
        val s = Robolectric.buildActivity(SearchGoodsDBActivity::class.java).setup().get()
        settle()
        val v = s.window.decorView
        v.v<View>(R.id.tv_search_goodsdb).performClick()
        // Searching with an empty field is refused with a toast and sends nothing.
        assertEquals("请输入正确的关键字", ShadowToast.getTextOfLatestToast())
        val rv = v.v<RecyclerView>(R.id.rv_goodsdb_search)
        reloaded(rv) { v.v<View>(R.id.tv_keywords_shouji).performClick() }   // the hot word 手机
        // After a search the hot-words panel is hidden.
        assertFalse(v.shown(R.id.ll_search_hot))
        // The expectation uses the same query the hot word sends: page 1 of 10, ordered by
        // favorate, keyword 手机.
        val expect = list("/main_api/goodslist_keywords.do", "yg_goods_array", "page" to "1", "pageSize" to "10", "operation" to "favorate", "keywords" to "手机")
        // A non-empty result keeps the index-0 checks below meaningful.
        assertTrue(expect.isNotEmpty())
        assertEquals(expect.map { it["title"].asString }, titles(rv, R.id.tv_goodstitle_db_hf))
        // The row's buy icon puts that period's gosid into the cart.
        rows(rv)[0].v<View>(R.id.iv_goodBuy_db_hf).performClick()
        assertEquals(expect[0]["gosid"].asInt, CartDBViewModel.instance.GoodsDBCart[0].gosid)
        rows(rv)[0].performClick()
        val i = started(s)
        assertEquals(GoodsDBDetailActivity::class.java.name, i.component!!.className)
        // A row click opens goods detail with the goods id, gid, not the period id.
        assertEquals("${expect[0]["gid"]}", i.getStringExtra(c.BUNDLE_KEY_GOODS_ID))
        val et = v.v<EditText>(R.id.et_search_msg_asgdb)
        et.setText("金条")   // nothing matches in the stand-in's goods
        reloaded(rv) { v.v<View>(R.id.tv_search_goodsdb).performClick() }
        // The search box is cleared once the search runs. An empty result shows as a single row
        // without a goods-title view.
        assertEquals("", et.text.toString())
        assertEquals(1, count(rv))
        assertNull(rows(rv)[0].findViewById(R.id.tv_goodstitle_db_hf))
    }

    @Test
    fun aWordSearchedWhileTheHotWordLoadsShowsItsOwnGoodsOnly() = with(DuoBaoKit) {
        Backend.stub
        val s = Robolectric.buildActivity(SearchGoodsDBActivity::class.java).setup().get()
        settle()
        val v = s.window.decorView
        val rv = v.v<RecyclerView>(R.id.rv_goodsdb_search)
        // The hot word and the typed word both go to the held path and are released together.
        // Whatever order their answers land in, the list must show the typed word's empty result.
        held("/main_api/goodslist_keywords.do") {
            v.v<View>(R.id.tv_keywords_shouji).performClick()
            v.v<EditText>(R.id.et_search_msg_asgdb).setText("金条")   // nothing matches
            v.v<View>(R.id.tv_search_goodsdb).performClick()
        }
        settle()
        assertEquals(1, count(rv))
        assertNull(rows(rv)[0].findViewById(R.id.tv_goodstitle_db_hf))
    }

    @Test
    fun lotteryPanelCountsDownToTheNextDrawAndReloads() = with(DuoBaoKit) {
        val db = openDuoBao(c.Url_Newest)
        val p = page(db, 2)
        // The same lottery_open answer the panel asks for, fetched directly to read the expected
        // period, numbers and times.
        val lo = post("/main_api/lottery_open.do", "ID_BanBen" to c.ID_BanBen)
        waitUntil { p.text(R.id.tv_period_lottery_fr) == "第${lo["period"].asString}期" }
        // The draw details stay hidden until the see-lottery link is tapped.
        assertFalse(p.shown(R.id.ll_lottery_open_fr))
        p.v<View>(R.id.tv_to_see_lottery_open_fr).performClick()
        assertTrue(p.shown(R.id.rl_lottery_open_fr))
        assertFalse(p.shown(R.id.ll_title_bar_fr))
        assertEquals(lo["lottery_number"].asString, p.text(R.id.tv_lottery_number_fr))
        assertEquals(lo["lottery_str"].asString, p.text(R.id.tv_lottery_str_fr))
        assertEquals(lo["publishtime"].asString, p.text(R.id.tv_lottery_publish_time_fr))
        assertEquals("第${lo["period_next"].asString}期", p.text(R.id.tv_period_next_fr))
        // Seconds to the next draw are publishtime_next minus now, both in yyyy/MM/dd HH:mm:ss.
        val left = (java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(lo["publishtime_next"].asString).time -
            java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(lo["now"].asString).time) / 1000
        // Two countdown fields read as minutes and seconds: for example 04 and 30 give 4×60+30 =
        // 270.
        val shown = p.text(R.id.tv_countdown1_lotteryopen_fr).toInt() * 60 + p.text(R.id.tv_countdown2_lotteryopen_fr).toInt()
        // The range allows for a second lost rounding down and up to two seconds passing between
        // the fetch and the reading.
        assertTrue("$shown of $left", shown in left - 1..left + 2)
        advance(Duration.ofMinutes(11))     // past the draw: the panel asks again and counts down to the next one
        // After the reload at least one countdown field must show a nonzero value again.
        waitUntil { listOf(R.id.tv_countdown1_lotteryopen_fr, R.id.tv_countdown2_lotteryopen_fr, R.id.tv_countdown3_lotteryopen_fr).any { p.text(it) != "00" } }
        p.v<View>(R.id.ll_more_lotterys_fr).performClick()
        // The more-lotteries link opens the lottery-results web page.
        assertEquals(c.Url_lotteryResults, web(db))
        p.v<View>(R.id.iv_close_lottery_open_fr).performClick()
        assertTrue(p.shown(R.id.ll_title_bar_fr))
        assertFalse(p.shown(R.id.ll_lottery_open_fr))
    }

    @Test
    fun announcedPeriodsPageAndCountDownToTheirWinner() = with(DuoBaoKit) {
        val db = openDuoBao(c.Url_Newest)
        val p = page(db, 2)
        val rv = p.v<RecyclerView>(R.id.rv_goods_resulting_fr)
        val sr = p.v<SmartRefreshLayout>(R.id.sr_goods_resulting_fr)
        // The announced list starts with one page of ten.
        waitUntil { count(rv) == 10 }
        val sold = buyOut(10)
        // sold is the period buyOut just sold out. Refreshing with the clock moved around it makes
        // it the first row, counting down.
        reloaded(rv) { advance(Duration.ofSeconds(1)); sr.autoRefresh(); advance(Duration.ofSeconds(1)) }
        assertEquals("第${sold["period"]}期", rows(rv)[0].text(R.id.tv_period_publish_grf))
        assertEquals("幸运小礼包", rows(rv)[0].text(R.id.tv_goodstitle_db_grf))
        assertEquals("倒计时", rows(rv)[0].text(R.id.tv_status_publish_fh))
        // The total announced count, read with a page size of 100, caps the load-more expectation.
        val all = list("/main_api/publish_list.do", "publish_array", "page" to "1", "pageSize" to "100").size
        // Loading more should show a second page of ten when at least twenty exist, else all of
        // them.
        loadMore(sr, rv, minOf(all, 20))
        settle(11_000)     // the stand-in draws 10 s after the sell-out
        // After the stub has drawn in real time, the looper clock is moved past the countdown so
        // the row switches to the winner.
        advance(Duration.ofSeconds(12))
        waitUntil { rows(rv)[0].text(R.id.tv_status_publish_fh) == "获得者" }
        // The winner record of the sold period, whose winCodes the first row must show.
        val w = post("/main_api/getResulting.do", "id" to "${sold["id"]}", "ID_BanBen" to c.ID_BanBen)["winnerinfo"].asJsonArray[0].asJsonObject
        val first = rows(rv)[0]
        assertEquals("幸运星", first.text(R.id.tv_winner_name_gra))
        assertEquals("10", first.text(R.id.tv_winner_buyScores_gra))
        assertEquals(w["winCodes"].asString, first.text(R.id.tv_winner_luckyCode_gra))
        first.performClick()
        assertEquals("${sold["id"]}", started(db).getStringExtra(c.BUNDLE_KEY_GOODSONSALE_ID))
    }
}
