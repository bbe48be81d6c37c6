/*
 * Checks the two pay screens end to end: the mall order pay screen (OrderMallPayActivity) and the
 * recharge pay screen (OrderDBRechargeActivity). Each test first creates an order through
 * mallPost. It opens a pay screen with that order's oids, number and total, ticks one channel row
 * by its label and taps the pay button. It then checks the toast, the href of the next started
 * intent, or that the order is still listed as unpaid. payScreen returns only after the channel
 * list holds four rows, so taps in the tests never reach an empty list.
 */
package com.raltavik.xyt

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.OrderDBRechargeActivity
import com.raltavik.xyt.mall.OrderMallPayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J31-J34, and the Alipay web channel of both pay screens
@RunWith(RobolectricTestRunner::class)
class MallPayTest {
    /**
     * One account for the whole class, so unpaid() queries the same user that order() created the
     * order for.
     */
    private val phone = "13800000001"

    /** A new order of [gids] made by the stand-in for user 1, who is logged in on the phone. */
    private fun order(gids: String = "101_1"): Map<String, Any?> {
        // mallLogin runs before startApp, and only then is the order created for the same phone,
        // so the app and the order share one user.
        mallLogin(phone)
        startApp()
        return mallPost("/member_api/createMallOrder.do", phone, "gids" to gids, "id_address" to 1)
    }

    private fun payScreen(o: Map<String, Any?>): OrderMallPayActivity {
        // The total arrives as a Double and goes through Long before String, which drops the
        // fraction: 247.0 becomes "247".
        val pay = mallOpen(OrderMallPayActivity::class.java,
            constData.instance.BUNDLE_KEY_ORDER_OIDS to o["oids"].toString(),
            constData.instance.BUNDLE_KEY_ORDER_NUMBER to o["number_userOrder"].toString(),
            constData.instance.BUNDLE_KEY_ORDER_PRICE to (o["pricetotal"] as Double).toLong().toString())
        // The pay button is useless before the channels load, so the helper waits for all four
        // rows and then lets layout settle.
        waitUntil { pay.findViewById<RecyclerView>(R.id.rv_pay_type_mp).adapter?.itemCount == 4 }
        settle(500)
        return pay
    }

    /** The channel's row, scrolling the short list to it as a finger would. */
    private fun channel(screen: View, name: String): View {
        // The same lookup serves both screens: when the mall list id is absent, the recharge list
        // rv_pay_type_odbra is used, so choose() works on either.
        val rv = screen.findViewById<RecyclerView>(R.id.rv_pay_type_mp) ?: screen.findViewById(R.id.rv_pay_type_odbra)
        rv.scrollToPosition(0)
        // At most 8 steps of 120 px, 960 px in all. Once mallFind sees the row, the remaining
        // iterations do nothing.
        repeat(8) { if (mallFind(rv, name) == null) { rv.scrollBy(0, 120); waitUntil { true } } }
        return mallRow(rv, name)
    }

    /**
     * Ticks the row's checkbox rather than the row itself.
     */
    private fun choose(screen: View, name: String) =
        channel(screen, name).findViewById<CheckBox>(R.id.cb_agree_paychannel_mp).performClick()

    private fun unpaid(oids: Any?): Boolean {
        @Suppress("UNCHECKED_CAST")
        val l = mallPost("/member_api/getUserMallOrder.do", phone, "order_type" to "recharge_no", "page" to 1, "pageSize" to 50)["userorders_list"] as List<Map<String, Any?>>
        // Listing ids are Doubles, so each is turned into a whole-number string before comparing:
        // 42.0 gives "42", matching oids "42". Only the first 50 unpaid orders are checked.
        return l.any { (it["id"] as Double).toLong().toString() == oids.toString() }
    }

    @Test
    fun payScreenShowsTheOrderAndItsChannelsAndAsksForAChannel() {
        val o = order("101_2|105_1")
        val pay = payScreen(o)
        // 101_2 and 105_1 give 59 × 2 + 129 = 247, so the label must read "¥247".
        assertEquals("¥" + (59 * 2 + 129), pay.findViewById<TextView>(R.id.tv_order_price_mp).text.toString())
        assertEquals(o["number_userOrder"], pay.findViewById<TextView>(R.id.tv_order_number_mp).text.toString())
        val rv = pay.findViewById<RecyclerView>(R.id.rv_pay_type_mp)
        // Each channel must sit at its own adapter position, 0 to 3 in this order. channel()
        // scrolls to reach the later rows.
        assertEquals(listOf(0, 1, 2, 3), listOf("支付宝", "微信支付", "支付宝网页支付", "银行卡支付").map { rv.getChildAdapterPosition(channel(mallScreen(pay), it)) })
        // No channel is ticked yet, so tapping pay must produce the prompt toast and nothing else.
        pay.findViewById<View>(R.id.tv_pay_mp).performClick()
        assertEquals("请选择一种支付方式", mallToast())
    }

    @Test
    fun alipayAnswersUnpaidAndTheScreenSaysSo() {
        val o = order()
        val pay = payScreen(o)
        choose(mallScreen(pay), "支付宝")
        // Called before the tap, so the mallNextStarted that follows reads the intent started by
        // this pay tap.
        mallDrainStarted()
        pay.findViewById<View>(R.id.tv_pay_mp).performClick()
        val next = mallNextStarted()
        assertEquals("支付失败，请重新支付", mallToast())
        assertEquals(constData.instance.Url_wap_Me, next.getStringExtra(constData.instance.BUNDLE_KEY_HREF))
        // The failure leads to Url_wap_Me and leaves the order unpaid on the backend.
        assertTrue(unpaid(o["oids"]))
    }

    @Test
    fun wechatSendsThePayRequestAndWaits() {
        val o = order()
        val pay = payScreen(o)
        choose(mallScreen(pay), "微信支付")
        // The app id the WeChat request would carry is fixed by constData; the test asserts its
        // exact value before paying.
        assertEquals("wx5f1e2d3c4b5a6978", constData.instance.WX_APP_ID)
        pay.findViewById<View>(R.id.tv_pay_mp).performClick()
        // No payment result comes back, so the test can only see the loading view appear and the
        // order stay unpaid.
        waitUntil { pay.findViewById<View>(R.id.ll_loading).visibility == View.VISIBLE }
        assertTrue(unpaid(o["oids"]))
    }

    @Test
    fun webAndOtherChannelsOpenTheirPages() {
        val o = order()
        val pay = payScreen(o)
        choose(mallScreen(pay), "支付宝网页支付")
        mallDrainStarted()
        pay.findViewById<View>(R.id.tv_pay_mp).performClick()
        val web = mallNextStarted()
        assertEquals(AgentWebActivity::class.java.name, web.component!!.className)
        // The web page address is ZHIFUBAOWANGYE, then the oids, then ".html". For oids "42" that
        // is the prefix followed by "42.html".
        assertEquals(constData.instance.ZHIFUBAOWANGYE + o["oids"] + ".html", web.getStringExtra(constData.instance.BUNDLE_KEY_HREF))
        // The same screen is reused for the bank channel. Ticking it replaces the web choice, and
        // the tap then opens the fixed bank page under Url_Web_Host.
        choose(mallScreen(pay), "银行卡支付")
        pay.findViewById<View>(R.id.tv_pay_mp).performClick()
        assertEquals(constData.instance.Url_Web_Host + "/m/pay/bank.html", mallNextStarted().getStringExtra(constData.instance.BUNDLE_KEY_HREF))
    }

    @Test
    fun rechargeScreenWebChannelOpensTheAlipayWebPage() {
        val o = order("130_1")
        // The recharge screen gets only oids, a fixed price of "10" and a return href. Unlike the
        // mall screen, it is given no order number.
        val pay = mallOpen(OrderDBRechargeActivity::class.java,
            constData.instance.BUNDLE_KEY_ORDER_OIDS to o["oids"].toString(),
            constData.instance.BUNDLE_KEY_ORDER_PRICE to "10",
            constData.instance.BUNDLE_KEY_HREF to constData.instance.Url_Me)
        val screen = mallScreen(pay)
        // There is no item count to wait on here, so the test waits for the first channel label to
        // be drawn and then lets layout settle.
        waitUntil { mallFind(screen, "支付宝") != null }
        settle(500)
        choose(screen, "支付宝网页支付")
        mallDrainStarted()
        pay.findViewById<View>(R.id.tv_pay_odbra).performClick()
        assertEquals(constData.instance.ZHIFUBAOWANGYE + o["oids"] + ".html", mallNextStarted().getStringExtra(constData.instance.BUNDLE_KEY_HREF))
    }
}
