/*
 * Exercises the mall cart tab and the order confirm screen it leads to, with tests run in name
 * order so that the first one meets an app with no stored login. cartWith logs in, empties the
 * shared cart view model, adds goods through their detail screens and opens the cart tab;
 * settleAll builds on it, ticking everything and going on to the confirm screen. The cart view is
 * looked up through its fragment tag on every access. Each tap that starts a screen is preceded by
 * mallDrainStarted, so that mallNextStarted reads the intent from that tap. The checks cover
 * totals, deletion and the badge, checkout rules, address choice with a late second answer, and
 * leaving before the answers come.
 */
package com.raltavik.xyt

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.mall.GoodsMallDetailActivity
import com.raltavik.xyt.mall.OrderMallConfirmActivity
import com.raltavik.xyt.mall.OrderMallPayActivity
import com.raltavik.xyt.mall.VM.CartMallViewModel
import com.raltavik.xyt.mall.dataClass.GoodsCartData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

// J23-J30. Runs in name order: the first test is the only one without a stored login.
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class MallCartTest {
    private lateinit var main: MainActivity
    /**
     * The getter runs on each access, so it always reaches the current view of the fragment tagged
     * f2, and requireView throws if that view is gone.
     */
    private val cart get() = main.supportFragmentManager.findFragmentByTag("f2")!!.requireView()
    private fun text(id: Int) = cart.findViewById<TextView>(id).text.toString()

    /** Adds [ids] from their detail screens, then opens the cart tab as [phone]. */
    private fun cartWith(vararg ids: String, phone: String = "13800000001") {
        mallLogin(phone)
        // CartMallViewModel.instance is shared across tests, so goods left from an earlier test
        // are cleared before adding.
        CartMallViewModel.instance.GoodsCartMall.clear()
        for (id in ids) {
            val d = mallOpen(GoodsMallDetailActivity::class.java, constData.instance.BUNDLE_KEY_GOODS_ID to id)
            // The price text fills in once the goods have loaded, and only then is the add tap
            // made.
            waitUntil { d.findViewById<TextView>(R.id.tv_goods_mall_price_total).text.isNotEmpty() }
            d.findViewById<View>(R.id.tv_add_mallcart_mg).performClick()
        }
        main = startApp()
        // menu3 is the cart tab; the wait below needs one row per added id and at least one child
        // laid out.
        main.binding.bottomNavigationView.findViewById<View>(R.id.menu3).performClick()
        waitUntil { main.supportFragmentManager.findFragmentByTag("f2")?.view?.findViewById<RecyclerView>(R.id.rv_cart_goods_mall)?.let { it.adapter?.itemCount == ids.size && it.childCount > 0 } == true }
        settle() // the tab loads the cart twice (onCreateView and onResume): let the second answer land too
    }

    /** A cart holding goods 101 as [phone], everything ticked, then 结算: the confirm screen it opens. */
    private fun settleAll(phone: String): OrderMallConfirmActivity {
        cartWith("101", phone = phone)
        // Everything is ticked so that 结算 has a selection and opens the confirm screen.
        mallTap(cart, "全选")
        mallDrainStarted()
        mallTap(cart, "结算")
        // The confirm screen is built from the intent that 结算 started.
        return mallOpen(OrderMallConfirmActivity::class.java, mallNextStarted()).also {
            settle() // the screen loads the addresses twice (onCreate and onResume): let the second answer land too
        }
    }

    @Test
    fun a_cartAsksALoggedOutUserToLogIn() {
        // No mallLogin here; name order makes this the test that runs without a stored login.
        main = startApp()
        main.binding.bottomNavigationView.findViewById<View>(R.id.menu3).performClick()
        // The login link gets its listener once the logged-out state is bound.
        waitUntil { main.supportFragmentManager.findFragmentByTag("f2")?.view?.findViewById<View>(R.id.tv_go_home_or_go_login)?.hasOnClickListeners() == true }
        assertEquals("您还未登陆哦", text(R.id.tv_empty_or_on_login))
        mallDrainStarted()
        mallTap(cart, "去登陆")
        assertEquals(LoginActivity::class.java.name, mallNextStarted().component!!.className)
    }

    @Test
    fun b_cartLoadsItemsAndTotalsFollowQuantitiesAndSelection() {
        cartWith("101", "105")
        val row = mallRow(cart, "纯棉休闲T恤")
        assertEquals(listOf("纯棉休闲T恤", "赠送59积分", "¥59"), listOf(R.id.tv_goodstitle_mc, R.id.tv_givescore_mc, R.id.tv_goodsprice_mc).map { row.findViewById<TextView>(it).text.toString() })
        // Ticking only this row makes the total its price alone, ¥59.
        row.findViewById<CheckBox>(R.id.cb_agree_order).performClick()
        assertEquals("¥59", text(R.id.tv_price_mc))
        // Quantity 2 doubles both the price and the points: ¥118 and 118.
        row.findViewById<View>(R.id.iv_add_buytimes).performClick()
        waitUntil { true }
        assertEquals("¥118", text(R.id.tv_price_mc))
        assertEquals("赠送118积分", text(R.id.tv_score_mc))
        val qty = mallRow(cart, "保湿面霜").findViewById<EditText>(R.id.et_buytimes_mc)
        // Focus is taken and then dropped around setText, so the typed quantity of 3 is applied
        // when focus leaves the field.
        qty.requestFocus()
        qty.setText("3")
        qty.clearFocus()
        waitUntil { true }
        cart.findViewById<View>(R.id.tv_agree_all_mc).performClick()
        waitUntil { true }
        // With all ticked: 59 × 2 + 129 × 3 = 118 + 387, so ¥505.
        assertEquals("¥" + (59 * 2 + 129 * 3), text(R.id.tv_price_mc))
    }

    @Test
    fun c_deleteRemovesTheSelectedItemsAndTheBadgeFollows() {
        cartWith("103", "105")
        // Manage mode is where 删除 is offered.
        mallTap(cart, "管理")
        mallRow(cart, "四件套床上用品").findViewById<CheckBox>(R.id.cb_agree_order).performClick()
        mallTap(cart, "删除")
        waitUntil { cart.findViewById<RecyclerView>(R.id.rv_cart_goods_mall).childCount == 1 }
        // Only goods 105 should remain in the view model after deleting the ticked row.
        assertEquals(listOf(105L), CartMallViewModel.instance.GoodsCartMall.map { it.gid })
        val left = mallRow(cart, "保湿面霜") // recommended only: 推荐 and 好货, not the deleted row's 热门
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE), listOf(R.id.tv_dz, R.id.tv_rm, R.id.tv_tj, R.id.tv_hb).map { left.findViewById<View>(it).visibility })
        // The badge on the cart tab follows the remaining count of 1.
        assertEquals(1, main.binding.bottomNavigationView.getBadge(R.id.menu3)!!.number)
    }

    @Test
    fun d_checkoutNeedsASelectionAndMovesItToTheOrder() {
        cartWith("101", "105")
        // With nothing ticked, 结算 only toasts.
        mallTap(cart, "结算")
        assertEquals("请至少选则一件商品", mallToast())
        mallRow(cart, "保湿面霜").findViewById<CheckBox>(R.id.cb_agree_order).performClick()
        mallDrainStarted()
        mallTap(cart, "结算")
        assertEquals(OrderMallConfirmActivity::class.java.name, mallNextStarted().component!!.className)
        // The checked-out goods 105 leave the cart, and 101 stays.
        assertEquals(listOf(101L), CartMallViewModel.instance.GoodsCartMall.map { it.gid })
    }

    @Test
    fun e_confirmPicksAnAddressAndTheStandInCreatesTheOrder() {
        // Same latch scheme as in the recharge test: the second address request waits until the
        // tick has been made.
        val asked = AtomicInteger()
        val second = CountDownLatch(1)
        lateinit var confirm: OrderMallConfirmActivity
        lateinit var screen: View
        // The screen's second address answer lands while the popup is open, after the tick and before 确定 is handled: the tick still counts.
        network("/member_api/addresslist.do", { if (asked.incrementAndGet() == 2) second.await(20, TimeUnit.SECONDS) }) {
            confirm = settleAll("13800000001")
            screen = mallScreen(confirm)
            waitUntil { mallFind(screen, "广东省深圳市南山区科技园路1号") != null }
            assertEquals("张三", confirm.findViewById<TextView>(R.id.tv_useraddress_name_mo).text.toString())
            confirm.findViewById<View>(R.id.ll_address_mo).performClick()
            waitUntil { screen.findViewById<RecyclerView>(R.id.rv_addresslist_mo)?.childCount == 2 }
            // Ticks the second address while the first answer is already shown.
            mallRow(screen.findViewById(R.id.rv_addresslist_mo), "张三(公司)").findViewById<CheckBox>(R.id.cb_agree_address_pop_item).performClick()
            second.countDown()
            networkDone() // OkHttp is done with the answer; the screen has not run since
        }
        mallTap(screen, "确定")
        waitUntil { mallFind(screen, "广东省深圳市福田区深南大道100号") != null }
        // One extra tap sets the quantity to 2, so the price is ¥118 and the points 118.
        confirm.findViewById<View>(R.id.iv_add_buytimes_mo).performClick()
        assertEquals("¥118", confirm.findViewById<TextView>(R.id.tv_price_mo).text.toString())
        assertEquals("118", confirm.findViewById<TextView>(R.id.tv_score_mo).text.toString())
        waitUntil { !screen.isLayoutRequested } // the new quantity is laid out before the order answer empties the goods list
        mallDrainStarted()
        mallTap(screen, "提交订单")
        val pay = mallNextStarted()
        assertEquals(OrderMallPayActivity::class.java.name, pay.component!!.className)
        // The pay intent carries the order price as text.
        assertEquals("118", pay.getStringExtra(constData.instance.BUNDLE_KEY_ORDER_PRICE))
        val oids = pay.getStringExtra(constData.instance.BUNDLE_KEY_ORDER_OIDS)!!
        @Suppress("UNCHECKED_CAST")
        val item = (mallPost("/member_api/getUserMallOrderDetail.do", "13800000001", "id_mall_order" to oids)["userorders_list"] as List<Map<String, Any?>>)[0]
        // The server record keeps the quantity of 2, and parsed numbers arrive as Double, hence
        // 2.0.
        assertEquals(2.0, item["buytimes"])
        assertEquals("张三(公司)", (item["sendDetail"] as Map<*, *>)["consignee"])
    }

    @Test
    fun f_withoutAddressesTheConfirmScreenOffersTheAddressPage() {
        // This account has no addresses, so the confirm screen is opened directly without a cart.
        mallLogin("13800000005")
        main = startApp()
        val confirm = mallOpen(OrderMallConfirmActivity::class.java)
        waitUntil { confirm.findViewById<View>(R.id.ll_address_empty_mo).visibility == View.VISIBLE }
        mallDrainStarted()
        confirm.findViewById<View>(R.id.ll_address_empty_mo).performClick()
        // The empty-address row opens the address web page through its href.
        assertEquals(constData.instance.Url_wap_address, mallNextStarted().getStringExtra(constData.instance.BUNDLE_KEY_HREF))
        assertTrue(mallFind(mallScreen(confirm), "您还没有收货地址，点击添加") != null)
    }

    @Test
    fun g_withoutADefaultAddressTheOrderGoesToTheAddressShown() {
        // An account with addresses but no default one.
        val confirm = settleAll("13800000002")
        val screen = mallScreen(confirm)
        // Waits until the screen shows the address it picked, so the order can be checked against
        // it.
        waitUntil { mallFind(screen, "李强") != null }
        mallDrainStarted()
        mallTap(screen, "提交订单")
        val oids = mallNextStarted().getStringExtra(constData.instance.BUNDLE_KEY_ORDER_OIDS)!!
        @Suppress("UNCHECKED_CAST")
        val item = (mallPost("/member_api/getUserMallOrderDetail.do", "13800000002", "id_mall_order" to oids)["userorders_list"] as List<Map<String, Any?>>)[0]
        assertEquals("李强", (item["sendDetail"] as Map<*, *>?)?.get("consignee"))
    }

    @Test
    fun h_goodsTheShopNoLongerSellsLeaveTheCartShowingEmpty() {
        mallLogin("13800000001")
        CartMallViewModel.instance.GoodsCartMall.clear()
        // Goods id 999 sits in the cart though the shop no longer sells it, so the loaded cart
        // comes back empty.
        CartMallViewModel.instance.addGoods(GoodsCartData(999L, 1L, 10L, 10L)) // added before it was taken off sale
        main = startApp()
        main.binding.bottomNavigationView.findViewById<View>(R.id.menu3).performClick()
        waitUntil { main.supportFragmentManager.findFragmentByTag("f2")?.view?.findViewById<TextView>(R.id.tv_empty_or_on_login)?.text == "购物车是空的哦" }
        settle() // the tab loads the cart twice (onCreateView and onResume): let the second answer land too
        // The full-cart layout is hidden once the cart turns out empty.
        assertEquals(View.GONE, cart.findViewById<View>(R.id.rl_login_OKAnd_cart_full).visibility)
        mallTap(cart, "去首页看看")
        // 去首页看看 switches the pager back to page 0.
        assertEquals(0, main.binding.viewpager2.currentItem)
    }

    @Test
    fun i_leavingBeforeTheCartAnswersIsQuiet() = mallLeaveTabBeforeTheProfile("13800000001", R.id.menu3, "f2")

    @Test
    fun j_aTickStaysWithItsGoodsWhileTheListScrolls() {
        // Eight goods make the list long enough to scroll rows out of view and recycle them.
        cartWith("101", "102", "103", "104", "105", "106", "107", "108")
        val rv = cart.findViewById<RecyclerView>(R.id.rv_cart_goods_mall)
        mallRow(cart, "纯棉休闲T恤").findViewById<CheckBox>(R.id.cb_agree_order).performClick()
        // Scrolling far down and back rebinds the ticked row, possibly into a recycled view.
        rv.scrollBy(0, 10_000)
        waitUntil { true }
        rv.scrollBy(0, -10_000)
        waitUntil { true }
        // The total still holds only the ticked ¥59 item, and its box is still checked after
        // rebinding.
        assertEquals("¥59", text(R.id.tv_price_mc))
        assertTrue(mallRow(cart, "纯棉休闲T恤").findViewById<CheckBox>(R.id.cb_agree_order).isChecked)
    }
}
