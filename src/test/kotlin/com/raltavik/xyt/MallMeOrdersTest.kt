/*
 * Tests the mall's Me tab and the user's mall orders: the login panel versus the profile, account
 * entries, status shortcuts into the order list, paging and tabs in that list, binding an address
 * to an order and confirming receipt. Orders are created with mallPost against Backend.stub as a
 * seeded phone. paidOrder then marks one as paid by posting the Alipay notify call that the
 * backend accepts. Screens the app starts are read back with mallNextStarted and opened for real
 * with mallOpen on that intent. Order lists are compared against counts fetched from the backend
 * rather than fixed numbers.
 */
package com.raltavik.xyt

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.OrderDBRechargeActivity
import com.raltavik.xyt.mall.GoodsMallOrderDetailActivity
import com.raltavik.xyt.mall.MeMallFragment
import com.raltavik.xyt.mall.OrderMallPayActivity
import com.raltavik.xyt.mall.UserJiFenOrderActivity
import com.raltavik.xyt.mall.UserMallOrderActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner

// J35-J41. Runs in name order: the first test starts without a stored login.
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class MallMeOrdersTest {
    /**
     * Stores the login before startApp, so the app starts already signed in as phone.
     */
    private fun login(phone: String): MainActivity {
        mallLogin(phone)
        return startApp()
    }

    private fun me(main: MainActivity): MeMallFragment {
        main.binding.bottomNavigationView.findViewById<View>(R.id.menu4).performClick()
        // "f3" is added on demand. The nullable cast lets waitUntil poll until llLoginOk is shown,
        // and settle(300) then lets the remaining profile fields bind.
        waitUntil { (main.supportFragmentManager.findFragmentByTag("f3") as MeMallFragment?)?.binding?.llLoginOk?.visibility == View.VISIBLE }
        settle(300)
        return main.supportFragmentManager.findFragmentByTag("f3") as MeMallFragment
    }

    /**
     * Callers pass aid 0 where they want an order left without an address.
     */
    private fun newOrder(phone: String, gids: String, aid: Int) =
        mallPost("/member_api/createMallOrder.do", phone, "gids" to gids, "id_address" to aid)

    /** An order the stand-in holds as paid: Alipay's notice of payment reaches it, as it would from Alipay. */
    private fun paidOrder(phone: String, gids: String, aid: Int): Long {
        val o = newOrder(phone, gids, aid)
        // The pay token from the channel list is required by the Alipay order call that follows.
        val token = mallPost("/member_api/getPayChannels.do", phone)["token"]!!
        mallPost("/pay_open/AliPayCreateOrder.do", phone, "id_sys_pay_channel" to 1, "oids" to o["oids"]!!,
            "money" to (o["pricetotal"] as Double).toLong(), "token" to token)
        // The notice is keyed by number_userOrder, not by oids, and TRADE_SUCCESS marks the order
        // paid.
        mallPost("/pay_open/AliPayNotify.do", phone, "out_trade_no" to o["number_userOrder"]!!, "trade_status" to "TRADE_SUCCESS")
        return o["oids"].toString().toLong()
    }

    private fun rows(a: UserMallOrderActivity) = a.findViewById<RecyclerView>(R.id.rv_user_mall_order_aumo)
    private fun statuses(a: UserMallOrderActivity) = rows(a).let { rv -> (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tv_user_mallorder_type_aumo)?.text?.toString() } } // order rows only, not the placeholder

    @Test
    fun a_meShowsTheLoginPanelOrTheProfile() {
        val loggedOut = startApp()
        loggedOut.binding.bottomNavigationView.findViewById<View>(R.id.menu4).performClick()
        // Without a stored login, the Me tab shows the llLoginNo panel.
        waitUntil { (loggedOut.supportFragmentManager.findFragmentByTag("f3") as MeMallFragment?)?.binding?.llLoginNo?.visibility == View.VISIBLE }
        val b = me(login("13800000001")).binding
        // These are the seeded profile values for 13800000001: name, user id, level, promotion
        // balance, points and usable lottery count.
        assertEquals(listOf("幸运星", "1001", "白银★", "¥35", "5000", "12"),
            listOf(b.tvUsernameMm, b.tvUseridMm, b.tvUserLevleMm, b.tvUserAccountTuiguang, b.tvUserAccountJifen, b.tvLotteryUsable).map { it.text.toString() })
    }

    @Test
    fun accountEntriesOpenTheirScreens() {
        val b = me(login("13800000001")).binding
        mallDrainStarted()
        b.llSetting.performClick()
        val setting = mallNextStarted()
        assertEquals(SettingActivity::class.java.name, setting.component!!.className)
        assertEquals(constData.instance.Url_wap_Me, setting.getStringExtra(constData.instance.BUNDLE_KEY_HREF))
        b.llUserJifenOrders.performClick()
        assertEquals(UserJiFenOrderActivity::class.java.name, mallNextStarted().component!!.className)
        b.llUserAddress.performClick()
        assertEquals(constData.instance.Url_wap_address, mallNextStarted().getStringExtra(constData.instance.BUNDLE_KEY_HREF))
    }

    @Test
    fun statusShortcutOpensTheListOnThatStatusAndToPayOpensThePayScreen() {
        val main = login("13800000001")
        newOrder("13800000001", "102_1", 1)
        paidOrder("13800000001", "103_1", 1)
        paidOrder("13800000001", "104_1", 0) // awaits shipment until an address is confirmed
        val b = me(main).binding
        mallDrainStarted()
        b.llMallOrdersNopay.performClick()
        val intent = mallNextStarted()
        // The unpaid shortcut opens the list with order_type "recharge_no".
        assertEquals("recharge_no", intent.getStringExtra("order_type"))
        val list = mallOpen(UserMallOrderActivity::class.java, intent)
        // Waits for the unpaid order's title itself, not just any row, before checking statuses.
        waitUntil { rows(list).childCount > 0 && mallFind(rows(list), "男士商务皮带") != null }
        assertTrue(statuses(list).all { it == "未付款" })
        // The active status tab is marked by its text colour, orange2.
        assertEquals(ContextCompat.getColor(list, R.color.orange2), list.findViewById<TextView>(R.id.tv_user_mall_order_types_recharge_no).currentTextColor)
        val row = mallRow(rows(list), "男士商务皮带")
        row.findViewById<View>(R.id.tv_user_mallorder_toPay_aumo).performClick()
        val pay = mallNextStarted()
        assertEquals(OrderMallPayActivity::class.java.name, pay.component!!.className)
        // The pay intent carries the row's order number and its price as the string "89".
        assertEquals(row.findViewById<TextView>(R.id.tv_user_mallorder_number_aumo).text.toString(), pay.getStringExtra(constData.instance.BUNDLE_KEY_ORDER_NUMBER))
        assertEquals("89", pay.getStringExtra(constData.instance.BUNDLE_KEY_ORDER_PRICE))
        val payScreen = mallOpen(OrderMallPayActivity::class.java, pay)
        // Waits until the order number text is longer than 14 characters, which means the number
        // has been bound.
        waitUntil { payScreen.findViewById<TextView>(R.id.tv_order_number_mp).text.length > 14 }
        assertEquals("¥89", payScreen.findViewById<TextView>(R.id.tv_order_price_mp).text.toString())

        mallDrainStarted()
        b.llMallOrdersNoSend.performClick()
        val toSend = mallOpen(UserMallOrderActivity::class.java, mallNextStarted())
        waitUntil { mallFind(rows(toSend), "记忆棉枕头") != null }
        assertEquals(ContextCompat.getColor(toSend, R.color.orange2), toSend.findViewById<TextView>(R.id.tv_user_mall_order_types_send0).currentTextColor)
        // Passing the statuses as the message shows them if a row has any other status.
        assertTrue(statuses(toSend).toString(), statuses(toSend).all { it == "待发货" || it == "未确认收货地址" })
    }

    @Test
    fun listPagesByLoadMoreAndTabsAndDuobaosListPaysThroughRecharge() {
        login("13800000001")
        repeat(11) { newOrder("13800000001", "108_1", 1) }
        // A pageSize of 100 fetches every order of the account at once, giving the total the list
        // must reach.
        val all = mallPost("/member_api/getUserMallOrder.do", "13800000001", "order_type" to "all", "page" to 1, "pageSize" to 100)["userorders_list"] as List<*>
        val list = mallOpen(UserMallOrderActivity::class.java)
        waitUntil { rows(list).adapter?.itemCount == 10 }
        val sr = list.findViewById<SmartRefreshLayout>(R.id.sr_user_mall_order_aumo)
        offline("/member_api/getUserMallOrder.do") { PointsMallSteps.loadMore(sr); PointsMallSteps.waitFor { sr.state == RefreshState.None } } // a failed page keeps the orders shown
        // The failed load-more still leaves exactly the 10 orders of the first page.
        assertEquals(10, rows(list).adapter?.itemCount)
        sr.autoLoadMore()
        waitUntil { rows(list).adapter?.itemCount == all.size }
        list.findViewById<View>(R.id.ll_user_mall_order_types_recharge_no).performClick()
        waitUntil { statuses(list).let { it.isNotEmpty() && it.all { s -> s == "未付款" } } }
        mallDrainStarted()
        rows(list).getChildAt(0).findViewById<View>(R.id.tv_user_mallorder_toPay_aumo).performClick()
        val recharge = mallNextStarted()
        // Opened without extras, this list's pay button starts OrderDBRechargeActivity with Url_Me
        // rather than the mall pay screen.
        assertEquals(OrderDBRechargeActivity::class.java.name, recharge.component!!.className)
        assertEquals(constData.instance.Url_Me, recharge.getStringExtra(constData.instance.BUNDLE_KEY_HREF))
    }

    @Test
    fun bindAnAddressToAPaidOrder() {
        login("13800000002")
        val id = paidOrder("13800000002", "110_1", 0)
        // Opens the list with Url_wap_Me as its href.
        val list = mallOpen(UserMallOrderActivity::class.java, constData.instance.BUNDLE_KEY_HREF to constData.instance.Url_wap_Me)
        waitUntil { mallFind(rows(list), "未确认收货地址") != null }
        mallDrainStarted()
        mallTap(rows(list), "确认收货地址")
        val detail = mallOpen(GoodsMallOrderDetailActivity::class.java, mallNextStarted())
        assertEquals(id.toString(), detail.intent.getStringExtra(constData.instance.BUNDLE_KEY_GOODS_MALL_ORDER_ID))
        val screen = mallScreen(detail)
        waitUntil { mallFind(screen, "未绑定收货地址") != null && mallFind(screen, "李强") != null }
        detail.findViewById<View>(R.id.tv_order_to_send_status1_agmod).performClick()
        // Confirming before an address is chosen is refused with a toast.
        assertEquals("您未选择收货地址，请先选择收货地址", mallToast())
        detail.findViewById<View>(R.id.ll_address_agmod).performClick()
        waitUntil { screen.findViewById<RecyclerView>(R.id.rv_addresslist_mo)?.childCount == 1 }
        mallRow(screen.findViewById(R.id.rv_addresslist_mo), "李强").findViewById<CheckBox>(R.id.cb_agree_address_pop_item).performClick()
        // Checking the single address row and pressing the confirm text binds that address to the
        // order.
        mallTap(screen, "确定")
        detail.findViewById<View>(R.id.tv_order_to_send_status1_agmod).performClick()
        // The second confirm answers the confirmation dialog that the status button opens.
        mallTap(screen, "确定")
        waitUntil { mallFind(screen, "待发货") != null }
        assertEquals("确认成功!", mallToast())
    }

    @Test
    fun confirmReceiptOfAShippedOrder() {
        login("13800000001")
        val id = paidOrder("13800000001", "111_2", 1)
        // Runs before the detail opens; the detail is then expected to show the shipped status,
        // not just paid.
        settle(3500)
        val detail = mallOpen(GoodsMallOrderDetailActivity::class.java, constData.instance.BUNDLE_KEY_GOODS_MALL_ORDER_ID to id.toString())
        val screen = mallScreen(detail)
        waitUntil { mallFind(screen, "待收货") != null }
        // For "111_2", the detail shows the good's title, the address name, the courier and a
        // total of ¥198.
        assertEquals(listOf("快充充电宝", "张三", "顺丰速运", "¥198"), listOf(R.id.tv_title_agmod, R.id.tv_useraddress_name_agmod, R.id.tv_express_name_agmod, R.id.tv_price_total_agmod)
            .map { detail.findViewById<TextView>(it).text.toString() })
        detail.findViewById<View>(R.id.tv_order_to_send_status5_agmod).performClick()
        mallTap(screen, "确定")
        waitUntil { mallFind(screen, "已收货") != null }
        assertEquals("确认成功!", mallToast())
    }

    @Test
    fun meLeftBeforeTheProfileAnswersIsQuiet() = mallLeaveTabBeforeTheProfile("13800000001", R.id.menu4, "f3")

    @Test
    fun anAnswerForATabLeftBehindIsDropped() {
        login("13800000002")
        newOrder("13800000002", "102_1", 3)
        paidOrder("13800000002", "103_1", 0) // awaits an address, so it stays in its tab
        // The expected count for the to-ship tab is read from the backend for this account.
        val toSend = (mallPost("/member_api/getUserMallOrder.do", "13800000002", "order_type" to "send_0", "page" to 1, "pageSize" to 100)["userorders_list"] as List<*>).size
        val list = mallOpen(UserMallOrderActivity::class.java)
        waitUntil { rows(list).childCount > 0 }
        held("/member_api/getUserMallOrder.do") {
            list.findViewById<View>(R.id.ll_user_mall_order_types_recharge_no).performClick()
            // Both tab taps happen while list answers are held, so the unpaid tab's request is
            // still pending when to-ship is chosen.
            list.findViewById<View>(R.id.ll_user_mall_order_types_send0).performClick()
        }
        // The list must end on the to-ship count even though the unpaid tab's answer is also
        // outstanding.
        waitUntil { rows(list).adapter?.itemCount == toSend }
        settle() // the unpaid tab's answer lands too
        assertEquals(toSend, rows(list).adapter?.itemCount)
        // No unpaid row may appear, so the earlier tab's late answer must not replace or join the
        // to-ship list.
        assertTrue(statuses(list).none { it == "未付款" })
    }
}
