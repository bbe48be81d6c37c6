/*
 * Tests the winnings pages: the win list with its tabs, and the win detail screen where a prize is
 * claimed as shipped goods, as points or as balance. The companion buys once per test class to
 * create four unclaimed wins, and win, detail, claimSheet and confirmed build on those records in
 * turn: pick a record, open its detail screen with the record's goods, period and on-sale ids,
 * fill the claim sheet, then confirm and wait for the new status. The tests share those wins, so
 * claims made in one test leave fewer open wins for the list test, which therefore re-reads the
 * server rather than trusting the cached list.
 */
package com.raltavik.xyt

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.raltavik.xyt.DuoBaoBuyKit.buy
import com.raltavik.xyt.DuoBaoBuyKit.frames
import com.raltavik.xyt.DuoBaoBuyKit.launched
import com.raltavik.xyt.DuoBaoBuyKit.loggedIn
import com.raltavik.xyt.DuoBaoBuyKit.open
import com.raltavik.xyt.DuoBaoBuyKit.post
import com.raltavik.xyt.DuoBaoBuyKit.row
import com.raltavik.xyt.DuoBaoBuyKit.shown
import com.raltavik.xyt.DuoBaoBuyKit.tap
import com.raltavik.xyt.DuoBaoBuyKit.texts
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.GoodsDBDetailActivity
import com.raltavik.xyt.db.UserDBWinsActivity
import com.raltavik.xyt.db.UserDBWinsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DuoBaoWinsTest {
    companion object {
        /**
         * all = 1 asks only for unclaimed wins, and each call asks the server again rather than
         * reusing toClaim.
         */
        fun toClaimNow() = post("/member_api/win_list.do", "all" to "1").getAsJsonArray("winRecordsList").map { it.asJsonObject }

        /** Wins to claim, made once per class (the stand-in lives as long as the class): three whole periods of 幸运小礼包 and one of 话费充值50元 (not real goods). */
        val toClaim: List<JsonObject> by lazy {
            // Four buys under gid 10, 10, 10 and 9, matching the win(gid) lookups below.
            buy(10); buy(10); buy(10); buy(9)
            // Wins show up in the unclaimed list only after their draw, hence the poll of up to 40
            // 000 ms for all four.
            waitUntil(40_000) { toClaimNow().size == 4 }
            toClaimNow()
        }
    }

    /**
     * Picks the n-th win of one goods id; win(10, 1) is the second 幸运小礼包 win, and an index beyond
     * the matches throws.
     */
    private fun win(gid: Int, n: Int = 0) = toClaim.filter { it["gid"].asInt == gid }[n]

    private fun detail(w: JsonObject): UserDBWinsDetailActivity {
        val d = open(UserDBWinsDetailActivity::class.java, Bundle().apply {
            putString(constData.instance.BUNDLE_KEY_GOODS_ID, w["gid"].asString)
            putString(constData.instance.BUNDLE_KEY_GOODS_PERIOD, w["period"].asString)
            putString(constData.instance.BUNDLE_KEY_GOODSONSALE_ID, w["gosid"].asString)
        })
        // A non-empty title signals that the detail answer has been bound.
        waitUntil { frames(); d.findViewById<TextView>(R.id.tv_title_audwd).text.isNotEmpty() }
        settle() // the address list
        return d
    }

    private fun text(d: UserDBWinsDetailActivity, id: Int) = d.findViewById<TextView>(id).text.toString()

    /** The address row (empty or chosen), then in the sheet the first address (张三, with an Alipay account) and mode [mode] (-1: none), then 确定. */
    private fun claimSheet(d: UserDBWinsDetailActivity, mode: Int, pickAddress: Boolean = true) {
        // Taps whichever address row is visible; first throws if neither is.
        listOf(R.id.ll_address_empty_audwd, R.id.ll_address_ok_audwd).map { d.findViewById<View>(it) }.first { it.visibility == View.VISIBLE }.performClick()
        // Skipping the pick leaves the sheet without an address, which the first claim attempt
        // uses to get the 请选择收货地址 toast.
        if (pickAddress) row(d.findViewById(R.id.rv_addresslist_pbwoa), 0).findViewById<View>(R.id.cb_agree_address_pop_item).performClick()
        // Mode indexes the three choices as the tests read them back: 0 gives 领取商品, 1 gives 兑换积分,
        // 2 gives 兑换等面值余额.
        if (mode >= 0) d.findViewById<View>(listOf(R.id.cb_agreeRecharge0_pbwoa, R.id.cb_agreeRecharge1_pbwoa, R.id.cb_agreeRecharge2_pbwoa)[mode]).performClick()
        frames()
        d.findViewById<View>(R.id.tv_bottomPopup_confirm_a).performClick(); frames()
    }

    private fun confirmed(d: UserDBWinsDetailActivity, button: String, status: String) {
        // The action button, then 确定 in its dialog, then a poll until the status text reads the
        // expected value.
        tap(d, button)
        tap(d, "确定")
        waitUntil { frames(); text(d, R.id.tv_status_send_audwd) == status }
    }

    @Test
    fun winsListByTabWithLinksToDetailAndPeriod() {
        loggedIn()
        // Reading toClaim makes sure the four wins exist before counting.
        toClaim
        val everything = post("/member_api/win_list.do", "all" to "0").getAsJsonArray("winRecordsList").size()
        // Re-read here because claims made by the other tests shrink the list.
        val now = toClaimNow() // the other tests claim all but one
        val wins = open(UserDBWinsActivity::class.java)
        val rv = wins.findViewById<RecyclerView>(R.id.rv_user_win_order_auwo)
        waitUntil { frames(); rv.adapter?.itemCount == now.size && texts(row(rv, 0)).isNotEmpty() }
        val first = row(rv, 0)
        val w = now[0]
        assertEquals(listOf(w["goods_title"].asString, w["period"].asString, w["luckyCode"].asString, "[未绑定收货地址]"),
            listOf(R.id.tv_goods_title_iuwo, R.id.tv_period_iuwo, R.id.tv_luckycode_iuwo, R.id.tv_order_win_status_iuwo)
                .map { first.findViewById<TextView>(it).text.toString() })
        // The total is goods_price / price_area in whole numbers: a price of 10 with an area of 1
        // reads （总需10人次）.
        assertEquals("（总需${w["goods_price"].asInt / w["price_area"].asInt}人次）", first.findViewById<TextView>(R.id.tv_totalAmounts_iuwo).text.toString())
        val open = launched(wins) { first.findViewById<View>(R.id.tv_order_win_details_iuwo).performClick() }
        assertEquals(UserDBWinsDetailActivity::class.java.name to w["gosid"].asString,
            open.component!!.className to open.getStringExtra(constData.instance.BUNDLE_KEY_GOODSONSALE_ID))
        val goods = launched(wins) { row(rv, 0).findViewById<View>(R.id.ll_order_win_goodsOnSale_iuwo).performClick() }
        assertEquals(GoodsDBDetailActivity::class.java.name to w["period"].asString,
            goods.component!!.className to goods.getStringExtra(constData.instance.BUNDLE_KEY_GOODS_PERIOD))
        tap(wins, "全部")
        // The 全部 tab shows at most 10 rows, so the count expected is the smaller of everything and
        // 10.
        waitUntil { frames(); rv.adapter?.itemCount == minOf(everything, 10) }
        assertTrue(everything > now.size)
    }

    @Test
    fun aTabTappedWhileTheListLoadsShowsItsOwnWinsOnly() {
        loggedIn()
        toClaim
        val everything = post("/member_api/win_list.do", "all" to "0").getAsJsonArray("winRecordsList").size()
        lateinit var wins: UserDBWinsActivity
        // The list endpoint is held while the screen opens and 全部 is tapped, so both answers land
        // afterwards; only the 全部 count may end up shown.
        held("/member_api/win_list.do") { wins = open(UserDBWinsActivity::class.java); tap(wins, "全部") }
        settle()
        assertEquals(minOf(everything, 10), wins.findViewById<RecyclerView>(R.id.rv_user_win_order_auwo).adapter?.itemCount)
    }

    @Test
    fun leavingBeforeTheWinArrives() {
        loggedIn()
        val gosid = post("/member_api/win_list.do", "all" to "0").getAsJsonArray("winRecordsList")[0].asJsonObject["gosid"].asString
        val i = Intent(RuntimeEnvironment.getApplication(), UserDBWinsDetailActivity::class.java).putExtra(constData.instance.BUNDLE_KEY_GOODSONSALE_ID, gosid)
        // The screen is destroyed while its detail request is held; the settle below lets the
        // answer land after that, and the test passes if nothing throws.
        held("/member_api/win_detail.do") { Robolectric.buildActivity(UserDBWinsDetailActivity::class.java, i).setup().pause().stop().destroy() }
        settle()
    }

    @Test
    fun claimGoodsThenItShipsThenConfirmReceiptAndCopyTheTrackingNumber() {
        loggedIn()
        val w = win(10)
        val d = detail(w)
        assertEquals(listOf("未确认收货地址", "幸运小礼包", "[第${w["period"].asString}期]", "10"),
            listOf(R.id.tv_status_send_audwd, R.id.tv_title_audwd, R.id.tv_period_audwd, R.id.tv_buytimes_audwd).map { text(d, it) })
        assertEquals("张三", text(d, R.id.tv_useraddress_name_audwd)) // the default address
        // No address picked and no mode chosen, so 确定 stops at the first missing field.
        claimSheet(d, -1, pickAddress = false)
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast())
        // Closes the sheet between attempts so the next claimSheet opens it afresh.
        d.findViewById<View>(R.id.tv_bottomPopup_close_a).performClick()
        claimSheet(d, -1)
        assertEquals("请选择收货方式", ShadowToast.getTextOfLatestToast())
        d.findViewById<View>(R.id.tv_bottomPopup_close_a).performClick()
        // Mode 0 claims the prize as shipped goods.
        claimSheet(d, 0)
        assertEquals(listOf("张三", "领取商品"), listOf(text(d, R.id.tv_useraddress_name_audwd), text(d, R.id.tv_agree_recharge_type_name_audwd)))
        confirmed(d, "确认地址", "待发货")
        assertEquals("确认成功!", ShadowToast.getTextOfLatestToast())

        // Polls the server for up to 20 000 ms until status_send is 3, then opens a fresh detail
        // screen so the shipped state is loaded.
        waitUntil(20_000) { post("/member_api/win_detail.do", "gosid" to w["gosid"].asString).getAsJsonArray("winRecordsList")[0].asJsonObject["status_send"].asInt == 3 }
        val shipped = detail(w)
        val no = post("/member_api/win_detail.do", "gosid" to w["gosid"].asString).getAsJsonArray("winRecordsList")[0].asJsonObject
            .getAsJsonArray("sendDetail")[0].asJsonObject["express_no"].asString
        assertEquals(listOf("已发货", "领取商品", "顺丰速运", no, "张三"), listOf(R.id.tv_status_send_audwd, R.id.tv_recive_type_audwd,
            R.id.tv_express_name_audwd, R.id.tv_express_no_audwd, R.id.tv_useraddress_name_audwd).map { text(shipped, it) })
        tap(shipped, "复制")
        val clip = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(no, clip.primaryClip!!.getItemAt(0).text.toString())
        confirmed(shipped, "确认收货", "已完成")
        assertEquals("确认成功!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPrizeTurnsIntoPointsOrBalanceAndTopUpCardsAreNotShipped() {
        loggedIn()
        // The second gid-10 win, so the first one's goods claim does not interfere.
        val w = win(10, 1)
        val before = post("/main_api/app_login.do")["accountUsable"].asInt
        val points = detail(w)
        claimSheet(points, 1)
        assertEquals(listOf("兑换积分:", "10"), listOf(text(points, R.id.tv_agree_recharge_type_name_audwd), text(points, R.id.tv_agree_recharge_score_or_money_audwd)))
        confirmed(points, "兑换积分", "已完成")
        // The claim must raise accountUsable by the 10 points shown on the sheet.
        assertEquals(before + 10, post("/main_api/app_login.do")["accountUsable"].asInt)

        val card = detail(win(9))
        tap(card, "张三")
        assertTrue("兑换等面值余额" in shown(card)) // offered for what is not real goods
        card.findViewById<View>(R.id.tv_bottomPopup_close_a).performClick()
        // Choosing shipment for the top-up card must fail with a toast instead of changing the
        // status.
        claimSheet(card, 0)
        tap(card, "确认地址")
        tap(card, "确定")
        waitUntil { ShadowToast.getTextOfLatestToast() == "操作失败，请重新尝试!" }
        settle()
        // Mode 2 turns the card into balance, which moves it to 待发货 with the address's account
        // details shown.
        claimSheet(card, 2)
        assertEquals(listOf("兑换等面值余额:", "¥41"), listOf(text(card, R.id.tv_agree_recharge_type_name_audwd), text(card, R.id.tv_agree_recharge_score_or_money_audwd)))
        confirmed(card, "兑换余额", "待发货")
        assertEquals(listOf("兑换等面值余额", "13800000001", "张三"), listOf(R.id.tv_recive_type_audwd, R.id.tv_useraddress_zfb_number_audwd,
            R.id.tv_useraddress_zfb_name_audwd).map { text(card, it) })
    }
}
