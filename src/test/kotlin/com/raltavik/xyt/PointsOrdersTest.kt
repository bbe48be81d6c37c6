/*
 * Creates points exchanges by posting straight to Backend.stub's jifenBuy.do, waits for the
 * backend to ship them, and then checks the exchange records in the app. The records screen is
 * reached through the Me tab. The tests cover paging with a failed page, the empty placeholder,
 * the detail screen and confirming receipt, including a second detail screen opened before the
 * confirmation. Exchanges are made and shipped before any screen opens, so the screens read the
 * shipped state.
 */
package com.raltavik.xyt

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltavik.xyt.PointsMallSteps.waitFor
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.mall.UserJiFenOrderActivity
import com.raltavik.xyt.mall.UserJiFenOrderDetailActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class PointsOrdersTest {
    @Before fun backend() { Backend.stub }

    /** An exchange the user made earlier (on another phone): straight to the stand-in. */
    private fun exchanged(phone: String, gid: Int, address: Int) {
        // The body is a hand-built form with nothing URL-encoded, so the values must be plain
        // digits. Reading inputStream throws on an HTTP error status, which fails the test.
        val c = URL(Backend.stub.baseUrl() + "/member_api/jifenBuy.do").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write("loginName=$phone&password=123456&gid=$gid&id_address=$address".toByteArray()) }
        assertTrue(c.inputStream.reader().readText().contains("\"res_code\":1"))
    }

    /** The stand-in ships an exchange 3 s (real time) after it is made. */
    private fun shipped() = settle(3500)

    private fun orders(phone: String): UserJiFenOrderActivity {
        val (main, me) = PointsMallSteps.me(phone, "123456")
        // llUserJifenOrders is the exchange-records entry on the Me fragment.
        return PointsMallSteps.open(UserJiFenOrderActivity::class.java, PointsMallSteps.tapUntilStarted(main, me.binding.llUserJifenOrders))
    }

    private fun firstRow(list: UserJiFenOrderActivity): View {
        val rv = list.findViewById<RecyclerView>(R.id.rv_user_jifen_order)
        // Any laid-out row will do, including the placeholder row that noOrdersShowsThePlaceholder
        // reads.
        waitFor { PointsMallSteps.rows(rv).isNotEmpty() }
        return PointsMallSteps.rows(rv)[0]
    }

    private fun detail(phone: String): UserJiFenOrderDetailActivity {
        val list = orders(phone)
        firstRow(list).findViewById<View>(R.id.tv_user_jifenOrder_detail).performClick()
        val d = PointsMallSteps.open(UserJiFenOrderDetailActivity::class.java, PointsMallSteps.next(list))
        // The detail screen has loaded once the shipping status is filled.
        waitFor { d.findViewById<TextView>(R.id.tv_status_send_aujfod).text.isNotEmpty() }
        return d
    }

    private fun text(d: UserJiFenOrderDetailActivity, id: Int) = d.findViewById<TextView>(id).text.toString()

    private fun shown(d: UserJiFenOrderDetailActivity, id: Int) = d.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun listsMyPointsOrdersPaged() {
        // Makes 11 exchanges, 10 of gid 53 to address 1 and then one of gid 52 to address 2. The
        // first page shows 10 of them, and the newest, gid 52, comes first.
        repeat(10) { exchanged("13800000001", 53, 1) }
        exchanged("13800000001", 52, 2)
        shipped()
        val list = orders("13800000001")
        val row = firstRow(list)
        val rv = list.findViewById<RecyclerView>(R.id.rv_user_jifen_order)
        assertEquals(10, rv.adapter!!.itemCount)
        // newest first, with the address it goes to; shipped by the stand-in 3 s after the exchange
        assertEquals(listOf("积分兑换 数据线", "300", "待收货", "张三(公司)", "13800000001", "广东省深圳市福田区深南大道100号", "订单详情"),
            PointsMallSteps.texts(row))
        // the second page first fails: the rows shown stay, and the retry adds the page
        val sr = list.findViewById<SmartRefreshLayout>(R.id.sr_user_jifen_order)
        // While recordsbuy.do is offline the pull fails and the list stays at 10. The next pull
        // adds the last order, and a third adds nothing.
        offline("/member_api/recordsbuy.do") { PointsMallSteps.loadMore(sr); waitFor { sr.state == RefreshState.None } }
        assertEquals(10, rv.adapter!!.itemCount)
        PointsMallSteps.loadMore(sr)
        waitFor { rv.adapter!!.itemCount == 11 }
        PointsMallSteps.loadMore(sr)
        settle(1000)
        assertEquals(11, rv.adapter!!.itemCount)
        row.findViewById<View>(R.id.tv_user_jifenOrder_detail).performClick()
        val next = PointsMallSteps.next(list)
        assertEquals(UserJiFenOrderDetailActivity::class.java.name, next.component!!.className)
        // The first row leads to the newest order, so its detail intent carries goods id "52",
        // period "1" and a non-empty order id.
        assertEquals("52", next.getStringExtra(constData.instance.BUNDLE_KEY_GOODS_ID))
        assertEquals("1", next.getStringExtra(constData.instance.BUNDLE_KEY_GOODS_PERIOD))
        assertTrue(next.getStringExtra(constData.instance.BUNDLE_KEY_GOODS_JIFEN_ORDER_ID)!!.isNotEmpty())
    }

    @Test
    fun noOrdersShowsThePlaceholder() {
        // With no exchanges, the first row holds the placeholder text.
        assertTrue(PointsMallSteps.texts(firstRow(orders("13800000005"))).contains("暂无订单"))
    }

    @Test
    fun showsAnOrderWithStatusAndAddress() {
        exchanged("13800000004", 53, 4)
        shipped()
        val d = detail("13800000004")
        assertEquals("已发货", text(d, R.id.tv_status_send_aujfod))
        assertEquals("顺丰速运", text(d, R.id.tv_express_name_aujfod))
        assertTrue(text(d, R.id.tv_express_no_aujfod).startsWith("SF"))
        assertEquals("王五", text(d, R.id.tv_useraddress_name_aujfod))
        assertEquals("北京市北京市海淀区中关村大街3号", text(d, R.id.tv_useraddress_full_aujfod))
        assertEquals("积分兑换 抽纸", text(d, R.id.tv_title_aujfod))
        assertEquals("200", text(d, R.id.tv_price_ji_fen_total_aujfod))
        // A shipped order offers the confirm-receipt button.
        assertTrue(shown(d, R.id.tv_order_to_send_status5_aujfod))
    }

    @Test
    fun confirmsReceipt() {
        exchanged("13800000002", 53, 3)
        shipped()
        val d = detail("13800000002")
        d.findViewById<View>(R.id.tv_order_to_send_status5_aujfod).performClick()
        assertTrue(PointsMallSteps.screen(d).contains("您确定已经收到商品了吗？"))
        PointsMallSteps.tap(d, "确定")
        // After the confirmation the status reads done, the confirm button hides and the done mark
        // shows.
        waitFor { PointsMallSteps.toast() == "确认成功!" && text(d, R.id.tv_status_send_aujfod) == "已完成" }
        assertTrue(shown(d, R.id.tv_order_send_status5_aujfod))
        assertTrue(!shown(d, R.id.tv_order_to_send_status5_aujfod))
    }

    @Test
    fun receiptConfirmedElsewhereFails() {
        exchanged("13800000004", 52, 4)
        shipped()
        // Two detail screens for the same order are opened one after the other, each through a new
        // login.
        val stale = detail("13800000004")
        val d = detail("13800000004")
        d.findViewById<View>(R.id.tv_order_to_send_status5_aujfod).performClick()
        PointsMallSteps.tap(d, "确定")
        waitFor { text(d, R.id.tv_status_send_aujfod) == "已完成" }
        // the older screen still offers the receipt: the stand-in refuses it, and the screen reloads
        stale.findViewById<View>(R.id.tv_order_to_send_status5_aujfod).performClick()
        PointsMallSteps.tap(stale, "确定")
        // The backend refuses the second confirmation. The older screen then shows the error toast
        // and, after reloading, the done status.
        waitFor { PointsMallSteps.toast() == "操作失败，请重新尝试!" && text(stale, R.id.tv_status_send_aujfod) == "已完成" }
    }
}
