/*
 * Drives the points-recharge purchase from the package list through the confirm screen to the pay
 * screen, under Robolectric. confirmScreen feeds order, and the intent that order returns feeds
 * payScreen; channels and choose then act on that pay screen's channel list by name. Each step
 * polls the views until the answers they depend on are bound, and only then asserts. Two tests
 * hold back or cut off one endpoint, so that a late address answer and failed package loads arrive
 * at chosen moments.
 */
package com.raltavik.xyt

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltavik.xyt.DuoBaoBuyKit.frames
import com.raltavik.xyt.DuoBaoBuyKit.launched
import com.raltavik.xyt.DuoBaoBuyKit.loggedIn
import com.raltavik.xyt.DuoBaoBuyKit.open
import com.raltavik.xyt.DuoBaoBuyKit.post
import com.raltavik.xyt.DuoBaoBuyKit.row
import com.raltavik.xyt.DuoBaoBuyKit.tap
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.OrderDBRechargeActivity
import com.raltavik.xyt.db.RechargeScoreActivity
import com.raltavik.xyt.db.RechargeScoreConfirmActivity
import com.raltavik.xyt.mall.Adapter.PayChannelAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class DuoBaoRechargeTest {
    /** Packages → the first one → confirm screen, its package and 张三's default address shown. */
    private fun confirmScreen(): ActivityController<RechargeScoreConfirmActivity> {
        val packages = open(RechargeScoreActivity::class.java)
        val rv = packages.findViewById<RecyclerView>(R.id.rv_dingzhi_goods_rsa)
        // Polls until all three packages are in the adapter; the row assertions below read row 0,
        // so that row must be bound first.
        waitUntil { frames(); rv.adapter?.itemCount == 3 }
        assertEquals(listOf("100积分充值包", "赠送100积分", "¥10"),
            listOf(R.id.tv_title, R.id.tv_score, R.id.tv_price).map { row(rv, 0).findViewById<TextView>(it).text.toString() })
        // launched gives back the intent the click started, and the confirm screen is built from
        // that intent so it gets the same extras the app would pass.
        val confirm = launched(packages) { row(rv, 0).findViewById<View>(R.id.tv_recharge_score_irsg).performClick() }
        val screen = Robolectric.buildActivity(RechargeScoreConfirmActivity::class.java, confirm).setup()
        val c = screen.get()
        val goods = c.findViewById<RecyclerView>(R.id.rv_order_goods_mo)
        // The order row and the default address come from separate answers, so the wait covers
        // both before the screen is handed back.
        waitUntil { frames(); goods.adapter?.itemCount == 1 && c.findViewById<TextView>(R.id.tv_useraddress_name_rsca).text == "张三" }
        return screen
    }

    /** The confirm screen; [more] taps on +; 提交订单 → the pay screen's intent. */
    private fun order(more: Int): Intent {
        val screen = confirmScreen()
        val c = screen.get()
        val goods = c.findViewById<RecyclerView>(R.id.rv_order_goods_mo)
        settle() // onResume asks for the package a second time
        // frames after each tap lets the new quantity and price settle before the next tap reads
        // or changes them.
        repeat(more) { row(goods, 0).findViewById<View>(R.id.iv_add_buytimes_mo).performClick(); frames() }
        launched(c) { tap(c, "张三"); tap(c, "添加收货地址") } // the address page, and back
        // A full pause-to-resume cycle runs the resume path again, so the assertion below checks
        // that the quantity survives the extra package request.
        screen.pause().stop().restart().start().resume()
        settle()
        // Price and points scale with the package count: more = 1 means two packages, so ¥20 and
        // 200.
        assertEquals(listOf("¥${10 * (more + 1)}", "${100 * (more + 1)}"),
            listOf(R.id.tv_price_mo, R.id.tv_score_mo).map { c.findViewById<TextView>(it).text.toString() })
        return launched(c) { tap(c, "提交订单") }
    }

    private fun payScreen(order: Intent): OrderDBRechargeActivity {
        val pay = Robolectric.buildActivity(OrderDBRechargeActivity::class.java, order).setup().get()
        // Waits for all four pay channels. The same order intent can build a fresh pay screen more
        // than once, and the second test does this.
        waitUntil { frames(); (pay.findViewById<RecyclerView>(R.id.rv_pay_type_odbra).adapter?.itemCount ?: 0) == 4 }
        settle() // the service QQ
        return pay
    }

    private fun channels(pay: OrderDBRechargeActivity) =
        (pay.findViewById<RecyclerView>(R.id.rv_pay_type_odbra).adapter as PayChannelAdapter).list.map { it.name_paychannel }

    private fun choose(pay: OrderDBRechargeActivity, channel: String) {
        val rv = pay.findViewById<RecyclerView>(R.id.rv_pay_type_odbra)
        // indexOf returns -1 for an unknown name, so row would fail rather than tick the wrong
        // channel.
        val i = channels(pay).indexOf(channel)
        // Scrolling first makes sure the row at i has a bound view before row looks it up.
        rv.scrollToPosition(i)
        row(rv, i).findViewById<View>(R.id.cb_agree_paychannel_mp).performClick()
        frames()
    }

    @Test
    fun packagesThenConfirmWithAddressAndQuantityCreateTheOrderToPay() {
        loggedIn()
        // One extra tap means two packages, so the order price is expected to be 20.
        val order = order(more = 1)
        assertEquals(OrderDBRechargeActivity::class.java.name, order.component!!.className)
        val oids = order.getStringExtra(constData.instance.BUNDLE_KEY_ORDER_OIDS)!!
        // The server's own record for these oids supplies the order number that the intent and the
        // pay screen must match.
        val mine = post("/member_api/getMallOrder.do", "oids" to oids)
        assertEquals(listOf(mine["number_userOrder"].asString, "20", constData.instance.Url_Me),
            listOf(constData.instance.BUNDLE_KEY_ORDER_NUMBER, constData.instance.BUNDLE_KEY_ORDER_PRICE, constData.instance.BUNDLE_KEY_HREF)
                .map { order.getStringExtra(it) })
        val pay = payScreen(order)
        assertEquals(listOf("¥20", mine["number_userOrder"].asString),
            listOf(R.id.tv_order_price_odbra, R.id.tv_order_number_odbra).map { pay.findViewById<TextView>(it).text.toString() })
        assertEquals(listOf("支付宝", "微信支付", "支付宝网页支付", "银行卡支付"), channels(pay))
        // With no channel ticked, paying only shows a toast and starts nothing.
        tap(pay, "立即支付")
        assertEquals("请选择一种支付方式", ShadowToast.getTextOfLatestToast())
        choose(pay, "银行卡支付")
        // The bank-card channel opens a web page, and its href is built on Url_Web_Host.
        assertEquals(constData.instance.Url_Web_Host + "/m/pay/bank.html",
            launched(pay) { tap(pay, "立即支付") }.getStringExtra(constData.instance.BUNDLE_KEY_HREF))
        tap(pay, "联系客服")
        assertEquals("800800800", pay.findViewById<TextView>(R.id.tv_kefu_qq_pbkf).text.toString())
        tap(pay, "复制")
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun alipayAndWeChatAnswerUnpaidHere() {
        loggedIn()
        // No extra taps leaves a single package.
        val order = order(more = 0)
        val pay = payScreen(order)
        choose(pay, "支付宝")
        // The Alipay path ends at once with a failure toast and a return to DuoBaoActivity on
        // Url_Me.
        val back = launched(pay) { tap(pay, "立即支付") }
        assertEquals("支付失败，请重新支付", ShadowToast.getTextOfLatestToast())
        assertEquals(DuoBaoActivity::class.java.name to constData.instance.Url_Me,
            back.component!!.className to back.getStringExtra(constData.instance.BUNDLE_KEY_HREF))

        // A second pay screen is built from the same intent, so the one order is tried again with
        // another channel.
        val again = payScreen(order)
        choose(again, "微信支付")
        // With the WeChat create-order endpoint cut off, the tap ends in the 未知错误 toast, and the
        // loading view must be hidden again afterwards.
        offline("/pay_open/WXPayCreateOrder.do") { tap(again, "立即支付"); waitUntil { ShadowToast.getTextOfLatestToast() == "未知错误" } }
        assertEquals(View.GONE, again.findViewById<View>(R.id.ll_loading).visibility)
        tap(again, "立即支付")
        // the request goes to WeChat's SDK, which is not on this phone: no answer comes back, the screen waits
        waitUntil { again.findViewById<View>(R.id.ll_loading).visibility == View.VISIBLE }
        val unpaid = post("/member_api/getUserMallOrder.do", "order_type" to "recharge_no", "page" to "1").getAsJsonArray("userorders_list")
        // The unpaid list's order number carries two more trailing characters than the number in
        // the intent, so only its prefix is compared.
        assertEquals(order.getStringExtra(constData.instance.BUNDLE_KEY_ORDER_NUMBER), unpaid[0].asJsonObject["number_order"].asString.dropLast(2))
    }

    @Test
    fun anAddressTickedInThePopupOutlivesTheScreensSecondAddressAnswer() {
        loggedIn()
        // Counts address requests; on the second one the network hook blocks on the latch, so that
        // answer waits until after the tick.
        val asked = AtomicInteger()
        val second = CountDownLatch(1)
        lateinit var c: RechargeScoreConfirmActivity
        // The screen's second address answer lands while the popup is open, after the tick and before 确定 is handled.
        network("/member_api/addresslist.do", { if (asked.incrementAndGet() == 2) second.await(20, TimeUnit.SECONDS) }) {
            c = confirmScreen().get()
            tap(c, "张三")
            val list = c.findViewById<RecyclerView>(R.id.rv_addresslist_mo)
            // Two addresses must be listed before the second one can be ticked.
            waitUntil { frames(); list.childCount == 2 }
            row(list, 1).findViewById<CheckBox>(R.id.cb_agree_address_pop_item).performClick()
            // Releases the blocked second address answer only after the tick.
            second.countDown()
            networkDone() // OkHttp is done with the answer; the screen has not run since
        }
        // 确定 is handled after the late answer, and the assertion checks that the ticked address
        // still wins over it.
        tap(c, "确定")
        assertEquals(listOf("张三(公司)", "广东省深圳市福田区深南大道100号"),
            listOf(R.id.tv_useraddress_name_rsca, R.id.tv_useraddress_full_rsca).map { c.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun packagesThatFailToLoadComeWithTheNextPull() {
        Backend.stub
        lateinit var packages: RechargeScoreActivity
        // With the package endpoint offline, both the first load and one pull-up fail.
        offline("/main_api/goodsmall_list.do") {
            packages = open(RechargeScoreActivity::class.java)
            settle(300)
            packages.findViewById<SmartRefreshLayout>(R.id.sr_goods_dingzhi_rsa).autoLoadMore() // this pull fails too
            settle(300)
        }
        // With the endpoint back, DuoBaoKit.loadMore gets the refresh layout, the list and the
        // count 3, which per the test name is what the next pull should bring.
        DuoBaoKit.loadMore(packages.findViewById(R.id.sr_goods_dingzhi_rsa), packages.findViewById(R.id.rv_dingzhi_goods_rsa), 3)
    }
}
