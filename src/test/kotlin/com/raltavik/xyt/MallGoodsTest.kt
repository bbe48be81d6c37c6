/*
 * Robolectric tests for the mall's goods screens: the catalogue tab's category filter and price
 * sort, keyword search, the custom-goods list, and the goods detail page with its cart badge,
 * buy-now button, menus and tabs. Each test opens a screen through startApp or mallOpen, taps
 * views by their shown text with mallTap, and polls with waitUntil until the backend's answers are
 * bound. Assertions rest on the seeded goods, such as ids 101, 104, 120 and 121 with their titles
 * and prices. Before a tap that should start an activity, a test calls mallDrainStarted so that
 * mallNextStarted returns only the intent that tap caused.
 */
package com.raltavik.xyt

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.mall.CustomizedGoodsActivity
import com.raltavik.xyt.mall.GoodsMallDetailActivity
import com.raltavik.xyt.mall.JiFenActivity
import com.raltavik.xyt.mall.SearchGoodsMallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J16-J22
@RunWith(RobolectricTestRunner::class)
class MallGoodsTest {
    /**
     * Reads titles only from rows currently attached to the RecyclerView. Rows without tv_title,
     * such as a placeholder, are dropped by mapNotNull, so a list showing only its placeholder
     * gives an empty list.
     */
    private fun titles(rv: RecyclerView) = (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tv_title)?.text?.toString() }

    @Test
    fun catalogFiltersByCategoryAndSortsByPrice() {
        val main = startApp()
        // menu2 adds the catalogue fragment tagged "f1" on demand, so the test waits for its view
        // before looking anything up inside it.
        main.binding.bottomNavigationView.findViewById<View>(R.id.menu2).performClick()
        waitUntil { main.supportFragmentManager.findFragmentByTag("f1")?.view != null }
        val root = main.supportFragmentManager.findFragmentByTag("f1")!!.requireView()
        val list = root.findViewById<RecyclerView>(R.id.rv_goods_mall)
        // Ten items is the first unfiltered page in the seed. Tapping a category before it arrives
        // would race that first load.
        waitUntil { list.adapter?.itemCount == 10 }
        mallTap(root.findViewById(R.id.rlGoodsMallType), "家用电器")
        // The whole ordered list is compared, so this checks both that the filter leaves exactly
        // two goods and what their default order is.
        waitUntil { titles(list) == listOf("小型空气炸锅", "电热水壶") }
        mallTap(root.findViewById(R.id.rv_goods_orderby), "价格↑")
        waitUntil { titles(list) == listOf("电热水壶", "小型空气炸锅") }
        // After the ascending sort, the 69-priced good comes first, and its price cell carries the
        // ¥ prefix.
        assertEquals("¥69", list.getChildAt(0).findViewById<TextView>(R.id.tv_price).text.toString())
        mallTap(root.findViewById(R.id.rv_goods_orderby), "价格↓")
        waitUntil { titles(list) == listOf("小型空气炸锅", "电热水壶") }
        held("/main_api/goodsmall_list.do") { // while another category loads, no goods of this one stands in for the placeholder
            mallTap(root.findViewById(R.id.rlGoodsMallType), "超市百货")
            // settle(300) gives the category tap time to clear the old rows. The placeholder must
            // then be the only visible text in the list.
            settle(300)
            assertEquals(listOf("暂无数据"), mallTexts(list))
        }
        // Once held's block ends, the answer for the new category arrives and the list holds its
        // single good.
        waitUntil { titles(list) == listOf("抽纸24包") }
    }

    @Test
    fun addingToCartBeforeTheGoodsLoadedAddsNothing() {
        val detail = mallOpen(GoodsMallDetailActivity::class.java, constData.instance.BUNDLE_KEY_GOODS_ID to "999") // no longer sold
        // Waits for the detail request for the unknown id to finish before the badge state is
        // captured.
        settle(1000)
        val badge = detail.findViewById<TextView>(R.id.tv_amounts_cart_mall)
        // Visibility and text are captured as a pair, so the check fails if the badge appears or
        // if its count changes.
        val before = badge.visibility to badge.text.toString()
        detail.findViewById<View>(R.id.tv_add_mallcart_mg).performClick()
        assertEquals(before, badge.visibility to badge.text.toString())
    }

    @Test
    fun searchFindsGoodsByKeywordAndRejectsBlank() {
        val search = mallOpen(SearchGoodsMallActivity::class.java)
        val input = search.findViewById<EditText>(R.id.et_search_msg_asgm)
        // A text of only spaces counts as blank: the search is refused with a toast.
        input.setText("   ")
        search.findViewById<View>(R.id.tv_search_goodsmall).performClick()
        assertEquals("请输入正确的关键字", mallToast())
        input.setText("枕头")
        search.findViewById<View>(R.id.tv_search_goodsmall).performClick()
        val list = search.findViewById<RecyclerView>(R.id.rv_goodsmall_search)
        waitUntil { titles(list) == listOf("记忆棉枕头") }
        mallDrainStarted()
        mallTap(list, "记忆棉枕头")
        // The tapped result's id travels as a string extra, and the search screen finishes itself.
        assertEquals("104", mallNextStarted().getStringExtra(constData.instance.BUNDLE_KEY_GOODS_ID))
        assertTrue(search.isFinishing)
    }

    @Test
    fun customGoodsListsTheCustomCategory() {
        val custom = mallOpen(CustomizedGoodsActivity::class.java)
        val list = custom.findViewById<RecyclerView>(R.id.rv_dingzhi_goodsmall)
        waitUntil { titles(list) == listOf("定制马克杯", "定制文化衫") }
        mallDrainStarted()
        mallTap(list, "定制文化衫")
        assertEquals("121", mallNextStarted().getStringExtra(constData.instance.BUNDLE_KEY_GOODS_ID))
    }

    @Test
    fun detailShowsTheGoodsAndAddsToCartThenBuyNowOpensTheCartTab() {
        val detail = mallOpen(GoodsMallDetailActivity::class.java, constData.instance.BUNDLE_KEY_GOODS_ID to "120")
        val screen = mallScreen(detail)
        waitUntil { mallFind(screen, "定制马克杯") != null }
        // Both the price total and the points line carry the same figure, 39, for good 120.
        assertEquals("39", detail.findViewById<TextView>(R.id.tv_goods_mall_price_total).text.toString())
        assertEquals("赠送39积分", detail.findViewById<TextView>(R.id.tv_goods_mall_give_score).text.toString())
        // The four tag views follow this good's flags; for 120, only tv_rm is hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(R.id.tv_dz, R.id.tv_rm, R.id.tv_tj, R.id.tv_hb).map { detail.findViewById<View>(it).visibility })
        val badge = detail.findViewById<TextView>(R.id.tv_amounts_cart_mall)
        // The badge is INVISIBLE while the cart is empty, and one add shows it with count 1. The
        // asserts follow the click with no wait, so the count is updated on the spot.
        assertEquals(View.INVISIBLE, badge.visibility)
        detail.findViewById<View>(R.id.tv_add_mallcart_mg).performClick()
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("1", badge.text.toString())
        mallDrainStarted()
        detail.findViewById<View>(R.id.tv_buy_cartmall_mg).performClick()
        // The intent captured from buy-now is replayed through mallOpen, which asserts it targets
        // MainActivity. The main screen must then land on pager page 2.
        val main = mallOpen(MainActivity::class.java, mallNextStarted())
        waitUntil { main.binding.viewpager2.currentItem == 2 }
    }

    @Test
    fun detailMenusTabsAndNoShipRegions() {
        val detail = mallOpen(GoodsMallDetailActivity::class.java, constData.instance.BUNDLE_KEY_GOODS_ID to "101")
        val screen = mallScreen(detail)
        waitUntil { mallFind(screen, "纯棉休闲T恤") != null }
        detail.findViewById<View>(R.id.ll_gmxz).performClick()
        // Opening the ll_gmxz tab hides the ll_twxq content, so only one tab's content is shown at
        // a time.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.ll_twxq_content).visibility)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.ll_gmxz_content).visibility)
        detail.findViewById<View>(R.id.ll_nosend_address).performClick()
        // The no-ship regions dialog is found by its close text and dismissed by tapping it.
        waitUntil { mallFind(screen, "关闭") != null }
        mallTap(screen, "关闭")
        mallDrainStarted()
        detail.findViewById<View>(R.id.ll_mall_cart_mg).performClick()
        assertEquals(constData.instance.Url_wap_Cart, mallNextStarted().getStringExtra(constData.instance.BUNDLE_KEY_HREF))
        detail.findViewById<View>(R.id.iv_title_add).performClick()
        waitUntil { mallFind(screen, "积分抽宝") != null }
        // The title menu for this good lacks the custom-zone entry, while the lottery entry is
        // present.
        assertTrue(mallFind(screen, "定制专区") == null)
        mallTap(screen, "积分商城")
        assertEquals(JiFenActivity::class.java.name, mallNextStarted().component!!.className)
        // Choosing the points-mall entry starts JiFenActivity and finishes the detail screen.
        assertTrue(detail.isFinishing)
    }
}
