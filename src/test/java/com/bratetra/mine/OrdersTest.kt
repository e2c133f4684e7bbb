/*
 * Robolectric tests of the orders screen, a pager of OrderFragment tabs that each list the
 * signed-in user's orders of one status, with countdowns on unpaid rows, paging and pull to
 * refresh. tab() switches the pager and idles the main looper so the fragment exists before it is
 * looked up; list, spinner and codes then read that fragment's views. addOrder edits the user's
 * order data directly, so a test changes the data and then refreshes or loads more to see the
 * change.
 */
package com.bratetra.mine

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSONObject
import com.bratetra.mine.activity.OrderActivity
import com.bratetra.mine.activity.OrderDetailActivity
import com.bratetra.mine.fragment.OrderFragment
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class OrdersTest : MineTest() {
    private fun tab(orders: OrderActivity, position: Int): OrderFragment {
        val pager = orders.findViewById<ViewPager>(R.id.vp_content)
        pager.currentItem = position
        shadowOf(Looper.getMainLooper()).idle()
        // android:switcher:<pager id>:<item id> is the tag FragmentPagerAdapter gives the
        // fragments it adds, so this lookup holds only for that adapter with item ids equal to
        // positions.
        return orders.supportFragmentManager.findFragmentByTag("android:switcher:${pager.id}:$position") as OrderFragment
    }

    private fun list(tab: OrderFragment) = tab.requireView().findViewById<RecyclerView>(R.id.rv_content)

    private fun spinner(tab: OrderFragment) = tab.requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh)

    /** The order codes the tab's rows show. */
    private fun codes(tab: OrderFragment) = rows(list(tab)).mapNotNull { it.findViewById<TextView?>(R.id.tv_order)?.text?.toString()?.substringAfter(": ") }

    private fun payNow(row: View) = row.findViewById<View>(R.id.ll_pay_now)

    /** Adds an order to the user's orders in the stand-in, made from a sample one. */
    private fun addOrder(user: JSONObject, from: String, code: String, time: String, status: Int, minutesToPay: Long = 0): JSONObject {
        val order = order(user, from).clone() as JSONObject
        order["orderId"] = server.state.nextId()
        order["orderCode"] = code
        order["orderTime"] = time
        order["orderStatusCode"] = status
        // With the default of 0 minutes the deadline is the current time, so the order is already
        // past its time to pay.
        order["paymentDeadlineAt"] = System.currentTimeMillis() + minutesToPay * 60_000
        user.getJSONArray("orders").add(order)
        return order
    }

    @Test
    fun eachTabListsTheOrdersOfTheStatusItStandsFor() {
        val user = signIn()
        val orders = route<OrderActivity>("/mine/activity/order") { withInt("position", 2) }
        val tabs = orders.findViewById<TabLayout>(R.id.tl_tab)
        assertEquals(listOf("All", "Unpaid", "Processing", "Shipped", "Delivered", "Canceled"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(2, tabs.selectedTabPosition)
        // orderStatusCode per tab: null for All, then Unpaid 5, Processing 2, Shipped 1, Delivered
        // 3, Canceled 4.
        val statusOfTab = listOf(null, 5, 2, 1, 3, 4)
        for (position in 0..5) {
            val tab = tab(orders, position)
            // A null status matches every order, since null is always in listOf(null, code). Times
            // written as yyyy-MM-dd HH:mm:ss sort as text in time order, so descending text puts
            // the newest first.
            val expected = orders(user).filter { statusOfTab[position] in listOf(null, it.getIntValue("orderStatusCode")) }
                .sortedByDescending { it.getString("orderTime") }.map { it.getString("orderCode") }
            waitFor("tab $position") { codes(tab) == expected }
        }
        val processing = rows(list(tab(orders, 2)))[0]
        assertEquals("Processing", processing.findViewById<TextView>(R.id.tv_status).text.toString())
        assertEquals("SAR 209.00", processing.findViewById<TextView>(R.id.tv_money).text.toString())
        assertEquals("Qty: 1", processing.findViewById<TextView>(R.id.tv_qty).text.toString())
    }

    @Test
    fun anUnpaidRowCountsDownAndPaysOrOpensTheDetail() {
        val user = signIn()
        routeOutside("/main/activity/place/order", "/main/activity/edit/address")
        val tab = tab(route("/mine/activity/order") { withInt("position", 1) }, 1)
        waitFor("the unpaid orders") { codes(tab).size == 2 }
        val (payable, expired) = rows(list(tab))
        assertTrue(payable.findViewById<TextView>(R.id.tv_min).text.toString() in listOf("29", "30"))
        assertTrue(payNow(payable).isClickable)
        assertEquals(0.3f, payNow(expired).alpha)
        assertFalse(payNow(expired).isClickable)

        payNow(payable).performClick()
        val placeOrder = started("/main/activity/place/order")
        assertEquals(order(user, "FI2406150001").getString("orderId"), placeOrder.getStringExtra("orderId"))
        assertEquals("SUMMER15", placeOrder.getStringExtra("discountCode"))
        assertEquals(1, placeOrder.getIntExtra("from", 0))

        payable.performClick()
        val detail = nextStarted()
        assertEquals(OrderDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(order(user, "FI2406150001").getString("orderId"), detail.getStringExtra("orderId"))
    }

    @Test
    fun aRecycledRowShowsItsOwnOrdersCountdownAndPayButton() {
        val user = signIn()
        val tab = tab(route("/mine/activity/order") { withInt("position", 1) }, 1)
        waitFor("the unpaid orders") { codes(tab).size == 2 }
        rows(list(tab))
        // a newer unpaid order comes first: the two rows are bound again to the next order down
        addOrder(user, "FI2406150001", "FI2406160009", "2024-06-16 09:00:00", 5, minutesToPay = 10)
        pull(spinner(tab))
        waitFor("the new order") { codes(tab).size == 3 }
        val (newest, payable, expired) = rows(list(tab))
        // The new order has 10 minutes to pay, so right after the refresh its row shows 09.
        assertEquals("09", newest.findViewById<TextView>(R.id.tv_min).text.toString())
        assertTrue(payable.findViewById<TextView>(R.id.tv_min).text.toString() in listOf("29", "30"))
        // The row now at position 1 shows the payable order after rebinding; if it kept the
        // expired order's state, it would stay at alpha 0.3 and unclickable.
        assertEquals(1f, payNow(payable).alpha)
        assertTrue(payNow(payable).isClickable)
        assertFalse(payNow(expired).isClickable)
    }

    @Test
    fun moreOrdersLoadPageByPageAndARefreshStartsAgain() {
        val user = signIn()
        for (day in 1..25) {
            addOrder(user, "FI2405200005", "FX%02d".format(day), "2023-01-%02d 10:00:00".format(day), 3)
        }
        val tab = tab(route("/mine/activity/order") { withInt("position", 4) }, 4)
        waitFor("the first page") { codes(tab).size == 20 }
        pull(spinner(tab), more = true)
        // %02d gives delivered orders FX01 to FX25, dated 2023-01-01 to 2023-01-25. The tab shows
        // 20 on the first page, then 26 after loading more: the 25 added orders plus one sample
        // delivered order, with the oldest, FX01, last.
        waitFor("the second page") { codes(tab).size == 26 }
        assertEquals("FX01", codes(tab).last())
        addOrder(user, "FI2405200005", "FY01", "2024-07-01 10:00:00", 3)
        pull(spinner(tab))
        // FY01 is newer than every other order, so a refresh must restart at a first page of 20
        // headed by it.
        waitFor("the first page again") { codes(tab).size == 20 && codes(tab)[0] == "FY01" }
    }

    @Test
    fun aPageThatFailsStopsTheSpinner() {
        signIn()
        val tab = tab(route("/mine/activity/order") { withInt("position", 0) }, 0)
        waitFor("the orders") { codes(tab).size == 6 }
        // One outage for /api/queryOrders; the wait ends when the counter is back at 0, after a
        // request has used it.
        server.outages["/api/queryOrders"] = 1
        pull(spinner(tab))
        waitFor("the failed page") { server.outages["/api/queryOrders"] == 0 }
        rest(spinner(tab))
        assertEquals(6, codes(tab).size)
    }

    @Test
    fun aRestoredOrdersScreenKeepsEachTabsOrders() {
        signIn()
        // setup() takes the activity through create, start and resume; recreate() destroys and
        // rebuilds it as after a configuration change, and tab 5 must still load its one order.
        val controller = Robolectric.buildActivity(OrderActivity::class.java).setup()
        controller.recreate()
        val tab = tab(controller.get(), 5)
        waitFor("the cancelled orders") { codes(tab) == listOf("FI2405010006") }
    }
}
